package ads.popup;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ResumeTask implements Runnable {

    final PopupAdController session;

    ResumeTask(PopupAdController session) {
        this.session = session;
    }

    @Override
    public void run() {
        if (session.hostDestroyed) {
            session.recordImpression(session.getPlacementKey());
            session.prepareLoad();
        } else {
            Logger.warn(StringDecryptor.decryptSeededFirst((byte) -85, new byte[]{}, new byte[]{}),
                    session.getPlacementKey() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -85, new byte[]{})
                            + session.hostDestroyed);
        }
    }
}
