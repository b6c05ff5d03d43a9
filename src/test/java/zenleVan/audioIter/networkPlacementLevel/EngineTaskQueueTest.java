/*
 * exFrac hands engine-bound work, such as log messages and dialog results, to a task queue set by
 * the host. Here the queue records each task and then runs it at once, so the tests can read the
 * fields of the queued tasks. classConst builds a dialog step by step through its setters, and
 * dataMemberwise shows it. Each button press comes back as a DialogResultTask that carries the
 * dialog's id and a button code.
 */
package zenleVan.audioIter.networkPlacementLevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

// The manifest's TrackingApplication stops on a hidden system service name; these jobs do not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EngineTaskQueueTest {
    /**
     * Every task handed to the queue, in order, across the whole test.
     */
    private final List<Runnable> queued = new ArrayList<>();

    @Before
    public void setUp() {
        // A set-up Activity is registered so the dialogs have a window to show in.
        exFrac.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // the host queues each task onto the engine thread; here it runs at once
        exFrac.setTaskQueue(task -> {
            // The task is recorded before it runs, so the list keeps the order of hand-over.
            queued.add(task);
            task.run();
        });
    }

    @Test
    public void logMessagesGoThroughTheTaskQueueAndAreDroppedWithoutOne() {
        exFrac.logMessageWithLevel("loaded", 2);
        // The first task is the log message, carrying its text and level.
        LevelLogTask sent = (LevelLogTask) queued.get(0);
        assertEquals("loaded", sent.message);
        assertEquals(2, sent.level);

        // With no queue set, a log message is dropped, and the count stays at 1.
        exFrac.setTaskQueue(null);
        exFrac.logMessage("lost");
        assertEquals(1, queued.size());
    }

    @Test
    public void engineBuiltDialogReportsEachButtonAndTheTypedText() {
        // The id 7 comes back in every result from this dialog.
        classConst.arrowLiProfile(7);
        classConst.designArgMessage("Save");
        classConst.iterateRvalue("Keep progress?");
        classConst.temporaryComponentSema("Yes");
        classConst.demPref("No");
        classConst.coveOver("Later");
        // With true, the shown dialog's view is an EditText whose starting text is the value given
        // next.
        classConst.conceptSoftware(true);
        classConst.qualifierDest("slot 1");
        classConst.dataMemberwise();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ShadowAlertDialog shown = shadowOf(dialog);
        assertEquals("Save", shown.getTitle().toString());
        assertEquals("Keep progress?", shown.getMessage().toString());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("slot 1", classConst.serializationCac());
        ((EditText) shown.getView()).setText("slot 2");
        // serializationCac reads the field's current text, so the edit shows up at once.
        assertEquals("slot 2", classConst.serializationCac());

        // Clicks positive, then neutral, then negative, idling after each so the click handling
        // runs.
        for (int button : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}) {
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<Integer> buttons = new ArrayList<>();
        for (Runnable task : queued) {
            if (task instanceof DialogResultTask) {
                assertEquals(7, ((DialogResultTask) task).dialogId);
                buttons.add(((DialogResultTask) task).button);
            }
        }
        // In that click order, the codes come back as positive 0, neutral 1 and negative 2.
        assertEquals(List.of(0, 1, 2), buttons);

        // the next dialog is built anew
        classConst.designArgMessage("Quit");
        classConst.dataMemberwise();
        // Showing again builds a new dialog object instead of reusing the old one.
        assertTrue(ShadowAlertDialog.getLatestDialog() != dialog);
    }
}
