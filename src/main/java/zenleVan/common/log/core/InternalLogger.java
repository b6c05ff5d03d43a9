package zenleVan.common.log.core;

import android.util.Log;

/**
 * Reports problems of the logging stack itself to the system log.
 */
public final class InternalLogger {
    private static final String TAG = "LogWriter";
    private static final InternalLogger INSTANCE = new InternalLogger();

    private InternalLogger() {
    }

    public static InternalLogger getInstance() {
        return INSTANCE;
    }

    public void warn(String message) {
        Log.w(TAG, message);
    }
}
