package com.google.android.gms.common.api;

/**
 * Stand-in for play-services-base's Status (that library is not on the build's class path): the status
 * code and message, as far as the code uses them. Remove it if play-services-base is added.
 */
public final class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
