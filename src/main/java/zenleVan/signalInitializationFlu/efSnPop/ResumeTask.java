package zenleVan.signalInitializationFlu.efSnPop;

import app.core.lifecycle.AppLifecycle;

class ResumeTask implements Runnable {
    final MainActivity activity;
    ResumeTask(MainActivity activity) {this.activity = activity;}
    @Override
    public void run() {
        AppLifecycle.destroyAll();
    }
}
