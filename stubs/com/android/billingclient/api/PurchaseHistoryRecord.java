// Stand-in for the Play Billing Library 8 client API (the store's billing service is not here); a past purchase read from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;

import java.util.List;

public class PurchaseHistoryRecord {
    private final Purchase purchase;

    public PurchaseHistoryRecord(String jsonPurchaseInfo, String signature) throws JSONException {
        this.purchase = new Purchase(jsonPurchaseInfo, signature);
    }

    public List<String> getProducts() {
        return purchase.getProducts();
    }

    public String getOriginalJson() {
        return purchase.getOriginalJson();
    }

    public String getSignature() {
        return purchase.getSignature();
    }

    public String getDeveloperPayload() {
        return purchase.getDeveloperPayload();
    }
}
