package zenleVan.audioIter.networkPlacementLevel;

public interface SimpleCallback {
    void call();
}
