package zenleVan.audioIter.networkPlacementLevel.download.engine.loader;

/**
 * A loader that the configuration may carry; the engine itself calls none of its members.
 */
public abstract class AbstractFileUploader {
}
