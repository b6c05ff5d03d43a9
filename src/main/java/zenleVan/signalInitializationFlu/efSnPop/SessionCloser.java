/*
 * A stateless Runnable that calls sourceDefaRe.backCl between two debug log entries, so the second
 * entry is written only if backCl returns without throwing.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class SessionCloser implements Runnable {
    @Override
    public void run() {
        String tag =
                StringDecryptor.decryptWithSeed(new byte[]{}, (byte)0xdc, new byte[]{});
        String message =
                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)0xdc);


        Logger.debug(tag, message);
        sourceDefaRe.backCl();
        Logger.debug(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)0xdc, new byte[]{}),
                StringDecryptor.decryptSeededFirst((byte)0xdc, new byte[]{}, new byte[]{}));
    }
}
