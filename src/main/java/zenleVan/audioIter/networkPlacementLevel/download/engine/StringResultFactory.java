/*
 * Passes the content through unchanged, so with this factory a load succeeds with the same text or
 * file path that RequestTask handed to create.
 */
package zenleVan.audioIter.networkPlacementLevel.download.engine;

import zenleVan.audioIter.networkPlacementLevel.download.engine.result.Result;
import zenleVan.audioIter.networkPlacementLevel.download.engine.result.AbstractResultFactory;

/**
 * 创建总是成功的String结果
 *
 */
 public class StringResultFactory extends AbstractResultFactory {

    @Override
    public Result<String> create(String content) throws Exception {

        return new StringResult(this, content);
    }
}
