package zenleVan.signalInitializationFlu.queueOpaqueImplementation.adcontrol;

import sdk.ads.mediation.adapter.AdAdapter;

import zenleVan.signalInitializationFlu.queueOpaqueImplementation.Bounds;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.BoundsCreator;

class AdInfoMapper extends BoundsCreator {
    AdInfoMapper() {
    }

    @Override
    public Bounds apply(AdAdapter adapter) {
        Bounds bounds = new Bounds();
        bounds.setMin(adapter.getBestPrice(2));
        bounds.setMax(adapter.getBestPrice(2));
        return bounds;
    }
}
