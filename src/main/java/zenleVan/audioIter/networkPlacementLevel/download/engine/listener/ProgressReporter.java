package zenleVan.audioIter.networkPlacementLevel.download.engine.listener;

/**
 * Progress of a load, reported on the main looper (or the caller's thread for a synchronous load).
 */
public interface ProgressReporter {

    void reportProgress(long bytesDone, long bytesTotal, int percent);
}
