/*
 * Runnable that checks its controller's anyLoaded flag when run, not when built: if it is set, it
 * records a render for the placement key and then calls onCleanup; otherwise it does neither.
 */
package ads.popup;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ConnectTask implements Runnable {

    final PopupAdController host;

    ConnectTask(PopupAdController popupAdController) {
        this.host = popupAdController;
    }

    @Override
    public void run() {
        if (this.host.anyLoaded) {
            host.recordRender(host.getPlacementKey());
            this.host.onCleanup();
        } else {
            Logger.warn(StringDecryptor.decryptSeededFirst((byte) -84, new byte[]{}, new byte[]{}),
                    this.host.getPlacementKey() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -84, new byte[]{}) + this.host.anyLoaded);
        }
    }
}
