/*
 * Callback that receives one event's data as a single string.
 */
package zenleVan.audioIter.networkPlacementLevel;

public interface DataCallback {
    void onData(String eventData);
}
