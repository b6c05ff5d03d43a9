/*
 * Logs the given message at debug level after a decoded label, then passes the code and the
 * message to sourceDefaRe.deviTaBusiness.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class InitFailedTask implements Runnable {
    final String message;
    final int code;

    InitFailedTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        String tag =
                StringDecryptor.decryptWithSeed(new byte[]{}, (byte)0xdc, new byte[]{});
        String label =
                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)0xdc);

        Logger.debug(tag, label + message);
        // The code goes first here, although the constructor takes the message first.
        sourceDefaRe.deviTaBusiness(code, message);
    }
}
