/*
 * Main screen: it starts the mobile ads SDK once per process, loads a banner, shows the device
 * model and OS version, and wires buttons that open the hidden band settings, a fallback chain of
 * mobile network screens and the support screen. Premium handling is driven from onResume. A
 * runnable on the shared main-thread handler polls BillingManager every 150 ms until the purchase
 * history is fetched. It then hides the ad, enables the skip checkbox and may open band selection
 * once. alreadyUsedSkip is kept through the saved instance state, and onPause cancels pending
 * polls.
 */
package com.ray.samsungbandselection;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.WorkaroundsListener;
import app.billing.BillingManager;
import app.dialog.DismissClickListener;
import app.preferences.AppPreferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.client.AdsRegistry;
import com.google.android.gms.ads.internal.client.BackgroundInitialization;
import com.google.android.gms.ads.internal.client.ManagerListener;
import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;
import com.google.android.gms.ads.internal.client.SecondBackgroundInitialization;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.AdsExecutors;
import com.google.android.gms.internal.ads.AdsFlag;
import com.google.android.gms.internal.ads.AdsFlags;
import com.google.android.gms.internal.ads.AdsLog;

public class MainActivity extends AppCompatActivity {

    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Static, so every instance shares it, and removeCallbacksAndMessages(null) in onPause clears
     * every pending runnable on it, not only this instance's.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    // State
    public boolean alreadyUsedSkip;
    /**
     * Assigned in onCreate and read later by the onResume runnable, which hides it for premium
     * users.
     */
    public AdView adView;
    /**
     * Assigned in onCreate; the onResume runnable enables it and restores its checked state from
     * preferences.
     */
    public CheckBox skipToBandCheckBox;

