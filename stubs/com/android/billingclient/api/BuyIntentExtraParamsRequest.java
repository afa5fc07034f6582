package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for the billing library's buy intent request with extra parameters. */
public class BuyIntentExtraParamsRequest implements Callable<Bundle> {
    public final BillingClientImpl client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final Bundle extraParams;

    public BuyIntentExtraParamsRequest(BillingClientImpl client, int apiVersion, String productId, String productType, BillingFlowParams flowParams, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        return client.service.getBuyIntent(apiVersion, productId, productType, extraParams);
    }
}
