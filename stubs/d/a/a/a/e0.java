package d.a.a.a;

import java.util.ArrayList;

/** Stand-in for the billing library's product details timeout. */
public class e0 implements Runnable {
    public final i listener;

    public e0(i listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(y.j, new ArrayList<h>());
    }
}
