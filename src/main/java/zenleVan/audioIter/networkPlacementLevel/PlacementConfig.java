package zenleVan.audioIter.networkPlacementLevel;

/** The placement id that the network checker reports under; none is configured in this build. */
public class PlacementConfig {
    private static String placementId = "";

    public static String getPlacementId() {
        return placementId;
    }
}
