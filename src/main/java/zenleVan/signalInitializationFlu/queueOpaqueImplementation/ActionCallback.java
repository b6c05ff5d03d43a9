/*
 * Ad callback held by a StartupTask: on success it logs a warning and asks SessionController to
 * show a session ad that is ready, and on failure it only logs.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.AdCallback;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ActionCallback implements AdCallback {
    final StartupTask owner;

    ActionCallback(StartupTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        Logger.warn(compFaCons.getTag(), StringDecryptor.decryptSeededFirst((byte) 64, new byte[]{}, new byte[]{}));
        // The show step is reached only after a successful load.
        SessionController.showReadySessionAd();
    }

    @Override
    public void onFailure() {
        Logger.warn(compFaCons.getTag(), StringDecryptor.decryptSeededFirst((byte) 64, new byte[]{}, new byte[]{}));
    }
}
