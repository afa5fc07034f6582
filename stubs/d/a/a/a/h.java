package d.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the billing library's product details, read from the store's JSON: {@code c} the
 * product id, {@code d_4} its type, {@code e} its title, {@code f} and {@code g} the store's
 * tokens, {@code a()} the one-time offer, {@code b()} the package name.
 */
public class h {
    public final String c;
    public final String d_4;
    public final String e;
    public final String f;
    public final String g;
    public final String packageName;
    public final a oneTimeOffer;

    public h(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.c = object.optString("productId");
        this.d_4 = object.optString("type");
        this.e = object.optString("title");
        this.f = object.optString("skuDetailsToken");
        this.g = object.optString("serializedDocid");
        this.packageName = object.optString("packageName");
        JSONObject offer = object.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimeOffer = offer != null ? new a(offer) : null;
    }

    public a a() {
        return oneTimeOffer;
    }

    public String b() {
        return packageName;
    }

    /**
     * The one-time offer: {@code a} the formatted price, {@code b} the offer token, {@code c} the
     * price in micros, {@code d} the currency code.
     */
    public static final class a {
        public final String a;
        public final String b;
        public final long c;
        public final String d;

        public a(JSONObject offer) {
            this.a = offer.optString("formattedPrice");
            this.b = offer.optString("offerIdToken");
            this.c = offer.optLong("priceAmountMicros");
            this.d = offer.optString("priceCurrencyCode");
        }
    }
}
