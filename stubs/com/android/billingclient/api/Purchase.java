package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the billing library's purchase, over the store's JSON. */
public class Purchase {
    public final JSONObject json;

    /**
     * Takes no signature, unlike the library's Purchase, whose constructor takes the JSON and its
     * signature.
     */
    public Purchase(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    /** The product ids: the "productIds" array, or the single "productId". */
    public List<String> getProducts() {
        List<String> productIds = new ArrayList<>();
        JSONArray array = json.optJSONArray("productIds");
        if (array != null) {
            for (int index = 0; index < array.length(); index++) {
                productIds.add(array.optString(index));
            }
        } else if (json.has("productId")) {
            productIds.add(json.optString("productId"));
        }
        return productIds;
    }
}
