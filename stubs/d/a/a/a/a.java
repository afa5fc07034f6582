package d.a.a.a;

/** Stand-in for the billing library's acknowledge parameters: {@code a} the purchase token. */
public class a {
    public String a;
}
