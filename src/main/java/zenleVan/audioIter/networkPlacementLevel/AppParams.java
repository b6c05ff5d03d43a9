package zenleVan.audioIter.networkPlacementLevel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The app's parameters: values kept in the app's default preferences (which the game and the remote
 * config update while it runs), the package's own facts (name, label, version, install time) and
 * small formatting helpers.
 */
public class AppParams {
    private static final long ONE_DAY_MS = 24L * 60 * 60 * 1000;

    /** Told what the user answers in the exit prompt. */
    public interface ExitCallback {
        void onConfirmed();

        void onDeclined();

        void onShown();
    }

    public static ExitCallback exitCallback;

    static Context appContext;
    static long startTime;
    static DataCallback dataListener;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        zenleVan.signalInitializationFlu.core.config.ConfigRegistry.init(context);
        PackageInfo info = packageInfo();
        startTime = info != null ? info.firstInstallTime : System.currentTimeMillis();
    }

    public static String getStoredValue(String key) {
        return getStoredValue(key, appContext);
    }

    /** The value stored under the key, or "" when there is none. */
    public static String getStoredValue(String key, Context context) {
        if (context == null) {
            return "";
        }
        Object value = PreferenceManager.getDefaultSharedPreferences(context).getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** The package name. */
    public static String getPackageName() {
        return appContext.getPackageName();
    }

    /** The app's title. */
    public static String getAppLabel() {
        return appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString();
    }

    /** The version name. */
    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionName : "";
    }

    /** The system's version. */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionCode : 0;
    }

    public static int getConfigInt() {
        return getVersionCode();
    }

    /** The string resource of that name in the user's language, or the name itself when there is none. */
    public static String resolveLocalized(String name, Context context) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? name : context.getString(id);
    }

    /** Leaves the app shortly after the user confirmed the exit prompt. */
    public static void exitAfterDelay() {
        new Thread(new DelayedExitTask()).start();
    }

    public static long getStartTime() {
        return startTime;
    }

    public static boolean isWithinOneDay(long now, long since) {
        return now - since < ONE_DAY_MS;
    }

    /** True during the first day after the install. */
    public static boolean isWithinFirstDay() {
        return isWithinOneDay(System.currentTimeMillis(), getStartTime());
    }

    public static void setDataListener(DataCallback listener) {
        dataListener = listener;
    }

    /** The counts kept as whole numbers in the app's preferences, by key. */
    public static Map<String, Integer> buildCountMap(Context context) {
        Map<String, Integer> counts = new HashMap<>();
        for (Map.Entry<String, ?> entry : PreferenceManager.getDefaultSharedPreferences(context).getAll().entrySet()) {
            if (entry.getValue() instanceof Integer) {
                counts.put(entry.getKey(), (Integer) entry.getValue());
            }
        }
        return counts;
    }

    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        int unit = (63 - Long.numberOfLeadingZeros(bytes)) / 10;
        return String.format(Locale.US, "%.1f %sB", bytes / (double) (1L << (unit * 10)), " KMGTPE".charAt(unit));
    }

    public static String formatCurrentDate() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    private static PackageInfo packageInfo() {
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
