package ads.popup;

class ResultTask implements Runnable {

    final PopupAdController host;

    ResultTask(PopupAdController obj) {
        this.host = obj;
    }

    @Override
    public void run() {
        host.recordFirstRequest(host.getPlacementKey());
        host.onLoaded2();
    }
}
