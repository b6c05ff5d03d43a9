/*
 * Runnable that logs a file path at debug level, then stores it through ShareBridge.setFilePath.
 */
package zenleVan.audioIter.networkPlacementLevel.jsBridge;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class SetFilePathTask implements Runnable {
    final String filePath;

    SetFilePathTask(String filePath) {
        this.filePath = filePath;
    }

    @Override // java.lang.Runnable
    public void run() {
        String decrypt = StringDecryptor.decrypt((byte) -66, new byte[]{}, new byte[]{});
        StringBuilder m = new StringBuilder();
        m.append(StringDecryptor.decrypt((byte) -66, new byte[]{}, new byte[]{}));
        // The prefix is joined to the path with a StringBuilder, so a null path is logged as the
        // text null.
        m.append(this.filePath);
        Logger.debug(decrypt, m.toString());
        ShareBridge.setFilePath(this.filePath);
    }
}
