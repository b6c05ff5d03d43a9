package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.AdCallback;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.FileLogger;

class ActionCallback implements AdCallback {
    final StartupTask this$0;

    ActionCallback(StartupTask this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess() {
        FileLogger.warn(metaLiDisk.getLogTag(), StringDecryptor.decryptSeededFirst((byte) 64, new byte[]{}, new byte[]{}));
        metaLiDisk.processActiveSessions();
    }

    @Override
    public void onFailure() {
        FileLogger.warn(metaLiDisk.getLogTag(), StringDecryptor.decryptSeededFirst((byte) 64, new byte[]{}, new byte[]{}));
    }
}
