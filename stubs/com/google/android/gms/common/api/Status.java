package com.google.android.gms.common.api;

/** Stand-in for the Play services status. */
public final class Status {
    public static final Status RESULT_SUCCESS = new Status(0);
    public static final Status RESULT_INTERNAL_ERROR = new Status(8);
    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}
