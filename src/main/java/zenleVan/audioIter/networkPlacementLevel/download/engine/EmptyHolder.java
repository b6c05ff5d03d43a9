/*
 * Declares an empty package-private class that has no fields or methods.
 */
package zenleVan.audioIter.networkPlacementLevel.download.engine;

 class EmptyHolder {
}
