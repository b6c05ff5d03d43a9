/*
 * Runnable that logs the given text and puts it into classConst.inputView, which must be an
 * EditText or the cast throws ClassCastException.
 */
package zenleVan.audioIter.networkPlacementLevel;

import android.widget.EditText;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * 文字设置任务
 */
class InputTextSetter implements Runnable {
    final String text;
    InputTextSetter(String text) {
        this.text = text;
    }
    @Override
    public void run() {
        Logger.debug(classConst.class.getName(), StringDecryptor.decryptSeededFirst((byte) 103, new byte[]{}, new byte[]{}) + text);
        ((EditText) classConst.inputView).setText(text);
    }
}
