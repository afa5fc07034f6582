package d.b.b.a.h.g;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for the billing library's helper: reads the store's bundles and logs. */
public final class i {

    /** The bundle's response code; 0 when it gives none, 6 (error) when it can't be read. */
    public static int a(Bundle bundle, String tag) {
        if (bundle == null) {
            f(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        f(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The bundle's debug message, or "". */
    public static String d(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        String message = bundle.getString("DEBUG_MESSAGE");
        return message != null ? message : "";
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
