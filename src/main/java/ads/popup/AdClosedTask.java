/*
 * Runnable that forwards to its controller's onAdClosed, so a close can be posted to run later.
 */
package ads.popup;

class AdClosedTask implements Runnable {
    final PopupAdController target;
    AdClosedTask(PopupAdController controller) {
        this.target = controller;
    }
    @Override
    public void run() {
        target.onAdClosed();
    }
}
