/*
 * Logs a popup ad controller's placement key and starts its asynchronous preparation against
 * ViewPoster.currentActivity, then sets its delay to zero.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class DebugConsumer extends NoOpAdConsumer {
    /**
     * Fixed at construction; when true, each accepted controller's placement key is also passed to
     * ErrorReporter.reportError.
     */
    final boolean shouldReport;

    DebugConsumer(boolean shouldReport) {
        this.shouldReport = shouldReport;
    }

    @Override // zenleVan.signalInitializationFlu.queueOpaqueImplementation.ConsumerBase
    public void accept(PopupAdController popupAdController) {
        Logger.warn(compFaCons.getTag(), popupAdController.getPlacementKey() + StringDecryptor.unmask((byte) 86, new byte[]{}, new byte[]{}));
        popupAdController.prepareAsync(ViewPoster.currentActivity);
        popupAdController.setDelay(0.0d);
        if (this.shouldReport) {
            ErrorReporter.reportError(popupAdController.getPlacementKey());
        }
    }
}
