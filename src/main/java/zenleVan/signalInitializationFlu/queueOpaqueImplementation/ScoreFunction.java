/*
 * Builds the score bounds that PlacementSelector reads for a popup ad controller. The min and max
 * both start at the controller's price. The min is raised to 9999 only when three things hold: the
 * remote priority override is enabled, the price is zero, and the decoded session label equals the
 * configured label.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.signalInitializationFlu.logging.Logger;

class ScoreFunction extends BoundsCreator {
    @Override
    public Bounds apply(PopupAdController popupAdController) {
        Bounds requestFilterInfo = new Bounds();
        requestFilterInfo.setMin(popupAdController.getPrice());
        requestFilterInfo.setMax(popupAdController.getPrice());
        String decodeLabel = PopupAdController.decodeLabel(popupAdController.getSessionToken());
        Logger.warn(compFaCons.getTag(), StringDecryptor.unmask(new byte[0], (byte) 86, new byte[0]) + decodeLabel);
        // A configured label with zero duration gets the top score
        if (RemoteConfig.isPriorityOverrideEnabled() && popupAdController.getPrice() == 0.0d && RemoteConfig.getPriorityOverrideLabel().equals(decodeLabel)) {
            // Only the min changes: the controller then wins unless another scores above 9999, and
            // the max still reports zero.
            requestFilterInfo.setMin(9999.0d);
        }
        return requestFilterInfo;
    }
}
