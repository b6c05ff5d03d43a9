/*
 * Builds and launches a share chooser from the text, subject and file path that the setter tasks
 * stored in ShareBridge. It reads those three values, logs them at warn level, and fills an Intent
 * only with the ones that are present. It starts the chooser from JsBridgeHelper.currentActivity,
 * then records the time and sets JsBridgeHelper.pendingResume; any exception is logged at info
 * level instead of being thrown.
 */
package zenleVan.audioIter.networkPlacementLevel.jsBridge;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ShareTask implements Runnable {
    ShareTask() {
    }

    @Override // java.lang.Runnable
    public void run() {
        String text = ShareBridge.getText();
        String subject = ShareBridge.getSubject();
        String filePath = ShareBridge.getFilePath();
        String decrypt = StringDecryptor.decrypt((byte) -66, new byte[]{}, new byte[]{});
        StringBuilder m = new StringBuilder();
        m.append(StringDecryptor.decrypt((byte) -66, new byte[]{}, new byte[]{}));
        m.append(text);
        m.append(StringDecryptor.decipher(new byte[]{}, (byte) -66, new byte[]{}));
        m.append(subject);
        m.append(StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) -66));
        m.append(filePath);
        Logger.warn(decrypt, m.toString());
        try {
            Intent intent = new Intent(StringDecryptor.decrypt((byte) -66, new byte[]{}, new byte[]{}));
            // Text and subject are each added only when non-empty, and TextUtils.isEmpty treats
            // null and empty alike.
            if (!TextUtils.isEmpty(text)) {
                intent.setType(StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) -66));
                intent.putExtra(StringDecryptor.decrypt((byte) -66, new byte[]{}, new byte[]{}), text);
            }
            if (!TextUtils.isEmpty(subject)) {
                intent.setType(StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) -66));
                intent.putExtra(StringDecryptor.decrypt((byte) -66, new byte[]{}, new byte[]{}), subject);
            }
            // When the path yields no shareable Uri, the intent carries only the text and subject.
            Uri shareableUri = JsBridgeHelper.getShareableUri(JsBridgeHelper.currentActivity, filePath);
            if (shareableUri != null) {
                intent.setDataAndType(shareableUri, StringDecryptor.decipher(new byte[]{}, (byte) -66, new byte[]{}));
                intent.putExtra(StringDecryptor.decode(new byte[]{}, new byte[]{}, (byte) -66), shareableUri);
                // This flag lets the chosen app read the Uri without holding its own permission.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            JsBridgeHelper.currentActivity.startActivity(Intent.createChooser(intent, null));
            // Reached only if startActivity did not throw, so the timestamp and pendingResume mark
            // a chooser that actually launched.
            JsBridgeHelper.setLastTimestamp(System.currentTimeMillis());
            JsBridgeHelper.pendingResume = true;
        } catch (Exception e) {
            Logger.info(StringDecryptor.decrypt((byte) -66, new byte[]{}, new byte[]{}), StringDecryptor.decipher(new byte[]{}, (byte) -66, new byte[]{}) + e.getMessage());
        }
    }
}
