/*
 * Runnable that only calls reload on the given PopupAdController.
 */
package ads.popup;

class InitTask implements Runnable {
    final PopupAdController owner;

    InitTask(PopupAdController controller) {
        this.owner = controller;
    }

    @Override
    public void run() {
        this.owner.reload();
    }
}
