/*
 * Runnable posted by ActivityStackManager.keepScreenOn that adds FLAG_KEEP_SCREEN_ON to one
 * activity's window, so the screen stays on while that window is shown.
 */
package zenleVan.signalInitializationFlu.common.ui;

import android.app.Activity;
import android.view.WindowManager;

class KeepScreenOnTask implements Runnable {

    final ActivityStackManager stack;
    final Activity activity;

    KeepScreenOnTask(ActivityStackManager stack, Activity activity) {
        this.stack = stack;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
