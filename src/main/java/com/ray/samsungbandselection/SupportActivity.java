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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingManager;
import app.billing.PriceSuffixPatterns;

import c.b.c.l;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import d.a.a.a.f_2;
import d.a.a.a.g;
import d.a.a.a.h;
import d.a.a.a.o;
import d.a.a.a.p;
import d.a.a.a.y;
import d.b.b.a.h.g.i;
import d.b.b.a.h.g.q;
import d.b.b.a.h.g.s;

import java.text.Format;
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
 * Screen listing the products from BillingManager.getSortedProductDetails(). Tapping a row starts
 * a purchase flow, or shows a notice if the product is already bought.
 */
public class SupportActivity extends l {
    public static final String TAG = SupportActivity.class.getSimpleName();

    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public TextView tv_error;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);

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

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only in onCreate, so the error text follows the manager's
        // current list. It is shown only when that list is empty.
        tv_error.setVisibility(BillingManager.getInstance().getSortedProductDetails().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Each row is bound from an `h` entry in its own list.
     */
    public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder>
    {
        public List<h> items = new ArrayList<>();

        public ProductAdapter(List<h> items)
        {
            // The entries are copied into this adapter's own list, so later changes to the
            // manager's list do not reach the adapter.
            this.items.addAll(items);
        }

        @NonNull
        @Override
        public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            // create a new view
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.support_item, parent, false);
            // The holder is its own click listener and reads the product stored by setProduct, so
            // every bind must call setProduct.
            ProductViewHolder productViewHolder = new ProductViewHolder(view);
            // set up click handler
            productViewHolder.itemView.setOnClickListener(productViewHolder);
            return productViewHolder;
        }

        @Override
        public void onBindViewHolder( ProductViewHolder holder, int position)
        {
            h item = items.get(position);
            StringBuilder logMsg = new StringBuilder();
            Format formatter;
            double value;
            logMsg.append("Binding view at adapter position ").append(position)
                  .append(": ");

            // set key data about product
            holder.setProduct(item);

            // A price is written only for "subs" items where a() and its currency are non-null.
            // Other items leave priceView untouched.
            if ("subs".equals(item.d_4) && null != item.a() && null != item.a().d) {
                // The raw value is divided by 1,000,000 to get currency units, e.g. 1990000
                // becomes 1.99.
                value = ((double)item.a().c)/1000000D;
                logMsg.append("price = ").append(value);
                // The default-locale currency format takes the symbol from the item's currency
                // code, so 1.99 with "USD" prints as "$1.99" in a US locale.
                formatter = NumberFormat.getCurrencyInstance();
                ((NumberFormat)formatter).setCurrency(Currency.getInstance(
                        item.a().d));
                logMsg.append(" currency = ").append(item.a().d);
                logMsg.append(" formatted = ").append(formatter.format(value));
                holder.priceView.setText(formatter.format(value));
            }

            Log.v(TAG, logMsg.toString());
        }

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
            public h product;
            public TextView nameView;
            public TextView priceView;

            public ProductViewHolder(View view)
            {
                super(view);
                nameView = view.findViewById(R.id.tv_item_name);
                priceView = view.findViewById(R.id.tv_item_price);
            }

            /**
             * The displayed name has SUFFIX_PATTERN matches removed. A null product shows an empty
             * name.
             */
            private void setProduct(h product)
            {
                this.product = product;
                nameView.setText(product != null
                        ? PriceSuffixPatterns.SUFFIX_PATTERN.matcher(product.e).replaceAll("")
                        : "");
            }

            /**
             * An already-purchased product only gets a notice. Any other product goes through
             * building the flow parameters, launching the buy intent and showing a result toast.
             */
            @Override
            public void onClick(View view)
            {
                Toast toast;
                BillingManager billingManager = BillingManager.getInstance();
                String product_id = product.c;

                // Check if item is already purchased
                if (billingManager.getPurchasedIds().contains(product_id)) {
                    // The toast names the product with the same suffix stripping as the row label.
                    Activity activity = SupportActivity.this;
                    toast = Toast.makeText(
                            activity,
                            activity.getString(R.string.support_toast_error_already_purchased,
                                    product != null
                                            ? PriceSuffixPatterns.SUFFIX_PATTERN.matcher(product.e).replaceAll("")
                                            : ""),
                            Toast.LENGTH_LONG);
                }
                else {
                    Log.v(TAG,
                          "Attempt to purchase product " + product.c);
                    BillingManager purchaseManager = BillingManager.getInstance();
                    Activity activity = SupportActivity.this;
                    h productDetails = product;

                    // Build the product parameters of the billing flow
                    f_2.a.a_2 productParamsBuilder = new f_2.a.a_2();
                    // The offer token is copied from a() only when a() is non-null. Both fields
                    // are then required by the v3 checks below.
                    productParamsBuilder.a = productDetails;
                    if (productDetails.a() != null) {
                        Objects.requireNonNull(productDetails.a());
                        productParamsBuilder.b = productDetails.a().b;
                    }
                    d.b.b.a.d.a.v3(productParamsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.");
                    d.b.b.a.d.a.v3(productParamsBuilder.b, "offerToken is required for constructing ProductDetailsParams.");
                    // The flow is always built from exactly one product.
                    List<f_2.a> singleParams = Collections.singletonList(new f_2.a(productParamsBuilder));
                    ArrayList<f_2.a> productParamsList = new ArrayList<>(singleParams);
                    boolean hasProducts = !productParamsList.isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    f_2.a firstParams = productParamsList.get(0);
                    for (int index = 0; index < productParamsList.size(); index++) {
                        f_2.a params = productParamsList.get(index);
                        if (params == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        // Every product must share the first product's type, unless it is
                        // "play_pass_subs". Index 0 is the reference, so it is skipped.
                        if (index != 0 && !params.a.d_4.equals(firstParams.a.d_4) && !params.a.d_4.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                    String packageName = firstParams.a.b();
                    for (f_2.a params : productParamsList) {
                        // Package names must match the first product's, unless the first or the
                        // current product is "play_pass_subs".
                        if (!firstParams.a.d_4.equals("play_pass_subs") && !params.a.d_4.equals("play_pass_subs")
                                && !packageName.equals(params.a.b())) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }

                    // Build the billing flow parameters
                    f_2 flowParams = new f_2();
                    // This is true when the first product's b() is non-empty. It counts as an
                    // extra parameter in the check below, so a client without j support returns
                    // y.e.
                    flowParams.a = hasProducts && !productParamsList.get(0).a.b().isEmpty();
                    flowParams.b = null;
                    flowParams.c = null;
                    boolean hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
                    boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                    if (hasOldPurchase && hasExternalTransaction) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    f_2.b_2 updateParams = new f_2.b_2();
                    updateParams.a = null;
                    updateParams.b = 0;
                    flowParams.d = updateParams;
                    flowParams.f = new ArrayList<>();
                    flowParams.g = false;
                    // flowParams.f stays an empty list, so the product path (`e`) drives the
                    // launch.
                    flowParams.e = s.p(productParamsList);

                    // Launch the purchase flow through the billing client
                    d.a.a.a.d_2 billingClient = (d.a.a.a.d_2) purchaseManager.billingClient;
                    g billingResult;
                    // Exits: "break reported" skips the final billingClient.d call, "break report"
                    // reports the current billingResult, and "break disconnected" sets y.i and
                    // then reports it.
                    reported: {
                        report: {
                            disconnected: {
                                // When b() is false, nothing is attempted and the result is y.i.
                                if (billingClient.b()) {
                                    ArrayList skuDetailsList = new ArrayList<>();
                                    skuDetailsList.addAll(flowParams.f);
                                    s productParams = flowParams.e;
                                    Iterator skuIterator = skuDetailsList.iterator();
                                    // skuDetailsList is a copy of the empty flowParams.f, so
                                    // skuDetails is null here.
                                    SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                                    q paramsIterator = (q) productParams.iterator();
                                    f_2.a firstProductParams = (f_2.a) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                                    if (skuDetails != null) {
                                        throw null;
                                    }
                                    h firstProduct = firstProductParams.a;
                                    String productId = firstProduct.c;
                                    String productType = firstProduct.d_4;
                                    checked: {
                                        // Capability checks run in order, and the first failing
                                        // one decides the result: subscriptions (h), extra params
                                        // (j), multi-item (n).
                                        if (productType.equals("subs") && !billingClient.h) {
                                            i.f("BillingClient", "Current client doesn't support subscriptions.");
                                            billingResult = y.k;
                                        } else if ((flowParams.b != null || flowParams.c != null || flowParams.d.b != 0
                                                || flowParams.a || flowParams.g) && !billingClient.j) {
                                            i.f("BillingClient",
                                                    "Current client doesn't support extra params for buy intent.");
                                            billingResult = y.e;
                                        } else if (skuDetailsList.size() > 1 && !billingClient.n) {
                                            i.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                            billingResult = y.m;
                                        } else {
                                            // A non-empty product list needs client flag o.
                                            // Otherwise the result is y.o.
                                            if (productParams.isEmpty() || billingClient.o) {
                                                Callable callable;
                                                // Only clients with flag j get the full bundle via
                                                // `o`. Others use `p`, which receives only the id
                                                // and type.
                                                if (billingClient.j) {
                                                    boolean pendingPurchasesFlag = billingClient.k;
                                                    boolean pendingPurchasesEnabled = billingClient.p;
                                                    boolean alternativeBillingEnabled = billingClient.q;
                                                    String libraryVersion = billingClient.b;
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                                                    // A zero proration mode means "not set" and is left
                                                    // out of the bundle.
                                                    int prorationMode = flowParams.d.b;
                                                    if (prorationMode != 0) {
                                                        bundle.putInt("prorationMode", prorationMode);
                                                    }
                                                    if (!TextUtils.isEmpty(flowParams.b)) {
                                                        bundle.putString("accountId", flowParams.b);
                                                    }
                                                    if (!TextUtils.isEmpty(flowParams.c)) {
                                                        bundle.putString("obfuscatedProfileId", flowParams.c);
                                                    }
                                                    if (flowParams.g) {
                                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        bundle.putStringArrayList("skusToReplace",
                                                                new ArrayList<>(Arrays.asList(new String[]{null})));
                                                    }
                                                    if (!TextUtils.isEmpty(flowParams.d.a)) {
                                                        bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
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
                                                    // k and p are set.
                                                    if (pendingPurchasesFlag && pendingPurchasesEnabled) {
                                                        bundle.putBoolean("enablePendingPurchases", true);
                                                    }
                                                    if (alternativeBillingEnabled) {
                                                        bundle.putBoolean("enableAlternativeBilling", true);
                                                    }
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
                                                        // Product path: every product adds its offer token.
                                                        // Tokens and doc ids are added only when non-empty.
                                                        // Products after the first also go to additionalSkus
                                                        // and additionalSkuTypes.
                                                        ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
                                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                        ArrayList<String> offerTokens = new ArrayList<>();
                                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                                        for (int index = 0; index < productParams.size(); index++) {
                                                            f_2.a params = (f_2.a) productParams.get(index);
                                                            h details = params.a;
                                                            if (!details.f.isEmpty()) {
                                                                skuDetailsTokens.add(details.f);
                                                            }
                                                            offerTokens.add(params.b);
                                                            if (!TextUtils.isEmpty(details.g)) {
                                                                serializedDocIds.add(details.g);
                                                            }
                                                            if (index > 0) {
                                                                additionalSkus.add(((f_2.a) productParams.get(index)).a.c);
                                                                additionalSkuTypes.add(((f_2.a) productParams.get(index)).a.d_4);
                                                            }
                                                        }
                                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                        if (!skuDetailsTokens.isEmpty()) {
                                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                        }
                                                        if (!serializedDocIds.isEmpty()) {
                                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST",
                                                                    serializedDocIds);
                                                        }
                                                        if (!additionalSkus.isEmpty()) {
                                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                        }
                                                    }
                                                    // The offer-token list is always present on the
                                                    // product path, so a client without flag l ends with
                                                    // y.n before any request is sent.
                                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.l) {
                                                        billingResult = y.n;
                                                        break checked;
                                                    }
                                                    if (skuDetails != null) {
                                                        throw null;
                                                    }
                                                    boolean hasPackageName;
                                                    // hasPackageName feeds the API version choice below.
                                                    // It is true only when the first product's b() is
                                                    // non-empty.
                                                    if (!TextUtils.isEmpty(firstProductParams.a.b())) {
                                                        bundle.putString("skuPackageName", firstProductParams.a.b());
                                                        hasPackageName = true;
                                                    } else {
                                                        hasPackageName = false;
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        bundle.putString("accountName", null);
                                                    }
                                                    // A PROXY_PACKAGE extra on this activity's intent is
                                                    // forwarded with its version name. If the package is
                                                    // not installed, "package not found" is sent as the
                                                    // version.
                                                    Intent activityIntent = activity.getIntent();
                                                    if (activityIntent == null) {
                                                        i.f("BillingClient", "Activity's intent is null.");
                                                    } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                                        String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                                        bundle.putString("proxyPackage", proxyPackage);
                                                        try {
                                                            PackageManager packageManager = billingClient.e.getPackageManager();
                                                            bundle.putString("proxyPackageVersion",
                                                                    packageManager.getPackageInfo(proxyPackage, 0).versionName);
                                                        } catch (PackageManager.NameNotFoundException notFound) {
                                                            bundle.putString("proxyPackageVersion", "package not found");
                                                        }
                                                    }
                                                    // The request version is 17 when o is set and there
                                                    // are products, otherwise 15 when m is set and a
                                                    // package name was added, otherwise 9 when k is set,
                                                    // otherwise 6.
                                                    int apiVersion = billingClient.o && !productParams.isEmpty() ? 17
                                                            : billingClient.m && hasPackageName ? 15 : billingClient.k ? 9 : 6;
                                                    callable = new o(billingClient, apiVersion, productId, productType, flowParams, bundle);
                                                } else {
                                                    callable = new p(billingClient, productId, productType);
                                                }
                                                // Both the task passed to g and the wait below are
                                                // bounded at 5000 ms.
                                                Future future = billingClient.g(callable, 5000L, null, billingClient.c);
                                                try {
                                                    Bundle buyIntentBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                    int responseCode = i.a(buyIntentBundle, "BillingClient");
                                                    String debugMessage = i.d(buyIntentBundle, "BillingClient");
                                                    // Any non-zero response code is reported here with
                                                    // its debug message. The "reported" exit then keeps
                                                    // it from being reported a second time.
                                                    if (responseCode != 0) {
                                                        i.f("BillingClient",
                                                                "Unable to buy item, Error response code: " + responseCode);
                                                        billingResult = new g();
                                                        billingResult.a_3 = responseCode;
                                                        billingResult.b = debugMessage;
                                                        billingClient.d(billingResult);
                                                        break reported;
                                                    }
                                                    // The PendingIntent from the BUY_INTENT key is
                                                    // passed to ProxyBillingActivity under the same
                                                    // extra name and started from this activity.
                                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                                    intent.putExtra("BUY_INTENT",
                                                            (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                                    activity.startActivity(intent);
                                                } catch (TimeoutException | CancellationException exception) {
                                                    i.g("BillingClient",
                                                            "Time out while launching billing flow. Try to reconnect",
                                                            exception);
                                                    // A timeout or cancellation gives y.j, which is
                                                    // still reported through billingClient.d.
                                                    billingResult = y.j;
                                                    break report;
                                                } catch (Exception exception) {
                                                    i.g("BillingClient",
                                                            "Exception while launching billing flow. Try to reconnect",
                                                            exception);
                                                    // Any other exception is treated like a disconnected
                                                    // client, giving y.i.
                                                    break disconnected;
                                                }
                                                // After a successful launch the result is y.h, and
                                                // it is not passed to billingClient.d.
                                                billingResult = y.h;
                                                break reported;
                                            }
                                            i.f("BillingClient",
                                                    "Current client doesn't support purchases with ProductDetails.");
                                            billingResult = y.o;
                                        }
                                    }
                                    // All capability failures reach this point with their own
                                    // result and are reported below.
                                    break report;
                                }
                            }
                            billingResult = y.i;
                        }
                        // Every result from this flow except the success path and the non-zero
                        // response code (already reported above) goes through billingClient.d.
                        billingClient.d(billingResult);
                    }

                    Log.v(BillingManager.TAG,
                          "Purchase of product " + productDetails.c + " had the following result: " +
                                  billingResult.a_3);
                    // Only response code 0 counts as success. The success toast is long and the
                    // failure toast is short.
                    boolean success = billingResult.a_3 == 0;
                    toast = Toast.makeText(
                            SupportActivity.this,
                            success ? R.string.support_toast_success :
                                    R.string.support_toast_failed,
                            success ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                }

                // Both branches set toast, so exactly one notice is shown per click.
                toast.show();
            }
        }
    }
}
