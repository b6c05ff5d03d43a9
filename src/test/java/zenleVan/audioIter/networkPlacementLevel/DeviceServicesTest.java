/*
 * Checks host-side device helpers in exFrac. The storage folder prepared by initStoragePath is
 * read back through the engine's setterNameStream. The tests also cover the installed-package
 * query and a plain title-and-message dialog.
 */
package zenleVan.audioIter.networkPlacementLevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cymeLia.subsMem.fontUpdate.setterNameStream;

// The manifest's TrackingApplication stops on a hidden system service name; these services do not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceServicesTest {

    @Test
    public void engineReadsTheStorageFolderThatTheHostPrepared() {
        // setup() runs the Activity through its start lifecycle so its file directories and window
        // are usable.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The folder must be prepared before the engine asks for its path.
        exFrac.initStoragePath(activity);

        String path = setterNameStream.qualifiedArgumentMes();
        // The path lies under the app's external files directory, ends with the package name, and
        // was created as a directory.
        assertTrue(path.startsWith(activity.getExternalFilesDir(null).getAbsolutePath()));
        assertTrue(path.endsWith(activity.getPackageName()));
        assertTrue(new File(path).isDirectory());
    }

    @Test
    public void packageInstalledLooksAtTheInstalledPackages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app's own package counts as installed, and a name with no package is reported as not
        // installed.
        assertTrue(exFrac.isPackageInstalled(activity, activity.getPackageName()));
        assertFalse(exFrac.isPackageInstalled(activity, "no.such.app"));
    }

    @Test
    public void plainDialogShowsTitleAndMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog needs a registered Activity to be shown on.
        exFrac.setActivity(activity);

        exFrac.showDialog("Update", "A new level is ready");

        // Robolectric keeps the most recently shown AlertDialog, so no handle from exFrac is
        // needed.
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Update", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
        assertEquals("A new level is ready", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
    }
}
