/*
 * Runnable posted by ActivityStackManager.clearKeepScreenOn that clears FLAG_KEEP_SCREEN_ON on one
 * activity's window, so the screen may turn off again under normal timeout rules.
 */
package zenleVan.signalInitializationFlu.common.ui;

import android.app.Activity;
import android.view.WindowManager;

class ClearKeepScreenOnTask implements Runnable {

    final ActivityStackManager stack;
    final Activity activity;

    ClearKeepScreenOnTask(ActivityStackManager stack, Activity activity) {
        this.stack = stack;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
