/*
 * Turns the host's touches, engine keys and keyboard requests into work for the renderer. Each
 * input event is read on the UI thread and handed to the renderer as a queued runnable, so every
 * renderer call runs on the GL thread. The pointer values are copied into final locals and arrays
 * first, because the MotionEvent is not kept after dispatch. The static fields point at the most
 * recently built view, so the static keyboard calls need no instance.
 */
package cymeLia.subsMem.fontUpdate;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

// The engine's GL view: forwards touches and keys to its GlRenderer on the GL thread, and shows the soft
// keyboard for the engine through a one-pixel EditText beside it (TextInputHandler).
public class EditorView extends GLSurfaceView {
    /**
     * Each constructor overwrites this, so it always holds the most recently built view.
     */
    static EditorView activeView;
    static final TextInputWatcher watcher = new TextInputWatcher();
    /**
     * Static so that openKeyboard and closeKeyboard can reach it; until a view has been built it
     * is null and those calls are dropped.
     */
    private static TextInputHandler handler;

    /**
     * Set only when setRenderer receives a GlRenderer; while it is null, touches and keys fall
     * through to the GLSurfaceView defaults.
     */
    GlRenderer target;
    EditText hostView;
    /**
     * While true, a touch down hides the shown InputBar before the touch goes to the engine.
     */
    private boolean textInputActive;

    public EditorView(Context context) {
        super(context);
        activeView = this;
        handler = new TextInputHandler(this);
        // Lets the view take focus from a touch, which onKeyDown and onKeyUp need in order to
        // receive key events.
        setFocusableInTouchMode(true);
    }

    @Override
    public void setRenderer(Renderer renderer) {
        super.setRenderer(renderer);
        if (renderer instanceof GlRenderer) {
            target = (GlRenderer) renderer;
        }
    }

    // The engine asks for the soft keyboard, with the text to edit.
    public static void openKeyboard(String text) {
        if (handler != null) {
            // Message code 2 carries the text to edit in obj; code 3 below carries nothing.
            handler.sendMessage(Message.obtain(handler, 2, text));
        }
    }

    public static void closeKeyboard() {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, 3));
        }
    }

    public void setTextInputActive(boolean active) {
        textInputActive = active;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The EditText is built only once, and only when the parent can take children; its 1x1
        // size keeps it out of sight.
        if (hostView == null && getParent() instanceof ViewGroup) {
            hostView = new EditText(getContext());
            ((ViewGroup) getParent()).addView(hostView, new ViewGroup.LayoutParams(1, 1));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (target != null) {
            final GlRenderer renderer = target;
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    renderer.resumeRendering();
                }
            });
        }
    }

    @Override
    public void onPause() {
        // The pause is queued before super.onPause stops the GL thread, whereas onResume queues
        // the resume only after super.onResume has restarted it.
        if (target != null) {
            final GlRenderer renderer = target;
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    renderer.pauseRendering();
                }
            });
        }
        super.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (target == null) {
            return super.onTouchEvent(event);
        }
        final GlRenderer renderer = target;
        // Every pointer is copied, for move and cancel, which report all the fingers together.
        int count = event.getPointerCount();
        final int[] ids = new int[count];
        final float[] xs = new float[count];
        final float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            ids[i] = event.getPointerId(i);
            xs[i] = event.getX(i);
            ys[i] = event.getY(i);
        }
        // For a down or an up, only the pointer that changed matters; for example, a second finger
        // landing gives action index 1.
        int index = event.getActionIndex();
        final int id = event.getPointerId(index);
        final float x = event.getX(index);
        final float y = event.getY(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                if (textInputActive && InputBar.instance != null) {
                    InputBar.hideInstance();
                }
                queueEvent(new ApplyPositionTask(this, id, x, y));
                break;
            case MotionEvent.ACTION_MOVE:
                queueEvent(new ArrayUpdateTask(this, ids, xs, ys));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        renderer.handlePointer(id, x, y);
                    }
                });
                break;
            case MotionEvent.ACTION_CANCEL:
                queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        renderer.forwardInfMod(ids, xs, ys);
                    }
                });
                break;
            default:
                break;
        }
        // Returns true for every action once a renderer is set, so the rest of the gesture keeps
        // coming to this view.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys outside the engine set, and any key before a renderer is set, keep their default
        // handling.
        if (target == null || !isEngineKey(keyCode)) {
            return super.onKeyDown(keyCode, event);
        }
        queueEvent(new KeyDownTask(this, keyCode));
        return true;
    }

    @Override
    public boolean onKeyUp(final int keyCode, KeyEvent event) {
        if (target == null || !isEngineKey(keyCode)) {
            return super.onKeyUp(keyCode, event);
        }
        final GlRenderer renderer = target;
        queueEvent(new Runnable() {
            @Override
            public void run() {
                renderer.keyUp(keyCode);
            }
        });
        return true;
    }

    private static boolean isEngineKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                return true;
            default:
                return false;
        }
    }
}
