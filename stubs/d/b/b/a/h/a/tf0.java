package d.b.b.a.h.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the ads SDK's background executors. */
public final class tf0 {
    public static final Executor a = Executors.newCachedThreadPool();
    public static final Executor b = Executors.newCachedThreadPool();
}
