package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;

import store.BillingService;

/**
 * Stand-in for the billing library's proxy screen: takes the store's buy intent, reports the
 * store's outcome of that buy to the client's purchases listener and finishes.
 */
public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BillingService store = BillingService.get();
        // The library's activity launches this buy intent; here the store settles the buy
        // directly.
        Bundle outcome = store.completeBuy((PendingIntent) getIntent().getParcelableExtra("BUY_INTENT"));
        if (store.client != null) {
            store.client.onPurchasesUpdated(outcome);
        }
        finish();
    }
}
