/*
 * ORMLite row for one question of a form. It holds the form's entity and queId, the texts shown,
 * the input type, the mandatory and validation settings, and the int fields next and page. Every
 * accessor passes its value through unchanged; nothing here validates or derives a value. The
 * database generates the id, and the id has no accessor.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One question of a server form (entity), flattened from a ComponentTagBean; options are AnswerBeans.
 */
@DatabaseTable
public class QuestionBean {

    /**
     * Generated by ORMLite on insert; with no getter or setter it serves only as the table key.
     */
    @DatabaseField(generatedId = true)
    private Integer id;
    /**
     * Only a setter exists for entity; no getter reads it back from an instance.
     */
    @DatabaseField
    private String entity;
    /**
     * A primitive int, so a question built without setQueId has 0.
     */
    @DatabaseField
    private int queId;
    @DatabaseField
    private String title;
    @DatabaseField
    private String subtitle;
    @DatabaseField
    private String instruction;
    @DatabaseField
    private String question;
    @DatabaseField
    private String type;
    /**
     * A Boolean wrapper: null when unset, which is not the same as false; unboxing a null value
     * throws NullPointerException.
     */
    @DatabaseField
    private Boolean ismandatory;
    @DatabaseField
    private String mandatorymessage;
    /**
     * An Integer, null when no length was given; unboxing it without a null check throws.
     */
    @DatabaseField
    private Integer length;
    @DatabaseField
    private String validationmessage;
    /**
     * Stored as plain text; nothing in this class resolves or runs the method it names.
     */
    @DatabaseField
    private String validationmethod;
    /**
     * Plain text; this class neither parses nor evaluates it.
     */
    @DatabaseField
    private String formulass;
    @DatabaseField
    private String datamap;
    /**
     * A primitive int, so it reads 0 when never set, never null.
     */
    @DatabaseField
    private int next;
    @DatabaseField
    private String subform;
    @DatabaseField
    private String relatedpropertyname;
    /**
     * A Boolean wrapper like ismandatory, so it may be null as well as true or false.
     */
    @DatabaseField
    private Boolean ishidden;
    @DatabaseField
    private String event;
    @DatabaseField
    private String binding;
    /**
     * A primitive int; a question without a page number reads as page 0.
     */
    @DatabaseField
    private int page;
    @DatabaseField
    private String hint;
    @DatabaseField
    private String helpvideofield;

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public int getQueId() {
        return queId;
    }

    public void setQueId(int queId) {
        this.queId = queId;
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

    /**
     * Returns the wrapper as stored, so callers get null for an unset flag.
     */
    public Boolean getIsmandatory() {
        return ismandatory;
    }

    public void setIsmandatory(Boolean ismandatory) {
        this.ismandatory = ismandatory;
    }

    public String getMandatorymessage() {
        return mandatorymessage;
    }

    public void setMandatorymessage(String mandatorymessage) {
        this.mandatorymessage = mandatorymessage;
    }

    /**
     * Returns null when no length was stored.
     */
    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public String getValidationmessage() {
        return validationmessage;
    }

    public void setValidationmessage(String validationmessage) {
        this.validationmessage = validationmessage;
    }

    public String getValidationmethod() {
        return validationmethod;
    }

    public void setValidationmethod(String validationmethod) {
        this.validationmethod = validationmethod;
    }

    public String getFormulass() {
        return formulass;
    }

    public void setFormulass(String formulass) {
        this.formulass = formulass;
    }

    public String getDatamap() {
        return datamap;
    }

    public void setDatamap(String datamap) {
        this.datamap = datamap;
    }

    public int getNext() {
        return next;
    }

    public void setNext(int next) {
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

    public Boolean getIshidden() {
        return ishidden;
    }

    public void setIshidden(Boolean ishidden) {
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

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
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
