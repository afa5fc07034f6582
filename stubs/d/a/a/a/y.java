package d.a.a.a;

import android.os.Bundle;

/** Stand-in for the billing library's fixed results, with the public response codes. */
public final class y {
    public static final g b = r(-2, "Client does not support acknowledging purchases.");
    public static final g c = r(6, "The request could not be sent.");
    public static final g e = r(-2, "Client does not support extra params.");
    public static final g f = r(5, "Invalid purchase token.");
    public static final g h = r(0, "");
    public static final g i = r(-1, "Service connection is disconnected.");
    public static final g j = r(-3, "Timeout communicating with service.");
    public static final g k = r(-2, "Client does not support subscriptions.");
    public static final g m = r(-2, "Client does not support multi-item purchases.");
    public static final g n = r(-2, "Client does not support purchases with offer tokens.");
    public static final g o = r(-2, "Client does not support ProductDetails.");

    /** The result that the store's response bundle gives: its response code and debug message. */
    public static g r(Bundle response) {
        return r(d.b.b.a.h.g.i.a(response, "BillingClient"), d.b.b.a.h.g.i.d(response, "BillingClient"));
    }

    public static g r(int responseCode, String debugMessage) {
        g result = new g();
        result.a_3 = responseCode;
        result.b = debugMessage;
        return result;
    }
}
