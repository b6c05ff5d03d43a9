/*
 * Sets up the app when its process starts. It works out whether it runs in the main process, and
 * only there does it store the static context, initialize AppParams, start the ActivityTracker
 * service and report each setup step through trackWithContext. Activity lifecycle callbacks are
 * registered in every process. A value read from AppParams is compared with a fixed string: a
 * match marks the app ready, while a mismatch runs restart, which clears readiness and registers
 * the popup and Tenjin callbacks through initCallbacks. Failures in the popup paths are logged
 * and, in the main process, tracked rather than thrown.
 */
package zenleVan.audioIter.networkPlacementLevel.exportEquSave;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import androidx.multidex.MultiDexApplication;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.attribution.TenjinHelper;
import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.caProject.DefaultPopupCallback;

/**
 * Application subclass that owns the isMainProcess flag every other method reads, so onCreate must
 * set that flag before any tracking call can fire.
 */
public class TrackingApplication extends MultiDexApplication {

    private final String logPrefix = StringDecryptor.decryptSeededLast(new byte[] {}, new byte[] {}, (byte)54);
    /**
     * Assigned only in the main process, so it stays null in any other process of the app.
     */
    private static Context appContext;
    final String className = TrackingApplication.class.getName();
    public static Activity currentActivity;
    /**
     * False until onCreate compares the package name with the current process name, so methods run
     * before that skip tracking.
     */
    boolean isMainProcess = false;

    /**
     * True only when onCreate finds the stored value equal to the expected string; restart sets it
     * to false.
     */
    private boolean isReady = false;

    /**
     * Registers the popup visibility callback and then the Tenjin callbacks. Only the popup call
     * is wrapped, so its failure is logged and tracked but does not stop the Tenjin registration,
     * while an exception from TenjinHelper reaches the caller.
     */
    private void initCallbacks() {
        try {
            DefaultPopupCallback.getInstance().onVisibilityChanged(this, isMainProcess);
        } catch (Throwable e) {
            Logger.verbose(className, StringDecryptor.decryptSeededLast(new byte[] {}, new byte[] {}, (byte)54) + e.getMessage());
            if (isMainProcess) {
                ActivityTracker.getInstance().trackWithContext(getApplicationContext(),
                        StringDecryptor.decryptSeededFirst((byte)54, new byte[] {}, new byte[] {}),
                        StringDecryptor.decryptSeededFirst((byte)54, new byte[] {}, new byte[] {}) + e.getMessage());
            }
        }
        TenjinHelper.registerCallbacks(this, isMainProcess);
    }

