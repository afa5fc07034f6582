package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the billing library's product details, read from the store's JSON.
 */
public class ProductDetails {
    public final String productId;
    public final String productType;
    public final String title;
    public final String skuDetailsToken;
    public final String serializedDocId;
    public final String packageName;
    public final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    public ProductDetails(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // An empty or absent productId or type is kept in this stub, unlike the billing library,
        // whose ProductDetails throws IllegalArgumentException for either.
        this.productId = object.optString("productId");
        this.productType = object.optString("type");
        this.title = object.optString("title");
        this.skuDetailsToken = object.optString("skuDetailsToken");
        this.serializedDocId = object.optString("serializedDocid");
        this.packageName = object.optString("packageName");
        JSONObject offer = object.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimePurchaseOfferDetails = offer != null ? new OneTimePurchaseOfferDetails(offer) : null;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * The one-time offer, with its price in micros.
     */
    public static final class OneTimePurchaseOfferDetails {
        public final String formattedPrice;
        public final String offerToken;
        public final long priceAmountMicros;
        public final String priceCurrencyCode;

        public OneTimePurchaseOfferDetails(JSONObject offer) {
            this.formattedPrice = offer.optString("formattedPrice");
            this.offerToken = offer.optString("offerIdToken");
            this.priceAmountMicros = offer.optLong("priceAmountMicros");
            this.priceCurrencyCode = offer.optString("priceCurrencyCode");
        }
    }
}
