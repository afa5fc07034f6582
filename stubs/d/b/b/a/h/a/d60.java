package d.b.b.a.h.a;

/** Stand-in for the ads SDK's adapter creator. */
public class d60 {
}
