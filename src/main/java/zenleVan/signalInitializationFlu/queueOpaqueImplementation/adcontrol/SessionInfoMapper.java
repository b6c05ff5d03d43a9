/*
 * Turns a PopupAdController into a Bounds whose min and max are both set from getBestPrice(7),
 * giving a range that holds a single price.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation.adcontrol;

import ads.popup.PopupAdController;

import zenleVan.signalInitializationFlu.queueOpaqueImplementation.Bounds;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.BoundsCreator;

class SessionInfoMapper extends BoundsCreator {
    @Override
    public Bounds apply(PopupAdController net) {
        Bounds pair = new Bounds();
        pair.setMin(net.getBestPrice(7));
        pair.setMax(net.getBestPrice(7));
        return pair;
    }
}
