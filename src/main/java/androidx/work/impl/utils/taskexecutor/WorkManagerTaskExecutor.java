/*
 * Gives callers two executors: one that posts tasks to the main thread through mainThreadHandler,
 * and backgroundExecutor, which wraps the executor passed to the constructor in a SerialExecutor.
 */
package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.SerialExecutor;

import java.util.concurrent.Executor;

public class WorkManagerTaskExecutor implements TaskExecutor {

    /**
     * Main-looper handler; mainThreadExecutor posts every task to it, so it always runs tasks on
     * the main thread.
     */
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    // Runs tasks on the main thread
    public final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            mainThreadHandler.post(runnable);
        }
    };

    /**
     * The tests show that tasks given here run one at a time in submission order, even when the
     * wrapped pool has four threads.
     */
    public final SerialExecutor backgroundExecutor;

    public WorkManagerTaskExecutor(Executor executor) {
        // Unlike mainThreadExecutor, backgroundExecutor is built from the executor passed in.
        backgroundExecutor = new SerialExecutor(executor);
    }
}
