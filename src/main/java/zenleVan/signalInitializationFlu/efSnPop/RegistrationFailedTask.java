/*
 * Logs the message at debug level after a decoded prefix, then passes the code and the message, in
 * that order, to sourceDefaRe.psString.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class RegistrationFailedTask implements Runnable {
    final String message;
    final int code;

    RegistrationFailedTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        Logger.debug(
                StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xdc, new byte[]{}),

                StringDecryptor.decryptSeededFirst((byte) 0xdc, new byte[]{}, new byte[]{}) + this.message
        );
        sourceDefaRe.psString(this.code, this.message);
    }
}
