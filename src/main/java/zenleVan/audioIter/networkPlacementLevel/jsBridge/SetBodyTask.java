/*
 * Runnable that logs the body at debug level, with tag and prefix from StringDecryptor, and then
 * hands it to ShareBridge.setBody when run.
 */
package zenleVan.audioIter.networkPlacementLevel.jsBridge;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class SetBodyTask implements Runnable {
    final String body;

    SetBodyTask(String body) {
        this.body = body;
    }

    @Override // java.lang.Runnable
    public void run() {
        Logger.debug(StringDecryptor.decrypt((byte) -66, new byte[]{}, new byte[]{}), StringDecryptor.decipher(new byte[]{}, (byte) -66, new byte[]{}) + this.body);
        ShareBridge.setBody(this.body);
    }
}
