package com.android.billingclient.api;

/** Stand-in for the billing library's result: the response code and the debug message. */
public class BillingResult {
    public int responseCode;
    public String debugMessage;
}
