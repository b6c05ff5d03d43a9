package zenleVan.audioIter.networkPlacementLevel.download.engine;

import zenleVan.audioIter.networkPlacementLevel.download.engine.result.Result;

/**
 * String任务对象
 *
 */
 class StringTask extends Result {

    final StringFetcher fetcher;

    StringTask(StringFetcher fetcher, Object value) {
        super(value);
        this.fetcher = fetcher;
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
