package zenleVan.signalInitializationFlu.core.image.util;

import android.graphics.Bitmap;

/** Bitmap size changes. */
public final class BitmapTransforms {
    private BitmapTransforms() {
    }

    // Scales to width x height; a size of 0 or less, or the same size, keeps the bitmap
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0
                || (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
