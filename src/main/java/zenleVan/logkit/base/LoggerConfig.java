package zenleVan.logkit.base;

/**
 * Settings of the log backend: the lowest level that is written and the tag of each line.
 */
public class LoggerConfig {
    final int logLevel;
    final String tag;

    LoggerConfig(int logLevel, String tag) {
        this.logLevel = logLevel;
        this.tag = tag;
    }
}
