/*
 * Runnable that calls scheduleRetry on the controller with the time captured at construction, so
 * it can be posted later.
 */
package ads.popup;

class DelayedRetry implements Runnable {
    final PopupAdController owner;
    final long time;

    DelayedRetry(PopupAdController controller, long time) {
        this.owner = controller;
        this.time = time;
    }

    @Override
    public void run() {
        this.owner.scheduleRetry(this.time);
    }
}
