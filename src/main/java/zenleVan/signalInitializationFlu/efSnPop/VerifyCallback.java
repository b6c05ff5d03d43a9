/*
 * Handles the result of a payload request for one purchase and chains a verification of that
 * purchase. On success the payload is stored in the shared static PurchaseManager.lastPayload and
 * passed with the purchase token to BillingManager.verifyPurchase. The inner listener merges the
 * verification response into the purchase's original JSON, records the purchase's products, and
 * reports the purchase only if the merged data passes isSubscriptionActive. Every failure path,
 * including JSON parsing and exceptions thrown while starting verification, ends in
 * PurchaseManager.notifyError, with code -1 except where the verifier supplies its own code.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import com.android.billingclient.api.Purchase;

import cymeLia.subsMem.fontUpdate.HostActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.callback.StringResultListener;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.billing.StringCallback;
import zenleVan.signalInitializationFlu.billing.BillingManager;

class VerifyCallback implements StringCallback {
    final HostActivity listener;
    final String packageName;
    final Purchase purchase;
    /**
     * Purchase JSON as first received, used as the base object that the verification response is
     * merged into.
     */
    final String originalJson;

    VerifyCallback(HostActivity helper, String s, Purchase purchase, String s1) {
        listener = helper;
        packageName = s;
        this.purchase = purchase;
        originalJson = s1;
    }

    @Override
    public void onFailure(String s) {
        Logger.debug(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114),
                StringDecryptor.decryptSeededFirst((byte) 114,
                        new byte[]{},
                        new byte[]{}) + s);
        // onFailure receives no numeric code, so -1 is reported together with the message.
        PurchaseManager.notifyError(-1, s);
    }

    @Override
    public void onSuccess(String s) {
        // Stored before the verification call so the same value is both logged and sent; being
        // static, it is overwritten by any later callback.
        PurchaseManager.lastPayload = s;
        Logger.info(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114),
                StringDecryptor.decryptSeededFirst((byte) 114,
                        new byte[]{},
                        new byte[]{}) + PurchaseManager.lastPayload);
        try {
            BillingManager.verifyPurchase(listener, packageName, purchase.getPurchaseToken(), PurchaseManager.lastPayload, new StringResultListener() {
                @Override
                public void onError(int i, String s) {
                    Logger.info(StringDecryptor.decryptSeededFirst((byte) -99,
                                    new byte[]{},
                                    new byte[]{}),
                            StringDecryptor.decryptSeededFirst((byte) -99,
                                    new byte[]{},
                                    new byte[]{}) + i
                                    + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -99)
                                    + s);
                    PurchaseManager.notifyError(i, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -99) + s);
                }

                @Override
                public void onSuccess(String s) {
                    try {
                        Logger.info(StringDecryptor.decryptSeededFirst((byte) -99,
                                        new byte[]{},
                                        new byte[]{}),
                                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -99) + s);
                        JSONObject object = new JSONObject(s);
                        // The merged object, not the raw response, is what isSubscriptionActive
                        // checks and what notifyPurchase receives as text.
                        JSONObject object1 = BillingManager.mergePurchaseData(new JSONObject(VerifyCallback.this.originalJson), object);
                        // Products are added before the activity check, so an inactive
                        // subscription still ends up in purchasedProducts.
                        PurchaseManager.purchasedProducts.addAll(VerifyCallback.this.purchase.getProducts());
                        if (PurchaseManager.isSubscriptionActive(object1)) {
                            PurchaseManager.notifyPurchase(VerifyCallback.this.purchase, object1.toString());
                        }
                        // Set on every successful verification whatever the activity check
                        // returned, and before checkRestoreResult is called.
                        PurchaseManager.noSubsFound = true;
                        PurchaseManager.checkRestoreResult();
                    } catch (JSONException e) {
                        PurchaseManager.notifyError(-1, e.getMessage());
                        Logger.info(StringDecryptor.decryptSeededFirst((byte) -99,
                                new byte[]{},
                                new byte[]{}), e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown synchronously while starting verification, such as from
            // getPurchaseToken or verifyPurchase itself; JSON errors inside the listener are
            // handled there.
            PurchaseManager.notifyError(-1, e.getMessage());
            Logger.info(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 114),
                    e.getMessage());
        }
    }
}
