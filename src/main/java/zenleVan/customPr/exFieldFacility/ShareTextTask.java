/*
 * Runnable that stores the given message as the share text in ShareBridge, logging it at debug
 * level first.
 */
package zenleVan.customPr.exFieldFacility;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.jsBridge.ShareBridge;
import zenleVan.signalInitializationFlu.logging.Logger;

class ShareTextTask implements Runnable {
    final String message;

    ShareTextTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        Logger.debug(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -66), StringDecryptor.decryptSeededFirst((byte) -66, new byte[]{}, new byte[]{}) + message);
        // Overwrites any earlier text, so the value from the last task to run is the one kept.
        ShareBridge.setText(message);
    }
}
