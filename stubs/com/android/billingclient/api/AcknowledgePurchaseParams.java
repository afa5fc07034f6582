package com.android.billingclient.api;

/** Stand-in for the billing library's acknowledge parameters. */
public class AcknowledgePurchaseParams {
    public String purchaseToken;
}
