package d.a.a.a;

import d.b.b.a.h.g.s;

/** Stand-in for the billing library's product details query: {@code a} the products. */
public class l {
    public final s<b_2> a;

    public l(a builder) {
        this.a = builder.a;
    }

    public static class a {
        public s<b_2> a;
    }

    /** One product: {@code a} its id, {@code b} its type. */
    public static class b_2 {
        public final String a;
        public final String b;

        public b_2(a builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static class a {
            public String a;
            public String b;

            public b_2 a() {
                return new b_2(this);
            }
        }
    }
}
