package c.t.x.t.t;

import android.os.Handler;
import android.os.Looper;

import c.t.x.t.j;

import java.util.concurrent.Executor;

public class b_2 implements a {

    /**
     * Main-looper handler; c posts every task to it, so c always runs tasks on the main thread.
     */
    public final Handler b = new Handler(Looper.getMainLooper());
    // Runs tasks on the main thread
    public final Executor c = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            b.post(runnable);
        }
    };

    public final j a;

    public b_2(Executor executor) {
        // Unlike c, a is built from the executor passed in.
        a = new j(executor);
    }
}
