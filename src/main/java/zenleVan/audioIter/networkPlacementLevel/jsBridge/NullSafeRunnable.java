/*
 * Wraps a Runnable so that running it does nothing when the wrapped task is null.
 */
package zenleVan.audioIter.networkPlacementLevel.jsBridge;

class NullSafeRunnable implements Runnable {
    final Runnable task;

    NullSafeRunnable(Runnable runnable) {
        this.task = runnable;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.task != null) {
            this.task.run();
        }
    }
}
