/*
 * Single-method listener that RemoteConfig calls after a config parse succeeds.
 */
package zenleVan.audioIter.networkPlacementLevel.cursorAssociated;

public interface ReadyCallback {
    void onReady();
}
