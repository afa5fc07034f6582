package d.a.a.a;

/** Stand-in for the billing library's result: {@code a_3} the response code, {@code b} the debug message. */
public class g {
    public int a_3;
    public String b;
}
