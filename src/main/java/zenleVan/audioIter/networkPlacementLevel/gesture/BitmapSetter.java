/*
 * Puts a loaded bitmap on the owner's background view, wrapped as a drawable.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

class BitmapSetter implements BitmapCallback {

    final LoadingOverlay owner;

    BitmapSetter(LoadingOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is ignored, so the background view keeps whatever image it already had.
        if (bitmap != null) {
            BitmapDrawable bitmapDrawable =
                    new BitmapDrawable(owner.activity.getResources(), bitmap);
            owner.backgroundView.setImageDrawable(bitmapDrawable);
        }
    }

}
