package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the ads SDK's second background initialization run: the same run as {@link BackgroundInitialization}. */
public class SecondBackgroundInitialization extends BackgroundInitialization {

    public SecondBackgroundInitialization(MobileAdsSettingManager manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
