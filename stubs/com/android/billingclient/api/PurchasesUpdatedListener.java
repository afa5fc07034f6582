package com.android.billingclient.api;

import java.util.List;

/** Stand-in for the billing library's purchases listener. */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
