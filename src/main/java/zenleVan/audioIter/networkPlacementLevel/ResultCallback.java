package zenleVan.audioIter.networkPlacementLevel;

public interface ResultCallback {
    void onResult(String tid, String urlArg);
}
