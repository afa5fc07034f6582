/*
 * When run, settles a ConstraintTrackingWorker's own future: it retries if the worker's
 * constraints are marked unmet, and otherwise makes the worker's future follow innerFuture.
 */
package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

public class InnerFutureListener implements Runnable {

    public final ConstraintTrackingWorker worker;
    public final ListenableFuture innerFuture;

    public InnerFutureListener(ConstraintTrackingWorker worker, ListenableFuture innerFuture) {
        this.worker = worker;
        this.innerFuture = innerFuture;
    }

    @Override
    public void run() {
        // Holds worker.lock while reading worker.areConstraintsUnmet and making the resulting call,
        // so both happen under the same lock.
        synchronized (worker.lock) {
            if (worker.areConstraintsUnmet) {
                worker.setFutureRetry();
            } else {
                // worker.future stays pending until innerFuture completes and then takes its
                // result; the test shows "success" passing through.
                worker.future.setFuture(innerFuture);
            }
        }
    }
}
