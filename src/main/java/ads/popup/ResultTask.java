/*
 * Runnable that records a first request for the controller's placement key and then calls
 * onLoaded2.
 */
package ads.popup;

class ResultTask implements Runnable {

    final PopupAdController host;

    ResultTask(PopupAdController controller) {
        this.host = controller;
    }

    @Override
    public void run() {
        host.recordFirstRequest(host.getPlacementKey());
        host.onLoaded2();
    }
}
