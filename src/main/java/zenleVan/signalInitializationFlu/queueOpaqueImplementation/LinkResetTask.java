package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

/** The wait of the rate limiter is over: tries the banner show again. */
class LinkResetTask implements Runnable {
    @Override
    public void run() {
        OverlayController.delayPending = false;
        OverlayController.scheduled = false;
        OverlayController.postSessionState(false);
    }
}
