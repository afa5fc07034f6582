package d.b.c.a.a;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for the listenable future that WorkManager hands on: completed once by {@link #set},
 * or by {@link #m} with another future's result.
 */
public class a implements Future<Object> {
    public final CountDownLatch done = new CountDownLatch(1);
    public final java.util.List<Runnable> listeners = new java.util.ArrayList<>();
    public Object value;

    /** Completes this future with the value; false when it is already complete. */
    public boolean set(Object value) {
        java.util.List<Runnable> waiting;
        synchronized (this) {
            if (isDone()) {
                return false;
            }
            this.value = value;
            done.countDown();
            waiting = new java.util.ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) {
            listener.run();
        }
        return true;
    }

    /** Takes on the other future: completes with its result once it has one. */
    public void m(final a other) {
        other.addListener(new Runnable() {
            @Override
            public void run() {
                set(other.value);
            }
        });
    }

    /** Runs the listener once this future is complete. */
    public void addListener(Runnable listener) {
        synchronized (this) {
            if (!isDone()) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public Object get() throws InterruptedException {
        done.await();
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return value;
    }
}
