/*
 * Stores one option of a server form question as an OrmLite row. The options of one question are
 * the rows sharing its entity and queId. Entity can only be written here, since no getter reads it
 * back.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One option of a question (queId) of a server form (entity).
 */
@DatabaseTable
public class AnswerBean {

    /**
     * Generated by the database on insert, so it stays null until the row is created.
     */
    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String entity;
    @DatabaseField
    private Integer queId;
    @DatabaseField
    private String key;
    @DatabaseField
    private String value;
    /**
     * A primitive int, so a missing value is stored and read back as 0, never null.
     * OptionTagBean.next is text, so the value changes type when an option is copied across.
     */
    @DatabaseField
    private int next;
    @DatabaseField
    private String subform;
    @DatabaseField
    private String relatedpropertyname;

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public Integer getQueId() {
        return queId;
    }

    public void setQueId(Integer queId) {
        this.queId = queId;
    }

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
}
