package zenleVan.audioIter.networkPlacementLevel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The manifest's TrackingApplication stops on a hidden system service name; the splash job does not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashCoverTest {

    @Test
    public void withoutASplashSettingTheGameGoesOnAtOnceAndNothingCoversIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppParams.init(activity.getApplication());
        FrameLayout gameLayer = new FrameLayout(activity);
        activity.setContentView(gameLayer);
        exFrac.setActivity(activity);
        int[] continued = {0};

        // the splash mode and its frames are read under hidden keys, so no frame is configured
        exFrac.showSplash(gameLayer, () -> continued[0]++);

        assertEquals(1, continued[0]);
        assertEquals(0, gameLayer.getChildCount());

        // the remote config's later start of the delayed exit finds nothing to remove
        exFrac.startSplash(true, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, continued[0]);
        assertEquals(0, gameLayer.getChildCount());
    }
}
