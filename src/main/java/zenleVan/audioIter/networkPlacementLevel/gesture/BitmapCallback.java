/*
 * Callback that receives a bitmap once it has been loaded.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.graphics.Bitmap;

interface BitmapCallback {

    void onBitmapLoaded(Bitmap bitmap);

}
