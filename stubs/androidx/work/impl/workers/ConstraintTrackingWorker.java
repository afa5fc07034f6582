package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Stand-in for WorkManager's constraint-tracking worker: its lock, whether its constraints are
 * unmet, and its future, which {@link #setFutureRetry()} completes for a retry.
 */
public class ConstraintTrackingWorker {
    public static final Object RETRY = "retry";
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final SettableFuture future = new SettableFuture();

    /**
     * Sets the plain string "retry", whereas WorkManager sets Result.retry().
     */
    public void setFutureRetry() {
        future.set(RETRY);
    }
}
