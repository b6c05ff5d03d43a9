package zenleVan.audioIter.networkPlacementLevel.download.engine;

import zenleVan.audioIter.networkPlacementLevel.download.engine.naming.ImageCompressor;
import zenleVan.audioIter.networkPlacementLevel.download.engine.result.AbstractResultFactory;

/**
 * 请求的配置参数
 *
 */
public class RequestOptions {

    private ImageCompressor parser;
    private AbstractResultFactory fetcher;

    public RequestOptions(RequestOptionsBuilder builder) {
        this.parser = builder.parser;
        this.fetcher = builder.fetcher;
    }

    public AbstractResultFactory getFetcher() {
        return fetcher;
    }

    public ImageCompressor getParser() {
        return parser;
    }
}
