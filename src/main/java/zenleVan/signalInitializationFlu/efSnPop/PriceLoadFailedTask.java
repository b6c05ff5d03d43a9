/*
 * Logs the message at debug level, then hands code and message to PurchaseManager.banAs;
 * PurchaseManager is an empty subclass of sourceDefaRe, so the call reaches sourceDefaRe's static
 * member.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class PriceLoadFailedTask implements Runnable {
    final String message;
    final int code;

    PriceLoadFailedTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        Logger.debug(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -36, new byte[]{}),
                StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -36,
                        new byte[]{}) + message);
        PurchaseManager.banAs(code, message);
    }
}
