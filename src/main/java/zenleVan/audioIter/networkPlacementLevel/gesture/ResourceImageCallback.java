/*
 * Fills host.bottomImage with a loaded bitmap, logging the bitmap first. When loading yields null,
 * it instead logs and looks up a drawable by name with Resources.getIdentifier in the app's own
 * package, using a name and type string from StringDecryptor.
 */
package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ResourceImageCallback implements BitmapCallback {

    final LoadingOverlay host;

    ResourceImageCallback(LoadingOverlay host) {
        this.host = host;
    }


    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            Logger.warn(StringDecryptor.decryptSeededFirst((byte) -0x1, new byte[]{}, new byte[]{}),
                    StringDecryptor.decryptSeededFirst((byte) -0x1, new byte[]{}, new byte[]{}));
            // getIdentifier returns 0 when no resource matches the given name and type.
            int defaultResId =
                    host.activity.getResources().getIdentifier(StringDecryptor.decryptWithKeySeed(new byte[]{},
                                    new byte[]{},
                                    (byte) -0x1),
                            StringDecryptor.decryptSeededFirst((byte) -0x1,
                                    new byte[]{},
                                    new byte[]{}),
                            host.activity.getPackageName());
            host.bottomImage.setImageResource(defaultResId);
        } else {
            Logger.warn(StringDecryptor.decryptSeededFirst((byte) -0x1, new byte[]{}, new byte[]{}),
                    StringDecryptor.decryptWithSeed(new byte[]{},
                            (byte) -0x1,
                            new byte[]{}) + bitmap.toString());

            // The bitmap is wrapped with the activity's resources so it is scaled for the screen
            // density.
            host.bottomImage.setImageDrawable(new BitmapDrawable(host.activity.getResources(), bitmap));
        }
    }
}
