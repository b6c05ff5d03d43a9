package zenleVan.audioIter.networkPlacementLevel;

import android.widget.EditText;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * 文字设置任务
 */
class SetTextTask implements Runnable {
    final String text;
    SetTextTask(String text) {
        this.text = text;
    }
    @Override
    public void run() {
        Logger.debug(classConst.class.getName(), StringDecryptor.decryptSeededFirst((byte) 103, new byte[]{}, new byte[]{}) + text);
        ((EditText) classConst.inputView).setText(text);
    }
}
