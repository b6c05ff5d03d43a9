/*
 * Runnable that reads the controller's destroyed flag at run time. When the flag is set, it logs a
 * debug line, records a start for the placement key and then calls onShowNext. When the flag is
 * clear, it only logs a warning with the key and the controller's status.
 */
package ads.popup;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ValidateTask implements Runnable {

    final PopupAdController host;

    ValidateTask(PopupAdController controller) {
        this.host = controller;
    }

    @Override
    public void run() {
        if (this.host.destroyed) {
            Logger.debug(StringDecryptor.decryptSeededFirst((byte) -84, new byte[]{}, new byte[]{}),
                    StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -84));
            this.host.recordStart(this.host.getPlacementKey());
            this.host.onShowNext();
        } else {
            Logger.warn(StringDecryptor.decryptSeededFirst((byte) -84, new byte[]{}, new byte[]{}),
                    this.host.getPlacementKey() + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -84) + this.host.status);
        }
    }
}
