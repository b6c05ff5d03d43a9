/*
 * Closes every activity tracked by the ActivityStackManager singleton; MainActivity posts it from
 * onDestroy.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import zenleVan.signalInitializationFlu.common.ui.ActivityStackManager;

class DestroyTask implements Runnable {
    final MainActivity activity;
    DestroyTask(MainActivity activity) {this.activity = activity;}
    @Override
    public void run() {
        ActivityStackManager.getInstance().finishAllActivities();
    }
}
