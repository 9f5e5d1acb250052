package com.fendator.sewa.android.app.databean;

import java.util.List;

/**
 * One question of a form definition as the server sends it. next (here and in options) is "" or a
 * question id, never null; page is a number or null.
 */
public class ComponentTagBean {

    private int id;
    private String title;
    private String subtitle;
    private String instruction;
    private String question;
    private String type;
    private String ismandatory;
    private String mandatorymessage;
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
    private String page;
    private String hint;
    private String helpvideofield;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsmandatory() {
        return ismandatory;
    }

    public void setIsmandatory(String ismandatory) {
        this.ismandatory = ismandatory;
    }

    public String getMandatorymessage() {
        return mandatorymessage;
    }

    public void setMandatorymessage(String mandatorymessage) {
        this.mandatorymessage = mandatorymessage;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public List<ValidationTagBean> getValidations() {
        return validations;
    }

    public void setValidations(List<ValidationTagBean> validations) {
        this.validations = validations;
    }

    public List<FormulaTagBean> getFormulas() {
        return formulas;
    }

    public void setFormulas(List<FormulaTagBean> formulas) {
        this.formulas = formulas;
    }

    public String getDatamap() {
        return datamap;
    }

    public void setDatamap(String datamap) {
        this.datamap = datamap;
    }

    public List<OptionTagBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionTagBean> options) {
        this.options = options;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getSubform() {
        return subform;
    }

    public void setSubform(String subform) {
        this.subform = subform;
    }

    public String getRelatedpropertyname() {
        return relatedpropertyname;
    }

    public void setRelatedpropertyname(String relatedpropertyname) {
        this.relatedpropertyname = relatedpropertyname;
    }

    public String getIshidden() {
        return ishidden;
    }

    public void setIshidden(String ishidden) {
        this.ishidden = ishidden;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getBinding() {
        return binding;
    }

    public void setBinding(String binding) {
        this.binding = binding;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHelpvideofield() {
        return helpvideofield;
    }

    public void setHelpvideofield(String helpvideofield) {
        this.helpvideofield = helpvideofield;
    }
}
