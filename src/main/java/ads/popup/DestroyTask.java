/*
 * Runnable that, when run, only asks the given manager to schedule a load.
 */
package ads.popup;

class DestroyTask implements Runnable {
    final AdManagerBase worker;

    DestroyTask(AdManagerBase abstractAdmanager) {
        this.worker = abstractAdmanager;
    }

    @Override
    public void run() {
        this.worker.scheduleLoad2();
    }
}
