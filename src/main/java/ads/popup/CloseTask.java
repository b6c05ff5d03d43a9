/*
 * Runnable that makes its PopupAdController call scheduleRetry2 each time it is run.
 */
package ads.popup;

class CloseTask implements Runnable {

    final PopupAdController host;

    CloseTask(PopupAdController controller) {
        this.host = controller;
    }

    @Override
    public void run() {
        host.scheduleRetry2();
    }
}
