package d.a.a.a;

/** Stand-in for the billing library's connection listener. */
public interface e_2 {
    /** The setup finished with this result. */
    void f(g result);

    /** The connection to the store was lost. */
    void e();
}
