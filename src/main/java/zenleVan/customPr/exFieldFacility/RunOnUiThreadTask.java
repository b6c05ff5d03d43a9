package zenleVan.customPr.exFieldFacility;

import android.app.Activity;

// Runs the task on the activity's UI thread
class RunOnUiThreadTask implements Runnable {
    final Activity activity;
    final Runnable task;

    RunOnUiThreadTask(Activity activity, Runnable task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        activity.runOnUiThread(task);
    }
}
