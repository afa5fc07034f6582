/*
 * Keeps billing state for a fixed set of five one-time products, starting a billing connection as
 * soon as the singleton is built. When setup reports OK, it asks for product details, which fill
 * productDetailsById, and for purchase history, which fills purchasedIds. The ids and a timestamp
 * are saved to preferences, and getPurchasedIds serves that saved copy for one hour. New purchases
 * are acknowledged, then added to the same set and cache. A disconnect schedules BillingRetryTask
 * on the main looper, which reconnects and runs setup again. getSortedProductDetails serves the
 * details ordered by price.
 */
package app.billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseRequest;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AcknowledgePurchaseTimeout;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsRequest;
import com.android.billingclient.api.QueryProductDetailsTimeout;
import com.android.billingclient.api.QueryPurchaseHistoryRequest;
import com.android.billingclient.api.QueryPurchaseHistoryTimeout;
import com.google.android.gms.internal.play_billing.BillingHelper;
import com.google.android.gms.internal.play_billing.ImmutableList;
import com.ray.samsungbandselection.SBSApplication;

import app.preferences.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public final class BillingManager implements BillingClientStateListener, PurchasesUpdatedListener {

    public static final String TAG = BillingManager.class.getSimpleName();
    /**
     * Created lazily by getInstance, but the constructor is public and starts a new connection
     * every time it runs.
     */
    public static BillingManager instance;
    /**
     * Main-looper handler, used here only to delay reconnect attempts.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One hour, in milliseconds; getPurchasedIds trusts the preference cache while its age is
     * below this.
     */
    public static final long cacheTtlMillis = TimeUnit.HOURS.toMillis(1);
    /**
     * 15 seconds; used as the reconnect delay after a disconnect, while the billing requests
     * themselves use their own 30000 ms timeout.
     */
    public static final long timeoutMillis = TimeUnit.SECONDS.toMillis(15);
    public final BillingClient billingClient;
    /**
     * Set to true when the history callback finishes, whether it succeeded, failed or got a null
     * list.
     */
    public boolean historyFetched = false;
    /**
     * Filled by the constructor; setup needs it non-empty and of a single product type
     * (play_pass_subs aside).
     */
    public List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
    /**
     * Keyed by productId; a later response for the same id replaces the earlier entry.
     */
    public Map<String, ProductDetails> productDetailsById = new HashMap<>();
    /**
     * Price-ordered copy of the productDetailsById values, rebuilt on demand by
     * getSortedProductDetails.
     */
    public List<ProductDetails> sortedProductDetails = new ArrayList<>();
    /**
     * Gathers ids from purchase history and from acknowledged purchases; entries are only ever
     * added, never removed.
     */
    public Set<String> purchasedIds = new HashSet<>();

    /**
     * Synchronized so that concurrent first calls create only one manager and one connection.
     */
    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * With no stored timestamp the default 0 makes the age equal to the current epoch time, far
     * above the TTL, so the cache counts as expired.
     */
    public static long getCacheAgeMillis() {
        return System.currentTimeMillis()
                - AppPreferences.get().preferences.getLong("KEY_PREFS_PURCHASES_LAST_UPDATED_TIME", 0L);
    }

    /**
     * Example: a cache written 30 minutes ago gives 1,800,000 < 3,600,000, so the stored set is
     * returned; after two hours the in-memory set is returned, holding only what this process has
     * gathered so far.
     */
    public Set<String> getPurchasedIds() {
        long cacheAgeMillis = getCacheAgeMillis();
        if (getCacheAgeMillis() < cacheTtlMillis) {
            Log.v(TAG, "Using purchases cache as time diff is " + cacheAgeMillis + ", which is less than TTL "
                    + cacheTtlMillis);
            // A missing key yields an empty set, so hasPurchases then reports false.
            return AppPreferences.get().preferences.getStringSet("KEY_PREFS_PURCHASED_IDS_CACHE", Collections.emptySet());
        }
        Log.v(TAG, "Purchases cache is invalid, falling back to backend for purchases.");
        return this.purchasedIds;
    }

    /**
     * Called on the first connection and on every reconnect from BillingRetryTask; only response
     * code 0 (OK) starts the product-details and history queries, and any other code does nothing
     * here.
     */
    public void onBillingSetupFinished(BillingResult result) {
        if (result.responseCode == 0) {
            Log.v(TAG, "setupFinished OK");
            QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
            List<QueryProductDetailsParams.Product> products = this.productList;
            if (products == null || products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // Collects the distinct product types, leaving out play_pass_subs; more than one type
            // rejects the whole query at the end of this block.
            HashSet productTypes = new HashSet();
            for (QueryProductDetailsParams.Product product : products) {
                if (!"play_pass_subs".equals(product.productType)) {
                    productTypes.add(product.productType);
                }
            }
            // All five constructor products are inapp, so the set has size 1 and the queries go
            // ahead.
            if (productTypes.size() <= 1) {
                paramsBuilder.productList = ImmutableList.copyOf(products);
                final QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);
                // On OK, stores each returned detail by id; on any other code it only logs,
                // leaving the map unchanged.
                ProductDetailsResponseListener detailsListener = new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult detailsResult, List<ProductDetails> details) {
                        if (detailsResult.responseCode == 0) {
                            for (ProductDetails detail : details) {
                                productDetailsById.put(detail.productId, detail);
                            }
                            return;
                        }
                        Log.e(TAG, "Failed to retrieve productDetails");
                    }
                };
                // Queries product details; failures are reported to the listener with an empty list
                BillingClientImpl detailsClient = (BillingClientImpl) this.billingClient;
                // Each branch that cannot start the request calls the listener at once with a
                // failure result and an empty list, so the listener runs exactly once either way.
                if (!detailsClient.isReady()) {
                    detailsListener.onProductDetailsResponse(BillingResults.SERVICE_DISCONNECTED, new ArrayList<>());
                } else if (!detailsClient.productDetailsSupported) {
                    BillingHelper.logWarn("BillingClient", "Querying product details is not supported.");
                    detailsListener.onProductDetailsResponse(BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED, new ArrayList<>());
                } else if (detailsClient.executeAsync(new QueryProductDetailsRequest(detailsClient, params, detailsListener), 30000L,
                        new QueryProductDetailsTimeout(detailsListener), detailsClient.getUiThreadHandler()) == null) {
                    // A null from executeAsync means the request was not scheduled, so the failure
                    // is reported straight away.
                    detailsListener.onProductDetailsResponse(detailsClient.getRequestFailedResult(), new ArrayList<>());
                }
                // Merges the ids from every history record into purchasedIds, then saves the whole
                // set and the current time, which restarts the one-hour cache window.
                PurchaseHistoryResponseListener historyListener = new PurchaseHistoryResponseListener() {
                    public void onPurchaseHistoryResponse(BillingResult historyResult, List<PurchaseHistoryRecord> records) {
                        Log.v(TAG, "Purchase history async retrieved result " + historyResult.responseCode
                                + " with list " + records);
                        if (historyResult.responseCode != 0) {
                            Log.e(TAG, "Error occurred during history retrieval async: " + historyResult.responseCode);
                        } else if (records != null) {
                            Log.v(TAG, "Purchases list contains " + records.size() + " items.");
                            for (PurchaseHistoryRecord record : records) {
                                // Product ids come from either the "productIds" array or a single "productId"
                                ArrayList productIds = new ArrayList();
                                // Example: a record with productIds ["small","large"] adds both
                                // ids; one with only productId "medium" adds that id; one with
                                // neither adds nothing.
                                if (record.json.has("productIds")) {
                                    JSONArray array = record.json.optJSONArray("productIds");
                                    if (array != null) {
                                        for (int index = 0; index < array.length(); index++) {
                                            productIds.add(array.optString(index));
                                        }
                                    }
                                } else if (record.json.has("productId")) {
                                    productIds.add(record.json.optString("productId"));
                                }
                                purchasedIds.addAll(productIds);
                            }
                            // Saves the whole set gathered so far, not just this response's ids.
                            AppPreferences.get().preferences.edit().putStringSet("KEY_PREFS_PURCHASED_IDS_CACHE", purchasedIds).apply();
                            AppPreferences.get().preferences.edit()
                                    .putLong("KEY_PREFS_PURCHASES_LAST_UPDATED_TIME", System.currentTimeMillis()).apply();
                            Log.v(TAG, "Updated purchases cache from purchases query.");
                        } else {
                            Log.e(TAG, "Purchases list is null.");
                        }
                        // Set on every path, including error codes and a null list.
                        historyFetched = true;
                    }
                };
                // The history query asks for type "inapp", the same type as all the registered
                // products.
                BillingClientImpl historyClient = (BillingClientImpl) this.billingClient;
                BillingResult historyError;
                if (!historyClient.isReady()) {
                    historyError = BillingResults.SERVICE_DISCONNECTED;
                } else {
                    if (historyClient.executeAsync(new QueryPurchaseHistoryRequest(historyClient, "inapp", historyListener), 30000L,
                            new QueryPurchaseHistoryTimeout(historyListener), historyClient.getUiThreadHandler()) != null) {
                        // The request is scheduled, so the listener will run later on the client's
                        // UI-thread handler.
                        return;
                    }
                    historyError = historyClient.getRequestFailedResult();
                }
                // Failure paths pass a non-zero result with a null list; the listener logs the
                // code and never iterates the list.
                historyListener.onPurchaseHistoryResponse(historyError, null);
                return;
            }
            // Reached only when the products mix more than one type (ignoring play_pass_subs).
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
    }

    public void onBillingServiceDisconnected() {
        Log.v(TAG, "Billing service disconnected, connecting again later.");
        // Every disconnect schedules one more attempt, so retries repeat every 15 seconds for as
        // long as connections keep dropping.
        mainHandler.postDelayed(new BillingRetryTask(this), timeoutMillis);
    }

    /**
     * Acknowledges every reported purchase by its token; on success, adds its product ids and
     * refreshes the cache. The result code is not checked, and only a non-null list is processed.
     */
    public void onPurchasesUpdated(BillingResult result, List<Purchase> list) {
        if (list != null) {
            for (final Purchase purchase : list) {
                // Prefers a "token" field and falls back to "purchaseToken"; org.json optString
                // gives an empty string rather than null when both are missing, so that case ends
                // up at the empty-token check below.
                final String token = purchase.json.optString("token", purchase.json.optString("purchaseToken"));
                if (token != null) {
                    AcknowledgePurchaseParams ackParams = new AcknowledgePurchaseParams();
                    ackParams.purchaseToken = token;
                    // Acts only on code 0; failures reported here change nothing and are not
                    // logged.
                    AcknowledgePurchaseResponseListener ackListener = new AcknowledgePurchaseResponseListener() {
                        public void onAcknowledgePurchaseResponse(BillingResult response) {
                            if (response.responseCode == 0) {
                                Log.v(TAG, "Purchase of " + purchase.getProducts() + " successful.");
                                purchasedIds.addAll(purchase.getProducts());
                                AppPreferences.get().preferences.edit().putStringSet("KEY_PREFS_PURCHASED_IDS_CACHE", purchasedIds).apply();
                                AppPreferences.get().preferences.edit()
                                        .putLong("KEY_PREFS_PURCHASES_LAST_UPDATED_TIME", System.currentTimeMillis()).apply();
                                Log.v(TAG, "Updated purchases cache from purchases callback.");
                            }
                        }
                    };
                    // Acknowledges the purchase; failures are reported to the listener directly
                    BillingClientImpl client = (BillingClientImpl) this.billingClient;
                    BillingResult ackResult;
                    // Each rejected case below calls the listener at once with its failure result
                    // instead of scheduling a request.
                    if (!client.isReady()) {
                        ackResult = BillingResults.SERVICE_DISCONNECTED;
                    } else if (TextUtils.isEmpty(ackParams.purchaseToken)) {
                        BillingHelper.logWarn("BillingClient", "Please provide a valid purchase token.");
                        ackResult = BillingResults.INVALID_PURCHASE_TOKEN;
                    } else if (!client.acknowledgeSupported) {
                        ackResult = BillingResults.ACKNOWLEDGE_NOT_SUPPORTED;
                    } else {
                        if (client.executeAsync(new AcknowledgePurchaseRequest(client, ackParams, ackListener), 30000L, new AcknowledgePurchaseTimeout(ackListener),
                                client.getUiThreadHandler()) != null) {
                            // Scheduled, so move on to the next purchase; the listener reports
                            // later.
                            continue;
                        }
                        ackResult = client.getRequestFailedResult();
                    }
                    ackListener.onAcknowledgePurchaseResponse(ackResult);
                } else {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
            }
            return;
        }
        Log.e(TAG, "Purchases list is null");
    }

    /**
     * Registers five inapp ids in ascending size order, then builds the client with this object as
     * the purchases listener and starts connecting, so setup callbacks can arrive any time after
     * construction. SBSApplication.context must already be set, otherwise this throws.
     */
    public BillingManager() {
        QueryProductDetailsParams.Product.Builder small = new QueryProductDetailsParams.Product.Builder();
        small.productId = "small";
        small.productType = "inapp";
        this.productList.add(small.build());
        QueryProductDetailsParams.Product.Builder medium = new QueryProductDetailsParams.Product.Builder();
        medium.productId = "medium";
        medium.productType = "inapp";
        this.productList.add(medium.build());
        QueryProductDetailsParams.Product.Builder large = new QueryProductDetailsParams.Product.Builder();
        large.productId = "large";
        large.productType = "inapp";
        this.productList.add(large.build());
        QueryProductDetailsParams.Product.Builder extraLarge = new QueryProductDetailsParams.Product.Builder();
        extraLarge.productId = "extra_large";
        extraLarge.productType = "inapp";
        this.productList.add(extraLarge.build());
        QueryProductDetailsParams.Product.Builder extraExtraLarge = new QueryProductDetailsParams.Product.Builder();
        extraExtraLarge.productId = "extra_extra_large";
        extraExtraLarge.productType = "inapp";
        this.productList.add(extraExtraLarge.build());
        Context context = SBSApplication.context;
        if (context != null) {
            this.billingClient = new BillingClientImpl(true, context, this);
            // This manager is also the state listener, so onBillingSetupFinished and
            // onBillingServiceDisconnected are called back on it.
            this.billingClient.startConnection(this);
            return;
        }
        throw new IllegalArgumentException("Please provide a valid Context.");
    }

    /**
     * Uses the same one-hour cache rule as getPurchasedIds.
     */
    public boolean hasPurchases() {
        return !getPurchasedIds().isEmpty();
    }

    /**
     * Rebuilds only when the map has grown past the cached list. Example: three details give three
     * sorted entries, and a fourth arrival triggers a rebuild, while a repeat response that
     * replaces existing ids does not. A copy is returned, so callers cannot reorder the cached
     * list.
     */
    public List<ProductDetails> getSortedProductDetails() {
        if (this.sortedProductDetails.size() < this.productDetailsById.size()) {
            this.sortedProductDetails.clear();
            this.sortedProductDetails.addAll(this.productDetailsById.values());
            Collections.sort(this.sortedProductDetails, new ProductPriceComparator());
        }
        return new ArrayList(this.sortedProductDetails);
    }
}
