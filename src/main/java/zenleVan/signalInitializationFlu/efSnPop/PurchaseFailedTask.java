/*
 * Logs the message at debug level after a decoded prefix, then passes the code and message, code
 * first, to sourceDefaRe.diskModifier.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class PurchaseFailedTask implements Runnable {
    final String message;
    final int code;

    PurchaseFailedTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        Logger.debug(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)0xe1),
                StringDecryptor.decryptSeededFirst((byte)0xe1, new byte[]{}, new byte[]{}) + message);
        sourceDefaRe.diskModifier(code, message);
    }
}
