package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

class DeferredCallTask implements Runnable {
    final DeferredLoadTask task;

    DeferredCallTask(DeferredLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        AdDisplayDelegate.activityHelper.verifyAndLoad();
    }
}
