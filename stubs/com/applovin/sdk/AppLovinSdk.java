// Stand-in for the AppLovin SDK's entry point (the SDK is not here): initialising reaches no server and
// answers on the main thread with a configuration of the device's country.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;
    private AppLovinSdkConfiguration configuration;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public void initializeSdk(final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                configuration = new AppLovinSdkConfiguration(Locale.getDefault().getCountry());
                listener.onSdkInitialized(configuration);
            }
        });
    }

    public AppLovinSdkConfiguration getConfiguration() {
        return configuration;
    }
}
