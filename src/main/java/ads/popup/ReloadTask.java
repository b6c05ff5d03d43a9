/*
 * Runnable that, when run, only forwards to the manager's onReward method.
 */
package ads.popup;

class ReloadTask implements Runnable {
    final AdManagerBase worker;

    ReloadTask(AdManagerBase abstractAdmanager) {
        this.worker = abstractAdmanager;
    }

    @Override
    public void run() {
        this.worker.onReward();
    }
}
