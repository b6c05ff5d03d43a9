package ads.popup;

class CloseTask implements Runnable {

    final PopupAdController host;

    CloseTask(PopupAdController obj) {
        this.host = obj;
    }

    @Override
    public void run() {
        host.scheduleRetry2();
    }
}
