/*
 * Static facade over LogBackend that sends messages to logcat and to a rotating log file.
 * initialize must succeed before anything is logged, because every logging method returns silently
 * while ready is false and swallows its own exceptions. initialize stores the context and
 * normalises the level. It then reads or creates a persisted session id that names the log file
 * and builds a LogWriter with size-based rotation and a three-day expiry. The backend is started
 * only when DeviceChecker.verifyMarkerFile passes. The log directory depends on API level and
 * storage permission, and messages get a process-id prefix from formatMessage.
 */
package zenleVan.signalInitializationFlu.logging;

import policy.FileSizeBackupStrategy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import expiry.ExpiryPolicy;

import java.util.Random;

import app.codec.StringDecryptor;

import zenleVan.logkit.base.LoggerConfigBuilder;
import zenleVan.logkit.base.LogBackend;
import zenleVan.logkit.base.output.file.naming.FixedFileNameGenerator;
import zenleVan.logkit.base.output.AndroidLogPrinter;
import zenleVan.logkit.base.LoggerConfig;
import zenleVan.logkit.base.format.TextSerializer;
import zenleVan.signalInitializationFlu.core.config.ConfigRegistry;
import zenleVan.signalInitializationFlu.core.storage.KeyValueStore;

@SuppressLint("SimpleDateFormat")
public final class Logger {
    private static boolean enabled = true;
    /**
     * Bounds the recursive retries in initialize.
     */
    private static final int MAX_RETRIES = 3;
    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes per file before rotation.
     */
    private static final long MAX_FILE_SIZE = 1024 * 1024 * 10;
    private static final boolean DEBUG_MODE = false;
    private static final int MAX_FILE_COUNT = 10;
    private static String logLevel = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 1, new byte[]{});
    private static String sessionId = "";
    /**
     * Incremented by each initialize call that passes the ready check, and reset only when the
     * retry limit is exceeded.
     */
    private static int retryCount = 0;
    /**
     * Volatile so logging threads see the value written by initialize without locking.
     */
    private static volatile boolean ready = false;
    /**
     * Consulted by hasStoragePermission only while appContext is null.
     */
    private static boolean permissionOverride = false;
    public static Context appContext = null;

    private Logger() {
    }


    // Sets up the log backend; on failure it retries a limited number of times
    public static void initialize(Context context, String level) {
        // The context is replaced before the ready check, so a call after success still updates
        // appContext and the paths derived from it.
        appContext = context;

        if (ready) {
            return;
        } else {
            retryCount++;
        }

        // A null level throws here, outside the try, so it is not retried.
        if (!level.isEmpty()) {
            level = level.toUpperCase();
            logLevel = level;
        }

        // Both swaps compare the argument level, not the updated logLevel, so the first assignment
        // cannot trigger the second test.
        if (level.equals(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 1, new byte[]{}))) {
            logLevel = StringDecryptor.decryptSeededFirst((byte) 1, new byte[]{}, new byte[]{});
        }

        if (level.equals(StringDecryptor.decryptSeededFirst((byte) 1, new byte[]{}, new byte[]{}))) {
            logLevel = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 1, new byte[]{});
        }

        try {

            LoggerConfig config = new LoggerConfigBuilder().createConfig();

            KeyValueStore store = ConfigRegistry.getConfigValues(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 1));

            String sid = null;
            if (store != null) {
                sid = store.getString(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 1), null);
            }

            if (TextUtils.isEmpty(sid)) {
                // The length is 3 plus 0..12, giving ids of 3 to 15 characters; for example
                // nextInt returning 5 gives an 8-character id. Storing it keeps later runs writing
                // to the same file name.
                sessionId = randomString(3 + new Random().nextInt(13));
                store.putString(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 1), sessionId);
            } else {
                sessionId = sid;
            }

            String logpath = getLogPath(appContext);
            AndroidLogPrinter logcatPrinter = new AndroidLogPrinter(true);

            // The file name is fixed to the session id, so every run that reads the stored id
            // appends to the same file until rotation.
            LogWriter writer = new LogWriterBuilder(logpath)
                    .setFileNamer(new FixedFileNameGenerator(sessionId))
                    .setKeySeed(context.getPackageName())
                    .setSizePolicy(new FileSizeBackupStrategy(MAX_FILE_SIZE, MAX_FILE_COUNT) {


                        @Override
                        public String nameFor(String fileName, int index) {
                            // Backups are named from the base file name, a separator and the
                            // index, so index 2 ends in the separator followed by "2".
                            return fileName + StringDecryptor.decryptSeededFirst((byte) 6, new byte[]{}, new byte[]{}) + index;
                        }
                    })
                    .setExpiryPolicy(new ExpiryPolicy(3 * 24 * 60 * 60 * 1000L))
                    .setFormatter(new TextSerializer())
                    .build();

            // If verification fails, ready stays false and all logging calls do nothing, but a
            // later initialize call will try again.
            if (DeviceChecker.verifyMarkerFile(appContext)) {
                LogBackend.init(config, logcatPrinter, writer);
                ready = true;
            } else {
                ready = false;
            }


        } catch (Exception e) {
            // Trace of a persistent failure: calls run with retryCount 1, 2, 3 and 4, and the
            // fourth sees 4 > 3, resets the count and gives up. That makes four attempts in all,
            // each retry using the already upper-cased level.
            if (retryCount > MAX_RETRIES) {
                retryCount = 0;
                return;
            } else {
                ready = false;
                initialize(context, level);
            }
        }
    }

    public static void setPermissionOverride(boolean override) {
        permissionOverride = override;
    }


    /**
     * Each logging overload follows this pattern. It skips work until ready and catches every
     * exception, so logging never throws into the caller.
     */
    public static void debug(String message) {

        try {
            if (!ready) {
                return;
            }

            LogBackend.debug(formatMessage(message));
        } catch (Exception ex) {

        }
    }


    /**
     * Each character is drawn from the first 62 characters of the decrypted alphabet, so that
     * string must hold at least 62 characters or charAt throws. A length of zero or less yields an
     * empty string.
     */
    public static String randomString(int length) {
        String str = StringDecryptor.decryptSeededFirst((byte) 1, new byte[]{}, new byte[]{});
        Random random = new Random();
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int num = random.nextInt(62);
            buf.append(str.charAt(num));
        }
        return buf.toString();
    }


    // Without a context the manually set override decides
    public static boolean hasStoragePermission() {
        if (appContext != null) {
            // The permission name comes from StringDecryptor and is checked against the stored
            // application context.
            return ContextCompat.checkSelfPermission(appContext,
                    StringDecryptor.decryptSeededFirst((byte) 1, new byte[]{}, new byte[]{})) ==
                    PackageManager.PERMISSION_GRANTED;
        } else {
            return permissionOverride;
        }
    }

    /**
     * Returns whatever the latest initialize call stored, or null before the first call.
     */
    public static Context getContext() {
        return appContext;
    }

    public static void info(String message) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.info(formatMessage(message));
        } catch (Exception ex) {

        }

    }

    public static void warn(String message) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.warn(formatMessage(message));
        } catch (Exception ex) {

        }

    }


    public static void error(String message) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.error(formatMessage(message));
        } catch (Exception ex) {

        }

    }

    /**
     * The builder is never appended to, so the path is the base directory plus one decrypted
     * suffix.
     */
    public static String getLogPath(Context context) {
        String baseDir = getBaseDir(context);
        StringBuilder builder = new StringBuilder();
        return baseDir + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 1) + builder.toString();
    }

    // Prefixes the message with the process id
    private static String formatMessage(String message) {
        // With pid 1234 the result is the first decrypted piece, then "1234", then the second
        // piece, then the message.
        return StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 1) + android.os.Process.myPid() +
                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 1) + message;
    }

    // Frame 4 is the code that called the public logging method
    private static String getCallerClassName() {
        // Calling this from any other stack depth reports the wrong class. A shallower stack
        // throws ArrayIndexOutOfBoundsException, which the calling logging method swallows.
        return Thread.currentThread().getStackTrace()[4].getClassName();
    }

    private static String getProcessTag() {
        // Builds the same process-id wrapper as formatMessage, but with nothing after it.
        return StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 1) + android.os.Process.myPid() + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 1);
    }


    // Up to API 29 shared storage is used when permitted, later the app's external files dir
    private static String getBaseDir(Context context) {
        // Without storage permission on these versions, logs go to the app's internal files
        // directory.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            return hasStoragePermission() ? Environment
                    .getExternalStorageDirectory().getPath() + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 1) + context.getPackageName() : context
                    .getFilesDir().getPath();
        } else {
            // getExternalFilesDir returns null when external storage is unavailable, and the
            // resulting NullPointerException sends initialize into its retry path.
            return context.getExternalFilesDir(null).getAbsolutePath() + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 1) + context.getPackageName();
        }
    }


    /**
     * The backend tag here is the caller's class name rather than a formatted message, so this
     * entry has no process-id prefix.
     */
    public static void verbose(Throwable exception) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.verbose(getCallerClassName(), exception);
        } catch (Exception ex) {

        }

    }

    public static void debug(String message, Throwable exception) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.debug(formatMessage(message), exception);
        } catch (Exception ex) {

        }

    }

    /**
     * Tagged overloads use the two-argument formatMessage, which puts the tag between the pid
     * prefix and the message.
     */
    public static void info(String tag, String message) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.info(formatMessage(tag, message));
        } catch (Exception ex) {

        }

    }

    public static void warn(String tag, String message) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.warn(formatMessage(tag, message));
        } catch (Exception ex) {

        }

    }

    /**
     * The throwable goes to the backend unchanged beside the prefixed message.
     */
    public static void error(String message, Throwable exception) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.error(formatMessage(message), exception);
        } catch (Exception ex) {

        }

    }

    /**
     * The tag and message are joined by two spaces, for example "Net  timeout" after the pid
     * prefix.
     */
    private static String formatMessage(String tag, String message) {
        return StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 1) + android.os.Process.myPid() +
                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 1) + tag + "  " + message;
    }

    public static void verbose(String message) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.verbose(formatMessage(message));
        } catch (Exception ex) {

        }

    }

    public static void debug(String tag, String message) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.debug(formatMessage(tag, message));
        } catch (Exception ex) {

        }

    }

    /**
     * Same guard and swallowing as the other overloads; only the backend level differs.
     */
    public static void info(String message, Throwable exception) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.info(formatMessage(message), exception);
        } catch (Exception ex) {

        }

    }

    public static void warn(String message, Throwable exception) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.warn(formatMessage(message), exception);
        } catch (Exception ex) {

        }

    }

    public static void error(String tag, String message) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.error(formatMessage(tag, message));
        } catch (Exception ex) {

        }

    }

    public static void verbose(String tag, String message) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.verbose(formatMessage(tag, message));
        } catch (Exception ex) {

        }

    }

    /**
     * Combines the tagged format with a throwable; any failure inside the backend is discarded.
     */
    public static void debug(String tag, String message, Throwable exception) {
        try {
            if (!ready) {
                return;
            }
            LogBackend.debug(formatMessage(tag, message), exception);
        } catch (Exception ex) {

        }

    }

    public static void info(String tag, String message, Throwable exception) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.info(formatMessage(tag, message), exception);
        } catch (Exception ex) {

        }

    }

    public static void warn(String tag, String message, Throwable exception) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.warn(formatMessage(tag, message), exception);
        } catch (Exception ex) {

        }

    }

    public static void error(String tag, String message, Throwable exception) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.error(formatMessage(tag, message), exception);
        } catch (Exception ex) {

        }

    }

    /**
     * Untagged verbose with a throwable uses the one-argument prefix, unlike verbose(Throwable),
     * which tags by caller class.
     */
    public static void verbose(String message, Throwable exception) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.verbose(formatMessage(message), exception);
        } catch (Exception ex) {

        }

    }

    /**
     * Last overload of the set; each backend level has matching untagged, tagged and throwable
     * variants.
     */
    public static void verbose(String tag, String message, Throwable exception) {
        try {
            if (!ready) {
                return;
            }

            LogBackend.verbose(formatMessage(tag, message), exception);
        } catch (Exception ex) {

        }

    }

    /**
     * Behaves exactly like initialize, including doing nothing beyond replacing the context once
     * ready.
     */
    public static void configure(Context context, String level) {
        initialize(context, level);
    }

    /**
     * Sends tagged messages at info level and inherits info's silence before initialisation.
     */
    public static void log(String tag, String message) {
        info(tag, message);
    }
}
