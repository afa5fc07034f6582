/*
 * Robolectric tests of in-app billing. BillingManager connects and loads products and purchase
 * history at start, and the support list shows and sells products. Paid purchases are acknowledged
 * and cached in AppPreferences, the cache expires after an hour, and a lost connection is made
 * again after BillingManager.timeoutMillis. Each scenario is set up through BillingService's
 * addPurchase, catalogue, paysNextBuy or disconnect.
 */
package com.ray.samsungbandselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.billing.BillingManager;
import app.preferences.AppPreferences;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.ProxyBillingActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import store.BillingService;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * Blocks until the manager reports its purchase history fetched, so each test starts with
     * products and purchases loaded.
     */
    private static BillingManager fetched() {
        TestSupport.waitFor(() -> BillingManager.getInstance().historyFetched);
        return BillingManager.getInstance();
    }

    private static SupportActivity supportScreen() {
        SupportActivity activity = Robolectric.setupActivity(SupportActivity.class);
        RecyclerView list = activity.recyclerView;
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // at 480 by 2000 pixels to make its rows into children that tests can read and click.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return activity;
    }

    private static String rowName(SupportActivity activity, int row) {
        // Reads the name text of the row-th child of the laid-out list.
        return ((TextView) activity.recyclerView.getChildAt(row).findViewById(R.id.tv_item_name)).getText().toString();
    }

    private static void tapRow(SupportActivity activity, int row) {
        activity.recyclerView.getChildAt(row).performClick();
        // Idling the main looper runs whatever the click posted to the main thread before the test
        // checks toasts or started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startConnectsAndFetchesProductsAndHistory() {
        BillingManager manager = fetched();
        assertTrue(((BillingClientImpl) manager.billingClient).isReady());
        // Five products are loaded, keyed by product id.
        assertEquals(new HashSet<>(Arrays.asList("small", "medium", "large", "extra_large", "extra_extra_large")),
                manager.productDetailsById.keySet());
        assertTrue(manager.purchasedIds.isEmpty());
        // Fetching history stores its update time in preferences, and the cache check later reads
        // that time.
        assertTrue(AppPreferences.get().preferences.contains("KEY_PREFS_PURCHASES_LAST_UPDATED_TIME"));
        assertFalse(manager.hasPurchases());
    }

    @Test
    public void buyerGetsPremiumFeatures() {
        // A "medium" purchase exists before the app starts, so the first history fetch finds it.
        BillingService.get().addPurchase("medium");
        SharedPreferences preferences = AppPreferences.get().preferences;
        preferences.edit().putBoolean("KEY_PREFS_SKIP_TO_BAND_SELECTION_SCREEN", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitForHistory();
        MainActivity activity = controller.get();

        assertEquals(View.GONE, activity.adView.getVisibility());
        assertTrue(activity.skipToBandCheckBox.isEnabled());
        assertTrue(activity.skipToBandCheckBox.isChecked());
        // With a purchase and the skip option on, the main screen goes straight to the hidden
        // network setting screen.
        assertEquals(MainScreenTest.HIDDEN_NETWORK_SETTING, shadowOf(activity).getNextStartedActivity().getComponent());

        controller.recreate();
        TestSupport.waitForHistory();
        // The recreated screen starts no other screen.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.get().skipToBandCheckBox.setChecked(false);
        // Unchecking the box writes false to the preference by the time setChecked returns.
        assertFalse(preferences.getBoolean("KEY_PREFS_SKIP_TO_BAND_SELECTION_SCREEN", true));
        // A buyer sees no ad on the help screen either.
        assertEquals(View.GONE, Robolectric.setupActivity(HelpActivity.class).findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void supportListIsSortedByPriceWithoutStoreSuffix() {
        fetched();
        SupportActivity activity = supportScreen();
        List<String> names = new ArrayList<>();
        for (int row = 0; row < activity.recyclerView.getChildCount(); row++) {
            names.add(rowName(activity, row));
        }
        // Rows run from the smallest to the largest tip, and the names carry no store suffix.
        assertEquals(Arrays.asList("Small tip", "Medium tip", "Large tip", "Extra large tip", "Huge tip"), names);
        assertEquals(View.GONE, activity.tv_error.getVisibility());
    }

    @Test
    public void supportListWithoutProductsShowsError() {
        // With an empty catalogue, start-up loads no products, so the list has no rows and the
        // error text shows.
        BillingService.get().catalogue.clear();
        fetched();
        SupportActivity activity = supportScreen();
        assertEquals(0, activity.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, activity.tv_error.getVisibility());
    }

    @Test
    public void tapOnBoughtProductShowsToast() {
        // Row 0 is the small tip, which is already bought, so a tap only shows a toast and starts
        // nothing.
        BillingService.get().addPurchase("small");
        fetched();
        SupportActivity activity = supportScreen();
        tapRow(activity, 0);
        assertEquals(activity.getString(R.string.support_toast_error_already_purchased, "Small tip"),
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tapOnProductLaunchesBuyFlowThatUnpaidBuysNothing() {
        BillingManager manager = fetched();
        SupportActivity activity = supportScreen();
        // Row 1 is the medium tip; the tap opens ProxyBillingActivity with a BUY_INTENT extra and
        // shows the success toast before any payment.
        tapRow(activity, 1);
        Intent proxy = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, ProxyBillingActivity.class), proxy.getComponent());
        assertNotNull(proxy.getParcelableExtra("BUY_INTENT"));
        assertEquals(activity.getString(R.string.support_toast_success), ShadowToast.getTextOfLatestToast());

        // Without paysNextBuy, the proxy finishes at once, the manager logs a null purchase list,
        // and nothing is bought or stored.
        assertTrue(Robolectric.buildActivity(ProxyBillingActivity.class, proxy).setup().get().isFinishing());
        assertTrue(ShadowLog.getLogsForTag(BillingManager.TAG).stream()
                .anyMatch(item -> item.msg.equals("Purchases list is null")));
        assertTrue(manager.purchasedIds.isEmpty());
        assertTrue(BillingService.get().purchases.isEmpty());
    }

    @Test
    public void refusedBuyShowsFailureToast() {
        fetched();
        SupportActivity activity = supportScreen();
        // Disconnecting before the tap makes the buy request fail, so a failure toast shows and no
        // proxy screen starts.
        BillingService.get().disconnect();
        tapRow(activity, 1);
        assertEquals(activity.getString(R.string.support_toast_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void paidPurchaseIsAcknowledgedAndCached() {
        BillingManager manager = fetched();
        SupportActivity activity = supportScreen();
        // Row 2 is the large tip; payment is switched on after the tap and before the proxy screen
        // is set up.
        tapRow(activity, 2);
        BillingService.get().paysNextBuy = true;
        Robolectric.buildActivity(ProxyBillingActivity.class, shadowOf(activity).getNextStartedActivity()).setup();

        // The purchase arrives asynchronously, so the test waits for it. It must then be
        // acknowledged in BillingService, cached under KEY_PREFS_PURCHASED_IDS_CACHE and reported
        // by hasPurchases.
        TestSupport.waitFor(() -> manager.purchasedIds.contains("large"));
        assertTrue(BillingService.get().purchases.get(0).optBoolean("acknowledged"));
        assertEquals(Collections.singleton("large"), AppPreferences.get().preferences
                .getStringSet("KEY_PREFS_PURCHASED_IDS_CACHE", null));
        assertTrue(manager.hasPurchases());
    }

    @Test
    public void purchaseCacheAnswersWithinTheHourOnly() {
        BillingManager manager = fetched();
        Set<String> cached = Collections.singleton("large");
        SharedPreferences preferences = AppPreferences.get().preferences;
        // A cached set stamped 59 minutes ago is returned as is; when it is stamped 61 minutes
        // ago, getPurchasedIds returns an empty set instead, so the cut-off lies between the two.
        preferences.edit().putStringSet("KEY_PREFS_PURCHASED_IDS_CACHE", cached)
                .putLong("KEY_PREFS_PURCHASES_LAST_UPDATED_TIME", System.currentTimeMillis() - Duration.ofMinutes(59).toMillis())
                .commit();
        assertEquals(cached, manager.getPurchasedIds());

        preferences.edit().putLong("KEY_PREFS_PURCHASES_LAST_UPDATED_TIME",
                System.currentTimeMillis() - Duration.ofMinutes(61).toMillis()).commit();
        assertTrue(manager.getPurchasedIds().isEmpty());
    }

    @Test
    public void lostConnectionIsMadeAgainAfterTimeout() {
        BillingManager manager = fetched();
        BillingClientImpl client = (BillingClientImpl) manager.billingClient;
        // Dropping the connection makes the client not ready at once.
        BillingService.get().disconnect();
        assertFalse(client.isReady());

        // Advancing the main looper to 1000 ms short of timeoutMillis leaves it disconnected, and
        // the next 1000 ms make it ready. The reconnection therefore lands between timeoutMillis
        // minus 1000 ms and timeoutMillis after the drop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BillingManager.timeoutMillis - 1000));
        assertFalse(client.isReady());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(client.isReady());
    }
}
