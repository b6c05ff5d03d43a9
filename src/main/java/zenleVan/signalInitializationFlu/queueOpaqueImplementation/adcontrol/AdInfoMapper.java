/*
 * Turns a popup ad controller into a Bounds whose minimum and maximum both come from the
 * controller's best price for the same argument 2.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation.adcontrol;

import ads.popup.PopupAdController;

import zenleVan.signalInitializationFlu.queueOpaqueImplementation.Bounds;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.BoundsCreator;

class AdInfoMapper extends BoundsCreator {
    AdInfoMapper() {
    }

    @Override
    public Bounds apply(PopupAdController adapter) {
        Bounds bounds = new Bounds();
        // Min and max come from two separate calls with the same argument, not from one stored
        // value.
        bounds.setMin(adapter.getBestPrice(2));
        bounds.setMax(adapter.getBestPrice(2));
        return bounds;
    }
}
