/*
 * Maps one selectable value to an ORMLite row. field names the list, and fieldType and formCode
 * further qualify it. idOfValue is the value's own id, separate from the generated row key, and
 * value holds its text.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One value of a server list (field), e.g. an option of a form question.
 */
@DatabaseTable
public class ListValueBean {

    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private String field;
    @DatabaseField
    private String fieldType;
    @DatabaseField
    private String formCode;
    @DatabaseField
    private Integer idOfValue;
    @DatabaseField
    private String value;
    /**
     * This is a boxed Boolean, so it stays null until setIsDownloaded is called. There is no
     * getter, so the flag is only ever written through this class.
     */
    @DatabaseField
    private Boolean isDownloaded;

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

    public void setIsDownloaded(Boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }
}
