package c.b.c;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

/**
 * Stand-in for AppCompat's alert dialog, handing on to the platform AlertDialog.
 */
public class i extends AlertDialog {

    public i(Context context) {
        super(context);
    }

    /** The builder: its params are in {@code a}, {@code a()} creates the dialog from them. */
    public static class a {
        public final AlertController.b_2 a;

        public a(Context context) {
            this.a = new AlertController.b_2(context);
        }

        public i a() {
            AlertController.b_2 params = this.a;
            i dialog = new i(params.a);
            dialog.setTitle(params.d);
            dialog.setMessage(params.f);
            if (params.g != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.g, params.h);
            }
            if (params.i != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.i, params.j);
            }
            dialog.setCancelable(params.k);
            return dialog;
        }
    }
}
