package com.google.android.gms.internal.base;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Play services handler on a given looper. */
public class GmsHandler extends Handler {
    public GmsHandler(Looper looper) {
        super(looper);
    }
}
