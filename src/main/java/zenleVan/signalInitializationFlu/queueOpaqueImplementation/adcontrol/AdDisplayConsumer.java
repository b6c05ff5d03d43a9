package zenleVan.signalInitializationFlu.queueOpaqueImplementation.adcontrol;

import android.app.Activity;

import ads.popup.PopupAdController;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.NoOpAdConsumer;

class AdDisplayConsumer extends NoOpAdConsumer {
    final int adType;
    final boolean showClose;
    final String placement;
    final Activity activity;

    AdDisplayConsumer(int i, boolean z, String str, Activity activity) {
        this.adType = i;
        this.showClose = z;
        this.placement = str;
        this.activity = activity;
    }

    @Override
    public void accept(PopupAdController adapter) {
        AdDisplayManager.showOverlay(adapter, this.adType, this.showClose, this.placement, this.activity, 2, RemoteConfig.readFlagOff19());
    }
}
