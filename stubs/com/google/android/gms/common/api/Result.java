package com.google.android.gms.common.api;

/** Stand-in for the Play services result, which has a status. */
public interface Result {
    Status getStatus();
}
