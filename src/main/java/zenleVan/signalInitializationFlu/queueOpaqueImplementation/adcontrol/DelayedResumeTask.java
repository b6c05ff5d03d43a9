/*
 * Runnable posted by AdManager.scheduleResume with a one-second delay. When it runs, it logs and
 * asks every registered adapter to load for the activity captured at scheduling time.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation.adcontrol;

import android.app.Activity;

import sdk.ads.mediation.adapter.AdAdapter;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.AdNetworkRegistry;

class DelayedResumeTask implements Runnable {
    final AdManager manager;

    final Activity activity;

    DelayedResumeTask(AdManager adManager, Activity activity) {
        this.manager = adManager;
        this.activity = activity;
    }

    @Override
    public void run() {
        Logger.warn(AdManager.TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -10));
        // No enabled or load-mode filter applies here. The captured activity is used instead of
        // AdNetworkRegistry.currentActivity, even if the registry's activity changed during the
        // delay.
        for (AdAdapter adapter : AdNetworkRegistry.adapters.values()) {
            adapter.load(activity);
        }
    }
}
