package d.a.a.a;

/** Stand-in for the billing library's client type; {@link d_2} is the client. */
public abstract class c_2 {
    /** Connects to the store and reports to the listener. */
    public abstract void a(e_2 listener);
}
