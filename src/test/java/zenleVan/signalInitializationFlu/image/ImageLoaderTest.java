package zenleVan.signalInitializationFlu.image;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

// The manifest's Application stops on a hidden system service name in onCreate; this job needs only an Activity.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void imageThatCannotBeLoadedLeavesTheViewEmptyAndEndsItsTask() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ImageLoader loader = ImageLoader.getInstance(activity);
        ImageView image = new ImageView(activity);

        loader.load(image, "missing.png");
        for (int i = 0; i < 200 && !loader.tasks.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(loader.tasks.isEmpty());
        assertNull(image.getDrawable());
    }
}
