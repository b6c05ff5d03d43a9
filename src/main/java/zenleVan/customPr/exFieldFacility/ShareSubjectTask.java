/*
 * Runnable that stores the given message as the share subject in ShareBridge, then logs it at
 * debug level.
 */
package zenleVan.customPr.exFieldFacility;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.jsBridge.ShareBridge;
import zenleVan.signalInitializationFlu.logging.Logger;

class ShareSubjectTask implements Runnable {
    final String message;

    ShareSubjectTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        // A null or empty message makes ShareBridge.getSubject fall back to the app label.
        ShareBridge.setSubject(message);
        Logger.debug(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -61), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -61) + message);
    }
}
