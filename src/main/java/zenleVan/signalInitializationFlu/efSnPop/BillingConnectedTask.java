package zenleVan.signalInitializationFlu.efSnPop;

/** Tells the engine that billing is connected. */
class BillingConnectedTask implements Runnable {
    final BillingPurchaseListener listener;

    BillingConnectedTask(BillingPurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        sourceDefaRe.profilerEvent();
    }
}
