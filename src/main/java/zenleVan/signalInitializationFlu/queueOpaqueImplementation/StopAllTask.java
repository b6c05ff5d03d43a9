/*
 * Logs a warning, then drives every controller in OverlayHost.moduleMap through the same fixed
 * series of six calls.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class StopAllTask implements Runnable {
    @Override
    public void run() {
        Logger.warn(compFaCons.getTag(),
                StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 87,
                new byte[]{}));
        // Each controller completes all six calls, in the written order, before the loop moves on
        // to the next one.
        for (PopupAdController controller : OverlayHost.moduleMap.values()) {
            controller.scheduleLoad2();
            controller.resetState();
            controller.reload();
            controller.scheduleRetry();
            controller.showWhenReady();
            controller.scheduleRetry2();
        }
    }
}
