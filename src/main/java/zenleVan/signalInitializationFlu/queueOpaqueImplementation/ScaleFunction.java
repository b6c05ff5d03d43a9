/*
 * Builds a price Bounds from a popup ad controller's getBestPrice(6): the maximum is that price,
 * and the minimum is the same price scaled by factor unless the price is negative.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

class ScaleFunction extends BoundsCreator {
    final float factor;

    ScaleFunction(float factor) {
        this.factor = factor;
    }

    @Override // zenleVan.signalInitializationFlu.queueOpaqueImplementation.BoundsCreator
    public Bounds apply(PopupAdController popupAdController) {
        Bounds bounds = new Bounds();
        bounds.setMin(popupAdController.getBestPrice(6));
        bounds.setMax(popupAdController.getBestPrice(6));
        // A negative price leaves min equal to max, so -1.0 gives [-1.0, -1.0]; otherwise price
        // 2.0 with factor 0.5 gives [1.0, 2.0].
        if (popupAdController.getBestPrice(6) < 0.0d) {
            bounds.setMin(popupAdController.getBestPrice(6));
            return bounds;
        }
        bounds.setMin(popupAdController.getBestPrice(6) * this.factor);
        return bounds;
    }
}
