package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing library's purchase history listener. */
public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult result, List<PurchaseHistoryRecord> records);
}
