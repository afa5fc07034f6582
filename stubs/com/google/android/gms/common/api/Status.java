package com.google.android.gms.common.api;

/** Stand-in for the Play services status: {@code e} success, {@code g} an internal error. */
public final class Status {
    public static final Status e = new Status(0);
    public static final Status g = new Status(8);
    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}
