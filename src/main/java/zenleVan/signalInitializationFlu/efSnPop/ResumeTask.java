package zenleVan.signalInitializationFlu.efSnPop;

import zenleVan.signalInitializationFlu.common.ui.ActivityStackManager;

class ResumeTask implements Runnable {
    final MainActivity activity;
    ResumeTask(MainActivity activity) {this.activity = activity;}
    @Override
    public void run() {
        ActivityStackManager.getInstance().finishAllActivities();
    }
}
