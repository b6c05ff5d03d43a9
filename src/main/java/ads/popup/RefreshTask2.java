/*
 * Runnable whose only action is calling onError on the given PopupAdController.
 */
package ads.popup;

class RefreshTask2 implements Runnable {
    final PopupAdController owner;

    RefreshTask2(PopupAdController controller) {
        this.owner = controller;
    }

    @Override
    public void run() {
        this.owner.onError();
    }
}
