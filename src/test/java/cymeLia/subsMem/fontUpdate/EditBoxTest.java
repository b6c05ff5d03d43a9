/*
 * Robolectric tests of the edit boxes that the engine drives through implCover's static calls, and
 * of CustomEditText on its own. EngineContext stands in for the host: a themed Context over the
 * activity that is also a TaskDispatcher and collects every task meant for the engine. setUp
 * builds implCover over a FrameLayout made from that context, so created boxes land in that
 * layout. The static calls take effect only after the main looper is idled, and the tests then
 * read back the box and the engine's tasks.
 */
package cymeLia.subsMem.fontUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The manifest's TrackingApplication stops on a hidden system service name; the edit boxes do not need it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditBoxTest {
    // The host's part: a Context that queues the engine's tasks (here it only collects them).
    static class EngineContext extends ContextThemeWrapper implements TaskDispatcher {
        /**
         * Tasks from post and dispatch, kept in arrival order; tests cast the entries to check the
         * box id and text they carry.
         */
        final List<Runnable> engine = new ArrayList<>();

        EngineContext(Activity activity) {
            super(activity, android.R.style.Theme_DeviceDefault);
        }

        @Override
        public void post(Runnable runnable) {
            engine.add(runnable);
        }

        @Override
        public void postMessage(String key, String value) {
        }

        @Override
        public void dispatch(Runnable runnable) {
            engine.add(runnable);
        }

        @Override
        public void dataMemberwise(String key, String value) {
        }
    }

    private EngineContext context;
    private FrameLayout layout;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        context = new EngineContext(activity);
        layout = new FrameLayout(context);
        activity.setContentView(layout);
        // The instance is not kept, because later calls go through implCover's static members, and
        // implCover.views maps box ids to their CustomEditText.
        new implCover(layout);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theEngineCreatesConfiguresAndRemovesABox() {
        // Box id 5, then values that the margin and width checks read back as left 10, top 20 and
        // width 300.
        implCover.createEditBox(5, 10, 20, 300, 40);
        idle();
        CustomEditText box = implCover.views.get(5);
        assertSame(layout, box.getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) box.getLayoutParams();
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);
        assertEquals(300, params.width);

        implCover.setPlaceHolder(5, "name");
        implCover.setMaxLength(5, 4);
        // As the assertions show, input mode 2 gives a signed number class, and return type 3
        // gives the search action with full-screen editing off.
        implCover.setInputMode(5, 2);
        // The max length of 4 is set before the text, so "abcdef" is cut to "abcd" and the cursor
        // sits at its end, position 4.
        implCover.setText(5, "abcdef");
        implCover.setReturnType(5, 3);
        idle();
        assertEquals("name", box.getHint().toString());
        assertEquals("abcd", box.getText().toString());
        assertEquals(4, box.getSelectionStart());
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, box.getInputType());
        assertEquals(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_FULLSCREEN, box.getImeOptions());
        // text that the engine sets is not reported back
        context.engine.clear();
        implCover.setText(5, "xy");
        idle();
        assertEquals("xy", box.getText().toString());
        assertTrue(context.engine.isEmpty());

        implCover.removeEditBox(5);
        idle();
        // Removing a box drops its id from views and also detaches it from the layout.
        assertNull(implCover.views.get(5));
        assertEquals(0, layout.getChildCount());
    }

    @Test
    public void suggestionsAreTurnedOffAndOnAgain() {
        CustomEditText box = new CustomEditText(context);
        // Kind 6 gives the plain text class here; turning suggestions off ORs in the
        // no-suggestions flag, and turning them on again removes only that flag.
        box.setInputKind(6);
        box.disableSuggestions(true);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS, box.getInputType());
        box.disableSuggestions(false);
        assertEquals(InputType.TYPE_CLASS_TEXT, box.getInputType());
    }

    @Test
    public void typedTextAndTheEndOfEditingGoBackToTheEngineUnderTheBoxId() {
        implCover.createEditBox(8, 0, 0, 200, 40);
        idle();
        CustomEditText box = implCover.views.get(8);
        box.requestFocus();

        // Appending to the Editable notifies at once, so the first engine task is an
        // EditableTextSetter with the new text, tied to box 8 through owner.owner.viewId.
        box.getText().append("hi");
        EditableTextSetter typed = (EditableTextSetter) context.engine.get(0);
        assertEquals(8, typed.owner.owner.viewId);
        assertEquals("hi", typed.text.toString());

        // The key event goes through the box's own input connection, so one delete leaves "h".
        InputConnection connection = box.onCreateInputConnection(new EditorInfo());
        connection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("h", box.getText().toString());
        connection.performEditorAction(EditorInfo.IME_ACTION_DONE);

        // Losing focus ends editing: the last engine task is a ValueUpdateRunnable with the final
        // text, and the earlier IME_ACTION_DONE is kept in pendingState.
        box.clearFocus();
        ValueUpdateRunnable ended = (ValueUpdateRunnable) context.engine.get(context.engine.size() - 1);
        assertEquals(8, ended.owner.config.viewId);
        assertEquals("h", ended.value);
        assertEquals(EditorInfo.IME_ACTION_DONE, ended.owner.editText.pendingState);
    }
}
