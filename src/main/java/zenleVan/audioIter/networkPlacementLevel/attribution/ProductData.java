package zenleVan.audioIter.networkPlacementLevel.attribution;

public class ProductData {
    public String adUnit;
    public String format;
    public String network;
}
