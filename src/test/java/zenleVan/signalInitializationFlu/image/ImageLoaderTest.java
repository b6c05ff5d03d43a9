package zenleVan.signalInitializationFlu.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.os.AsyncTask;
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
    public void imageThatCannotBeLoadedLeavesTheViewEmpty() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ImageLoader loader = ImageLoader.getInstance(activity);
        ImageView image = new ImageView(activity);

        loader.load(image, "missing.png");
        BitmapLoadTask task = loader.tasks.iterator().next();
        for (int i = 0; i < 200 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
        assertNull(image.getDrawable());
        assertFalse(loader.tasks.contains(task));
    }
}
