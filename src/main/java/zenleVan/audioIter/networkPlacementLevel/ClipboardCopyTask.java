package zenleVan.audioIter.networkPlacementLevel;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;

import app.codec.StringDecryptor;

class ClipboardCopyTask implements Runnable {
    ClipboardCopyTask(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        ClipboardManager clipboard = (ClipboardManager)this.activity.getSystemService(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)8, new byte[]{}));
        clipboard.setPrimaryClip(ClipData.newPlainText(null, this.text));
    }

    private final Activity activity;
    private final String text;
}
