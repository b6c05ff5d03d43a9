package ads.popup;

class RefreshTask implements Runnable {
    final MaxAdManager manager;

    RefreshTask(MaxAdManager maxAdManager) {
        this.manager = maxAdManager;
    }

    @Override
    public void run() {
        this.manager.fetchCountryCode();
    }
}
