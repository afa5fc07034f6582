package d.a.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;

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
public class d_2 extends c_2 {
    /** 0 disconnected, 1 connecting, 2 connected. */
    public int a;
    public final String b = "5.0.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    public final k f;
    public final boolean enablePendingPurchases;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public BillingService service;
    public e_2 stateListener;
    /** What the store supports, set at connection. */
    public boolean h, j, k, l, m, n, o, p, q;

    public d_2(boolean enablePendingPurchases, Context context, k listener) {
        this.enablePendingPurchases = enablePendingPurchases;
        this.e = context.getApplicationContext();
        this.f = listener;
    }

    @Override
    public void a(final e_2 listener) {
        if (b()) {
            listener.f(y.h);
            return;
        }
        this.a = 1;
        this.stateListener = listener;
        c.post(new Runnable() {
            @Override
            public void run() {
                BillingService store = BillingService.get().bind(d_2.this);
                h = store.isBillingSupported(3, "subs") == 0;
                j = store.isBillingSupported(6, "inapp") == 0;
                k = store.isBillingSupported(9, "inapp") == 0;
                n = store.isBillingSupported(12, "inapp") == 0;
                l = store.isBillingSupported(14, "inapp") == 0;
                m = store.isBillingSupported(15, "inapp") == 0;
                o = store.isBillingSupported(17, "inapp") == 0;
                p = enablePendingPurchases && k;
                q = store.isBillingSupported(17, "alternative") == 0;
                service = store;
                d_2.this.a = 2;
                listener.f(y.h);
            }
        });
    }

    /** The store dropped the connection. */
    public void onServiceDisconnected() {
        this.a = 0;
        this.service = null;
        if (stateListener != null) {
            stateListener.e();
        }
    }

    /** The store's outcome of a buy flow, handed on by ProxyBillingActivity. */
    public void onPurchasesUpdated(Bundle outcome) {
        g result = y.r(outcome);
        ArrayList<String> data = outcome.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (result.a_3 != 0 || data == null) {
            d(result);
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        try {
            for (String json : data) {
                purchases.add(new Purchase(json));
            }
        } catch (Exception exception) {
            d.b.b.a.h.g.i.g("BillingClient", "Got an exception trying to decode the purchase.", exception);
            d(y.c);
            return;
        }
        f.g(result, purchases);
    }

    public boolean b() {
        return a == 2 && service != null;
    }

    public Handler c() {
        return c;
    }

    /** Hands a result to the purchases listener, with no purchases. */
    public void d(g result) {
        f.g(result, null);
    }

    /** The result when a request can't be sent. */
    public g e() {
        return a == 0 ? y.i : y.c;
    }

    /**
     * Runs the callable off the main thread; once the timeout passes unfinished, cancels it and
     * runs onTimeout on the handler. Null when the callable can't run.
     */
    public Future g(Callable callable, long timeoutMillis, final Runnable onTimeout, Handler handler) {
        final Future future;
        try {
            future = executor.submit(callable);
        } catch (RuntimeException exception) {
            d.b.b.a.h.g.i.g("BillingClient", "Async task throws exception!", exception);
            return null;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    d.b.b.a.h.g.i.f("BillingClient", "Async task is taking too long, cancel it!");
                    if (onTimeout != null) {
                        onTimeout.run();
                    }
                }
            }
        }, timeoutMillis);
        return future;
    }
}
