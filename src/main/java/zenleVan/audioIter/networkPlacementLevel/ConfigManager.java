package zenleVan.audioIter.networkPlacementLevel;

/** Holds the listener type for "the configuration is ready". */
public class ConfigManager {
    public interface ChangeListener {
        void onChange();
    }
}
