package zenleVan.signalInitializationFlu.efSnPop;

import java.util.concurrent.TimeUnit;

/**
 * Waits off the UI thread for the product queries that PriceLoadTask started, then tells the engine that the prices
 * are loaded, or the last billing error.
 */
class PriceWaitTask implements Runnable {
    static final long WAIT_SECONDS = 30;

    final PriceLoadTask task;

    PriceWaitTask(PriceLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        boolean answered;
        try {
            answered = sourceDefaRe.priceQueryLatch.await(WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            answered = false;
        }
        if (answered && sourceDefaRe.inAppPricesLoaded && sourceDefaRe.subsPricesLoaded) {
            sourceDefaRe.notifyReady();
        } else {
            sourceDefaRe.priceLoadStarted = false;
            if (sourceDefaRe.lastBillingResult != null) {
                sourceDefaRe.notifyWarning(sourceDefaRe.lastBillingResult.getResponseCode(),
                        sourceDefaRe.lastBillingResult.getDebugMessage());
            } else {
                sourceDefaRe.notifyWarning(-1, "");
            }
        }
    }
}
