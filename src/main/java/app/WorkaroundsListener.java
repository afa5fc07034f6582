/*
 * Dialog click handler that starts HelpActivity from the MainActivity it was given. It ignores
 * both which button was pressed and the dialog, so any button it is attached to opens the help
 * screen.
 */
package app;

import android.content.DialogInterface;
import android.content.Intent;

import com.ray.samsungbandselection.HelpActivity;
import com.ray.samsungbandselection.MainActivity;

/**
 * The "see workarounds" button of the dialog shown when band selection is refused: opens the
 * help screen, whose text gives the workarounds.
 */
public class WorkaroundsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public WorkaroundsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(activity, HelpActivity.class));
    }
}
