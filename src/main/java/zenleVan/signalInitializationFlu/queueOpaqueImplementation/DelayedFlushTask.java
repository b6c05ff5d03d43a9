package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

/** Flushes the pending counters after the delay. */
class DelayedFlushTask implements Runnable {
    @Override
    public void run() {
        saveRadioInterface.flushPending();
    }
}
