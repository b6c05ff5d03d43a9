package zenleVan.audioIter.networkPlacementLevel.integrateDeri;

// Re-checks the Wi-Fi state once a second.
class ConnectivityPoller implements Runnable {
    @Override
    public void run() {
        NetworkMonitor.updateConnectivity();
        NetworkMonitor.handler.postDelayed(this, NetworkMonitor.POLL_INTERVAL_MS);
    }
}
