/*
 * Runnable that keeps a delay in milliseconds, set at construction, and passes it to its
 * controller's scheduleShow when run.
 */
package ads.popup;

class DelayTask implements Runnable {

    final long delayMillis;
    final PopupAdController host;

    DelayTask(PopupAdController obj, long delay) {
        this.host = obj;
        this.delayMillis = delay;
    }

    @Override
    public void run() {
        host.scheduleShow(this.delayMillis);
    }
}
