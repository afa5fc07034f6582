package com.android.billingclient.api;

/** Stand-in for the billing library's client type; {@link BillingClientImpl} is the client. */
public abstract class BillingClient {
    /** Connects to the store and reports to the listener. */
    public abstract void startConnection(BillingClientStateListener listener);
}
