package zenleVan.audioIter.networkPlacementLevel.jsBridge;

class NullSafeRunnable implements Runnable {
    final Runnable task;

    NullSafeRunnable(Runnable runnable) {
        this.task = runnable;
    }

    @Override // java.lang.Runnable
    public void run() {
        Runnable runnable = this.task;
        if (runnable != null) {
            runnable.run();
        }
    }
}
