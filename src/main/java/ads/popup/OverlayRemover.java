package ads.popup;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class OverlayRemover implements Runnable {

    final ImageView image;
    final FrameLayout frame;
    final RelativeLayout container;
    final NativeAdRenderer owner;

    OverlayRemover(NativeAdRenderer owner, ImageView image, FrameLayout frame, RelativeLayout container) {
        this.owner = owner;
        this.image = image;
        this.frame = frame;
        this.container = container;
    }

    @Override
    public void run() {
        int[] imageLocation = new int[2];
        int[] frameLocation = new int[2];
        image.getLocationInWindow(imageLocation);
        frame.getLocationInWindow(frameLocation);
        Rect imageRect = new Rect(imageLocation[0], imageLocation[1], imageLocation[0] + image.getWidth(), imageLocation[1] + image.getHeight());
        Rect frameRect = new Rect(frameLocation[0], frameLocation[1], frameLocation[0] + frame.getWidth(), frameLocation[1] + frame.getHeight());
        // Remove the frame when it overlaps the image.
        if (imageRect.intersect(frameRect)) {
            if ((container instanceof ViewGroup) && container.equals(frame.getParent())) {
                container.removeView(frame);
            }
            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -110),
                    StringDecryptor.decryptSeededFirst((byte) -110, new byte[]{}, new byte[]{}));
        } else {
            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -110),
                    StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -110));
        }
    }
}
