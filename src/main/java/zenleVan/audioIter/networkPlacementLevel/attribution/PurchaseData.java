package zenleVan.audioIter.networkPlacementLevel.attribution;

public class PurchaseData {

    public String network;
    public String format;
    public String adUnit;
    public double revenue;
    public String currency;

}
