package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

class LoadTimeoutTask implements Runnable {
    final SplashAdManager this$0;

    LoadTimeoutTask(SplashAdManager this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void run() {
        this.this$0.onLoadTimeout();
    }
}
