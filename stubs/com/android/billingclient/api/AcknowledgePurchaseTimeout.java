package com.android.billingclient.api;

/** Stand-in for the billing library's acknowledge timeout. */
public class AcknowledgePurchaseTimeout implements Runnable {
    public final AcknowledgePurchaseResponseListener listener;

    public AcknowledgePurchaseTimeout(AcknowledgePurchaseResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(BillingResults.SERVICE_TIMEOUT);
    }
}
