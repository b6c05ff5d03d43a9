// Stand-in for the store behind the Play Billing Library client (not here): the catalogue and the purchases it
// holds. It starts empty and stays empty in every run; only test code calls its public methods, to give it products,
// owned purchases or the paid purchase that the next purchase flow returns.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StoreStandIn {
    private static final List<ProductDetails> catalogue = new ArrayList<>();
    private static final Map<String, List<Purchase>> ownedByType = new HashMap<>();
    private static final Set<String> acknowledged = new HashSet<>();
    private static Purchase nextPayment;
    static BillingFlowParams lastFlow;

    private StoreStandIn() {
    }

    /** Test hook: a product the store sells. */
    public static void addProduct(ProductDetails product) {
        catalogue.add(product);
    }

    /** Test hook: a purchase the user already owns. */
    public static void addOwned(String productType, Purchase purchase) {
        ownedByType.computeIfAbsent(productType, k -> new ArrayList<>()).add(purchase);
    }

    /** Test hook: the next purchase flow is paid with this purchase instead of ending unpaid. */
    public static void payNextFlowWith(Purchase purchase) {
        nextPayment = purchase;
    }

    /** Test hook: the old purchase token of the last flow that replaced a subscription, or null. */
    public static String lastReplacedToken() {
        return lastFlow == null || lastFlow.subscriptionUpdateParams == null
                ? null : lastFlow.subscriptionUpdateParams.oldPurchaseToken;
    }

    /** Test hook: whether the purchase with this token is still owned. */
    public static boolean isOwned(String purchaseToken) {
        return findOwned(purchaseToken) != null;
    }

    /** Test hook: whether the purchase with this token was acknowledged. */
    public static boolean isAcknowledged(String purchaseToken) {
        return acknowledged.contains(purchaseToken);
    }

    /** Test hook: empties the store. */
    public static void reset() {
        catalogue.clear();
        ownedByType.clear();
        acknowledged.clear();
        nextPayment = null;
        lastFlow = null;
    }

    static ProductDetails find(String productId, String productType) {
        for (ProductDetails product : catalogue) {
            if (product.getProductId().equals(productId) && product.getProductType().equals(productType)) {
                return product;
            }
        }
        return null;
    }

    static List<Purchase> owned(String productType) {
        List<Purchase> owned = ownedByType.get(productType);
        return owned == null ? new ArrayList<>() : new ArrayList<>(owned);
    }

    static Purchase takePayment(ProductDetails product, BillingFlowParams.SubscriptionUpdateParams replaced) {
        Purchase paid = nextPayment;
        nextPayment = null;
        if (paid != null) {
            if (replaced != null) {
                consume(replaced.oldPurchaseToken);
            }
            addOwned(product.getProductType(), paid);
        }
        return paid;
    }

    static boolean acknowledge(String purchaseToken) {
        if (findOwned(purchaseToken) == null) {
            return false;
        }
        acknowledged.add(purchaseToken);
        return true;
    }

    static boolean consume(String purchaseToken) {
        for (List<Purchase> owned : ownedByType.values()) {
            Purchase purchase = null;
            for (Purchase p : owned) {
                if (p.getPurchaseToken().equals(purchaseToken)) {
                    purchase = p;
                }
            }
            if (purchase != null) {
                owned.remove(purchase);
                return true;
            }
        }
        return false;
    }

    private static Purchase findOwned(String purchaseToken) {
        for (List<Purchase> owned : ownedByType.values()) {
            for (Purchase p : owned) {
                if (p.getPurchaseToken().equals(purchaseToken)) {
                    return p;
                }
            }
        }
        return null;
    }
}
