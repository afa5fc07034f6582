package com.ray.samsungbandselection;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.billing.BillingManager;

import c.b.c.l;

import com.google.android.gms.ads.AdView;

import d.b.b.a.a.f_2;

public class HelpActivity extends l {

    public static final String TAG = HelpActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        // Load the banner ad
        AdView adView = findViewById(R.id.adView);
        f_2.a adRequestBuilder = new f_2.a();
        // The ad request is sent before the premium check, so premium users still load an ad that
        // is then hidden.
        adView.a(new f_2(adRequestBuilder));

        // Premium users get no ads
        if (BillingManager.getInstance().hasPurchases()) {
            Log.v(TAG, "Premium user detected. Hiding ads and enabling premium features.");
            adView.setVisibility(View.GONE);
        }
    }
}
