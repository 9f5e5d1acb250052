/*
 * Holds one question's definition with read-only access. No setter or constructor is declared, so
 * each field keeps its Java default (0 for id, null for the rest) until something outside the
 * class fills it. Validations, formulas and options arrive as lists of their own beans.
 */
package com.fendator.sewa.android.app.databean;

import java.util.List;

/**
 * One question of a form definition as the server sends it. next (here and in options) is "" or a
 * question id, never null; page is a number or null.
 */
public class ComponentTagBean {

    /**
     * Primitive int, so a question whose id was never filled reads as 0, not null.
     */
    private int id;
    private String title;
    private String subtitle;
    private String instruction;
    private String question;
    private String type;
    /**
     * Held as text, not as a boolean, like ishidden below; this class never parses either value.
     */
    private String ismandatory;
    private String mandatorymessage;
    /**
     * Boxed Integer, so an unset length stays null, and unboxing that null into an int throws
     * NullPointerException.
     */
    private Integer length;
    private List<ValidationTagBean> validations;
    private List<FormulaTagBean> formulas;
    private String datamap;
    private List<OptionTagBean> options;
    private String next;
    private String subform;
    private String relatedpropertyname;
    private String ishidden;
    private String event;
    private String binding;
    /**
     * Kept as text although it carries a number, so a reader has to parse it and handle null.
     */
    private String page;
    private String hint;
    private String helpvideofield;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getQuestion() {
        return question;
    }

    public String getType() {
        return type;
    }

    public String getIsmandatory() {
        return ismandatory;
    }

    public String getMandatorymessage() {
        return mandatorymessage;
    }

    public Integer getLength() {
        return length;
    }

    public List<ValidationTagBean> getValidations() {
        return validations;
    }

    public List<FormulaTagBean> getFormulas() {
        return formulas;
    }

    public String getDatamap() {
        return datamap;
    }

    public List<OptionTagBean> getOptions() {
        return options;
    }

    public String getNext() {
        return next;
    }

    public String getSubform() {
        return subform;
    }

    public String getRelatedpropertyname() {
        return relatedpropertyname;
    }

    public String getIshidden() {
        return ishidden;
    }

    public String getEvent() {
        return event;
    }

    public String getBinding() {
        return binding;
    }

    public String getPage() {
        return page;
    }

    public String getHint() {
        return hint;
    }

    public String getHelpvideofield() {
        return helpvideofield;
    }
}
