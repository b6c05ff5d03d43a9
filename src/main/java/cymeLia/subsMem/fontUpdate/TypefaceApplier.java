package cymeLia.subsMem.fontUpdate;

import android.graphics.Typeface;
import android.widget.TextView;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class TypefaceApplier implements Runnable {
    final String fontFamily;
    final float textSize;
    final int viewId;

    TypefaceApplier(int viewId2, String fontFamily2, float textSize2) {
        this.viewId = viewId2;
        this.fontFamily = fontFamily2;
        this.textSize = textSize2;
    }

    public void run() {
        Typeface tf;
        TextView tv = (CustomEditText) implCover.views.get(this.viewId);
        if (tv != null) {
            if (this.fontFamily.isEmpty()) {
                tf = Typeface.DEFAULT;
            } else if (this.fontFamily.endsWith(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -76))) {
                try {
                    tf = TypefaceCache.loadTypeface(implCover.host.assetSource(), this.fontFamily);
                } catch (Exception e) {
                    Logger.info(implCover.TAG, StringDecryptor.decryptSeededFirst((byte) -76, new byte[]{}, new byte[]{}) + this.fontFamily);
                    tf = Typeface.create(this.fontFamily, 0);
                }
            } else {
                tf = Typeface.create(this.fontFamily, 0);
            }
            if (this.textSize >= 0.0f) {
                tv.setTextSize(0, this.textSize);
            }
            tv.setTypeface(tf);
        }
    }
}
