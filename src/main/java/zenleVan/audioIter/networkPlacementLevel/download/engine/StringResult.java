/*
 * Wraps loaded content as a Result that always reports success with no error text, and keeps the
 * factory that made it.
 */
package zenleVan.audioIter.networkPlacementLevel.download.engine;

import zenleVan.audioIter.networkPlacementLevel.download.engine.result.Result;

/**
 * String任务对象
 *
 */
 class StringResult extends Result {

    final StringResultFactory factory;

    StringResult(StringResultFactory factory, Object value) {
        super(value);
        this.factory = factory;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public String getError() {
        return null;
    }
}
