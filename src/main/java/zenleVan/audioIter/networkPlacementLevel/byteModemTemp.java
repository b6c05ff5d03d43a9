package zenleVan.audioIter.networkPlacementLevel;

public class byteModemTemp {
    public static native void identifierInvariantsRec();
}
