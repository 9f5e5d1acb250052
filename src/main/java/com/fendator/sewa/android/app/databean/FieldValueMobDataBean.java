/*
 * Carries one list value: the list name in field, its type and form code, the value's id and text,
 * and when the value last changed.
 */
package com.fendator.sewa.android.app.databean;

/**
 * One value of a server list (field), as sent after a date.
 */
public class FieldValueMobDataBean {

    private String field;
    private String fieldType;
    private String formCode;
    /**
     * Boxed Integer, so a value sent without an id stays null.
     */
    private Integer idOfValue;
    private String value;
    /**
     * Primitive long with only a setter, so it reads as 0 unless set, and no getter in this class
     * exposes it.
     */
    private long lastUpdateOfFieldValue;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFormCode() {
        return formCode;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public Integer getIdOfValue() {
        return idOfValue;
    }

    public void setIdOfValue(Integer idOfValue) {
        this.idOfValue = idOfValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLastUpdateOfFieldValue(long lastUpdateOfFieldValue) {
        this.lastUpdateOfFieldValue = lastUpdateOfFieldValue;
    }
}
