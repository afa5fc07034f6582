package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for the billing library's helper: reads the store's bundles and logs. */
public final class BillingHelper {

    /** The bundle's response code; 0 when it gives none, 6 (error) when it can't be read. */
    public static int getResponseCodeFromBundle(Bundle bundle, String tag) {
        if (bundle == null) {
            logWarn(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        logWarn(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The bundle's debug message, or "". */
    public static String getDebugMessageFromBundle(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        String message = bundle.getString("DEBUG_MESSAGE");
        return message != null ? message : "";
    }

    public static void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logWarn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
