/*
 * Reacts to a config change by logging the placement key, then after a one-second delay marks ads
 * as initialized, reads a remote flag and flushes ads that queued up while waiting. adsInitialized
 * is static on MaxAdManager, so one change marks it for every instance.
 */
package ads.popup;

import android.app.Activity;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.ConfigManager;
import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.AdNetworkRegistry;

class SdkInitListener implements ConfigManager.ChangeListener {
    final MaxAdManager manager;
    final Activity activity;

    SdkInitListener(MaxAdManager maxAdManager, Activity activity) {
        this.manager = maxAdManager;
        this.activity = activity;
    }

    @Override
    public void onChange() {
        Logger.warn(MaxAdManager.LOG_TAG, manager.getPlacementKey() + StringDecryptor.decryptWithKeySeed(new byte[] {}, new byte[] {}, (byte) 66));
        // The 1000 ms delay applies to the whole block, so nothing is flagged or flushed until it
        // runs.
        AdNetworkRegistry.postDelayedOnUi(new Runnable() {
           @Override
           public void run() {
                 MaxAdManager.adsInitialized = true;
                 // The just-set adsInitialized value is passed as the second argument, and the
                 // returned flag is discarded.
                 RemoteConfig.getFlag(StringDecryptor.decryptWithKeySeed(new byte[] {
                       }
                       , new byte[] {
                       }
                       , (byte) -23), MaxAdManager.adsInitialized);
                 // Runs after the flag is set, so the flush happens with adsInitialized already
                 // true, using the activity captured at construction.
                 manager.flushPendingAds(activity);
           }
        }, 1000L);
    }
}
