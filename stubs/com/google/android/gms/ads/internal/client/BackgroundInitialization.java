package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the ads SDK's first background initialization run: initializes on its thread. */
public class BackgroundInitialization implements Runnable {
    public final MobileAdsSettingManager manager;
    public final Context context;

    public BackgroundInitialization(MobileAdsSettingManager manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.completeInitialization(context);
    }
}
