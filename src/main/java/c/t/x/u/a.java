package c.t.x.u;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class a implements Runnable {

    public final ConstraintTrackingWorker f;
    public final d.b.c.a.a.a e;

    public a(ConstraintTrackingWorker worker, d.b.c.a.a.a completer) {
        this.f = worker;
        this.e = completer;
    }

    @Override
    public void run() {
        // Holds f.l_2 while reading f.m and making the resulting call, so both happen under the
        // same lock.
        synchronized (f.l_2) {
            if (f.m) {
                f.b();
            } else {
                f.n.m(e);
            }
        }
    }
}
