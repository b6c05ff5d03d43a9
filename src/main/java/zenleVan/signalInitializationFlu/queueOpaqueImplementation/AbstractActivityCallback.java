/*
 * Declares what an activity-bound callback must provide: report whether it is active, dismiss
 * itself, accept a delay and attach to an Activity.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

public abstract class AbstractActivityCallback {


    private static String TAG = "zenleVan.signalInitializationFlu.queueOpaqueImplementation.dfhauks";


    public abstract boolean isActive();

    public abstract void dismiss();


    public abstract void setDelay(long timeout);
    public abstract void attach(Activity act);



}
