/*
 * Runnable that builds and sends a product-details query for one product type. It reads the shared
 * BillingManager.billingClient and id lists, and it picks productIds or subscriptionIds by
 * comparing productType with two strings from StringDecryptor. The reply goes to a
 * ProductQueryListener bound to this task.
 */
package zenleVan.signalInitializationFlu.billing;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

import app.codec.StringDecryptor;

class ProductQueryTask implements Runnable {
    final BillingListener listener;
    final String productType;
    final BillingManager owner;

    ProductQueryTask(BillingManager owner, BillingListener listener, String productType) {
        this.owner = owner;
        this.listener = listener;
        this.productType = productType;
    }

    @Override
    public void run() {
        // With no client, the listener gets onProductQueried with PRODUCT_QUERY and no query is
        // sent.
        if(BillingManager.billingClient == null) {
            this.listener.onProductQueried(BillingEvent.PRODUCT_QUERY, true);
            return;
        }
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        // Each id in this branch gets the same type string as the one matched here.
        if(this.productType.equals(StringDecryptor.decryptSeededFirst((byte) -110, new byte[]{}, new byte[]{}))) {
            for(String id : BillingManager.productIds) {
                productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(StringDecryptor.decryptSeededFirst((byte) -110, new byte[]{}, new byte[]{})).build());
            }
        } else if(this.productType.equals(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -110, new byte[]{}))) {
            for(String id : BillingManager.subscriptionIds) {
                productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -110, new byte[]{})).build());
            }
        }

        // If productType matches neither string or the chosen id list is empty, nothing is sent
        // and the listener gets no callback.
        if(!productList.isEmpty()) {
            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            BillingManager.billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductQueryListener(this));
        }
    }
}
