package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the billing library's purchase, over the store's JSON {@code c}. */
public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    /** The product ids: the "productIds" array, or the single "productId". */
    public List<String> a() {
        List<String> productIds = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        if (array != null) {
            for (int index = 0; index < array.length(); index++) {
                productIds.add(array.optString(index));
            }
        } else if (c.has("productId")) {
            productIds.add(c.optString("productId"));
        }
        return productIds;
    }
}
