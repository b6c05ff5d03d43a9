/*
 * Runnable that calls scheduleRefresh on the controller with the time captured at construction, so
 * it can be posted later.
 */
package ads.popup;

class DelayedLoad implements Runnable {
    final PopupAdController owner;
    final long time;

    DelayedLoad(PopupAdController controller, long time) {
        this.owner = controller;
        this.time = time;
    }

    @Override
    public void run() {
        this.owner.scheduleRefresh(this.time);
    }
}
