package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.BillingHelper;

import java.util.concurrent.Callable;

/** Stand-in for the billing library's acknowledge request. */
public class AcknowledgePurchaseRequest implements Callable<Void> {
    public final BillingClientImpl client;
    public final AcknowledgePurchaseParams params;
    public final AcknowledgePurchaseResponseListener listener;

    public AcknowledgePurchaseRequest(BillingClientImpl client, AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        BillingResult result;
        try {
            result = BillingResults.of(client.service.acknowledgePurchase(params.purchaseToken), "");
        } catch (Exception exception) {
            BillingHelper.logWarn("BillingClient", "Error acknowledge purchase!", exception);
            result = BillingResults.SERVICE_DISCONNECTED;
        }
        final BillingResult finalResult = result;
        client.uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAcknowledgePurchaseResponse(finalResult);
            }
        });
        return null;
    }
}
