package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

class ActivityOffsetTask2 implements Runnable {
    final Activity val$activity;
    final int val$column;
    final String val$label;
    final int val$row;

    ActivityOffsetTask2(Activity activity, int row, int column, String label) {
        this.val$activity = activity;
        this.val$row = row;
        this.val$column = column;
        this.val$label = label;
    }

    @Override
    public void run() {
        rawInfr.pageController.placeLabel(this.val$activity, this.val$row - 1, this.val$column - 1, this.val$label, false);
    }
}
