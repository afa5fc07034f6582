package com.google.android.gms.ads.internal.client;

/** Stand-in for the ads SDK's listener that the service is given for its manager. */
public class ManagerListener {
    public final MobileAdsSettingManager manager;

    public ManagerListener(MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
