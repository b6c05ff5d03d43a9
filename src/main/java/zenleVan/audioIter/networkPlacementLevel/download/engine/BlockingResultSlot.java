/*
 * Records the latest outcome of a load so that a caller who ran it synchronously can read it
 * afterwards; onError drops the error text, so a failure and a successful null result read the
 * same.
 */
package zenleVan.audioIter.networkPlacementLevel.download.engine;

import zenleVan.audioIter.networkPlacementLevel.download.engine.listener.ResultCallback;

/**
 * Holds the result of a synchronous load; null when it failed.
 */
class BlockingResultSlot implements ResultCallback {
    final RequestManager manager;
    private Object value;

    BlockingResultSlot(RequestManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object result) {
        value = result;
    }

    @Override
    public void onError(String error) {
        value = null;
    }

    Object getValue() {
        return value;
    }
}
