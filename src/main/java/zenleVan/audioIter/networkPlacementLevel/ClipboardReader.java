package zenleVan.audioIter.networkPlacementLevel;

import android.app.Activity;
import android.content.ClipboardManager;

import app.codec.StringDecryptor;

class ClipboardReader implements Runnable {
    final Activity activity;

    ClipboardReader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 8, new byte[]{}));
        String clipText = "";
        if (clipboard.hasPrimaryClip()) {
            // Non-text clips have no text; they are read as empty.
            CharSequence clipChars = clipboard.getPrimaryClip().getItemAt(0).getText();
            if (clipChars != null) {
                clipText = clipChars.toString();
            }
        }
        exFrac.runOnTaskQueue(new ClipboardTextPoster(this, clipText));
    }
}
