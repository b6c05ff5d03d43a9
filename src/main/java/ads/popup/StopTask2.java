/*
 * Runnable that calls onStop on its PopupAdController each time it is run.
 */
package ads.popup;

class StopTask2 implements Runnable {

    final PopupAdController host;

    StopTask2(PopupAdController controller) {
        this.host = controller;
    }

    @Override
    public void run() {
        host.onStop();
    }
}
