/*
 * Checks under Robolectric that the exit prompt from ConfirmDialog's singleton appears as a
 * showing AlertDialog on a set-up activity, and that the dialog is not cancelable, so the back key
 * or a touch outside cannot dismiss it.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

// The app's own Application stops on a hidden system service name (TrackingApplication:45), so the dialog runs under a plain one.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ExitConfirmTest {

    @Test
    public void theExitPromptIsShownAndCannotBeCancelledAway() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();

        ConfirmDialog.getInstance().showDialog(activity);

        // The dialog comes from Robolectric's record of the most recently built AlertDialog,
        // because showDialog hands none back.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
