/*
 * Receives a loaded bitmap and, if it is non-null, logs it and sets it as host.progressView's
 * image. The bitmap is wrapped in a BitmapDrawable built from the activity's resources so that
 * density scaling applies. A null bitmap leaves the view unchanged.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ProgressBitmapCallback implements BitmapCallback {

    final LoadingOverlay host;

    ProgressBitmapCallback(LoadingOverlay host) {
        this.host = host;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            String tag = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -0x2);
            String msg =
                    StringDecryptor.decryptWithSeed(new byte[]{},
                            (byte) -0x2,
                            new byte[]{}) + bitmap.toString();

            Logger.warn(tag, msg);
            host.progressView.setImageDrawable(new BitmapDrawable(host.activity.getResources(), bitmap));
        }
    }
}
