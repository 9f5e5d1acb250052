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
}
