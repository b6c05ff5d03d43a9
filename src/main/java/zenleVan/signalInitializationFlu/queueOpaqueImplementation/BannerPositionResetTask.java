package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

/** Drops the banner's position, so the next layout takes the default one. */
class BannerPositionResetTask implements Runnable {
    @Override
    public void run() {
        OverlayController.layoutParams = null;
        OverlayController.resetDelayedTask();
    }
}
