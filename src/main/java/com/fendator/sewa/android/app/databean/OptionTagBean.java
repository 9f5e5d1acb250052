/*
 * Holds one option of a form question as plain text properties, with a getter and setter for each
 * and nothing checked or derived.
 */
package com.fendator.sewa.android.app.databean;

/**
 * One option of a question.
 */
public class OptionTagBean {

    private String key;
    private String value;
    /**
     * Kept as text here, while the stored AnswerBean keeps next as an int, so copying between the
     * two needs a conversion.
     */
    private String next;
    private String relatedpropertyname;
    private String subform;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getRelatedpropertyname() {
        return relatedpropertyname;
    }

    public void setRelatedpropertyname(String relatedpropertyname) {
        this.relatedpropertyname = relatedpropertyname;
    }

    public String getSubform() {
        return subform;
    }

    public void setSubform(String subform) {
        this.subform = subform;
    }
}
