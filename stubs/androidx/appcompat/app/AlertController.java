package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's alert controller: only the dialog parameters that the builder
 * {@link AlertDialog.Builder} holds.
 */
public class AlertController {

    /**
     * Holds only the title, message, two buttons and the cancelable flag; AppCompat's params also
     * carry an icon, custom views, item lists and more.
     */
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
