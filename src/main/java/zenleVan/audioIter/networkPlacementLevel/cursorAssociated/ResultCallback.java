/*
 * Listener taking a string result; CallbackRegistry.notifyCallbacks invokes it per entry.
 */
package zenleVan.audioIter.networkPlacementLevel.cursorAssociated;

public interface ResultCallback {

   void onResult(String result);

}
