// Stand-in for the Play Billing Library 8 client API (the store's billing service is not here); the owned-purchases callback.
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
