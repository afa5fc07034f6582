/*
 * Executor that posts every command to a GmsHandler on the main looper, so commands run later on
 * the main thread in posting order, never inline on the caller's thread.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.base.GmsHandler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler handler = new GmsHandler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        this.handler.post(command);
    }
}
