package zenleVan.signalInitializationFlu.efSnPop;

import java.util.ArrayList;

import cymeLia.subsMem.fontUpdate.HostActivity;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.billing.BillingManager;
import zenleVan.signalInitializationFlu.billing.BillingStore;

/**
 * Starts billing on the UI thread: loads the stored product lists (under the keys their savers use), reads the
 * service account for the server check, creates the billing wrapper, registers the purchase listener and connects.
 */
class BillingSetupTask implements Runnable {
    @Override
    public void run() {
        HostActivity activity = sourceDefaRe.hostActivity;
        BillingStore.init(activity);
        sourceDefaRe.consumedProducts = BillingStore.loadList(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 0x71));
        sourceDefaRe.pendingPurchases = BillingStore.loadList(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 0x71, new byte[]{}));
        sourceDefaRe.queuedProducts = BillingStore.loadList(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114));
        if (sourceDefaRe.purchasedProducts == null) {
            sourceDefaRe.purchasedProducts = new ArrayList<>();
        }
        sourceDefaRe.accountTag = sourceDefaRe.computeSignature(activity);

        BillingManager service = new BillingManager(activity, sourceDefaRe.pendingPurchases, sourceDefaRe.queuedProducts);
        sourceDefaRe.billingService = service;
        service.addListener(activity, new BillingPurchaseListener(activity));
        service.startConnection(activity);
    }
}
