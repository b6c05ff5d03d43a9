package zenleVan.audioIter.networkPlacementLevel;

public interface TaskDispatcher {
    void dispatch(Runnable job);
}
