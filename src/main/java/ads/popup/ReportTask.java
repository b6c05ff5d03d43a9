package ads.popup;

class ReportTask implements Runnable {

    final PopupAdController host;

    ReportTask(PopupAdController obj) {
        this.host = obj;
    }

    @Override
    public void run() {
        host.recordCleanup(host.getPlacementKey());
        host.onCleanup2();
    }
}
