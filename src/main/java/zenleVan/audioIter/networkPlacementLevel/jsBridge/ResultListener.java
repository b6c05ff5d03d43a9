/*
 * Callback interface that receives a result as two strings and an Integer.
 */
package zenleVan.audioIter.networkPlacementLevel.jsBridge;

public interface ResultListener {
    void onResult(String str, Integer num, String str2);
}
