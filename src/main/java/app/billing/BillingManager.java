package app.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.ray.samsungbandselection.SBSApplication;

import app.preferences.AppPreferences;

import d.a.a.a.d0;
import d.a.a.a.e0;
import d.a.a.a.e_2;
import d.a.a.a.f0;
import d.a.a.a.g;
import d.a.a.a.h;
import d.a.a.a.i;
import d.a.a.a.j;
import d.a.a.a.k;
import d.a.a.a.l;
import d.a.a.a.m;
import d.a.a.a.n;
import d.a.a.a.y;
import d.b.b.a.h.g.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public final class BillingManager implements e_2, k {

    public static final String TAG = "a";
    public static BillingManager instance;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final long cacheTtlMillis = TimeUnit.HOURS.toMillis(1);
    public static final long timeoutMillis = TimeUnit.SECONDS.toMillis(15);
    public final d.a.a.a.c_2 billingClient;
    public boolean historyFetched = false;
    public List<l.b_2> productList = new ArrayList<>();
    public Map<String, h> productDetailsById = new HashMap<>();
    public List<h> sortedProductDetails = new ArrayList<>();
    public Set<String> purchasedIds = new HashSet<>();

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public static long getCacheAgeMillis() {
        return System.currentTimeMillis()
                - AppPreferences.get().preferences.getLong("KEY_PREFS_PURCHASES_LAST_UPDATED_TIME", 0L);
    }

    public Set<String> getPurchasedIds() {
        long cacheAgeMillis = getCacheAgeMillis();
        long ttl = cacheTtlMillis;
        if (getCacheAgeMillis() < ttl) {
            StringBuilder message = new StringBuilder();
            message.append("Using purchases cache as time diff is ");
            message.append(cacheAgeMillis);
            message.append(", which is less than TTL ");
            message.append(ttl);
            Log.v(TAG, message.toString());
            return AppPreferences.get().preferences.getStringSet("KEY_PREFS_PURCHASED_IDS_CACHE", Collections.emptySet());
        }
        Log.v(TAG, "Purchases cache is invalid, falling back to backend for purchases.");
        return this.purchasedIds;
    }

    public void f(g result) {
        if (result.a_3 == 0) {
            Log.v(TAG, "setupFinished OK");
            l.a paramsBuilder = new l.a();
            List<l.b_2> products = this.productList;
            if (products == null || products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet productTypes = new HashSet();
            for (l.b_2 product : products) {
                if (!"play_pass_subs".equals(product.b)) {
                    productTypes.add(product.b);
                }
            }
            if (productTypes.size() <= 1) {
                paramsBuilder.a = s.p(products);
                final l params = new l(paramsBuilder);
                i detailsListener = new i() {
                    public void a(g detailsResult, List<h> details) {
                        if (detailsResult.a_3 == 0) {
                            for (h detail : details) {
                                productDetailsById.put(detail.c, detail);
                            }
                            return;
                        }
                        Log.e(TAG, "Failed to retrieve productDetails");
                    }
                };
                // Queries product details; failures are reported to the listener with an empty list
                d.a.a.a.d_2 detailsClient = (d.a.a.a.d_2) this.billingClient;
                g detailsError;
                ArrayList<h> emptyDetails;
                if (!detailsClient.b()) {
                    detailsError = y.i;
                    emptyDetails = new ArrayList<>();
                    detailsListener.a(detailsError, emptyDetails);
                } else if (!detailsClient.o) {
                    d.b.b.a.h.g.i.f("BillingClient", "Querying product details is not supported.");
                    detailsError = y.o;
                    emptyDetails = new ArrayList<>();
                    detailsListener.a(detailsError, emptyDetails);
                } else if (detailsClient.g(new d0(detailsClient, params, detailsListener), 30000L,
                        new e0(detailsListener), detailsClient.c()) == null) {
                    detailsError = detailsClient.e();
                    emptyDetails = new ArrayList<>();
                    detailsListener.a(detailsError, emptyDetails);
                }
                j historyListener = new j() {
                    public void a(g historyResult, List<PurchaseHistoryRecord> records) {
                        StringBuilder message = new StringBuilder();
                        message.append("Purchase history async retrieved result ");
                        message.append(historyResult.a_3);
                        message.append(" with list ");
                        message.append(records);
                        Log.v(TAG, message.toString());
                        int responseCode = historyResult.a_3;
                        String str = TAG;
                        if (responseCode != 0) {
                            StringBuilder errorMessage = new StringBuilder();
                            errorMessage.append("Error occurred during history retrieval async: ");
                            errorMessage.append(historyResult.a_3);
                            Log.e(str, errorMessage.toString());
                        } else if (records != null) {
                            StringBuilder countMessage = new StringBuilder();
                            countMessage.append("Purchases list contains ");
                            countMessage.append(records.size());
                            countMessage.append(" items.");
                            Log.v(str, countMessage.toString());
                            for (PurchaseHistoryRecord record : records) {
                                // Product ids come from either the "productIds" array or a single "productId"
                                ArrayList productIds = new ArrayList();
                                if (record.c.has("productIds")) {
                                    JSONArray array = record.c.optJSONArray("productIds");
                                    if (array != null) {
                                        for (int index = 0; index < array.length(); index++) {
                                            productIds.add(array.optString(index));
                                        }
                                    }
                                } else if (record.c.has("productId")) {
                                    productIds.add(record.c.optString("productId"));
                                }
                                purchasedIds.addAll(productIds);
                            }
                            SharedPreferences.Editor idsEditor = AppPreferences.get().preferences.edit();
                            idsEditor.putStringSet("KEY_PREFS_PURCHASED_IDS_CACHE", purchasedIds);
                            idsEditor.apply();
                            SharedPreferences.Editor timeEditor = AppPreferences.get().preferences.edit();
                            timeEditor.putLong("KEY_PREFS_PURCHASES_LAST_UPDATED_TIME", System.currentTimeMillis());
                            timeEditor.apply();
                            Log.v(str, "Updated purchases cache from purchases query.");
                        } else {
                            Log.e(str, "Purchases list is null.");
                        }
                        historyFetched = true;
                    }
                };
                d.a.a.a.d_2 historyClient = (d.a.a.a.d_2) this.billingClient;
                g historyError;
                if (!historyClient.b()) {
                    historyError = y.i;
                } else {
                    if (historyClient.g(new d.a.a.a.s(historyClient, "inapp", historyListener), 30000L,
                            new f0(historyListener), historyClient.c()) != null) {
                        return;
                    }
                    historyError = historyClient.e();
                }
                historyListener.a(historyError, null);
                return;
            }
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
    }

    public void e() {
        Log.v(TAG, "Billing service disconnected, connecting again later.");
        mainHandler.postDelayed(new BillingRetryTask(this), timeoutMillis);
    }

    public void g(g result, List<Purchase> list) {
        if (list != null) {
            for (final Purchase purchase : list) {
                final String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
                if (token != null) {
                    d.a.a.a.a ackParams = new d.a.a.a.a();
                    ackParams.a = token;
                    d.a.a.a.b_2 ackListener = new d.a.a.a.b_2() {
                        public void a(g response) {
                            if (response.a_3 == 0) {
                                StringBuilder message = new StringBuilder();
                                message.append("Purchase of ");
                                message.append(purchase.a());
                                message.append(" successful.");
                                Log.v(TAG, message.toString());
                                purchasedIds.addAll(purchase.a());
                                SharedPreferences.Editor idsEditor = AppPreferences.get().preferences.edit();
                                idsEditor.putStringSet("KEY_PREFS_PURCHASED_IDS_CACHE", purchasedIds);
                                idsEditor.apply();
                                SharedPreferences.Editor timeEditor = AppPreferences.get().preferences.edit();
                                timeEditor.putLong("KEY_PREFS_PURCHASES_LAST_UPDATED_TIME", System.currentTimeMillis());
                                timeEditor.apply();
                                Log.v(TAG, "Updated purchases cache from purchases callback.");
                            }
                        }
                    };
                    // Acknowledges the purchase; failures are reported to the listener directly
                    d.a.a.a.d_2 client = (d.a.a.a.d_2) this.billingClient;
                    g ackResult;
                    if (!client.b()) {
                        ackResult = y.i;
                    } else if (TextUtils.isEmpty(ackParams.a)) {
                        d.b.b.a.h.g.i.f("BillingClient", "Please provide a valid purchase token.");
                        ackResult = y.f;
                    } else if (!client.k) {
                        ackResult = y.b;
                    } else {
                        if (client.g(new m(client, ackParams, ackListener), 30000L, new n(ackListener),
                                client.c()) != null) {
                            continue;
                        }
                        ackResult = client.e();
                    }
                    ackListener.a(ackResult);
                } else {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
            }
            return;
        }
        Log.e(TAG, "Purchases list is null");
    }

    public BillingManager() {
        l.b_2.a small = new l.b_2.a();
        small.a = "small";
        small.b = "inapp";
        this.productList.add(small.a());
        l.b_2.a medium = new l.b_2.a();
        medium.a = "medium";
        medium.b = "inapp";
        this.productList.add(medium.a());
        l.b_2.a large = new l.b_2.a();
        large.a = "large";
        large.b = "inapp";
        this.productList.add(large.a());
        l.b_2.a extraLarge = new l.b_2.a();
        extraLarge.a = "extra_large";
        extraLarge.b = "inapp";
        this.productList.add(extraLarge.a());
        l.b_2.a extraExtraLarge = new l.b_2.a();
        extraExtraLarge.a = "extra_extra_large";
        extraExtraLarge.b = "inapp";
        this.productList.add(extraExtraLarge.a());
        Context context = SBSApplication.context;
        if (context != null) {
            this.billingClient = new d.a.a.a.d_2(true, context, this);
            ((d.a.a.a.d_2) this.billingClient).a(this);
            return;
        }
        throw new IllegalArgumentException("Please provide a valid Context.");
    }

    public boolean hasPurchases() {
        return !getPurchasedIds().isEmpty();
    }

    public List<h> getSortedProductDetails() {
        if (this.sortedProductDetails.size() < this.productDetailsById.size()) {
            this.sortedProductDetails.clear();
            this.sortedProductDetails.addAll(this.productDetailsById.values());
            Collections.sort(this.sortedProductDetails, new ProductPriceComparator());
        }
        return new ArrayList(this.sortedProductDetails);
    }
}
