/*
 * Writes one debug log entry whose tag and text both come from StringDecryptor, then calls
 * sourceDefaRe.coDri.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class PricesLoadedTask implements Runnable {
    @Override
    public void run() {
        Logger.debug(
                StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0xdc, new byte[]{}),

                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0xdc)
        );
        sourceDefaRe.coDri();
    }
}
