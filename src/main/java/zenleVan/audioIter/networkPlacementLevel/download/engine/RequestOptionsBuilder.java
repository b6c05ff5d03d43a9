/*
 * Builds RequestOptions. setCompressor and setResultFactory store their values in package-visible
 * fields and return the builder for chaining, and build copies those fields into a new
 * RequestOptions.
 */
package zenleVan.audioIter.networkPlacementLevel.download.engine;

import zenleVan.audioIter.networkPlacementLevel.download.engine.naming.ImageCompressor;
import zenleVan.audioIter.networkPlacementLevel.download.engine.result.AbstractResultFactory;

/**
 * 请求配置参数的建造者模式
 *
 */
 public class RequestOptionsBuilder {

     ImageCompressor compressor;
     AbstractResultFactory resultFactory;

    public RequestOptionsBuilder() {
    }

    /**
     * Each call makes a new RequestOptions from the current field values, so later setter calls do
     * not change options that were already built.
     */
    public RequestOptions build() {
        return new RequestOptions(this);
    }

    public RequestOptionsBuilder setCompressor(ImageCompressor compressor) {
        this.compressor = compressor;
        return this;
    }

    public RequestOptionsBuilder setResultFactory(AbstractResultFactory resultFactory) {
        this.resultFactory = resultFactory;
        return this;
    }
}
