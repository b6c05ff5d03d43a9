/*
 * Loads each typeface once per path and returns the cached instance on later calls. The static
 * synchronized method guards the shared map.
 */
package cymeLia.subsMem.fontUpdate;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

import app.codec.StringDecryptor;

public class TypefaceCache {
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    public static synchronized Typeface loadTypeface(Context context, String fontPath) {
        // If creating the typeface throws, the put below is skipped, so the path is tried again on
        // the next call.
        if (!cache.containsKey(fontPath)) {
            // Paths that start with the prefix returned by StringDecryptor are read from the file
            // system, and all others from the app's assets.
            Typeface typeface = fontPath.startsWith(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[] {}, (byte) -89))
                    ? Typeface.createFromFile(fontPath) : Typeface.createFromAsset(context.getAssets(), fontPath);
            cache.put(fontPath, typeface);
        }
        return cache.get(fontPath);
    }
}
