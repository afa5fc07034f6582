/*
 * Robolectric tests of app start: the main screen's device and OS lines, ad SDK initialization
 * logging, and the ad placeholder on the main and help screens.
 */
package com.ray.samsungbandselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        // Called after every test, whether it passed or failed.
        TestSupport.reset();
    }

    @Test
    public void mainScreenShowsDeviceModelAndOsVersion() {
        // The test application must be SBSApplication, whose static context AppPreferences.get
        // uses.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SBSApplication);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // The expected text is built from the same format resources and Build fields, so it holds
        // whatever values Robolectric reports for the device.
        assertEquals(activity.getString(R.string.device_model_fmt, Build.MANUFACTURER, Build.MODEL),
                ((TextView) activity.findViewById(R.id.tv_device_model)).getText().toString());
        assertEquals(activity.getString(R.string.os_version_fmt, Build.VERSION.RELEASE, Build.VERSION.SDK_INT),
                ((TextView) activity.findViewById(R.id.tv_os_version)).getText().toString());
    }

    @Test
    public void adsInitializeOnceAndBannersShowPlaceholder() {
        Robolectric.setupActivity(MainActivity.class);
        // Setting up the first screen logs initialization exactly once.
        assertEquals(1, initializationLogs());
        // The second screen finds the SDK initialized: its listener is called at once.
        Robolectric.buildActivity(MainActivity.class).create();
        assertEquals(2, initializationLogs());

        assertPlaceholderShown(Robolectric.setupActivity(MainActivity.class).adView);
        assertPlaceholderShown(Robolectric.setupActivity(HelpActivity.class).findViewById(R.id.adView));
    }

    /**
     * Counts log lines under MainActivity.TAG whose message is exactly "Initialization complete.".
     */
    private static long initializationLogs() {
        return ShadowLog.getLogsForTag(MainActivity.TAG).stream()
                .filter(item -> item.msg.equals("Initialization complete.")).count();
    }

    /**
     * With no real ad loaded, the banner stays visible, and its first child is a TextView reading
     * "Ad".
     */
    private static void assertPlaceholderShown(AdView adView) {
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals("Ad", ((TextView) adView.getChildAt(0)).getText().toString());
    }
}
