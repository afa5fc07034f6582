package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad request, made from its {@link Builder}. */
public class AdRequest {

    /**
     * Keeps nothing of the builder, while the SDK's request carries its targeting.
     */
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
