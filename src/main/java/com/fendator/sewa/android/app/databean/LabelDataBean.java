/*
 * Takes its key, value and language only through setters; this class declares no getter for any of
 * them.
 */
package com.fendator.sewa.android.app.databean;

/**
 * A label as handed to screens.
 */
public class LabelDataBean {

    private String labelKey;
    private String labelValue;
    private String language;

    public void setLabelKey(String labelKey) {
        this.labelKey = labelKey;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
