/*
 * Runnable that puts its captured text on the system clipboard as a plain-text clip.
 */
package cymeLia.subsMem.fontUpdate;

import android.content.ClipData;
import android.content.ClipboardManager;

import app.codec.StringDecryptor;

class ClipboardCopyRunnable implements Runnable {
    final String text;

    ClipboardCopyRunnable(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        // The service is looked up by a name returned from StringDecryptor and cast to
        // ClipboardManager. The clip label also comes from StringDecryptor, and setPrimaryClip
        // replaces whatever clip was there before.
        ClipboardManager clipboard = (ClipboardManager)
                setterNameStream.getContext().getSystemService(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[] {}, (byte) 37));
        ClipData clipData = ClipData.newPlainText(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 37, new byte[]{}), text);
        clipboard.setPrimaryClip(clipData);
    }
}
