/*
 * Builds a product-details query for one product type from BillingManager's static id lists and
 * sends it through the shared static billingClient. When that client is null, every listener is
 * told CLIENT_UNAVAILABLE instead. The reply goes to a ProductDetailsListener built with the same
 * type and tag, so the tag travels on to whoever handles the details.
 */
package zenleVan.signalInitializationFlu.billing;

import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsParams.Product;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ProductListQueryTask implements Runnable {
    final BillingManager billingManager;
    final String tag;
    final String productType;

    ProductListQueryTask(BillingManager billingManager, String tag, String productType) {
        this.billingManager = billingManager;
        this.tag = tag;
        this.productType = productType;
    }

    @Override
    public void run() {
        // No query is possible without a client. Each listener's flag is true only when its type
        // equals this task's tag.
        if (BillingManager.billingClient == null) {
            Iterator listenerIterator = BillingManager.listeners.iterator();

            while(listenerIterator.hasNext()) {
                BillingListener listener = (BillingListener)listenerIterator.next();
                listener.onProductQueried(BillingEvent.CLIENT_UNAVAILABLE, listener.type.equals(this.tag));
            }

        } else {
            List<QueryProductDetailsParams.Product> productList = new ArrayList();
            Product product;
            // The requested type picks the id list: one type string selects primaryProductIds and
            // another selects secondaryProductIds. Each Product built is given that same string as
            // its type, so productType and every entry agree.
            if (this.productType.equals(StringDecryptor.decryptSeededFirst((byte)-110,new byte[]{},new byte[]{}))) {
                // The for-update step adds the Product built in the body, so each id yields
                // exactly one entry, and a duplicate id is added twice.
                for(Iterator idIterator = BillingManager.primaryProductIds.iterator(); idIterator.hasNext(); productList.add(product)) {
                    String productId = (String)idIterator.next();
                    Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{}, (byte) -110), StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{}, (byte) -110) + productId);
                    product = Product.newBuilder().setProductId(productId).setProductType(StringDecryptor.decryptSeededFirst((byte)-110,new byte[]{},new byte[]{})).build();
                }
            } else if (this.productType.equals(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -110,new byte[]{}))) {
                for(Iterator idIterator = BillingManager.secondaryProductIds.iterator(); idIterator.hasNext(); productList.add(product)) {
                    String productId = (String)idIterator.next();
                    Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{},new byte[]{}, (byte) -110), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -110,new byte[]{}) + productId);
                    product = Product.newBuilder().setProductId(productId).setProductType(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -110,new byte[]{})).build();
                }
            }

            // If the type matches neither string, or the chosen id list is empty, the list stays
            // empty. Nothing is then sent and no listener is notified.
            if (!productList.isEmpty()) {
                QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
                BillingManager.billingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsListener(this.productType, this.tag));
            }

        }
    }
}
