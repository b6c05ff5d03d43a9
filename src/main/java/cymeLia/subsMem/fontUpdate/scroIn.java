package cymeLia.subsMem.fontUpdate;

import android.app.Activity;

/**
 * The engine host as much of the engine's code reaches it: its GL view, its queues and the keep-screen-on
 * switch. {@link HostActivity} is the host itself.
 */
public abstract class scroIn extends Activity {

    public EditorView view;

    public static HostActivity getActivity() {
        return HostActivity.current;
    }

    public static HostActivity uzd4yva1() {
        return HostActivity.current;
    }

    /** Runs the runnable on the engine's (GL) thread. */
    public abstract void post(Runnable runnable);

    /** Runs the runnable on the engine's (GL) thread. */
    public abstract void queueRunnable(Runnable runnable);

    public void equalityIterator(boolean keepScreenOn) {
        runOnUiThread(new KeepScreenOnTask(this, keepScreenOn));
    }
}
