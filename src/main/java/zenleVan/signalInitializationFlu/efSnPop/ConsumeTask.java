/*
 * Consumes the purchase held by the given PurchaseStateRunnable through the shared billing
 * service, passing the tag the service derives from the host activity.
 */
package zenleVan.signalInitializationFlu.efSnPop;

/** Consumes the purchase that PurchaseStateRunnable has acknowledged. */
class ConsumeTask implements Runnable {
    final PurchaseStateRunnable task;

    ConsumeTask(PurchaseStateRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        sourceDefaRe.billingService.consumePurchase(
                sourceDefaRe.billingService.getActivityTag(sourceDefaRe.hostActivity), task.purchase);
    }
}
