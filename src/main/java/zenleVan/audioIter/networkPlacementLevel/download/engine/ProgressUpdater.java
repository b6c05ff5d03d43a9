/*
 * Turns byte counts from a transfer into a whole percentage on a RequestTask and forwards it to
 * the task, throttled to roughly every 100 ms, with nothing done once the task is canceled.
 */
package zenleVan.audioIter.networkPlacementLevel.download.engine;

import zenleVan.audioIter.networkPlacementLevel.download.engine.listener.ByteProgressListener;

class ProgressUpdater implements ByteProgressListener {

    final RequestTask task;
    long lastUpdateTime;
    ProgressUpdater(RequestTask task) {
        this.task = task;
        lastUpdateTime = 0;
    }

    @Override
    public void onBytesTransferred(long currentSize, long totalSize) {
        if (task.canceled) return;
        // Example: 512 of 2048 bytes gives 25.
        final int progress = (int) ((float) currentSize / totalSize * 100f);

        final long now = System.currentTimeMillis();
        // A value of 100 or more skips the interval check, so the final update is always sent.
        if (now - lastUpdateTime > 100 || progress >= 100) {
            lastUpdateTime = now;
            task.notifyProgress(totalSize, currentSize, progress);
        }
        // Stored on every call, even a throttled one, so task.progress stays current.
        task.progress = progress;
    }
}
