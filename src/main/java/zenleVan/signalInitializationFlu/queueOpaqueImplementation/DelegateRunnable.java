package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

/** Shows the pending app-open ad on the main thread. */
class DelegateRunnable implements Runnable {
    final ShowOnResumeTask task;

    DelegateRunnable(ShowOnResumeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        AdDisplayDelegate.appOpenAdManager.verifyAndLoad();
    }
}
