/*
 * Plain mutable holder for one ad impression; AdImpressionConsumer reads only network and payload.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

public class AdImpressionData {
    public String adUnitId;
    public double revenue;
    public String network;
    public String adFormat ;
    public String currency;
    public Object payload;
}
