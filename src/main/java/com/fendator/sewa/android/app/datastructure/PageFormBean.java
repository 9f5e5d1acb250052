package com.fendator.sewa.android.app.datastructure;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a form: its number and its questions in the order they were added.
 */
public class PageFormBean {

    private int pageNumber;
    private final List<QueFormBean> questions = new ArrayList<>();

    public PageFormBean(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Returns false, leaving the page as it was, when a question with the same id is already on
     * it.
     */
    public boolean addQuestion(QueFormBean queFormBean) {
        for (QueFormBean question : questions) {
            if (question.getId() == queFormBean.getId()) {
                return false;
            }
        }
        return questions.add(queFormBean);
    }

    public List<QueFormBean> getQuestions() {
        return questions;
    }
}
