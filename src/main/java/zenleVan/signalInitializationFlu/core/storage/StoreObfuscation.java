package zenleVan.signalInitializationFlu.core.storage;

/**
 * Switch of the stores' obfuscated mode: keys and string values are kept XOR-coded with the package name.
 */
final class StoreObfuscation {
    static boolean enabled = false;

    private StoreObfuscation() {
    }

    static boolean isEnabled() {
        return enabled;
    }
}
