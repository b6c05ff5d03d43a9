/*
 * Runnable that makes its PopupAdController call scheduleRetry3 each time it is run.
 */
package ads.popup;

class FlushTask implements Runnable {
    final PopupAdController host;

    FlushTask(PopupAdController controller) {
        this.host = controller;
    }

    @Override  // java.lang.Runnable
    public void run() {
        this.host.scheduleRetry3();
    }
}
