package androidx.work.impl.utils.futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for WorkManager's settable future: completed once by {@link #set}, or by
 * {@link #setFuture} with another future's result or failure.
 */
public class SettableFuture implements ListenableFuture<Object> {
    public final CountDownLatch done = new CountDownLatch(1);
    public final java.util.List<Runnable> listeners = new java.util.ArrayList<>();
    public Object value;
    public Throwable failure;

    /** Completes this future with the value; false when it is already complete. */
    public boolean set(Object value) {
        return complete(value, null);
    }

    private boolean complete(Object value, Throwable failure) {
        java.util.List<Runnable> waiting;
        synchronized (this) {
            if (isDone()) {
                return false;
            }
            this.value = value;
            this.failure = failure;
            done.countDown();
            waiting = new java.util.ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : waiting) {
            listener.run();
        }
        return true;
    }

    /** Takes on the other future: completes with its result or failure once it has one. */
    public void setFuture(final ListenableFuture<?> other) {
        // In this stub setFuture returns nothing and set still works until the other future
        // completes, unlike WorkManager's SettableFuture, whose setFuture returns a boolean and
        // makes later set calls return false.
        other.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    set(other.get());
                } catch (ExecutionException exception) {
                    complete(null, exception.getCause());
                } catch (InterruptedException | RuntimeException exception) {
                    complete(null, exception);
                }
            }
        }, Runnable::run);
    }

    /** Runs the listener on the executor once this future is complete. */
    @Override
    public void addListener(final Runnable listener, final Executor executor) {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                executor.execute(listener);
            }
        };
        synchronized (this) {
            if (!isDone()) {
                listeners.add(run);
                return;
            }
        }
        run.run();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Always false with no effect in this stub, unlike WorkManager's SettableFuture, which
        // cancels a pending future.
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
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private Object result() throws ExecutionException {
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
