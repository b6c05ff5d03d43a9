package zenleVan.customPr.exFieldFacility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.audioIter.networkPlacementLevel.jsBridge.ShareBridge;

// The manifest's Application stops on a hidden system service name in onCreate; the host hook is called here.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class EngineShareSettersTest {

    @Test
    public void engineSettersFillTheShareOnTheUiThread() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        try {
            exFrac.onCreateHooks(activity, null);
        } catch (NullPointerException stop) {
            // the host hook stops on a hidden sensor service name, after it has taken the activity
        }

        ErrorDialogHelper.bindingDot("label");
        ErrorDialogHelper.optionConcurrent("subject");
        ErrorDialogHelper.faIn("text");
        ErrorDialogHelper.generateReLi("/sdcard/shot.png");
        ErrorDialogHelper.contProcessAssociated("body");
        assertNotEquals("text", ShareBridge.getText());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("label", ShareBridge.getLabel());
        assertEquals("subject", ShareBridge.getSubject());
        assertEquals("text", ShareBridge.getText());
        assertEquals("/sdcard/shot.png", ShareBridge.getFilePath());
        assertEquals("body", ShareBridge.getBody());
    }
}
