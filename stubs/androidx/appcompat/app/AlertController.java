package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's alert controller: only the dialog parameters that the builder
 * {@code c.b.c.i.a} holds.
 */
public class AlertController {

    public static class b_2 {
        public final Context a;
        public CharSequence d;
        public CharSequence f;
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public boolean k = true;

        public b_2(Context context) {
            this.a = context;
        }
    }
}
