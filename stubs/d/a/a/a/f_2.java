package d.a.a.a;

import com.android.billingclient.api.SkuDetails;

import d.b.b.a.h.g.s;

import java.util.ArrayList;

/** Stand-in for the billing library's billing flow parameters. */
public class f_2 {
    public boolean a;
    public String b;
    public String c;
    public b_2 d;
    public s<a> e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    /** One product of the flow: {@code a} its details, {@code b} its offer token. */
    public static class a {
        public final h a;
        public final String b;

        public a(a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static class a_2 {
            public h a;
            public String b;
        }
    }

    /** The update parameters: {@code a} the old purchase token, {@code b} the proration mode. */
    public static class b_2 {
        public String a;
        public int b;
    }
}
