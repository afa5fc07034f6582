package com.android.billingclient.api;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.BillingHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Stand-in for the billing library's product details request. */
public class QueryProductDetailsRequest implements Callable<Void> {
    public final BillingClientImpl client;
    public final QueryProductDetailsParams params;
    public final ProductDetailsResponseListener listener;

    public QueryProductDetailsRequest(BillingClientImpl client, QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        BillingResult result;
        final List<ProductDetails> details = new ArrayList<>();
        try {
            ArrayList<String> ids = new ArrayList<>();
            for (QueryProductDetailsParams.Product product : params.productList) {
                ids.add(product.productId);
            }
            // Sends every id in one call in this stub, unlike the billing library, which queries
            // the store in batches of 20 ids.
            Bundle response = client.service.getProductDetails(params.productList.get(0).productType, ids);
            result = BillingResults.of(response);
            if (result.responseCode == 0) {
                for (String json : response.getStringArrayList("DETAILS_LIST")) {
                    details.add(new ProductDetails(json));
                }
            }
        } catch (Exception exception) {
            BillingHelper.logWarn("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", exception);
            result = BillingResults.SERVICE_DISCONNECTED;
            details.clear();
        }
        final BillingResult finalResult = result;
        client.uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onProductDetailsResponse(finalResult, details);
            }
        });
        return null;
    }
}
