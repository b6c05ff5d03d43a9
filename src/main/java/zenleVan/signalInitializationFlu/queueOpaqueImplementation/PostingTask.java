/*
 * Wraps a task so that running it hands the task to OverlayHost.postDelayed500 instead of running
 * it.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

class PostingTask implements Runnable {
    final Runnable task;

    PostingTask(Runnable runnable) {
        task = runnable;
    }

    @Override
    public void run() {
        OverlayHost.postDelayed500(task);
    }
}
