package d.b.b.a.a.y.a;

import android.content.Context;

import d.b.b.a.a.x.c_2;

/** Stand-in for the ads SDK's first background initialization run: initializes on its thread. */
public class w2 implements Runnable {
    public final z2 manager;
    public final Context context;

    public w2(z2 manager, Context context, c_2 listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
