/*
 * Runnable that records a cleanup for the controller's placement key and then calls onCleanup2, in
 * that order.
 */
package ads.popup;

class ReportTask implements Runnable {

    final PopupAdController host;

    ReportTask(PopupAdController controller) {
        this.host = controller;
    }

    @Override
    public void run() {
        host.recordCleanup(host.getPlacementKey());
        host.onCleanup2();
    }
}
