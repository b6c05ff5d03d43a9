package zenleVan.signalInitializationFlu.efSnPop;

import java.util.concurrent.TimeUnit;

/**
 * Waits off the UI thread for the product queries that SyncTask started, then tells the engine that the prices
 * are loaded, or the last billing error.
 */
class ConnectionWaitTask implements Runnable {
    static final long WAIT_SECONDS = 30;

    final SyncTask task;

    ConnectionWaitTask(SyncTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        boolean answered;
        try {
            answered = sourceDefaRe.initLatch.await(WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            answered = false;
        }
        if (answered && sourceDefaRe.purchaseFlowActive && sourceDefaRe.subsQueryPending) {
            sourceDefaRe.notifyReady();
        } else {
            sourceDefaRe.purchaseStarted = false;
            if (sourceDefaRe.lastBillingResult != null) {
                sourceDefaRe.notifyWarning(sourceDefaRe.lastBillingResult.getResponseCode(),
                        sourceDefaRe.lastBillingResult.getDebugMessage());
            } else {
                sourceDefaRe.notifyWarning(-1, "");
            }
        }
    }
}
