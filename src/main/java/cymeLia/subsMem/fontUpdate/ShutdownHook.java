/*
 * Callback whose call first restores the default font through setterNameStream.applyDefaultFont
 * and then logs a tagged message through exFrac.logMessageWithTag.
 */
package cymeLia.subsMem.fontUpdate;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.SimpleCallback;
import zenleVan.audioIter.networkPlacementLevel.exFrac;

class ShutdownHook implements SimpleCallback {
    ShutdownHook() {
    }

    @Override
    public void call() {
        setterNameStream.applyDefaultFont();
        exFrac.logMessageWithTag(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 37, new byte[]{}), "");
    }
}
