/*
 * Function that ignores its controller and returns a fresh Bounds holding the -1.0 defaults.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import androidx.arch.core.util.Function;

import ads.popup.PopupAdController;

public class BoundsCreator implements Function<PopupAdController, Bounds> {
    @Override
    public Bounds apply(PopupAdController controller) {
        return new Bounds();
    }
}
