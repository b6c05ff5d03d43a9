/*
 * Runnable that caches the controller's current placement key, then calls onReset3 on the same
 * controller.
 */
package ads.popup;

class CacheTask implements Runnable {
    final PopupAdController owner;

    CacheTask(PopupAdController controller) {
        this.owner = controller;
    }

    @Override
    public void run() {
        this.owner.cachePlacement(this.owner.getPlacementKey());
        this.owner.onReset3();
    }
}
