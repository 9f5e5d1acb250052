package com.fendator.sewa.android.app.databean;

/**
 * One choice offered to a question made on the phone rather than sent with the form, e.g. the
 * family's middle names. next is the question to go to after it, like OptionTagBean.next; null
 * keeps the question's own next.
 */
public class OptionDataBean {

    private String key;
    private String value;
    private String next;

    public OptionDataBean() {
    }

    public OptionDataBean(String key, String value, String next) {
        this.key = key;
        this.value = value;
        this.next = next;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
