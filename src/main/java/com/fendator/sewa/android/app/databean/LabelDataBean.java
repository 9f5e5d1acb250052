package com.fendator.sewa.android.app.databean;

/**
 * A label as handed to screens.
 */
public class LabelDataBean {

    private String labelKey;
    private String labelValue;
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
