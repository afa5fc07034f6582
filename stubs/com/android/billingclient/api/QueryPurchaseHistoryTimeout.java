package com.android.billingclient.api;

/** Stand-in for the billing library's purchase history timeout. */
public class QueryPurchaseHistoryTimeout implements Runnable {
    public final PurchaseHistoryResponseListener listener;

    public QueryPurchaseHistoryTimeout(PurchaseHistoryResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchaseHistoryResponse(BillingResults.SERVICE_TIMEOUT, null);
    }
}
