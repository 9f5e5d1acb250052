/*
 * A mutable carrier for one question: fields with setters and mostly getters, and no checks of its
 * own. Every rule about valid values lives in the code that fills and reads it.
 */
package com.fendator.sewa.android.app.datastructure;

import com.fendator.sewa.android.app.databean.FormulaTagBean;
import com.fendator.sewa.android.app.databean.OptionTagBean;
import com.fendator.sewa.android.app.databean.ValidationTagBean;

import java.util.List;

/**
 * One question of a form as the form screens use it, rebuilt from a stored QuestionBean and its
 * AnswerBean options by SewaTransformer.convertQuestionBeansToQueFormBeans. answer holds what the
 * user has entered so far.
 */
public class QueFormBean {

    private String datamap;
    /**
     * Identity of the question on a page: PageFormBean.addQuestion rejects a second question with
     * the same id. As an int it stays 0 until setId is called, so two questions whose id was never
     * set count as duplicates and the second is refused.
     */
    private int id;
    private String next;
    private String page;
    private String question;
    private String answer;
    private String binding;
    private String event;
    private List<FormulaTagBean> formulas;
    private String helpvideofield;
    private String hint;
    private String instruction;
    /**
     * ishidden and ismandatory are held as text rather than booleans. Nothing here parses them, so
     * callers must compare the string values themselves.
     */
    private String ishidden;
    private String ismandatory;
    /**
     * Set on its own, apart from next. setNext never updates this flag, so the two can disagree
     * unless the filler keeps them in step.
     */
    private boolean isNextNull;
    /**
     * Boxed, so it is null when no length was given, and unboxing it without a check throws.
     */
    private Integer length;
    private String mandatorymessage;
    /**
     * setOptions keeps the caller's list object, not a copy, so later changes to that list show up
     * in this question.
     */
    private List<OptionTagBean> options;
    private String relatedpropertyname;
    private String subform;
    private String subtitle;
    private String title;
    private String type;
    private List<ValidationTagBean> validations;

    public String getDatamap() {
        return datamap;
    }

    public void setDatamap(String datamap) {
        this.datamap = datamap;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Overwrites any earlier entry. This class has no getter for the answer.
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getBinding() {
        return binding;
    }

    public void setBinding(String binding) {
        this.binding = binding;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public List<FormulaTagBean> getFormulas() {
        return formulas;
    }

    public void setFormulas(List<FormulaTagBean> formulas) {
        this.formulas = formulas;
    }

    public void setHelpvideofield(String helpvideofield) {
        this.helpvideofield = helpvideofield;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getIshidden() {
        return ishidden;
    }

    public void setIshidden(String ishidden) {
        this.ishidden = ishidden;
    }

    public String getIsmandatory() {
        return ismandatory;
    }

    public void setIsmandatory(String ismandatory) {
        this.ismandatory = ismandatory;
    }

    /**
     * False by default, until setIsNextNull is called.
     */
    public boolean getIsNextNull() {
        return isNextNull;
    }

    public void setIsNextNull(boolean isNextNull) {
        this.isNextNull = isNextNull;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public String getMandatorymessage() {
        return mandatorymessage;
    }

    public void setMandatorymessage(String mandatorymessage) {
        this.mandatorymessage = mandatorymessage;
    }

    public List<OptionTagBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionTagBean> options) {
        this.options = options;
    }

    public String getRelatedpropertyname() {
        return relatedpropertyname;
    }

    public void setRelatedpropertyname(String relatedpropertyname) {
        this.relatedpropertyname = relatedpropertyname;
    }

    public void setSubform(String subform) {
        this.subform = subform;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ValidationTagBean> getValidations() {
        return validations;
    }

    public void setValidations(List<ValidationTagBean> validations) {
        this.validations = validations;
    }
}
