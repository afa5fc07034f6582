package com.android.billingclient.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.BillingHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import store.BillingService;

/**
 * Stand-in for the billing library's client. It talks in process to the store stand-in
 * {@link BillingService}: the connection is made on the main handler, each request runs in turn off the
 * main thread and its listener is called on the main handler.
 */
public class BillingClientImpl extends BillingClient {
    /** 0 disconnected, 1 connecting, 2 connected. */
    public int clientState;
    public final String version = "5.0.0";
    public final Handler uiThreadHandler = new Handler(Looper.getMainLooper());
    public final Context applicationContext;
    public final PurchasesUpdatedListener purchasesUpdatedListener;
    public final boolean enablePendingPurchases;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public BillingService service;
    public BillingClientStateListener stateListener;
    /** What the store supports, set at connection. */
    public boolean subscriptionsSupported, extraParamsSupported, acknowledgeSupported, offerTokensSupported,
            skuPackageNameSupported, multiItemSupported, productDetailsSupported, pendingPurchasesEnabled,
            alternativeBillingEnabled;

    public BillingClientImpl(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.enablePendingPurchases = enablePendingPurchases;
        this.applicationContext = context.getApplicationContext();
        this.purchasesUpdatedListener = listener;
    }

    @Override
    public void startConnection(final BillingClientStateListener listener) {
        if (isReady()) {
            listener.onBillingSetupFinished(BillingResults.OK);
            return;
        }
        // A second call while the client is still connecting starts another connection here,
        // whereas the library reports a developer error in that state.
        this.clientState = 1;
        this.stateListener = listener;
        uiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                BillingService store = BillingService.get().bind(BillingClientImpl.this);
                subscriptionsSupported = store.isBillingSupported(3, "subs") == 0;
                extraParamsSupported = store.isBillingSupported(6, "inapp") == 0;
                acknowledgeSupported = store.isBillingSupported(9, "inapp") == 0;
                multiItemSupported = store.isBillingSupported(12, "inapp") == 0;
                offerTokensSupported = store.isBillingSupported(14, "inapp") == 0;
                skuPackageNameSupported = store.isBillingSupported(15, "inapp") == 0;
                productDetailsSupported = store.isBillingSupported(17, "inapp") == 0;
                pendingPurchasesEnabled = enablePendingPurchases && acknowledgeSupported;
                alternativeBillingEnabled = store.isBillingSupported(17, "alternative") == 0;
                service = store;
                BillingClientImpl.this.clientState = 2;
                // Always reports OK, whereas the library reports BILLING_UNAVAILABLE when it
                // cannot bind to a store service.
                listener.onBillingSetupFinished(BillingResults.OK);
            }
        });
    }

    /** The store dropped the connection. */
    public void onServiceDisconnected() {
        this.clientState = 0;
        this.service = null;
        if (stateListener != null) {
            stateListener.onBillingServiceDisconnected();
        }
    }

    /** The store's outcome of a buy flow, handed on by ProxyBillingActivity. */
    public void onPurchasesUpdated(Bundle outcome) {
        BillingResult result = BillingResults.of(outcome);
        ArrayList<String> data = outcome.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (result.responseCode != 0 || data == null) {
            reportPurchasesUpdated(result);
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        try {
            for (String json : data) {
                purchases.add(new Purchase(json));
            }
        } catch (Exception exception) {
            BillingHelper.logWarn("BillingClient", "Got an exception trying to decode the purchase.", exception);
            reportPurchasesUpdated(BillingResults.REQUEST_NOT_SENT);
            return;
        }
        purchasesUpdatedListener.onPurchasesUpdated(result, purchases);
    }

    public boolean isReady() {
        return clientState == 2 && service != null;
    }

    public Handler getUiThreadHandler() {
        return uiThreadHandler;
    }

    /** Hands a result to the purchases listener, with no purchases. */
    public void reportPurchasesUpdated(BillingResult result) {
        purchasesUpdatedListener.onPurchasesUpdated(result, null);
    }

    /** The result when a request can't be sent. */
    public BillingResult getRequestFailedResult() {
        return clientState == 0 ? BillingResults.SERVICE_DISCONNECTED : BillingResults.REQUEST_NOT_SENT;
    }

    /**
     * Runs the callable off the main thread; once the timeout passes unfinished, cancels it and
     * runs onTimeout on the handler. Null when the callable can't run.
     */
    public Future executeAsync(Callable callable, long timeoutMillis, final Runnable onTimeout, Handler handler) {
        final Future future;
        try {
            future = executor.submit(callable);
        } catch (RuntimeException exception) {
            BillingHelper.logWarn("BillingClient", "Async task throws exception!", exception);
            return null;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    BillingHelper.logWarn("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
        }, timeoutMillis);
        return future;
    }
}
