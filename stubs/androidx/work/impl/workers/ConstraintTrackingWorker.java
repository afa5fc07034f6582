package androidx.work.impl.workers;

/**
 * Stand-in for WorkManager's constraint-tracking worker: {@code l_2} its lock, {@code m} set when
 * its constraints changed, {@code n} its future, {@code b()} marks it for retry.
 */
public class ConstraintTrackingWorker {
    public static final Object RETRY = "retry";
    public final Object l_2 = new Object();
    public volatile boolean m;
    public final d.b.c.a.a.a n = new d.b.c.a.a.a();

    public void b() {
        n.set(RETRY);
    }
}
