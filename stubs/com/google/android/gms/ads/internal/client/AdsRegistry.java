package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.AdsFlags;

/** Stand-in for the ads SDK's registry, through which flags are read. */
public class AdsRegistry {
    public static final AdsRegistry INSTANCE = new AdsRegistry();
    public final AdsFlags flags = new AdsFlags();
}
