/*
 * Handles the string answer for the purchase of a RetryPurchaseTask. The body is parsed as JSON
 * and merged by BillingManager.mergePurchaseData with the JSON parsed from the task's orderId
 * field.
 */
package zenleVan.signalInitializationFlu.efSnPop;

import org.json.JSONException;
import org.json.JSONObject;

import zenleVan.signalInitializationFlu.billing.BillingManager;
import zenleVan.signalInitializationFlu.callback.StringResultListener;

/** The purchases API's answer for a new subscription: merged into its purchase JSON and reported while active. */
class PurchaseCallback implements StringResultListener {
    final RetryPurchaseTask task;

    PurchaseCallback(RetryPurchaseTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String body) {
        try {
            JSONObject merged = BillingManager.mergePurchaseData(new JSONObject(task.orderId), new JSONObject(body));
            // Product ids are added before the active check, so they are recorded even when no
            // purchase is reported.
            sourceDefaRe.purchasedProducts.addAll(task.purchase.getProducts());
            if (sourceDefaRe.isSubscriptionActive(merged)) {
                sourceDefaRe.notifyPurchase(task.purchase, merged.toString());
            }
        } catch (JSONException e) {
            // A parse failure in either JSON string becomes a failure with code -1 and the
            // exception message.
            sourceDefaRe.notifyFailure(-1, e.getMessage());
        }
    }

    @Override
    public void onError(int code, String message) {
        sourceDefaRe.notifyFailure(code, message);
    }
}
