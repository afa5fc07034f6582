package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the ads SDK's background executors. */
public final class AdsExecutors {
    public static final Executor BACKGROUND = Executors.newCachedThreadPool();
    public static final Executor SECOND_BACKGROUND = Executors.newCachedThreadPool();
}
