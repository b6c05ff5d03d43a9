/*
 * Consumer adapter that hands each PurchaseData straight to TenjinHelper.trackTransaction, adding
 * no checks or logging.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

import java.util.function.Consumer;

class PurchaseDataConsumer implements Consumer<PurchaseData> {
    @Override
    public void accept(PurchaseData purchaseData) {
        TenjinHelper.trackTransaction(purchaseData);
    }
}
