/*
 * Holds the image compressor and result factory for a request, copied from a RequestOptionsBuilder
 * at construction. There are only getters, so neither value can change afterwards.
 */
package zenleVan.audioIter.networkPlacementLevel.download.engine;

import zenleVan.audioIter.networkPlacementLevel.download.engine.naming.ImageCompressor;
import zenleVan.audioIter.networkPlacementLevel.download.engine.result.AbstractResultFactory;

/**
 * 请求的配置参数
 *
 */
public class RequestOptions {

    private ImageCompressor compressor;
    private AbstractResultFactory resultFactory;

    /**
     * Either value is null if the matching builder setter was never called.
     */
    public RequestOptions(RequestOptionsBuilder builder) {
        this.compressor = builder.compressor;
        this.resultFactory = builder.resultFactory;
    }

    public AbstractResultFactory getResultFactory() {
        return resultFactory;
    }

    public ImageCompressor getCompressor() {
        return compressor;
    }
}
