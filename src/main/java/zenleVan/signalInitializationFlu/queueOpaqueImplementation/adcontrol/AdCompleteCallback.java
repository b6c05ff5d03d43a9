package zenleVan.signalInitializationFlu.queueOpaqueImplementation.adcontrol;

import android.app.Activity;

import ads.popup.FirstSessionAdListener;

class AdCompleteCallback implements FirstSessionAdListener {
    final AdDisplayManager adHelper;

    final Activity activity;

    AdCompleteCallback(AdDisplayManager adOverlayHelper, Activity activity) {
        this.adHelper = adOverlayHelper;
        this.activity = activity;
    }

    @Override
    public void onInvoke() {
        this.adHelper.initializeAsync(this.activity, false, false, true);
    }
}
