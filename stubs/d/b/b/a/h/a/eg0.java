package d.b.b.a.h.a;

import android.util.Log;

/** Stand-in for the ads SDK's logging. */
public final class eg0 {

    public static void h(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }
}
