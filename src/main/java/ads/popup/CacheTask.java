package ads.popup;

class CacheTask implements Runnable {
    final PopupAdController owner;

    CacheTask(PopupAdController controller) {
        this.owner = controller;
    }

    @Override
    public void run() {
        PopupAdController popupAdController = this.owner;
        popupAdController.cachePlacement(popupAdController.getPlacementKey());
        this.owner.onReset3();
    }
}
