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

    public String getText() {
        return text;
    }

    public String getLanguage() {
        return language;
    }
}
