package zenleVan.audioIter.networkPlacementLevel.download.engine.listener;

/**
 * Result of a load: the value on success, or the error text.
 */
public interface ResultCallback {

    void onSuccess(Object result);

    void onError(String error);
}
