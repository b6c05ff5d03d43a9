/*
 * Builds a Bounds whose min and max both come from the controller's getBestPrice(11).
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

class ParsedBoundsCreator extends BoundsCreator {
    @Override
    public Bounds apply(PopupAdController controller) {
        Bounds bounds = new Bounds();
        // getBestPrice is called once per field, so min and max match only if every call returns
        // the same value.
        bounds.setMin(controller.getBestPrice(11));
        bounds.setMax(controller.getBestPrice(11));
        if (controller.getBestPrice(11) < 0.0) {
            bounds.setMin(controller.getBestPrice(11));
        }
        return bounds;
    }
}
