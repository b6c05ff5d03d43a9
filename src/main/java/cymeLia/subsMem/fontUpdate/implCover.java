/*
 * Each static call captures its arguments and posts them to a main-looper Handler, so callers on
 * any thread reach the box registry only through the UI thread. The constructor records the one
 * host layout and, when that layout's Context is a TaskDispatcher, keeps it as the dispatcher.
 * Boxes can only be built after the constructor has run. A created box is tagged, sized, bound to
 * its id and added to the layout; removal drops it from both registry and layout.
 */
package cymeLia.subsMem.fontUpdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.ViewGroup;

// The engine's positioned edit boxes: the one registry of the boxes by id, the static calls that the engine
// makes for them (each runs on the UI thread) and the natives that hand their text back on the GL thread.
public class implCover {
    static final String TAG = "implCover";

    /**
     * Boxes by engine id; the runnables in this class write to it only on the UI thread.
     */
    static final SparseArray<CustomEditText> views = new SparseArray<>();
    /**
     * The most recently constructed instance; a new one replaces it.
     */
    static implCover host;
    static TaskDispatcher dispatcher;
    /**
     * Posts run in order, so a createEditBox followed by setText for the same id builds the box
     * before its text is set.
     */
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());

    private final ViewGroup layout;

    public implCover(ViewGroup layout) {
        this.layout = layout;
        host = this;
        if (layout.getContext() instanceof TaskDispatcher) {
            dispatcher = (TaskDispatcher) layout.getContext();
        }
    }

    Context assetSource() {
        return layout.getContext();
    }

    /**
     * Scales by display density, e.g. 12.5 at density 2.0 gives 25. Before any host exists, the
     * size is only truncated.
     */
    static int toPixels(float size) {
        if (host == null) {
            return (int) size;
        }
        return Math.round(size * host.layout.getResources().getDisplayMetrics().density);
    }

    public static void createEditBox(final int id, final int left, final int top, final int width, final int height) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                // Without a host the request is dropped, and a repeated id keeps the first box.
                if (host == null || views.get(id) != null) {
                    return;
                }
                CustomEditText editText = new CustomEditText(host.layout.getContext());
                editText.setTag(Boolean.TRUE);
                editText.setLayoutBounds(left, top, width, height);
                new EditTextBinder(id, editText);
                views.put(id, editText);
                host.layout.addView(editText);
            }
        });
    }

    public static void removeEditBox(final int id) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                CustomEditText editText = views.get(id);
                if (editText != null) {
                    // The box leaves the registry before it leaves the layout; an unknown id is
                    // ignored.
                    views.remove(id);
                    host.layout.removeView(editText);
                }
            }
        });
    }

    public static void setEditBoxRect(final int id, final int left, final int top, final int width, final int height) {
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                CustomEditText editText = views.get(id);
                if (editText != null) {
                    // A rect for an id that has no box is ignored.
                    editText.setLayoutBounds(left, top, width, height);
                }
            }
        });
    }

    public static void setText(int id, String text) {
        // From here on, each setter wraps its arguments in a named runnable on the same handler,
        // keeping call order.
        uiHandler.post(new TextInputSetter(id, text));
    }

    public static void setPlaceHolder(int id, String hint) {
        uiHandler.post(new HintSetterRunnable(id, hint));
    }

    public static void setInputFlag(int id, int flag) {
        uiHandler.post(new InputTypeRunnable(id, flag));
    }

    public static void setReturnType(int id, int type) {
        uiHandler.post(new ImeActionRunnable(id, type));
    }

    public static void setFont(int id, String fontFamily, float size) {
        uiHandler.post(new TypefaceApplier(id, fontFamily, size));
    }

    public static void setInputMode(int id, int mode) {
        uiHandler.post(new InputModeRunnable(id, mode));
    }

    public static void setMaxLength(int id, int maxLength) {
        uiHandler.post(new MaxLengthRunnable(id, maxLength));
    }

    // Text that the user typed, while typing.
    static native void dispatchTextChanged(int id, String text);

    // The text when editing ends, with the IME action that ended it.
    static native void sendText(int id, String text, int action);
}
