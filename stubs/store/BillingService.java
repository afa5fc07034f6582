package store;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app store's billing service, which is not rebuilt: the billing client
 * {@link BillingClientImpl} talks to it in process. It sells the products of catalogue.json, keeps the
 * purchase history in memory (empty: nobody has paid) and answers in the service's bundles
 * (RESPONSE_CODE, DETAILS_LIST, INAPP_PURCHASE_DATA_LIST, BUY_INTENT). A buy is cancelled unless
 * a test's own call has set {@link #paysNextBuy}; only a test's call adds a purchase or cuts the
 * connection.
 */
public final class BillingService {
    public static BillingService instance;
    /** The connected client. */
    public BillingClientImpl client;
    public boolean paysNextBuy;
    public String pendingBuy;
    public final Map<String, JSONObject> catalogue = new LinkedHashMap<>();
    public final List<JSONObject> purchases = new ArrayList<>();

    public static synchronized BillingService get() {
        if (instance == null) {
            instance = new BillingService();
        }
        return instance;
    }

    public BillingService() {
        try (InputStream in = BillingService.class.getResourceAsStream("catalogue.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            JSONArray products = new JSONArray(bytes.toString(StandardCharsets.UTF_8.name()));
            for (int index = 0; index < products.length(); index++) {
                JSONObject product = products.getJSONObject(index);
                catalogue.put(product.getString("productId"), product);
            }
        } catch (IOException | JSONException exception) {
            throw new IllegalStateException("Unreadable catalogue", exception);
        }
    }

    public synchronized BillingService bind(BillingClientImpl client) {
        this.client = client;
        return this;
    }

    /** Cuts the connection, as when the store's process dies. */
    public void disconnect() {
        BillingClientImpl connected = client;
        client = null;
        if (connected != null) {
            connected.onServiceDisconnected();
        }
    }

    /** 0 when the store serves this API version and product type, else 3 (billing unavailable). */
    public int isBillingSupported(int apiVersion, String type) {
        return apiVersion <= 17 && ("inapp".equals(type) || "subs".equals(type)) ? 0 : 3;
    }

    public synchronized Bundle getProductDetails(String type, List<String> productIds) {
        ArrayList<String> details = new ArrayList<>();
        for (String productId : productIds) {
            JSONObject product = catalogue.get(productId);
            if (product != null && type.equals(product.optString("type"))) {
                details.add(product.toString());
            }
        }
        Bundle response = response(0);
        response.putStringArrayList("DETAILS_LIST", details);
        return response;
    }

    public synchronized Bundle getPurchaseHistory(String type) {
        ArrayList<String> history = new ArrayList<>();
        for (JSONObject purchase : purchases) {
            if (type.equals(catalogue.get(purchase.optString("productId")).optString("type"))) {
                history.add(purchase.toString());
            }
        }
        Bundle response = response(0);
        // The whole history comes in one bundle with no continuation token, whereas the Play Store
        // may page it.
        response.putStringArrayList("INAPP_PURCHASE_DATA_LIST", history);
        return response;
    }

    /**
     * The buy intent of a product: 4 (item unavailable) when the store doesn't sell it, 5
     * (developer error) when the offer token given isn't its own.
     */
    public synchronized Bundle getBuyIntent(int apiVersion, String productId, String type, Bundle extraParams) {
        JSONObject product = catalogue.get(productId);
        if (product == null || !type.equals(product.optString("type"))) {
            return response(4);
        }
        ArrayList<String> offerTokens = extraParams.getStringArrayList("SKU_OFFER_ID_TOKEN_LIST");
        String offerToken = product.optJSONObject("oneTimePurchaseOfferDetails").optString("offerIdToken");
        if (offerTokens != null && !offerTokens.get(0).equals(offerToken)) {
            return response(5);
        }
        // Owned products are not checked, whereas the Play Store answers 7 (item already owned)
        // when an owned in-app product is bought again.
        pendingBuy = productId;
        Context context = client.applicationContext;
        Intent purchaseScreen = new Intent("store.action.BUY").putExtra("productId", productId);
        Bundle response = response(0);
        response.putParcelable("BUY_INTENT",
                PendingIntent.getActivity(context, 0, purchaseScreen, PendingIntent.FLAG_IMMUTABLE));
        return response;
    }

    /**
     * The outcome of the buy that the intent started: the new purchase when the buyer paid, else
     * 1 (user cancelled) with no purchases.
     */
    public synchronized Bundle completeBuy(PendingIntent buyIntent) {
        String productId = pendingBuy;
        pendingBuy = null;
        if (buyIntent == null || productId == null) {
            return response(6);
        }
        if (!paysNextBuy) {
            return response(1);
        }
        paysNextBuy = false;
        ArrayList<String> data = new ArrayList<>();
        data.add(addPurchase(productId).toString());
        Bundle response = response(0);
        // No INAPP_DATA_SIGNATURE_LIST is sent, whereas the Play Store returns one beside the
        // purchase data.
        response.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        return response;
    }

    /** Records a paid purchase of the product in the history. */
    public synchronized JSONObject addPurchase(String productId) {
        try {
            int number = purchases.size() + 1;
            JSONObject purchase = new JSONObject()
                    .put("orderId", "ORDER-" + number)
                    .put("productId", productId)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", "token-" + number + "-" + productId)
                    .put("acknowledged", false);
            purchases.add(purchase);
            return purchase;
        } catch (JSONException exception) {
            throw new IllegalStateException(exception);
        }
    }

    /** 0 when the token is a purchase's, which is then acknowledged; else 8 (item not owned). */
    public synchronized int acknowledgePurchase(String token) {
        for (JSONObject purchase : purchases) {
            if (token.equals(purchase.optString("purchaseToken"))) {
                try {
                    purchase.put("acknowledged", true);
                } catch (JSONException exception) {
                    throw new IllegalStateException(exception);
                }
                return 0;
            }
        }
        return 8;
    }

    private static Bundle response(int responseCode) {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", responseCode);
        return response;
    }
}
