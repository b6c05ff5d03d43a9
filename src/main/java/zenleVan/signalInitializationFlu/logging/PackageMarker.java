/*
 * Declares an empty package-private class with no members or behavior.
 */
package zenleVan.signalInitializationFlu.logging;

class PackageMarker {
}
