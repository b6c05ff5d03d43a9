/*
 * Runnable that records load times under the manager's placement key, then calls its onFinished
 * hook, in that order.
 */
package ads.popup;

class PrepareLoadTask implements Runnable {
    final AdManagerBase worker;

    PrepareLoadTask(AdManagerBase abstractAdmanager) {
        this.worker = abstractAdmanager;
    }

    @Override
    public void run() {
        this.worker.recordLoadTimes(this.worker.getPlacementKey());
        this.worker.onFinished();
    }
}
