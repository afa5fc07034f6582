package d.b.b.a.a;

/** Stand-in for the ads SDK's ad request, made from its builder {@link a}. */
public class f_2 {

    public f_2(a builder) {
    }

    public static class a {
    }
}