    // Returns the name of the current process, or an empty string if it is not listed.
    private String getProcessName(Context context) {
        int processID = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}));
        // Walks the running processes of this app, logging each name, and returns at the first
        // entry whose pid equals this process's pid.
        for (ActivityManager.RunningAppProcessInfo runningAppProcess : activityManager.getRunningAppProcesses()) {
            Logger.warn(className, StringDecryptor.decryptSeededLast(new byte[] {}, new byte[] {}, (byte)54) + runningAppProcess.processName);
            if (runningAppProcess.pid == processID) {
                return runningAppProcess.processName;
            }
        }
        // Android package names are never empty, so this result makes onCreate treat the process
        // as a non-main one.
        return "";
    }

    private void cleanup() {
    }

    /**
     * Passes the activity to the popup callback and then to TenjinHelper. If the popup call
     * throws, the Tenjin call is skipped, and the Throwable is logged, tracked in the main process
     * only, and swallowed.
     */
    public void attachActivity(Activity activity) {
        try {
            DefaultPopupCallback.getInstance().onShowPopup(this, activity);
            TenjinHelper.onAppCreate(activity, this, isMainProcess);
        } catch (Throwable e) {
            Logger.info(className, StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}) + e.getMessage());
            if (isMainProcess) {
                ActivityTracker.getInstance().trackWithContext(getApplicationContext(),
                        StringDecryptor.decryptSeededFirst((byte)54, new byte[] {}, new byte[] {}),
                        StringDecryptor.decryptSeededFirst((byte)54, new byte[] {}, new byte[] {}) + e.getLocalizedMessage());
            }
        }
    }

    public boolean isReady() {
        return isReady;
    }

    /**
     * Clears readiness, runs the empty cleanup, then registers callbacks through initCallbacks.
     * The tracking events between these steps fire only in the main process and mark progress
     * through them. isReady stays false after this method returns.
     */
    public void restart() {
        isReady = false;
        if (isMainProcess) {
            ActivityTracker.getInstance().trackWithContext(getApplicationContext(),
                    StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}),
                    StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}));
        }
        cleanup();
        if (isMainProcess) {
            ActivityTracker.getInstance().trackWithContext(getApplicationContext(),
                    StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}),
                    StringDecryptor.decryptSeededLast(new byte[] {}, new byte[] {}, (byte)54));
        }
        if (isMainProcess) {
            ActivityTracker.getInstance().trackWithContext(getApplicationContext(),
                    StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}),
                    StringDecryptor.decryptSeededLast(new byte[] {}, new byte[] {}, (byte)54));
        }
        initCallbacks();
        if (isMainProcess) {
            ActivityTracker.getInstance().trackWithContext(getApplicationContext(),
                    StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}),
                    StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}));
        }
        if (isMainProcess) {
            ActivityTracker.getInstance().trackWithContext(getApplicationContext(),
                    StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}),
                    StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.warn(className, StringDecryptor.decryptSeededLast(new byte[] {}, new byte[] {}, (byte)54) + this.toString());
        // Only the process whose name equals the package name counts as main. For example, a
        // component running in a process named with the package plus ":remote" gets false here, so
        // it skips AppParams.init and all tracking.
        isMainProcess = getPackageName().equals(getProcessName(getApplicationContext()));
        
        if (isMainProcess) {
            appContext = this;
            AppParams.init(this);
        }

        if (isMainProcess) {
            Logger.warn(className, StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}));
            // The tracker service is started before the first trackWithContext call, and only in
            // the main process; every later tracking call is likewise limited to that process.
            ActivityTracker.getInstance().startService(getApplicationContext());
            ActivityTracker.getInstance().trackWithContext(getApplicationContext(),
                    StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}),
                    StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}));
        }
        // Created and registered in every process, unlike the tracker setup above.
        AppLifecycleCallbacks applicationLifecycleHandler = new AppLifecycleCallbacks(this);
        if (isMainProcess) {
            ActivityTracker.getInstance().trackWithContext(getApplicationContext(),
                    StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}),
                    StringDecryptor.decryptSeededLast(new byte[] {}, new byte[] {}, (byte)54));
        }
        registerActivityLifecycleCallbacks(applicationLifecycleHandler);
        if (isMainProcess) {
            ActivityTracker.getInstance().trackWithContext(getApplicationContext(),
                    StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}),
                    StringDecryptor.decryptSeededFirst((byte)54, new byte[] {}, new byte[] {}));
        }
        if (isMainProcess) {
            ActivityTracker.getInstance().trackWithContext(getApplicationContext(),
                    StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}),
                    StringDecryptor.decryptSeededFirst((byte)54, new byte[] {}, new byte[] {}));
        }
        // Fetched from AppParams by a fixed key. The comparison below uses it to decide between
        // marking the app ready and calling restart.
        String currentManifestHash = AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)54, new byte[] {}, new byte[] {}), this);
        
        if (isMainProcess) {
            ActivityTracker.getInstance().trackWithContext(getApplicationContext(),
                    StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}),
                    StringDecryptor.decryptSeededLast(new byte[] {}, new byte[] {}, (byte)54));
        }
        
        // Any value other than the expected string takes the restart branch. That includes null,
        // because String.equals returns false for a null argument.
        if (!StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}).equals(currentManifestHash)) {
            restart();
        } else {
            isReady = true;
            Logger.warn(className, StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}));
        }
        // Final tracking event, sent after either branch has run.
        if (isMainProcess) {
            ActivityTracker.getInstance().trackWithContext(getApplicationContext(),
                    StringDecryptor.decryptSeededMiddle(new byte[] {}, (byte)54, new byte[] {}),
                    StringDecryptor.decryptSeededFirst((byte)54, new byte[] {}, new byte[] {}));
        }
    }
}
