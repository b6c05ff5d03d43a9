/*
 * Runnable that stores the given message as the share label in ShareBridge, then logs it at debug
 * level.
 */
package zenleVan.customPr.exFieldFacility;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.jsBridge.ShareBridge;
import zenleVan.signalInitializationFlu.logging.Logger;

class ShareLabelTask implements Runnable {
    final String message;

    ShareLabelTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        // Replaces the label's initial value, and getLabel returns this message from then on.
        ShareBridge.setLabel(message);
        Logger.debug(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -66), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -66) + message);
    }
}
