/*
 * Runnable whose only action is calling scheduleShow on the given PopupAdController.
 */
package ads.popup;

class StopTask3 implements Runnable {
    final PopupAdController owner;

    StopTask3(PopupAdController controller) {
        this.owner = controller;
    }

    @Override
    public void run() {
        this.owner.scheduleShow();
    }
}
