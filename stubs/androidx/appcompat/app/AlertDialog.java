package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's alert dialog, handing on to the platform AlertDialog.
 */
public class AlertDialog extends android.app.AlertDialog {

    public AlertDialog(Context context) {
        super(context);
    }

    /** The builder: {@link #create()} makes the dialog from its params {@code P}. */
    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            this.P = new AlertController.AlertParams(context);
        }

        /**
         * Applies only the title, message, positive and negative buttons and the cancelable flag.
         * AppCompat's builder also applies the icon, the neutral button, items and the cancel and
         * dismiss listeners.
         */
        public AlertDialog create() {
            AlertController.AlertParams params = this.P;
            AlertDialog dialog = new AlertDialog(params.mContext);
            dialog.setTitle(params.mTitle);
            dialog.setMessage(params.mMessage);
            if (params.mPositiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
            }
            if (params.mNegativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.mNegativeButtonText, params.mNegativeButtonListener);
            }
            dialog.setCancelable(params.mCancelable);
            return dialog;
        }
    }
}
