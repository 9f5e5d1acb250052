/*
 * Maps one translation to an ORMLite row: labelKey and language together pick the text held in
 * labelValue. The generated id is only the row key.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One translated label: UtilBean.getMyLabel looks the key up for the user's language.
 */
@DatabaseTable
public class LabelBean {

    @DatabaseField(generatedId = true)
    private Integer id;
    /**
     * No unique constraint is declared, so two rows with the same key and language can both be
     * stored.
     */
    @DatabaseField
    private String labelKey;
    @DatabaseField
    private String labelValue;
    @DatabaseField
    private String language;

    public String getLabelKey() {
        return labelKey;
    }

    public void setLabelKey(String labelKey) {
        this.labelKey = labelKey;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
