package d.b.b.a.k;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class y implements Executor {
    public final Handler e = new d.b.b.a.h.h.a(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        this.e.post(command);
    }
}
