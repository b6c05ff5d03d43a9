package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.AdCallback;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ActionCallback implements AdCallback {
    final StartupTask this$0;

    ActionCallback(StartupTask this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess() {
        Logger.warn(metaLiDisk.getLogTag(), StringDecryptor.decryptSeededFirst((byte) 64, new byte[]{}, new byte[]{}));
        metaLiDisk.processActiveSessions();
    }

    @Override
    public void onFailure() {
        Logger.warn(metaLiDisk.getLogTag(), StringDecryptor.decryptSeededFirst((byte) 64, new byte[]{}, new byte[]{}));
    }
}
