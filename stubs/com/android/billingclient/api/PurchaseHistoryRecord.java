package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the billing library's purchase history record, over the store's JSON. */
public class PurchaseHistoryRecord {
    public final JSONObject json;

    /**
     * Takes no signature, unlike the library's record, which is built from JSON and signature.
     */
    public PurchaseHistoryRecord(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecord. Json: " + json;
    }
}
