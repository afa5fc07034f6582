package d.a.a.a;

/** Stand-in for the billing library's purchase history timeout. */
public class f0 implements Runnable {
    public final j listener;

    public f0(j listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(y.j, null);
    }
}
