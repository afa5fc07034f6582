package d.b.b.a.a.y.a;

import d.b.b.a.h.a.bv;

/** Stand-in for the ads SDK's registry: {@code a.d} reads flags. */
public class x {
    public static final x a = new x();
    public final bv d = new bv();
}
