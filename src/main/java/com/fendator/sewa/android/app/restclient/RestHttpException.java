package com.fendator.sewa.android.app.restclient;

/**
 * A server call that failed: the server could not be reached (statusCode 0, the cause is the I/O
 * error) or it answered with a status other than 2xx (statusCode, the body as message).
 * Unchecked, so callers catch it only where they handle the failure.
 */
public class RestHttpException extends RuntimeException {

    private final int statusCode;

    public RestHttpException(String message, Throwable cause) {
        super(message, cause);
        this.statusCode = 0;
    }

    public RestHttpException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
