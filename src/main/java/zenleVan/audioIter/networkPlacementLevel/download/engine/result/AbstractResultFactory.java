package zenleVan.audioIter.networkPlacementLevel.download.engine.result;

/**
 * Turns the loaded content into a result.
 */
public abstract class AbstractResultFactory {

    public abstract Result<?> create(String content) throws Exception;
}
