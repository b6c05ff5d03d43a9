/*
 * Single-method callback for telling a listener that device orientation changed.
 */
package zenleVan.audioIter.networkPlacementLevel.orientation;

public interface OrientationCallback {
    void onOrientationChanged();
}
