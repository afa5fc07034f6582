package d.b.b.a.h.a;

import android.content.Context;

/** Stand-in for the ads SDK's flag set; the stand-in keeps every flag at its default. */
public class bv {
    public static final lw p8 = new lw(false);

    /** Loads the flags for the context: the defaults. */
    public static void c(Context context) {
    }

    /** The flag's value. */
    public Object a(lw flag) {
        return flag.e();
    }
}
