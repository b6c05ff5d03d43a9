/*
 * Abstract base for handlers that load, show and release content for an Activity. It carries an
 * enabled flag and an Action listener that subclasses can read.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

public abstract class BaseLifecycleHandler {
    private static String className = "zenleVan.signalInitializationFlu.queueOpaqueImplementation.wkygt";
    /**
     * Starts false; in this class only setEnabled changes it, though the field is public.
     */
    public boolean enabled = false;
    public Action listener;

    public abstract void borderDir(Activity activity);

    public abstract void load(Activity activity);

    public abstract void release();

    public abstract void show(Activity activity);

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public void setListener(Action listener) {
        this.listener = listener;
    }

    public Action getListener() {
        return this.listener;
    }
}
