package ads.popup;

class PostFetchTask implements Runnable {
    final PopupAdController owner;

    PostFetchTask(PopupAdController controller) {
        this.owner = controller;
    }

    @Override
    public void run() {
        PopupAdController popupAdController = this.owner;
        popupAdController.recordLastRequest(popupAdController.getPlacementKey());
        this.owner.onHide2();
    }
}
