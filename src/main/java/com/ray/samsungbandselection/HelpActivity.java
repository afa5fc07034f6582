/*
 * Shows the help layout and requests a banner ad for its adView, then hides that view if
 * BillingManager reports purchases. The purchase check runs once in onCreate, so it uses whatever
 * state the billing singleton holds at that moment, and the ad request is sent before the check.
 */
package com.ray.samsungbandselection;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.billing.BillingManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class HelpActivity extends AppCompatActivity {

    public static final String TAG = HelpActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        // Load the banner ad
        AdView adView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(new AdRequest(adRequestBuilder));

        // Premium users get no ads
        if (BillingManager.getInstance().hasPurchases()) {
            Log.v(TAG, "Premium user detected. Hiding ads and enabling premium features.");
            // GONE rather than INVISIBLE, so the banner also stops taking up layout space.
            adView.setVisibility(View.GONE);
        }
    }
}
