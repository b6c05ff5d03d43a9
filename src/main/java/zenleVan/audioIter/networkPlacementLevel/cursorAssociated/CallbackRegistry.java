/*
 * Keeps an ordered list of ResultCallback listeners: register appends, unregister removes one
 * matching entry, notifyCallbacks calls each in registration order, and release empties the list.
 */
package zenleVan.audioIter.networkPlacementLevel.cursorAssociated;

import java.util.ArrayList;
import java.util.List;

public class CallbackRegistry implements CallbackManager {

    /**
     * Duplicates are allowed, so a callback registered twice is notified twice and needs two
     * unregister calls.
     */
    private List<ResultCallback> callbacks = new ArrayList<>();

    @Override
    public void unregisterCallback(ResultCallback callback) {
        if (this.callbacks != null && !this.callbacks.isEmpty()){
            this.callbacks.remove(callback);
        }
    }

    @Override
    public void registerCallback(ResultCallback callback) {
        if (this.callbacks != null){
            this.callbacks.add(callback);
        }
    }

    @Override
    public void notifyCallbacks() {
        for (int i = 0 ; i < this.callbacks.size() ; i++){
            this.callbacks.get(i).onResult("");
        }
    }

    @Override
    public void release() {
        if (this.callbacks != null) {
            this.callbacks.clear();
        }
    }
}
