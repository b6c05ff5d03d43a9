/*
 * Final class with no members, declaring no names or values.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

public final class EventNames {

}
