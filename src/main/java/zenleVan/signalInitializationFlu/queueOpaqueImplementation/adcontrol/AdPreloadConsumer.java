package zenleVan.signalInitializationFlu.queueOpaqueImplementation.adcontrol;

import android.app.Activity;

import sdk.ads.mediation.adapter.AdAdapter;

import zenleVan.audioIter.networkPlacementLevel.config.ConfigStore;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.AdapterConsumer;

class AdPreloadConsumer extends AdapterConsumer {
    final int adType;
    final boolean showClose;
    final String placement;
    final Activity activity;

    AdPreloadConsumer(int i, boolean z, String str, Activity activity) {
        this.adType = i;
        this.showClose = z;
        this.placement = str;
        this.activity = activity;
    }

    @Override
    public void accept(AdAdapter adapter) {
        AdOverlayHelper.showOverlay(adapter, this.adType, this.showClose, this.placement, this.activity, 7, ConfigStore.readFlagOff19());
    }
}
