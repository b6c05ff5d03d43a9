/*
 * Asks Play Billing for the details of one product of the given type; the listener goes straight
 * to the client, so the result arrives on the client's callback and not from run.
 */
package zenleVan.signalInitializationFlu.billing;

import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsParams.Product;

import java.util.ArrayList;
import java.util.List;

class SingleProductQueryTask implements Runnable {
    final BillingManager billingManager;
    final ProductDetailsResponseListener listener;
    final String productId;
    final String productType;

    SingleProductQueryTask(BillingManager billingManager, String productId, String productType, ProductDetailsResponseListener listener) {
        this.billingManager = billingManager;
        this.productId = productId;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Without a client the run ends silently and the listener is never called, so the caller
        // gets no error callback.
        if (BillingManager.billingClient == null) {
            return;
        }
        List<QueryProductDetailsParams.Product> productList = new ArrayList();
        // The type comes from the caller; BillingManager passes INAPP or SUBS.
        productList.add(Product.newBuilder().setProductId(this.productId).setProductType(this.productType).build());
        if (!productList.isEmpty()) {
            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            BillingManager.billingClient.queryProductDetailsAsync(queryProductDetailsParams, this.listener);
        }
    }
}
