/*
 * Application subclass that keeps itself in a static context field and creates the BillingManager
 * singleton at process start, before any activity.
 */
package com.ray.samsungbandselection;

import android.app.Application;
import android.content.Context;

import app.billing.BillingManager;

public class SBSApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        SBSApplication.context = this;
        // Startup billing manager
        BillingManager.getInstance();
    }
}
