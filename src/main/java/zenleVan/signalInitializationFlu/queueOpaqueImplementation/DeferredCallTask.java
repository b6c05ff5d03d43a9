/*
 * Runnable that keeps a ShowOnResumeTask reference but, when run, only asks the shared AdManager
 * in AdDisplayDelegate to verify and load.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

class DeferredCallTask implements Runnable {
    final ShowOnResumeTask task;

    DeferredCallTask(ShowOnResumeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        AdDisplayDelegate.appOpenAdManager.verifyAndLoad();
    }
}
