package zenleVan.logkit.base;

import android.util.Log;

/**
 * Makes the log backend's settings: every level, under the default tag.
 */
public class LoggerConfigBuilder {
    private static final String DEFAULT_TAG = "App";

    public LoggerConfig createConfig() {
        return new LoggerConfig(Log.VERBOSE, DEFAULT_TAG);
    }
}
