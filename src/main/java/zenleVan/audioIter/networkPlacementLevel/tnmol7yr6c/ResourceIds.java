/*
 * Holder class with no members; its private constructor blocks instances.
 */
package zenleVan.audioIter.networkPlacementLevel.tnmol7yr6c;

public final class ResourceIds {

    private ResourceIds() {
    }


}
