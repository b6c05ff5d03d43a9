// Stand-in for the Play Billing Library 8 client API (the store's billing service is not here); the purchase flow's result callback.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
