/*
 * Consumer for a popup ad controller: it logs and records the controller's placement key, clears
 * its pending state and sets its price to zero. When built with reset true, it also reports an
 * error for that placement.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;
import cymeLia.subsMem.fontUpdate.setterNameStream;

class ResetConsumer extends NoOpAdConsumer {
    final boolean reset;

    ResetConsumer(boolean reset) {
        this.reset = reset;
    }

    @Override
    public void accept(PopupAdController popupAdController) {
        Logger.warn(compFaCons.getTag(), popupAdController.getPlacementKey() + StringDecryptor.decrypt(new byte[0], new byte[0], (byte) 87));
        setterNameStream.stackInfrLoop(StringDecryptor.decrypt(new byte[0], new byte[0], (byte) 87), popupAdController.getPlacementKey());
        popupAdController.clearPending();
        // With a zero price, ScoreFunction gives this controller a score of zero, which can't win
        // in PlacementSelector unless the priority override applies.
        popupAdController.setPrice(0.0d);
        if (this.reset) {
            ErrorReporter.reportError(popupAdController.getPlacementKey());
        }
    }
}
