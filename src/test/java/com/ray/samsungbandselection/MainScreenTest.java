/*
 * Robolectric tests that drive MainActivity through its buttons and menu, then check which screen
 * it starts, which toast or dialog appears, and what it stores. Each test builds a fresh activity
 * with clickOnMainScreen, which clicks and then idles the main looper so that work the click
 * posted has run before any assertion. nextStarted pops the intents the activity started, one per
 * call. checkActivities(true) makes a start of an intent that no activity resolves fail, which is
 * how the not-found paths are reached. RefusingInstrumentation is used only by the test that names
 * it in @Config. tearDown drops the app's singletons between tests.
 */
package com.ray.samsungbandselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import app.preferences.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The component that the band selection button must start; RefusingInstrumentation matches
     * intents against it too.
     */
    static final ComponentName HIDDEN_NETWORK_SETTING = new ComponentName("com.samsung.android.app.telephonyui",
            "com.samsung.android.app.telephonyui.hiddennetworksetting.MainActivity");

    /** The phone refuses its hidden network setting screen to other apps. */
    @Implements(Instrumentation.class)
    public static class RefusingInstrumentation extends ShadowInstrumentation {
        @Implementation
        @Override
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token,
                Activity target, Intent intent, int requestCode, Bundle options) {
            // Implicit intents have a null component, which equals treats as no match, so only
            // this exact screen is refused.
            if (HIDDEN_NETWORK_SETTING.equals(intent.getComponent())) {
                throw new SecurityException("Permission Denial");
            }
            // Every other start goes through the normal shadow, so it is still recorded for
            // getNextStartedActivity.
            return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }
    }

    @After
    public void tearDown() {
        // Robolectric keeps static fields between tests, so without this the next test would reuse
        // this test's billing, preferences and handler state.
        TestSupport.reset();
    }

    private static MainActivity clickOnMainScreen(int buttonId) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(buttonId).performClick();
        // Without idling, runnables that the click posted to the main handler would not have run
        // when the test checks toasts, dialogs or started intents.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ComponentName nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next start
        // and gives null once none are left.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent.getComponent() : null;
    }

    @Test
    public void bandSelectionStartsHiddenNetworkSetting() {
        MainActivity activity = clickOnMainScreen(R.id.btn_launch_band_selection);
        assertEquals(HIDDEN_NETWORK_SETTING, nextStarted(activity));
    }

    @Test
    public void bandSelectionNotFoundShowsToast() {
        // The hidden network setting package is never registered with the package manager, so with
        // this check on, its start fails and the toast path runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity activity = clickOnMainScreen(R.id.btn_launch_band_selection);
        assertEquals(activity.getString(R.string.error_hidden_network_settings_not_found),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = RefusingInstrumentation.class)
    public void bandSelectionRefusedShowsWorkaroundsDialog() {
        MainActivity activity = clickOnMainScreen(R.id.btn_launch_band_selection);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.workaround_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.workaround_dialog_message), shadowOf(dialog).getMessage().toString());
        // The dialog must be dismissed through its buttons, because back or an outside tap cannot
        // close it.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's listener may post its work, so the looper is idled before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ComponentName(activity, HelpActivity.class), nextStarted(activity));

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreNetworkSettingsStartsFirstScreenThatResolves() {
        // Both candidate screens are registered below, so both would resolve; the test then shows
        // that the telephony screen is tried first.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ComponentName telephonyScreen = new ComponentName("com.android.settings",
                "com.android.settings.network.telephony.MobileNetworkActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(telephonyScreen);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.android.phone", "com.android.phone.MobileNetworkSettings"));

        MainActivity activity = clickOnMainScreen(R.id.btn_more_network_settings);
        assertEquals(telephonyScreen, nextStarted(activity));
        // Exactly one screen is started: once the telephony screen succeeds, the phone screen is
        // not also launched.
        assertNull(nextStarted(activity));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void moreNetworkSettingsWithNoScreenShowsToast() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity activity = clickOnMainScreen(R.id.btn_more_network_settings);
        assertEquals(activity.getString(R.string.error_mobile_network_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supportButtonOpensSupport() {
        MainActivity activity = clickOnMainScreen(R.id.btn_support);
        assertEquals(new ComponentName(activity, SupportActivity.class), nextStarted(activity));
    }

    @Test
    public void helpMenuItemOpensHelp() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_help));
        assertEquals(new ComponentName(activity, HelpActivity.class), nextStarted(activity));
    }

    @Test
    public void checkboxChangeByNonBuyerStoresNothing() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Waits until the purchase history has been fetched and the activity has reacted to it;
        // with no purchase, the checkbox stays disabled.
        TestSupport.waitForHistory();
        CheckBox checkBox = activity.findViewById(R.id.cb_skip_to_band_selection);
        assertFalse(checkBox.isEnabled());
        // setChecked changes the state and calls the change listener even on a disabled view, so
        // this exercises the listener's own guard for non-buyers.
        checkBox.setChecked(true);
        // Checks that the key is absent altogether, not merely false, so the listener wrote
        // nothing at all.
        assertFalse(AppPreferences.get().preferences.contains("KEY_PREFS_SKIP_TO_BAND_SELECTION_SCREEN"));
    }
}
