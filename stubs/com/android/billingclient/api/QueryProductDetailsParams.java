package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.ImmutableList;

/** Stand-in for the billing library's product details query. */
public class QueryProductDetailsParams {
    public final ImmutableList<Product> productList;

    public QueryProductDetailsParams(Builder builder) {
        this.productList = builder.productList;
    }

    public static class Builder {
        /**
         * Set with no checks, unlike the library's setProductList, which rejects empty or
         * mixed-type lists.
         */
        public ImmutableList<Product> productList;
    }

    /** One product: its id and type. */
    public static class Product {
        public final String productId;
        public final String productType;

        public Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public static class Builder {
            public String productId;
            public String productType;

            public Product build() {
                return new Product(this);
            }
        }
    }
}
