/*
 * Runnable that reads the controller's enabled3 flag at run time. When the flag is set, it logs a
 * debug line, records a tap for the placement key and then calls onComplete. When the flag is
 * clear, it only logs a warning.
 */
package ads.popup;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class VerifyTask implements Runnable {

    final PopupAdController host;

    VerifyTask(PopupAdController controller) {
        this.host = controller;
    }

    @Override
    public void run() {
        if (this.host.enabled3) {
            Logger.debug(StringDecryptor.decryptSeededFirst((byte) -84, new byte[]{}, new byte[]{}),
                    StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -84, new byte[]{}));
            host.recordTap(host.getPlacementKey());
            this.host.onComplete();
        } else {
            Logger.warn(StringDecryptor.decryptSeededFirst((byte) -84, new byte[]{}, new byte[]{}),
                    this.host.getPlacementKey() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -84, new byte[]{}) + this.host.status);
        }
    }
}
