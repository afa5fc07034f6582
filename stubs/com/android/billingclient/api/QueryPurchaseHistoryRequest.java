package com.android.billingclient.api;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.BillingHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Stand-in for the billing library's purchase history request. */
public class QueryPurchaseHistoryRequest implements Callable<Void> {
    public final BillingClientImpl client;
    public final String type;
    public final PurchaseHistoryResponseListener listener;

    public QueryPurchaseHistoryRequest(BillingClientImpl client, String type, PurchaseHistoryResponseListener listener) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Void call() {
        BillingResult result;
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        try {
            // Makes one call and ignores any continuation token in this stub, unlike the billing
            // library, which keeps requesting pages until the store returns none.
            Bundle response = client.service.getPurchaseHistory(type);
            result = BillingResults.of(response);
            if (result.responseCode == 0) {
                for (String json : response.getStringArrayList("INAPP_PURCHASE_DATA_LIST")) {
                    records.add(new PurchaseHistoryRecord(json));
                }
            } else {
                records = null;
            }
        } catch (Exception exception) {
            BillingHelper.logWarn("BillingClient", "Got an exception trying to get purchase history, try to reconnect", exception);
            result = BillingResults.SERVICE_DISCONNECTED;
            records = null;
        }
        final BillingResult finalResult = result;
        final List<PurchaseHistoryRecord> finalRecords = records;
        client.uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseHistoryResponse(finalResult, finalRecords);
            }
        });
        return null;
    }
}
