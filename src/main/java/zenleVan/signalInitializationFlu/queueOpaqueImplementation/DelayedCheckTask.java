package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

/** Tries the banner show again after a failed banner load. */
class DelayedCheckTask implements Runnable {
    @Override
    public void run() {
        OverlayController.delayedCheckPending = false;
        OverlayController.postSessionState(false);
    }
}
