/*
 * Mutable holder for one purchase, passed whole to TenjinHelper.trackTransaction by
 * PurchaseDataConsumer.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

public class PurchaseData {

    public String purchaseData;
    public String productId;
    public String signature;
    public double revenue;
    public String currency;

}
