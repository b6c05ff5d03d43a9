/*
 * Runnable that records the last request for the controller's placement key, then calls onHide2.
 */
package ads.popup;

class PostFetchTask implements Runnable {
    final PopupAdController owner;

    PostFetchTask(PopupAdController controller) {
        this.owner = controller;
    }

    @Override
    public void run() {
        this.owner.recordLastRequest(this.owner.getPlacementKey());
        this.owner.onHide2();
    }
}
