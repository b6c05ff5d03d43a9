/*
 * Runnable that calls ensureDialog so the shared builder exists, logs the label, then sets the
 * negative button and a cancel listener on that builder.
 */
package zenleVan.audioIter.networkPlacementLevel;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * 设置弹窗取消按钮与取消监听的任务
 */
class NegativeButtonTask implements Runnable {

    final String message;

    NegativeButtonTask(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        classConst.ensureDialog();

        Logger.debug(classConst.class.getName(),
                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 103) + message);

        // Each listener gets this task as its owner; the button reports code 2 for whatever
        // dialogId is current when it is clicked.
        classConst.dialogBuilder.setNegativeButton(message, new NegativeButtonListener(this));
        classConst.dialogBuilder.setOnCancelListener(new CancelListener(this));
    }
}
