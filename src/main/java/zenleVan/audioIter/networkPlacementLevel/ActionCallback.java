/*
 * Declares a single no-argument, no-result callback for callers to implement.
 */
package zenleVan.audioIter.networkPlacementLevel;

public interface ActionCallback {
    public void execute();
}
