package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

class LoadTimeoutTask implements Runnable {
    final SplashAdManager manager;

    LoadTimeoutTask(SplashAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.onLoadTimeout();
    }
}
