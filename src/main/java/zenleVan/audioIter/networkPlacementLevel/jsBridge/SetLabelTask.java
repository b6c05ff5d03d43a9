/*
 * Runnable that stores a label through ShareBridge.setLabel and only afterwards logs it at debug
 * level.
 */
package zenleVan.audioIter.networkPlacementLevel.jsBridge;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class SetLabelTask implements Runnable {
    final String label;

    SetLabelTask(String label) {
        this.label = label;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Storing comes before logging, so the label is already set even if building the log
        // message fails.
        ShareBridge.setLabel(this.label);
        String decrypt = StringDecryptor.decrypt((byte) -66, new byte[]{}, new byte[]{});
        StringBuilder m = new StringBuilder();
        m.append(StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) -66));
        m.append(this.label);
        Logger.debug(decrypt, m.toString());
    }
}
