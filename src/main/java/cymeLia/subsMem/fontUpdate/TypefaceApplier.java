/*
 * Runnable that sets the typeface, and optionally the pixel text size, of the TextView registered
 * in implCover.views under viewId. An empty family gives Typeface.DEFAULT. A family with the
 * checked suffix is loaded from assets through TypefaceCache, falling back to a system family of
 * that name if loading throws. Any other family is created by name.
 */
package cymeLia.subsMem.fontUpdate;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class TypefaceApplier implements Runnable {
    final String fontFamily;
    final float textSize;
    final int viewId;

    TypefaceApplier(int viewId, String fontFamily, float textSize) {
        this.viewId = viewId;
        this.fontFamily = fontFamily;
        this.textSize = textSize;
    }

    public void run() {
        Typeface tf;
        TextView tv = implCover.views.get(this.viewId);
        if (tv != null) {
            // fontFamily must not be null, because isEmpty is called on it directly.
            if (this.fontFamily.isEmpty()) {
                tf = Typeface.DEFAULT;
            } else if (this.fontFamily.endsWith(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -76))) {
                try {
                    tf = TypefaceCache.loadTypeface(implCover.host.assetSource(), this.fontFamily);
                } catch (Exception e) {
                    Logger.info(implCover.TAG, StringDecryptor.decryptSeededFirst((byte) -76, new byte[]{}, new byte[]{}) + this.fontFamily);
                    tf = Typeface.create(this.fontFamily, Typeface.NORMAL);
                }
            } else {
                tf = Typeface.create(this.fontFamily, Typeface.NORMAL);
            }
            // A negative size means "keep the current size", so -1 changes only the typeface. Zero
            // or more is applied in raw pixels.
            if (this.textSize >= 0.0f) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
            }
            tv.setTypeface(tf);
        }
    }
}
