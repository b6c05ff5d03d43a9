package zenleVan.audioIter.networkPlacementLevel.download.engine;

import zenleVan.audioIter.networkPlacementLevel.download.engine.naming.ImageCompressor;
import zenleVan.audioIter.networkPlacementLevel.download.engine.result.AbstractResultFactory;

/**
 * 请求配置参数的建造者模式
 *
 */
 public class RequestOptionsBuilder {

     ImageCompressor parser;
     AbstractResultFactory fetcher;

    public RequestOptionsBuilder() {
    }

    public RequestOptions build() {
        return new RequestOptions(this);
    }

    public RequestOptionsBuilder setParser(ImageCompressor parser) {
        this.parser = parser;
        return this;
    }

    public RequestOptionsBuilder setFetcher(AbstractResultFactory fetcher) {
        this.fetcher = fetcher;
        return this;
    }
}
