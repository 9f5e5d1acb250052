package com.fendator.sewa.android.app.databean;

/**
 * A validation of a question: the method name and the message shown when it fails.
 */
public class ValidationTagBean {

    private String method;
    private String message;

    public ValidationTagBean() {
    }

    public ValidationTagBean(String method, String message) {
        this.method = method;
        this.message = message;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
