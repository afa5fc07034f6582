package com.android.billingclient.api;

/** Stand-in for the billing library's connection listener. */
public interface BillingClientStateListener {
    /** The setup finished with this result. */
    void onBillingSetupFinished(BillingResult result);

    /** The connection to the store was lost. */
    void onBillingServiceDisconnected();
}
