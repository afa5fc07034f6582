package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the billing library's purchase history record, over the store's JSON {@code c}. */
public class PurchaseHistoryRecord {
    public final JSONObject c;

    public PurchaseHistoryRecord(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecord. Json: " + c;
    }
}
