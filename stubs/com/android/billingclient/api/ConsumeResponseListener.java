// Stand-in for the Play Billing Library 8 client API (the store's billing service is not here); the consume callback.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
