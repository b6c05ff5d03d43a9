/*
 * Offers a static tag and a static hook for reporting throwables.
 */
package zenleVan.audioIter.networkPlacementLevel.lifecycle;

public class ErrorReporter {
    public static final String TAG = "";

    public static void reportError(Throwable t) {
    }
}
