/*
 * Shows the products supplied by the BillingManager singleton as a list and starts a Play Billing
 * purchase when a row is tapped. onCreate copies the manager's sorted ProductDetails into a
 * RecyclerView adapter once, and onResume shows the error text whenever the manager's current list
 * is empty. Each row's holder keeps the ProductDetails bound to it and acts as its own click
 * listener. A click either shows an "already purchased" toast or builds BillingFlowParams for that
 * single product, checks them, and runs the billing client's launch steps inline: capability
 * checks, an extras Bundle, a buy-intent request on the client's executor, then
 * ProxyBillingActivity with the returned PendingIntent. The resulting response code picks the
 * success or failure toast.
 */
package com.ray.samsungbandselection;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingManager;
import app.billing.PriceSuffixPatterns;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.BuyIntentExtraParamsRequest;
import com.android.billingclient.api.BuyIntentRequest;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.play_billing.BillingHelper;
import com.google.android.gms.internal.play_billing.ImmutableList;
import com.google.android.gms.internal.play_billing.ImmutableListIterator;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The activity owns the views and the adapter, while the product list, the purchased ids and the
 * billing client all come from the shared BillingManager instance.
 */
public class SupportActivity extends AppCompatActivity {
    /**
     * Used for the verbose logs written while binding rows and before a purchase attempt; the
     * final purchase-result log uses BillingManager.TAG instead.
     */
    public static final String TAG = SupportActivity.class.getSimpleName();

    /**
     * These three fields are assigned in onCreate; onResume reads tv_error, which is safe to do
     * because onResume always runs after onCreate in the activity lifecycle.
     */
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public TextView tv_error;

