/*
 * Runnable that records a first start under the manager's placement key, then calls onAdShown, in
 * that order.
 */
package ads.popup;

class ShowAdTask implements Runnable {
    final AdManagerBase worker;

    ShowAdTask(AdManagerBase abstractAdmanager) {
        this.worker = abstractAdmanager;
    }

    @Override
    public void run() {
        this.worker.recordFirstStart(this.worker.getPlacementKey());
        this.worker.onAdShown();
    }
}
