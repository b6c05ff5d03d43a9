package zenleVan.audioIter.networkPlacementLevel;

import android.widget.EditText;

import codec.StringDecoder;

import zenleVan.signalInitializationFlu.common.logging.Logger;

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
        Logger.debug(classConst.class.getName(), StringDecoder.decryptSeededFirst((byte) 103, new byte[]{}, new byte[]{}) + text);
        ((EditText) classConst.inputView).setText(text);
    }
}
