package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for the billing library's plain buy intent request. */
public class BuyIntentRequest implements Callable<Bundle> {
    public final BillingClientImpl client;
    public final String productId;
    public final String productType;

    public BuyIntentRequest(BillingClientImpl client, String productId, String productType) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        return client.service.getBuyIntent(3, productId, productType, new Bundle());
    }
}
