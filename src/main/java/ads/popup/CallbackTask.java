package ads.popup;

class CallbackTask implements Runnable {
    final PopupAdController target;
    CallbackTask(PopupAdController controller) {
        this.target = controller;
    }
    @Override
    public void run() {
        target.onAdClosed();
    }
}
