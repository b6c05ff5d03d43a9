/*
 * Adapts a first-session ad listener to the display manager. When the listener fires, it starts
 * the manager's asynchronous initialization for the activity captured at construction.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation.adcontrol;

import android.app.Activity;

import ads.popup.FirstSessionAdListener;

class AdCompleteCallback implements FirstSessionAdListener {
    final AdDisplayManager adHelper;

    final Activity activity;

    AdCompleteCallback(AdDisplayManager adDisplayManager, Activity activity) {
        this.adHelper = adDisplayManager;
        this.activity = activity;
    }

    @Override
    public void onInvoke() {
        // The flag values are fixed here, so every firing repeats the same initialization call on
        // the same activity.
        this.adHelper.initializeAsync(this.activity, false, false, true);
    }
}
