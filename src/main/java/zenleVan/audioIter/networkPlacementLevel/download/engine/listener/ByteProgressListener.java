package zenleVan.audioIter.networkPlacementLevel.download.engine.listener;

/**
 * Bytes moved so far, told by the transfer as it goes.
 */
public interface ByteProgressListener {

    void onBytesTransferred(long currentSize, long totalSize);
}
