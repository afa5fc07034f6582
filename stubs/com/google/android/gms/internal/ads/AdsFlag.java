package com.google.android.gms.internal.ads;

/** Stand-in for an ads SDK flag. The flags are off by default. */
public final class AdsFlag {
    public static final AdsFlag INITIALIZE_ON_BACKGROUND_THREAD = new AdsFlag(false);
    public static final AdsFlag INITIALIZE_ON_SECOND_BACKGROUND_THREAD = new AdsFlag(false);
    public final Object value;

    public AdsFlag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
