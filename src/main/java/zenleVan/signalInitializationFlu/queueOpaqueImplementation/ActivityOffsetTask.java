package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

class ActivityOffsetTask implements Runnable {

    final Activity activity;
    final int xOffset;
    final int yOffset;

    ActivityOffsetTask(Activity activity, int xOffset, int yOffset) {
        this.activity = activity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public void run() {
        rawInfr.pageController.dismissAll(activity, xOffset - 1, yOffset - 1);
    }
}
