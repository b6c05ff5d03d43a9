/*
 * BroadcastReceiver that keeps a ratio between 0 and 1, taken from two integer extras of each
 * Intent it receives or is given through update.
 */
package cymeLia.subsMem.fontUpdate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.codec.StringDecryptor;

class LevelReceiver extends BroadcastReceiver {
    public float level = 0.0F; // Default level is 0.

    // This method will update the level based on the Intent received.
    public void updateLevel(Intent intent) {
        if (intent != null) {
            // Divides the first extra, default 0, by the second, default 1, then clamps the result
            // to the range 0 to 1. For example, 45 over 100 gives 0.45, and a negative ratio
            // becomes 0. A null intent leaves level unchanged.
            level = Math.min(Math.max(intent.getIntExtra(StringDecryptor.decryptSeededFirst((byte) -109, new byte[] {}, new byte[]{}), 0) * 1.0F
                    / intent.getIntExtra(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -109), 1), 0.0F), 1.0F);
        }
    }

    /**
     * Lets a caller apply an Intent directly, without a broadcast.
     */
    public void update(Intent intent) {
        updateLevel(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        updateLevel(intent);
    }
}
