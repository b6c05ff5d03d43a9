package zenleVan.signalInitializationFlu.efSnPop;

/** Tells the engine that billing is connected. */
class ProfilerTask implements Runnable {
    final BillingPurchaseListener listener;

    ProfilerTask(BillingPurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        sourceDefaRe.profilerEvent();
    }
}
