/*
 * Dialog button listener that only dismisses the dialog; the activity passed to the constructor is
 * not kept.
 */
package app.dialog;

import android.content.DialogInterface;

import com.ray.samsungbandselection.MainActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
