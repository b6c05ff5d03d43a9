/*
 * Runnable that, when run, only forwards to the manager's onRefresh method.
 */
package ads.popup;

class ReleaseTask implements Runnable {
    final AdManagerBase worker;

    ReleaseTask(AdManagerBase abstractAdmanager) {
        this.worker = abstractAdmanager;
    }

    @Override
    public void run() {
        this.worker.onRefresh();
    }
}
