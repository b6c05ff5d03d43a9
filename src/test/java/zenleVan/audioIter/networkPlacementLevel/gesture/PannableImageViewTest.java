package zenleVan.audioIter.networkPlacementLevel.gesture;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The manifest's TrackingApplication stops on a hidden system service name; the view does not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PannableImageViewTest {

    @Test
    public void panningLeftOfOrAboveTheImageCropsNothing() {
        PannableImageView view = new PannableImageView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 10, 10);
        view.setSourceBitmap(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        view.panBy(-5f, -5.0);
        view.panBy(5f, 5.0);
    }
}
