package ads.popup;

class CallbackTask implements Runnable {
    final PopupAdController target;
    CallbackTask(PopupAdController t) {
        this.target = t;
    }
    @Override
    public void run() {
        target.onAdClosed();
    }
}
