package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.app.Activity;

class LinkCopyTask implements Runnable {
    final Activity activity;
    final int column;
    final int row;

    LinkCopyTask(Activity activity, int i, int i2) {
        this.activity = activity;
        this.row = i;
        this.column = i2;
    }

    @Override
    public void run() {
        rawInfr.pageController.showInterstitial(this.activity, this.row - 1, this.column - 1, "", false);
    }
}
