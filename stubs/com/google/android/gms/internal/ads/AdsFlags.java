package com.google.android.gms.internal.ads;

import android.content.Context;

/** Stand-in for the ads SDK's flag set; the stand-in keeps every flag at its default. */
public class AdsFlags {
    public static final AdsFlag BACKGROUND_INITIALIZATION = new AdsFlag(false);

    /** Loads the flags for the context: the defaults. */
    public static void load(Context context) {
    }

    /** The flag's value. */
    public Object get(AdsFlag flag) {
        return flag.get();
    }
}
