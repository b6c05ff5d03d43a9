package ads.popup;

class StopTask2 implements Runnable {

    final PopupAdController host;

    StopTask2(PopupAdController obj) {
        this.host = obj;
    }

    @Override
    public void run() {
        host.onStop();
    }
}
