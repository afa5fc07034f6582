/*
 * Runs rather than checks: it sets up MainActivity as the app would start and waits for the
 * billing client to fetch the purchase history. It then prints the application's class name and
 * the title, an indented tree of the visible screen, and every log line that ShadowLog captured.
 * There are no assertions, so it passes whatever the screen shows and serves to inspect the app's
 * state by hand.
 */
package com.ray.samsungbandselection;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import app.billing.BillingManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, no test: Robolectric, this app's host here, creates SBSApplication from the
 * manifest and sets up MainActivity; this prints what the main screen shows and the app's log.
 * Run it with {@code mvn -q test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Gives up after 100 rounds of 20 ms, about two seconds. Unlike TestSupport.waitFor it
        // does not fail then, but prints whatever state has been reached.
        for (int wait = 0; wait < 100 && !BillingManager.getInstance().historyFetched; wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Advancing the looper's clock by 200 ms also runs delayed posts that fall due within that
        // time, such as the activity's own timed checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        System.out.println("== " + RuntimeEnvironment.getApplication().getClass().getSimpleName() + ": "
                + activity.getTitle());
        // android.R.id.content is the frame that holds the activity's layout, so the action bar
        // and other decor are left out.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
        System.out.println("== Log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }

    /**
     * Prints one view per line and then recurses into its children with two more spaces of indent.
     * A view that is INVISIBLE or GONE prints as "(hidden)" and its children are skipped. For
     * example, a disabled but checked CheckBox labelled Skip prints as: CheckBox "Skip" disabled,
     * checked.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            System.out.println(indent + view.getClass().getSimpleName() + " (hidden)");
            return;
        }
        // Buttons and CheckBoxes are TextView subclasses, so their labels print too.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String state = view instanceof CheckBox ? (view.isEnabled() ? " enabled" : " disabled")
                + (((CheckBox) view).isChecked() ? ", checked" : "") : "";
        System.out.println(indent + view.getClass().getSimpleName() + text + state);
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                print(((ViewGroup) view).getChildAt(index), indent + "  ");
            }
        }
    }
}
