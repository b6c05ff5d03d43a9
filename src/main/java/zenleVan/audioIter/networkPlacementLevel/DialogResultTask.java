/*
 * Runnable that logs a dialog id and a button code, then passes both to
 * classConst.assignmentBackEve.
 */
package zenleVan.audioIter.networkPlacementLevel;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class DialogResultTask implements Runnable {
    final int dialogId;
    /**
     * Button code; the button listeners in this package report 0 for positive, 1 for neutral and 2
     * for negative.
     */
    final int button;

    DialogResultTask(int dialogId, int button) {
        this.dialogId = dialogId;
        this.button = button;
    }

    @Override
    public void run() {
        Logger.debug(classConst.class.getName(), StringDecryptor.decryptSeededFirst((byte) 94, new byte[]{}, new byte[]{}) + String.valueOf(dialogId) + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 94) + String.valueOf(button));
        classConst.assignmentBackEve(dialogId, button);
    }
}
