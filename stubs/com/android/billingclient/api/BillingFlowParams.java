package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.ImmutableList;

import java.util.ArrayList;

/** Stand-in for the billing library's billing flow parameters. */
public class BillingFlowParams {
    public boolean hasPackageName;
    public String accountId;
    public String obfuscatedProfileId;
    public SubscriptionUpdateParams subscriptionUpdateParams;
    public ImmutableList<ProductDetailsParams> productDetailsParamsList;
    public ArrayList<SkuDetails> skuDetailsList;
    public boolean offerPersonalized;

    /** One product of the flow: its details and offer token. */
    public static class ProductDetailsParams {
        public final ProductDetails productDetails;
        public final String offerToken;

        public ProductDetailsParams(Builder builder) {
            this.productDetails = builder.productDetails;
            this.offerToken = builder.offerToken;
        }

        /**
         * A bare holder of fields, whereas the library's builder uses setters and a build() that
         * fails when the product details are missing.
         */
        public static class Builder {
            public ProductDetails productDetails;
            public String offerToken;
        }
    }

    /** The subscription update parameters. */
    public static class SubscriptionUpdateParams {
        public String oldPurchaseToken;
        public int prorationMode;
    }
}
