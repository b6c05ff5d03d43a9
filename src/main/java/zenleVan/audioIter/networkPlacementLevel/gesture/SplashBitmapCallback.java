/*
 * Shows the image delivered to a bitmap callback in the held ImageView, wrapping it in a
 * BitmapDrawable built from the overlay activity's resources and logging the target view. A null
 * bitmap instead sets a parsed solid background color on that view and returns early.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class SplashBitmapCallback implements BitmapCallback {
    final LoadingOverlay overlay;
    final ImageView imageView;

    SplashBitmapCallback(final LoadingOverlay overlay, final ImageView imageView) {
        this.overlay = overlay;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap) {
        if (bitmap == null) {
            this.imageView.setBackgroundColor(Color.parseColor(StringDecryptor.decode(new byte[0], (byte) -1, new byte[0])));
            return;
        }
        Logger.warn(StringDecryptor.decode((byte) -1, new byte[0], new byte[0]), StringDecryptor.decode((byte) -1, new byte[0], new byte[0]) + this.imageView.toString());
        // The drawable needs the activity's Resources so the bitmap is scaled for the screen
        // density instead of being drawn at its raw pixel size.
        this.imageView.setImageDrawable(new BitmapDrawable(this.overlay.activity.getResources(), bitmap));
    }
}
