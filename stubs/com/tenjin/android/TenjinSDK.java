// Stand-in for the Tenjin attribution SDK (not served): keeps its settings and an installation id on the device,
// and writes each event it is given to the log instead of a network. Attribution answers with what is known locally.
package com.tenjin.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TenjinSDK {
    public enum AppStoreType { googleplay }

    private static final String TAG = "TenjinSDK";
    private static TenjinSDK instance;

    private final SharedPreferences prefs;
    private final String apiKey;
    private Boolean cacheEvents = Boolean.FALSE;
    private int appSubversion;
    private AppStoreType appStore;
    private String customerUserId;

    private TenjinSDK(Context context, String apiKey) {
        this.prefs = context.getApplicationContext().getSharedPreferences("tenjin_stand_in", Context.MODE_PRIVATE);
        this.apiKey = apiKey;
    }

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK(context, apiKey);
        }
        return instance;
    }

    public void setCacheEventSetting(Boolean enabled) {
        cacheEvents = enabled;
    }

    public void appendAppSubversion(int subversion) {
        appSubversion = subversion;
    }

    public void setAppStore(AppStoreType store) {
        appStore = store;
    }

    public void setCustomerUserId(String userId) {
        customerUserId = userId;
    }

    public String getCustomerUserId() {
        return customerUserId;
    }

    public String getAnalyticsInstallationId() {
        String id = prefs.getString("installation_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("installation_id", id).apply();
        }
        return id;
    }

    public void connect() {
        prefs.edit().putLong("last_connect", System.currentTimeMillis()).apply();
        send("connect", "store=" + appStore + " subversion=" + appSubversion + " cache=" + cacheEvents);
    }

    public void eventWithName(String name) {
        send("event", name);
    }

    /**
     * This stub ignores purchaseData and signature and logs only the product, currency, quantity
     * and price, whereas Tenjin's own transaction call sends the purchase data and signature along
     * so the purchase receipt can be validated.
     */
    public void transaction(String productId, String currency, int quantity, double unitPrice,
                            String purchaseData, String signature) {
        send("transaction", productId + " " + currency + " " + quantity + " " + unitPrice);
    }

    public void eventAdImpressionAppLovin(Object adInfo) {
        send("ad_impression_applovin", String.valueOf(adInfo));
    }

    public void eventAdImpressionTopOn(Object adInfo) {
        send("ad_impression_topon", String.valueOf(adInfo));
    }

    // No attribution server here: the answer holds only what this device knows.
    public void getAttributionInfo(final AttributionInfoCallback callback) {
        final Map<String, String> info = new HashMap<>();
        info.put("installation_id", getAnalyticsInstallationId());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(info);
            }
        });
    }

    private void send(String kind, String detail) {
        Log.i(TAG, kind + ": " + detail + " (key set: " + (apiKey != null && !apiKey.isEmpty()) + ")");
    }
}
