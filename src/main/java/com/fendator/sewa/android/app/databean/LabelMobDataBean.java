package com.fendator.sewa.android.app.databean;

/**
 * A label as the server sends it.
 */
public class LabelMobDataBean {

    private String key;
    private String text;
    private String language;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
