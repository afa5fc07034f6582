/*
 * Helpers shared by the tests. waitFor polls a condition and runs the main looper between polls,
 * so that results which the billing client's worker thread posts back to the main handler are
 * delivered. reset clears the app's singletons and MainActivity's pending handler work, so that
 * each test starts from a clean state.
 */
package com.ray.samsungbandselection;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.billing.BillingManager;
import app.preferences.AppPreferences;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import store.BillingService;

/** Waits for the billing client's background work, and drops the app's singletons after a test. */
public final class TestSupport {

    /** Runs the main looper until the condition holds; the billing client answers from its own thread. */
    public static void waitFor(BooleanSupplier condition) {
        // Gives up after at most 500 rounds of 20 ms, about ten seconds. Idling delivers the
        // posted callbacks, and the sleep gives the background thread time to make progress.
        for (int wait = 0; wait < 500 && !condition.getAsBoolean(); wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interruption is turned into a test failure, so waitFor has no checked
                // exception for callers to handle.
                throw new AssertionError(e);
            }
        }
        // The condition is checked once more after the loop, so an exhausted wait fails with
        // "timed out" instead of letting the test go on.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits for the purchase history, then lets MainActivity's 150 ms poll see it. */
    public static void waitForHistory() {
        waitFor(() -> BillingManager.getInstance().historyFetched);
        // 200 ms is longer than the 150 ms poll, so at least one poll runs after the history has
        // arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Robolectric keeps statics between tests: each test's application starts its own. */
    public static void reset() {
        BillingManager.instance = null;
        AppPreferences.instance = null;
        BillingService.instance = null;
        // The handler is static and outlives the activity, so delayed messages left from one test
        // would otherwise run during the next test.
        MainActivity.handler.removeCallbacksAndMessages(null);
    }
}
