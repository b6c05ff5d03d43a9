package zenleVan.signalInitializationFlu.image;

import android.graphics.Bitmap;

/**
 * source of image data
 */

public interface ImageSource {

    byte[] getBytes(String key);

    Bitmap getBitmap(String key);
}
