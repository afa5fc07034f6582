package com.google.android.gms.ads.internal.client;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.AdapterCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's settings manager, the one instance {@link #getInstance()}, with the
 * ads service made by {@link #createAdsService(Context)}.
 */
public class MobileAdsSettingManager {
    public static MobileAdsSettingManager instance;
    public final Object stateLock = new Object();
    public final Object setupLock = new Object();
    public final List<OnInitializationCompleteListener> initializationListeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public Service adsService;

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public InitializationStatus getInitializationStatus() {
        return new InitializationStatus();
    }

    /** Makes the ads service. */
    public void createAdsService(Context context) {
        if (adsService == null) {
            adsService = new Service();
        }
    }

    /** Initializes on the calling thread, then calls the queued listeners with the status. */
    public void completeInitialization(Context context) {
        List<OnInitializationCompleteListener> listeners;
        synchronized (stateLock) {
            initialized = true;
            initializing = false;
            listeners = new ArrayList<>(initializationListeners);
            initializationListeners.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(getInitializationStatus());
        }
    }

    /** Stand-in for the ads service: it keeps what it is handed. */
    public static class Service {
        public ManagerListener listener;
        public AdapterCreator adapterCreator;

        public void setListener(ManagerListener listener) throws RemoteException {
            this.listener = listener;
        }

        public void setAdapterCreator(AdapterCreator adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }
    }
}