    /**
     * Builds the list once per activity instance, and the adapter gets its own copy of the
     * products, so later changes to the manager's list do not reach the rows until the activity is
     * created again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);

        // Both ids must exist in activity_support; findViewById returns null otherwise, and the
        // recyclerView calls below would then throw a NullPointerException.
        recyclerView = findViewById(R.id.lv_purchase_items);
        tv_error = findViewById(R.id.tv_error);

        // use this setting to improve performance if you know that changes in content
        // do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // specify an adapter
        recyclerView.setAdapter(
                new ProductAdapter(BillingManager.getInstance().getSortedProductDetails()));
    }

    /**
     * Reads the manager's current list on every resume, not the adapter's copy, so the error text
     * can appear or disappear while the rows shown stay the same. For example, if the list was
     * empty at onCreate and is filled before the next resume, the error text is hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        tv_error.setVisibility(BillingManager.getInstance().getSortedProductDetails().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Each row is bound from a ProductDetails entry in its own list.
     */
    public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder>
    {
        /**
         * Owned by the adapter and filled only in the constructor; getItemCount and
         * onBindViewHolder both index into it.
         */
        public List<ProductDetails> items = new ArrayList<>();

        /**
         * addAll copies the element references into the adapter's own list, so the caller's list
         * can change afterwards without affecting the rows; a null argument makes addAll throw a
         * NullPointerException.
         */
        public ProductAdapter(List<ProductDetails> items)
        {
            this.items.addAll(items);
        }

        /**
         * The row is inflated with attachToRoot false because RecyclerView attaches it itself. The
         * holder is registered as its own click listener so that onClick can read the product
         * stored by the most recent bind.
         */
        @NonNull
        @Override
        public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            // create a new view
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.support_item, parent, false);
            ProductViewHolder productViewHolder = new ProductViewHolder(view);
            // set up click handler
            productViewHolder.itemView.setOnClickListener(productViewHolder);
            return productViewHolder;
        }

        /**
         * Called for each visible position; the holder may be a recycled one, so setProduct
         * replaces its previous product and name before any price logic runs.
         */
        @Override
        public void onBindViewHolder( ProductViewHolder holder, int position)
        {
            // position comes from RecyclerView and stays in range 0 to getItemCount() - 1, so get
            // does not throw here.
            ProductDetails item = items.get(position);
            StringBuilder logMsg = new StringBuilder();
            NumberFormat formatter;
            double value;
            logMsg.append("Binding view at adapter position ").append(position)
                  .append(": ");

            // set key data about product
            holder.setProduct(item);

            // A price is written only for "subs" items whose offer and its currency are non-null.
            // Other items leave priceView untouched.
            if ("subs".equals(item.productType) && null != item.getOneTimePurchaseOfferDetails() && null != item.getOneTimePurchaseOfferDetails().priceCurrencyCode) {
                // Prices are stored in micros, so dividing by one million gives the amount in
                // currency units, for example 1990000 micros becomes 1.99.
                value = item.getOneTimePurchaseOfferDetails().priceAmountMicros / 1000000D;
                logMsg.append("price = ").append(value);
                // The formatter follows the device's default locale for symbols and separators,
                // and setCurrency only swaps the currency. For example, 1.99 with code "EUR" in a
                // US locale prints as "€1.99". Currency.getInstance throws
                // IllegalArgumentException for an unknown code.
                formatter = NumberFormat.getCurrencyInstance();
                formatter.setCurrency(Currency.getInstance(
                        item.getOneTimePurchaseOfferDetails().priceCurrencyCode));
                logMsg.append(" currency = ").append(item.getOneTimePurchaseOfferDetails().priceCurrencyCode);
                logMsg.append(" formatted = ").append(formatter.format(value));
                holder.priceView.setText(formatter.format(value));
            }

            // Written on every bind; when the price branch is skipped, the message ends right
            // after the position.
            Log.v(TAG, logMsg.toString());
        }

        /**
         * Matches the size of the copied list, so it does not change after construction.
         */
        @Override
        public int getItemCount()
        {
            return items.size();
        }

        /**
         * This handles the product view (the lines in the listview)
         */
        public class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {
            /**
             * Null until the first bind; onClick reads product.productId directly, so it relies on
             * the holder having been bound before a click.
             */
            public ProductDetails product;
            public TextView nameView;
            public TextView priceView;

            public ProductViewHolder(View view)
            {
                super(view);
                // Both ids must exist in support_item, or the setText calls in binding will throw
                // a NullPointerException.
                nameView = view.findViewById(R.id.tv_item_name);
                priceView = view.findViewById(R.id.tv_item_price);
            }

            /**
             * Stores the product for onClick and shows its title with every match of
             * PriceSuffixPatterns.SUFFIX_PATTERN removed; a null product gives an empty name.
             */
            private void setProduct(ProductDetails product)
            {
                this.product = product;
                nameView.setText(product != null
                        ? PriceSuffixPatterns.SUFFIX_PATTERN.matcher(product.title).replaceAll("")
                        : "");
            }

            /**
             * Both branches create a toast and a single show call at the end displays it. The
             * already-purchased check comes first, so a purchased id never reaches the billing
             * client.
             */
            @Override
            public void onClick(View view)
            {
                Toast toast;
                BillingManager billingManager = BillingManager.getInstance();
                // Read before any null check, so the holder must already have a bound product.
                String product_id = product.productId;

                // Check if item is already purchased
                if (billingManager.getPurchasedIds().contains(product_id)) {
                    Activity activity = SupportActivity.this;
                    toast = Toast.makeText(
                            activity,
                            activity.getString(R.string.support_toast_error_already_purchased,
                                    product != null
                                            ? PriceSuffixPatterns.SUFFIX_PATTERN.matcher(product.title).replaceAll("")
                                            : ""),
                            Toast.LENGTH_LONG);
                }
                else {
                    Log.v(TAG,
                          "Attempt to purchase product " + product.productId);
                    Activity activity = SupportActivity.this;

                    // Build the product parameters of the billing flow
                    BillingFlowParams.ProductDetailsParams.Builder productParamsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
                    // The offer token is copied from the offer only when there is one. Both fields
                    // are then required by the checkNotNull calls below.
                    productParamsBuilder.productDetails = product;
                    if (product.getOneTimePurchaseOfferDetails() != null) {
                        Objects.requireNonNull(product.getOneTimePurchaseOfferDetails());
                        productParamsBuilder.offerToken = product.getOneTimePurchaseOfferDetails().offerToken;
                    }
                    // Preconditions.checkNotNull throws with the given message when its argument
                    // is null. A product without a one-time offer leaves offerToken null, so it
                    // stops at the second check, before any toast is created.
                    Preconditions.checkNotNull(productParamsBuilder.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
                    Preconditions.checkNotNull(productParamsBuilder.offerToken, "offerToken is required for constructing ProductDetailsParams.");
                    // The list always holds exactly one entry, built from the clicked product, so
                    // the validation loops below each run once.
                    List<BillingFlowParams.ProductDetailsParams> singleParams = Collections.singletonList(new BillingFlowParams.ProductDetailsParams(productParamsBuilder));
                    ArrayList<BillingFlowParams.ProductDetailsParams> productParamsList = new ArrayList<>(singleParams);
                    // Because the list holds one entry, hasProducts is true and the exception
                    // below is not reached from this click path.
                    boolean hasProducts = !productParamsList.isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    BillingFlowParams.ProductDetailsParams firstParams = productParamsList.get(0);
                    // Entry 0 is only checked for null. Later entries must share the first entry's
                    // product type unless their own type is "play_pass_subs"; for example, "inapp"
                    // followed by "subs" throws.
                    for (int index = 0; index < productParamsList.size(); index++) {
                        BillingFlowParams.ProductDetailsParams params = productParamsList.get(index);
                        if (params == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (index != 0 && !params.productDetails.productType.equals(firstParams.productDetails.productType) && !params.productDetails.productType.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                    // Package names must match across entries unless the first or the current
                    // entry is "play_pass_subs"; for example, two "inapp" products from different
                    // packages throw.
                    String packageName = firstParams.productDetails.getPackageName();
                    for (BillingFlowParams.ProductDetailsParams params : productParamsList) {
                        if (!firstParams.productDetails.productType.equals("play_pass_subs") && !params.productDetails.productType.equals("play_pass_subs")
                                && !packageName.equals(params.productDetails.getPackageName())) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }

                    // Build the billing flow parameters
                    BillingFlowParams flowParams = new BillingFlowParams();
                    // This is true when the first product's package name is non-empty. It counts as an
                    // extra parameter in the check below, so a client without extra params support
                    // returns EXTRA_PARAMS_NOT_SUPPORTED.
                    flowParams.hasPackageName = hasProducts && !productParamsList.get(0).productDetails.getPackageName().isEmpty();
                    // Both ids are null, so they neither count toward the extra-params check nor
                    // get added to the bundle.
                    flowParams.accountId = null;
                    flowParams.obfuscatedProfileId = null;
                    // TextUtils.isEmpty(null) returns true, so both flags are false here and the
                    // "not both" exception is not thrown.
                    boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                    boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                    if (hasOldPurchase && hasExternalTransaction) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    // No old purchase token and a proration mode of 0 mean that neither
                    // "oldSkuPurchaseToken" nor "prorationMode" is added to the bundle. They also
                    // do not trigger the extra-params capability check.
                    BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
                    updateParams.oldPurchaseToken = null;
                    updateParams.prorationMode = 0;
                    flowParams.subscriptionUpdateParams = updateParams;
                    flowParams.skuDetailsList = new ArrayList<>();
                    // With this false, the extra-params check does not count it and
                    // "isOfferPersonalizedByDeveloper" stays out of the bundle.
                    flowParams.offerPersonalized = false;
                    // flowParams.skuDetailsList stays an empty list, so the product path
                    // (productDetailsParamsList) drives the launch.
                    flowParams.productDetailsParamsList = ImmutableList.copyOf(productParamsList);

                    // Launch the purchase flow through the billing client
                    BillingClientImpl billingClient = (BillingClientImpl) billingManager.billingClient;
                    BillingResult billingResult;
                    // Exits: "break reported" skips the final reportPurchasesUpdated call, "break
                    // report" reports the current billingResult, and "break disconnected" sets
                    // SERVICE_DISCONNECTED and then reports it.
                    reported: {
                        report: {
                            disconnected: {
                                // When isReady() is false, nothing is attempted and the result is
                                // SERVICE_DISCONNECTED.
                                if (billingClient.isReady()) {
                                    ArrayList skuDetailsList = new ArrayList<>();
                                    skuDetailsList.addAll(flowParams.skuDetailsList);
                                    ImmutableList productParams = flowParams.productDetailsParamsList;
                                    Iterator skuIterator = skuDetailsList.iterator();
                                    // skuDetailsList is a copy of the empty flowParams.skuDetailsList, so
                                    // skuDetails is null here.
                                    SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                                    ImmutableListIterator paramsIterator = productParams.iterator();
                                    // productParams holds the single entry built above, so
                                    // firstProductParams is non-null and its product is the
                                    // clicked one.
                                    BillingFlowParams.ProductDetailsParams firstProductParams = (BillingFlowParams.ProductDetailsParams) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                                    if (skuDetails != null) {
                                        throw null;
                                    }
                                    // The id and type of the first product go to either request
                                    // type; BuyIntentRequest receives nothing else.
                                    ProductDetails firstProduct = firstProductParams.productDetails;
                                    String productId = firstProduct.productId;
                                    String productType = firstProduct.productType;
                                    // "break checked" leaves this block and reaches the "break
                                    // report" at its end, which is how OFFER_TOKENS_NOT_SUPPORTED
                                    // gets reported.
                                    checked: {
                                        // Capability checks run in order, and the first failing
                                        // one decides the result: subscriptions, extra params,
                                        // multi-item.
                                        if (productType.equals("subs") && !billingClient.subscriptionsSupported) {
                                            BillingHelper.logWarn("BillingClient", "Current client doesn't support subscriptions.");
                                            billingResult = BillingResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                                        } else if ((flowParams.accountId != null || flowParams.obfuscatedProfileId != null || flowParams.subscriptionUpdateParams.prorationMode != 0
                                                || flowParams.hasPackageName || flowParams.offerPersonalized) && !billingClient.extraParamsSupported) {
                                            BillingHelper.logWarn("BillingClient",
                                                    "Current client doesn't support extra params for buy intent.");
                                            billingResult = BillingResults.EXTRA_PARAMS_NOT_SUPPORTED;
                                        } else if (skuDetailsList.size() > 1 && !billingClient.multiItemSupported) {
                                            BillingHelper.logWarn("BillingClient", "Current client doesn't support multi-item purchases.");
                                            billingResult = BillingResults.MULTI_ITEM_NOT_SUPPORTED;
                                        } else {
                                            // A non-empty product list needs productDetailsSupported.
                                            // Otherwise the result is PRODUCT_DETAILS_NOT_SUPPORTED.
                                            if (productParams.isEmpty() || billingClient.productDetailsSupported) {
                                                Callable callable;
                                                // Only clients with extra params support get the full
                                                // bundle via BuyIntentExtraParamsRequest. Others use
                                                // BuyIntentRequest, which receives only the id and type.
                                                if (billingClient.extraParamsSupported) {
                                                    // The pending-purchases flag is taken from
                                                    // acknowledgeSupported, and it is combined with
                                                    // pendingPurchasesEnabled further below.
                                                    boolean pendingPurchasesFlag = billingClient.acknowledgeSupported;
                                                    boolean pendingPurchasesEnabled = billingClient.pendingPurchasesEnabled;
                                                    boolean alternativeBillingEnabled = billingClient.alternativeBillingEnabled;
                                                    String libraryVersion = billingClient.version;
                                                    Bundle bundle = new Bundle();
                                                    // The library version is the only key that every
                                                    // extra-params bundle receives, whatever the other
                                                    // flags are.
                                                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                                                    int prorationMode = flowParams.subscriptionUpdateParams.prorationMode;
                                                    if (prorationMode != 0) {
                                                        bundle.putInt("prorationMode", prorationMode);
                                                    }
                                                    if (!TextUtils.isEmpty(flowParams.accountId)) {
                                                        bundle.putString("accountId", flowParams.accountId);
                                                    }
                                                    if (!TextUtils.isEmpty(flowParams.obfuscatedProfileId)) {
                                                        bundle.putString("obfuscatedProfileId", flowParams.obfuscatedProfileId);
                                                    }
                                                    if (flowParams.offerPersonalized) {
                                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        bundle.putStringArrayList("skusToReplace",
                                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                                    }
                                                    if (!TextUtils.isEmpty(flowParams.subscriptionUpdateParams.oldPurchaseToken)) {
                                                        bundle.putString("oldSkuPurchaseToken", flowParams.subscriptionUpdateParams.oldPurchaseToken);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        bundle.putString("oldSkuPurchaseId", null);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        bundle.putString("originalExternalTransactionId", null);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        bundle.putString("paymentsPurchaseParams", null);
                                                    }
                                                    // The pending-purchases key is added only when both
                                                    // flags are set.
                                                    if (pendingPurchasesFlag && pendingPurchasesEnabled) {
                                                        bundle.putBoolean("enablePendingPurchases", true);
                                                    }
                                                    // Added only when the client has alternative billing
                                                    // enabled; otherwise the key is absent rather than
                                                    // false.
                                                    if (alternativeBillingEnabled) {
                                                        bundle.putBoolean("enableAlternativeBilling", true);
                                                    }
                                                    // skuDetailsList is empty here, so the else branch
                                                    // builds the product lists from productParams.
                                                    if (!skuDetailsList.isEmpty()) {
                                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                        new ArrayList<>();
                                                        new ArrayList<>();
                                                        new ArrayList<>();
                                                        new ArrayList<>();
                                                        Iterator tokenIterator = skuDetailsList.iterator();
                                                        if (tokenIterator.hasNext()) {
                                                            Objects.requireNonNull((SkuDetails) tokenIterator.next());
                                                            throw null;
                                                        }
                                                        if (!skuDetailsTokens.isEmpty()) {
                                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                        }
                                                        if (skuDetailsList.size() > 1) {
                                                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                            if (1 < skuDetailsList.size()) {
                                                                Objects.requireNonNull((SkuDetails) skuDetailsList.get(1));
                                                                throw null;
                                                            }
                                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                        }
                                                    } else {
                                                        // The capacity is the number of products minus the
                                                        // first one; with the single product used here it is
                                                        // 0, and both lists stay empty.
                                                        ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
                                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                        ArrayList<String> offerTokens = new ArrayList<>();
                                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                                        // For each product, the offer token is always
                                                        // appended, while the details token and doc id are
                                                        // appended only when non-empty. Only products after
                                                        // the first go into additionalSkus and their types.
                                                        // For example, products A and B give offer tokens
                                                        // [A's, B's] and additionalSkus [B].
                                                        for (int index = 0; index < productParams.size(); index++) {
                                                            BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) productParams.get(index);
                                                            ProductDetails details = params.productDetails;
                                                            if (!details.skuDetailsToken.isEmpty()) {
                                                                skuDetailsTokens.add(details.skuDetailsToken);
                                                            }
                                                            offerTokens.add(params.offerToken);
                                                            if (!TextUtils.isEmpty(details.serializedDocId)) {
                                                                serializedDocIds.add(details.serializedDocId);
                                                            }
                                                            if (index > 0) {
                                                                additionalSkus.add(((BillingFlowParams.ProductDetailsParams) productParams.get(index)).productDetails.productId);
                                                                additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams) productParams.get(index)).productDetails.productType);
                                                            }
                                                        }
                                                        // Offer tokens are stored in product order, so the
                                                        // first token belongs to productId, which is sent
                                                        // separately to the request.
                                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                        if (!skuDetailsTokens.isEmpty()) {
                                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                        }
                                                        if (!serializedDocIds.isEmpty()) {
                                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST",
                                                                    serializedDocIds);
                                                        }
                                                        // With a single product these lists are empty, so
                                                        // neither additional key is written.
                                                        if (!additionalSkus.isEmpty()) {
                                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                        }
                                                    }
                                                    // The offer-token list is always present on the
                                                    // product path, so a client without offer token support
                                                    // ends with OFFER_TOKENS_NOT_SUPPORTED before any request
                                                    // is sent.
                                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerTokensSupported) {
                                                        billingResult = BillingResults.OFFER_TOKENS_NOT_SUPPORTED;
                                                        break checked;
                                                    }
                                                    if (skuDetails != null) {
                                                        throw null;
                                                    }
                                                    // On this path productParams is non-empty and
                                                    // productDetailsSupported is true, so hasPackageName
                                                    // only adds the "skuPackageName" key and does not
                                                    // change the version chosen below.
                                                    boolean hasPackageName;
                                                    // hasPackageName feeds the API version choice below.
                                                    // It is true only when the first product's package name
                                                    // is non-empty.
                                                    if (!TextUtils.isEmpty(firstProductParams.productDetails.getPackageName())) {
                                                        bundle.putString("skuPackageName", firstProductParams.productDetails.getPackageName());
                                                        hasPackageName = true;
                                                    } else {
                                                        hasPackageName = false;
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        bundle.putString("accountName", null);
                                                    }
                                                    // The intent read here is the one that started this
                                                    // SupportActivity, so a proxy package is added only
                                                    // if that intent carried a non-empty "PROXY_PACKAGE"
                                                    // extra.
                                                    Intent activityIntent = activity.getIntent();
                                                    if (activityIntent == null) {
                                                        BillingHelper.logWarn("BillingClient", "Activity's intent is null.");
                                                    } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                                        String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                                        bundle.putString("proxyPackage", proxyPackage);
                                                        try {
                                                            // If the package is not installed, a placeholder
                                                            // text is stored instead of a version, so the lookup
                                                            // does not stop the launch.
                                                            PackageManager packageManager = billingClient.applicationContext.getPackageManager();
                                                            bundle.putString("proxyPackageVersion",
                                                                    packageManager.getPackageInfo(proxyPackage, 0).versionName);
                                                        } catch (PackageManager.NameNotFoundException notFound) {
                                                            bundle.putString("proxyPackageVersion", "package not found");
                                                        }
                                                    }
                                                    // The request version is 17 when ProductDetails are
                                                    // supported and there are products, otherwise 15 when
                                                    // the SKU package name is supported and was added,
                                                    // otherwise 9 when acknowledging is supported, otherwise 6.
                                                    int apiVersion = billingClient.productDetailsSupported && !productParams.isEmpty() ? 17
                                                            : billingClient.skuPackageNameSupported && hasPackageName ? 15 : billingClient.acknowledgeSupported ? 9 : 6;
                                                    callable = new BuyIntentExtraParamsRequest(billingClient, apiVersion, productId, productType, flowParams, bundle);
                                                } else {
                                                    callable = new BuyIntentRequest(billingClient, productId, productType);
                                                }
                                                // Both the task passed to executeAsync and the wait below are
                                                // bounded at 5000 ms.
                                                Future future = billingClient.executeAsync(callable, 5000L, null, billingClient.uiThreadHandler);
                                                try {
                                                    // onClick runs on the UI thread, so this call blocks
                                                    // the UI for up to 5000 ms while it waits for the
                                                    // buy-intent bundle.
                                                    Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                    int responseCode = BillingHelper.getResponseCodeFromBundle(buyIntentBundle, "BillingClient");
                                                    String debugMessage = BillingHelper.getDebugMessageFromBundle(buyIntentBundle, "BillingClient");
                                                    // Response code 0 means success; any other code is
                                                    // reported right away, and "break reported" skips
                                                    // the second report after the labeled blocks, while
                                                    // billingResult still feeds the toast.
                                                    if (responseCode != 0) {
                                                        BillingHelper.logWarn("BillingClient",
                                                                "Unable to buy item, Error response code: " + responseCode);
                                                        billingResult = new BillingResult();
                                                        billingResult.responseCode = responseCode;
                                                        billingResult.debugMessage = debugMessage;
                                                        billingClient.reportPurchasesUpdated(billingResult);
                                                        break reported;
                                                    }
                                                    // The PendingIntent from the returned bundle is
                                                    // passed under "BUY_INTENT" to ProxyBillingActivity,
                                                    // which is started from this activity.
                                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                                    intent.putExtra("BUY_INTENT",
                                                            (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                                    activity.startActivity(intent);
                                                } catch (TimeoutException | CancellationException exception) {
                                                    BillingHelper.logWarn("BillingClient",
                                                            "Time out while launching billing flow. Try to reconnect",
                                                            exception);
                                                    // A timeout or cancellation gives SERVICE_TIMEOUT, which
                                                    // is still reported through reportPurchasesUpdated.
                                                    billingResult = BillingResults.SERVICE_TIMEOUT;
                                                    break report;
                                                } catch (Exception exception) {
                                                    BillingHelper.logWarn("BillingClient",
                                                            "Exception while launching billing flow. Try to reconnect",
                                                            exception);
                                                    // Any other exception is treated like a disconnected
                                                    // client, giving SERVICE_DISCONNECTED.
                                                    break disconnected;
                                                }
                                                // After a successful launch the result is OK, and it
                                                // is not passed to reportPurchasesUpdated.
                                                billingResult = BillingResults.OK;
                                                break reported;
                                            }
                                            BillingHelper.logWarn("BillingClient",
                                                    "Current client doesn't support purchases with ProductDetails.");
                                            billingResult = BillingResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                                        }
                                    }
                                    // Reached after the checked block ends, so any failed
                                    // capability check, OFFER_TOKENS_NOT_SUPPORTED or
                                    // PRODUCT_DETAILS_NOT_SUPPORTED is reported with the value it
                                    // set.
                                    break report;
                                }
                            }
                            // Reached either when isReady() is false or from "break disconnected"
                            // after an unexpected exception during launch.
                            billingResult = BillingResults.SERVICE_DISCONNECTED;
                        }
                        // Every result from this flow except the success path and the non-zero
                        // response code (already reported above) goes through reportPurchasesUpdated.
                        billingClient.reportPurchasesUpdated(billingResult);
                    }

                    // Every path above either assigns billingResult or throws, so it is always set
                    // by the time this log runs.
                    Log.v(BillingManager.TAG,
                          "Purchase of product " + product.productId + " had the following result: " +
                                  billingResult.responseCode);
                    // Only code 0 counts as success, giving a long success toast. Any other
                    // result, for example SERVICE_TIMEOUT, gives a short failure toast.
                    boolean success = billingResult.responseCode == 0;
                    toast = Toast.makeText(
                            SupportActivity.this,
                            success ? R.string.support_toast_success :
                                    R.string.support_toast_failed,
                            success ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                }

                // Shows the toast created by whichever branch ran; an exception thrown earlier in
                // onClick means nothing is shown.
                toast.show();
            }
        }
    }
}
