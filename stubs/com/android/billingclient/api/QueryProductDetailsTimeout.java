package com.android.billingclient.api;

import java.util.ArrayList;

/** Stand-in for the billing library's product details timeout. */
public class QueryProductDetailsTimeout implements Runnable {
    public final ProductDetailsResponseListener listener;

    public QueryProductDetailsTimeout(ProductDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onProductDetailsResponse(BillingResults.SERVICE_TIMEOUT, new ArrayList<ProductDetails>());
    }
}
