package d.a.a.a;

/** Stand-in for the billing library's acknowledge timeout. */
public class n implements Runnable {
    public final b_2 listener;

    public n(b_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(y.j);
    }
}
