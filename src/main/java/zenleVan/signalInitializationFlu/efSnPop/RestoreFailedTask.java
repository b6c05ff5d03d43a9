/*
 * Logs the message at debug level after a decoded label, then passes the code and the message, in
 * that order, to sourceDefaRe.prioFacilityBase.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class RestoreFailedTask implements Runnable {
    final String message;
    final int code;

    RestoreFailedTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        Logger.debug(
                StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xdc, new byte[]{}),

                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xdc) + this.message
        );
        sourceDefaRe.prioFacilityBase(this.code, this.message);
    }
}
