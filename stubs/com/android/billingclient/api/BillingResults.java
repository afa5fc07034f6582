package com.android.billingclient.api;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.BillingHelper;

/** Stand-in for the billing library's fixed results, with the public response codes. */
public final class BillingResults {
    public static final BillingResult ACKNOWLEDGE_NOT_SUPPORTED = of(-2, "Client does not support acknowledging purchases.");
    public static final BillingResult REQUEST_NOT_SENT = of(6, "The request could not be sent.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = of(-2, "Client does not support extra params.");
    public static final BillingResult INVALID_PURCHASE_TOKEN = of(5, "Invalid purchase token.");
    public static final BillingResult OK = of(0, "");
    public static final BillingResult SERVICE_DISCONNECTED = of(-1, "Service connection is disconnected.");
    public static final BillingResult SERVICE_TIMEOUT = of(-3, "Timeout communicating with service.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = of(-2, "Client does not support subscriptions.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = of(-2, "Client does not support multi-item purchases.");
    public static final BillingResult OFFER_TOKENS_NOT_SUPPORTED = of(-2, "Client does not support purchases with offer tokens.");
    public static final BillingResult PRODUCT_DETAILS_NOT_SUPPORTED = of(-2, "Client does not support ProductDetails.");

    /** The result that the store's response bundle gives: its response code and debug message. */
    public static BillingResult of(Bundle response) {
        return of(BillingHelper.getResponseCodeFromBundle(response, "BillingClient"), BillingHelper.getDebugMessageFromBundle(response, "BillingClient"));
    }

    public static BillingResult of(int responseCode, String debugMessage) {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }
}
