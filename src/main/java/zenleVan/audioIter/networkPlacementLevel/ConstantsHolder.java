/*
 * Holds no members; the private constructor keeps it from being instantiated.
 */
package zenleVan.audioIter.networkPlacementLevel;

public final class ConstantsHolder {

    /**
     * 私有构造
     */
    private ConstantsHolder() {
    }

}
