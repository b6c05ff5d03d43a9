// Stand-in for the Play Billing Library 8 client API (the store's billing service is not here); the product details callback.
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result);
}
