/*
 * Runnable that logs the text at debug level, then stores it through ShareBridge.setText; a null
 * text is logged as null.
 */
package zenleVan.audioIter.networkPlacementLevel.jsBridge;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class SetTextTask implements Runnable {
    final String text;

    SetTextTask(String text) {
        this.text = text;
    }

    @Override // java.lang.Runnable
    public void run() {
        Logger.debug(StringDecryptor.decrypt((byte) -66, new byte[]{}, new byte[]{}), StringDecryptor.decrypt((byte) -66, new byte[]{}, new byte[]{}) + this.text);
        ShareBridge.setText(this.text);
    }
}
