package zenleVan.signalInitializationFlu.efSnPop;

/** Starts the purchase flow of a product once billing is ready; otherwise reports the purchase as failed. */
class LaunchPurchaseTask implements Runnable {
    final String productId;

    LaunchPurchaseTask(String productId) {
        this.productId = productId;
    }

    @Override
    public void run() {
        if (sourceDefaRe.billingService != null && sourceDefaRe.billingReady) {
            sourceDefaRe.billingService.launchPurchase(sourceDefaRe.hostActivity, productId);
        } else {
            sourceDefaRe.notifyFailure(-1, productId);
        }
    }
}