    /**
     * Static and takes the activity, so both the button click and the automatic skip in onResume
     * share one launch path and one set of error reactions.
     */
    public static void launchHiddenNetworkSettings(MainActivity mainActivity) {
        final Intent intent = new Intent();
        // On API 28 and later the screen is looked up in the telephony UI package; older releases
        // use a standalone package, and each case names its own explicit component.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            intent.setComponent(new ComponentName("com.samsung.android.app.telephonyui", "com.samsung.android.app.telephonyui.hiddennetworksetting.MainActivity"));
        } else {
            intent.setComponent(new ComponentName("com.samsung.hiddennetworksetting", "com.samsung.hiddennetworksetting.MainActivity"));
        }
        // Catch order runs from specific to general: a missing activity gives a toast, a
        // SecurityException gives the workaround dialog, and anything else is only logged. The
        // general Exception clause must stay last.
        try {
            mainActivity.startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            Log.e(TAG, "Activity not found", e);
            Toast.makeText(mainActivity, R.string.error_hidden_network_settings_not_found, Toast.LENGTH_LONG).show();
        } catch (final SecurityException e) {
            Log.e(TAG, "Insufficient permissions to access the activity", e);
            final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
            // The dialog is built by writing straight into the builder's AlertParams P. Each text
            // is resolved through the builder's own context.
            AlertController.AlertParams params = builder.P;
            params.mTitle = params.mContext.getText(R.string.workaround_dialog_title);
            params.mMessage = params.mContext.getText(R.string.workaround_dialog_message);
            final WorkaroundsListener workaroundsListener = new WorkaroundsListener(mainActivity);
            params.mPositiveButtonText = params.mContext.getText(R.string.workaround_dialog_button_see_workarounds);
            params.mPositiveButtonListener = workaroundsListener;
            final DismissClickListener dismissClickListener = new DismissClickListener(mainActivity);
            params.mNegativeButtonText = params.mContext.getText(R.string.workaround_dialog_button_later);
            params.mNegativeButtonListener = dismissClickListener;
            // The user must pick "see workarounds" or "later", because back presses and outside
            // taps do not dismiss it.
            params.mCancelable = false;
            builder.create().show();
        } catch (final Exception e) {
            Log.wtf(TAG, "Unknown error", e);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialize the mobile ads SDK
        final OnInitializationCompleteListener initializationListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.v(TAG, "Initialization complete.");
            }
        };
        final MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // Set to true only by the caller that flips initializing under stateLock, so one onCreate
        // per process runs the setup.
        boolean shouldInitialize = false;
        // If initializing is set, the listener is only queued. If neither initializing nor
        // initialized is set, this caller sets initializing and alone runs the setup below.
        // Otherwise the listener is called at once with the status. Setting initializing under
        // the lock makes later callers queue their listener instead of starting a second setup.
        synchronized (settingManager.stateLock) {
            if (settingManager.initializing) {
                // Initialization already in progress
                settingManager.initializationListeners.add(initializationListener);
            } else if (!settingManager.initialized) {
                settingManager.initializing = true;
                settingManager.initializationListeners.add(initializationListener);
                shouldInitialize = true;
            } else {
                // Already initialized
                initializationListener.onInitializationComplete(settingManager.getInitializationStatus());
            }
        }
        // The setup runs outside stateLock, so other callers can queue listeners meanwhile.
        if (shouldInitialize) {
            // setupLock serializes service creation, flag loading and the choice of thread for
            // completion.
            synchronized (settingManager.setupLock) {
                try {
                    // A RemoteException from these three calls is logged, and setup continues with
                    // flag loading and completion anyway.
                    settingManager.createAdsService(this);
                    settingManager.adsService.setListener(new ManagerListener(settingManager));
                    settingManager.adsService.setAdapterCreator(new AdapterCreator());
                } catch (RemoteException e) {
                    AdsLog.warn("MobileAdsSettingManager initialization failed", e);
                }
                // Flags are loaded with this context before the branch conditions below read them.
                AdsFlags.load(this);
                // Both background branches also require BACKGROUND_INITIALIZATION, and the first flag wins when both
                // are set. Otherwise setup runs on this thread, the main thread during onCreate.
                if ((Boolean) AdsFlag.INITIALIZE_ON_BACKGROUND_THREAD.get() && (Boolean) AdsRegistry.INSTANCE.flags.get(AdsFlags.BACKGROUND_INITIALIZATION)) {
                    AdsLog.debug("Initializing on bg thread");
                    // The listener is handed to the background task along with the manager and
                    // context.
                    AdsExecutors.BACKGROUND.execute(new BackgroundInitialization(settingManager, this, initializationListener));
                } else if ((Boolean) AdsFlag.INITIALIZE_ON_SECOND_BACKGROUND_THREAD.get() && (Boolean) AdsRegistry.INSTANCE.flags.get(AdsFlags.BACKGROUND_INITIALIZATION)) {
                    AdsExecutors.SECOND_BACKGROUND.execute(new SecondBackgroundInitialization(settingManager, this, initializationListener));
                } else {
                    AdsLog.debug("Initializing on calling thread");
                    // Completes setup synchronously here, inside setupLock.
                    settingManager.completeInitialization(this);
                }
            }
        }

        // Load the banner ad
        adView = findViewById(R.id.adView);
        // The banner request goes out for everyone; hiding it for premium users waits until
        // onResume sees the fetched purchase history.
        final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adView.loadAd(new AdRequest(adRequestBuilder));

        // Set up the Version and Model subtitle.
        final TextView tvDeviceModel = findViewById(R.id.tv_device_model);
        // device_model_fmt takes manufacturer then model; os_version_fmt below takes the release
        // string then the integer SDK level.
        tvDeviceModel.setText(getString(R.string.device_model_fmt, Build.MANUFACTURER, Build.MODEL));
        final TextView tvOsVersion = findViewById(R.id.tv_os_version);
        tvOsVersion.setText(getString(R.string.os_version_fmt, Build.VERSION.RELEASE, Build.VERSION.SDK_INT));

        skipToBandCheckBox = findViewById(R.id.cb_skip_to_band_selection);
        // Persists the choice only when BillingManager reports purchases; otherwise the change is
        // logged and nothing is stored. setChecked in onResume also fires this listener when the
        // state changes, which writes the same value back.
        skipToBandCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.v(TAG, "Check changed: " + isChecked);
                if (BillingManager.getInstance().hasPurchases()) {
                    // The key must match the two reads in onResume exactly. apply stores the value
                    // without blocking the click.
                    AppPreferences.get().preferences.edit()
                            .putBoolean("KEY_PREFS_SKIP_TO_BAND_SELECTION_SCREEN", isChecked).apply();
                } else {
                    Log.wtf(TAG, "A non-premium user tried changing the checkbox state. What?");
                }
            }
        });

        final View launchBandSelectionButton = findViewById(R.id.btn_launch_band_selection);
        launchBandSelectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same path as the automatic skip, including its toast and workaround dialog on
                // failure.
                launchHiddenNetworkSettings(MainActivity.this);
            }
        });

        final View moreNetworkSettingsButton = findViewById(R.id.btn_more_network_settings);
        moreNetworkSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracks whether any of three settings screens opened. Each attempt runs only if
                // all earlier ones threw, and any exception counts as a failure.
                boolean isLaunched = false;
                final Intent intent = new Intent();
                // First try the mobile network list of the Settings app
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$MobileNetworkListActivity"));
                try {
                    startActivity(intent);
                    // Set only after startActivity returns without throwing.
                    isLaunched = true;
                } catch (final ActivityNotFoundException e) {
                    Log.e(TAG, "Activity not found", e);
                    // Fall-through condition
                } catch (final Exception e) {
                    Log.wtf(TAG, "Unknown error", e);
                }
                // We still didn't open Settings!
                if (!isLaunched) {
                    final Intent intent1 = new Intent();
                    // Then try the telephony mobile network screen of the Settings app
                    intent1.setComponent(new ComponentName("com.android.settings", "com.android.settings.network.telephony.MobileNetworkActivity"));
                    try {
                        startActivity(intent1);
                        // A success here skips the final attempt.
                        isLaunched = true;
                    } catch (final ActivityNotFoundException e) {
                        Log.e(TAG, "Activity not found", e);
                    } catch (final Exception e) {
                        Log.wtf(TAG, "Unknown error", e);
                    }
                }
                // As a last resort, try the mobile network settings of the phone app
                if (!isLaunched) {
                    final Intent intent2 = new Intent();
                    intent2.setComponent(new ComponentName("com.android.phone", "com.android.phone.MobileNetworkSettings"));
                    try {
                        // Only this last attempt shows a toast, and only for
                        // ActivityNotFoundException; other errors are only logged.
                        startActivity(intent2);
                    } catch (final ActivityNotFoundException e) {
                        Log.e(TAG, "Activity not found", e);
                        Toast.makeText(MainActivity.this, R.string.error_mobile_network_not_found, Toast.LENGTH_LONG).show();
                    } catch (final Exception e) {
                        Log.wtf(TAG, "Unknown error", e);
                    }
                }
            }
        });

        // Support button
        final View supportButton = findViewById(R.id.btn_support);
        supportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explicit intent to this app's SupportActivity.
                final Intent intent = new Intent(MainActivity.this, SupportActivity.class);
                startActivity(intent);
            }
        });

        // Restores the flag after recreation. On a fresh start it stays false, so the skip can
        // still fire once.
        if (savedInstanceState != null) {
            alreadyUsedSkip = savedInstanceState.getBoolean("KEY_ALREADY_USED_SKIP");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        // Inflates action_items and returns super's result, so the menu shows when super allows
        // it.
        inflater.inflate(R.menu.action_items, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only menu_help is handled here, by opening HelpActivity; all other items go to super.
        switch (item.getItemId()) {
            case R.id.menu_help:
                final Intent intent = new Intent(MainActivity.this, HelpActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // A null token removes every callback and message on the handler, which ends the polling
        // loop started in onResume.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to the main looper, so it runs after onResume returns. If history is not fetched
        // yet, it posts itself again 150 ms later. For example, if history arrives at 400 ms,
        // checks run at about 0, 150, 300 and 450 ms, and the fourth one acts.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (BillingManager.getInstance().historyFetched) {
                    // Premium users get no ads
                    if (BillingManager.getInstance().hasPurchases()) {
                        Log.v(TAG, "Premium user detected. Hiding ads and enabling premium features.");
                        adView.setVisibility(View.GONE);

                        // Show the skip to Band Selection Screen feature
                        skipToBandCheckBox.setEnabled(true);
                        // Restores the saved choice, defaulting to false when nothing was stored.
                        skipToBandCheckBox.setChecked(AppPreferences.get().preferences
                                .getBoolean("KEY_PREFS_SKIP_TO_BAND_SELECTION_SCREEN", false));

                        // If did not already use skip, use skip!
                        if (!alreadyUsedSkip && AppPreferences.get().preferences
                                .getBoolean("KEY_PREFS_SKIP_TO_BAND_SELECTION_SCREEN", false)) {
                            // Launches at most once per activity, including recreations. Returning
                            // from the settings screen calls onResume again, but alreadyUsedSkip
                            // now blocks a second launch. It is set even if the launch failed.
                            Log.v(TAG, "Skip to band selection screen feature enabled, launching screen...");
                            launchHiddenNetworkSettings(MainActivity.this);
                            alreadyUsedSkip = true;
                        }
                    } else {
                        // Non-premium: the banner stays visible and nothing else changes.
                        Log.v(TAG, "Not a premium user.");
                    }
                } else {
                    Log.e(TAG, "Purchases still unavailable. Post delay checks...");
                    handler.postDelayed(this, 150);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so that recreation does not trigger the automatic skip a second time.
        outState.putBoolean("KEY_ALREADY_USED_SKIP", alreadyUsedSkip);
    }
}
