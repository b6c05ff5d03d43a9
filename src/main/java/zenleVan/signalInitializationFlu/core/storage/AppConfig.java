package zenleVan.signalInitializationFlu.core.storage;

/**
 * Switch of the stores' obfuscated mode: keys and string values are kept XOR-coded with the package name.
 */
final class AppConfig {
    static boolean cacheEnabled = false;

    private AppConfig() {
    }

    static boolean isCacheEnabled() {
        return cacheEnabled;
    }
}
