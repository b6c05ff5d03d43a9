/*
 * Keeps the orientation state of the current activity in static fields and asks Android for
 * landscape or portrait through setRequestedOrientation. initialize must run first: it restores
 * any saved custom override, records the display size, applies the orientation that
 * isOrientationLocked reports, and builds the accelerometer listener that startSensor and
 * stopSensor register and remove. requestOrientationChange, setScreenSize and initialize lead to
 * applyRequestedOrientation, which picks normal or reverse landscape from the rotation that
 * stopSensor saved. isOrientationLocked decides landscape from the custom override, or else from
 * the activity's manifest. setScreenSize then notifies the single RotationListener.
 */
package zenleVan.audioIter.networkPlacementLevel.orientation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

import app.codec.StringDecryptor;
import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.signalInitializationFlu.logging.Logger;

/**
 * Tracks the screen size and applies a landscape or portrait orientation to the current activity.
 */
public class patternStr {
    /**
     * Set to true each time requestOrientationChange goes ahead with a change, even when no
     * activity is current; nothing in this class resets it.
     */
    @SuppressLint("NamingConventionWarning")
    public static boolean uiRotationQueued;
    static final String TAG = "patternStr";
    /**
     * While autoRotateLocked is set, requestOrientationChange parks its request here and in
     * landscapeRequested instead of applying it.
     */
    private static boolean orientationPending;
    private static RotationListener listener;
    private static int screenWidth;
    private static int screenHeight;
    private static boolean autoRotateLocked;
    private static boolean landscapeRequested;
    /**
     * When true, isOrientationLocked returns customOrientationValue instead of reading the
     * manifest; both values come from setCustomOrientation or from the saved state read in
     * initialize.
     */
    static boolean useCustomOrientation;
    static boolean customOrientationValue;
    private static SensorManager sensorManager;
    static OrientationSensorListener sensorListener;
    private static Sensor rotationSensor;
    /**
     * Rotation recorded by stopSensor, used to choose normal or reverse landscape; it stays
     * Surface.ROTATION_0, the int default 0, until stopSensor records a value.
     */
    static int displayRotation;

    @SuppressLint("NamingConventionWarning")
    public static void requestOrientationChange(boolean landscape) {
        Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) -103, new byte[]{}, new byte[]{}));

        // A lock on auto-rotation defers the request: the wanted orientation and the pending flag
        // are stored, and nothing is applied.
        if (autoRotateLocked) {
            landscapeRequested = landscape;
            orientationPending = true;
            Logger.verbose(TAG, StringDecryptor.decryptSeededFirst((byte) -103, new byte[]{}, new byte[]{}));
            return;
        }

        orientationPending = false;
        uiRotationQueued = true;
        Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) -103, new byte[]{}, new byte[]{}) + landscape);

        Activity activity = exFrac.getCurrentActivity();
        if (activity == null) return;

        // setRequestedOrientation must run on the UI thread, so the change is posted there and
        // this method returns before it happens.
        activity.runOnUiThread(() -> {
            applyRequestedOrientation(landscape);
            Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -103) + landscape);
        });
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * Only the four landscape constants count as fixed; every portrait value returns false, so
     * callers use this as an is-landscape test.
     */
    public static boolean isFixedOrientation(int orientation) {
        return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
    }

    public static boolean isOrientationPending() {
        return orientationPending;
    }

    public static void setLandscapeRequested(boolean landscape) {
        landscapeRequested = landscape;
    }

    public static boolean isLandscapeRequested() {
        return landscapeRequested;
    }

    public static void setScreenSize(int width, int height) {
        // Swaps the sizes so their shape matches the landscape decision, e.g. landscape true with
        // 1080x1920 gives 1080 >= 1920 false != true, so the stored size becomes 1920x1080.
        boolean landscape = isOrientationLocked();
        if (width >= height != landscape) {
            int temp = width;
            width = height;
            height = temp;
        }

        Activity activity = exFrac.getCurrentActivity();
        // Fixed means the current activity already requests a landscape orientation; with no
        // activity it is false.
        boolean fixed = activity != null && isFixedOrientation(activity.getRequestedOrientation());
        Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -103, new byte[]{}) + fixed);

        screenWidth = width;
        screenHeight = height;
        Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -103, new byte[]{}) + screenWidth + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -103, new byte[]{}) + screenHeight);

        // After the swap, width >= height equals landscape (square sizes aside), so orientation is
        // reapplied only when the activity's request disagrees, e.g. portrait wanted while
        // landscape is requested.
        if ((width >= height) != fixed) {
            applyRequestedOrientation(landscape);
        }

        // The listener is told on every call, whether or not orientation was reapplied.
        notifyRotationListener();
    }

    public static void startSensor(Activity activity) {
        // sensorManager, sensorListener and rotationSensor are set only by initialize, so this and
        // stopSensor throw NullPointerException if called before it.
        sensorManager.registerListener(sensorListener, rotationSensor, SensorManager.SENSOR_DELAY_UI);
    }

    public static void setOrientationPending(boolean pending) {
        orientationPending = pending;
    }

    public static void stopSensor(Activity activity) {
        Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) -103, new byte[]{}, new byte[]{}));

        // The rotation is saved only while a landscape orientation is requested, so a later
        // landscape apply can keep the same side up; under portrait the last saved value stays.
        if (isFixedOrientation(activity.getRequestedOrientation())) {
            WindowManager wm = (WindowManager) activity.getSystemService(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -103));
            displayRotation = wm.getDefaultDisplay().getRotation();
            Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) -103, new byte[]{}, new byte[]{}) + displayRotation);
        }

        sensorManager.unregisterListener(sensorListener);
    }

    public static void initialize(Activity activity, Bundle savedInstanceState) {
        // Restores the custom override so it survives recreation of the activity; without saved
        // state the previous static values are kept.
        if (savedInstanceState != null) {
            useCustomOrientation = savedInstanceState.getBoolean(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -103));
            customOrientationValue = savedInstanceState.getBoolean(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -103));
            Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -103) + useCustomOrientation);
            Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -103) + customOrientationValue);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Raw display metrics are stored here without the swap that setScreenSize applies.
        screenHeight = metrics.heightPixels;
        screenWidth = metrics.widthPixels;

        // isOrientationLocked and applyRequestedOrientation act on exFrac.getCurrentActivity(),
        // not on the activity passed in.
        boolean landscape = isOrientationLocked();
        applyRequestedOrientation(landscape);

        OrientationHandler handler = new OrientationHandler(activity);
        sensorManager = (SensorManager) activity.getSystemService(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -103, new byte[]{}));
        rotationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorListener = new OrientationSensorListener(handler);
        // The sensor listener receives the same landscape decision that was just applied.
        sensorListener.setOrientationLocked(landscape);
    }

    public static void setAutoRotateLocked(boolean locked) {
        autoRotateLocked = locked;
    }

    public static boolean isAutoRotateLocked() {
        return autoRotateLocked;
    }

    /** Portrait: the secondary orientation of the landscape-first game. */
    public static boolean isSecondaryMode() {
        return !isOrientationLocked();
    }

    public static boolean isOrientationLocked() {
        Activity activity = exFrac.getCurrentActivity();
        if (activity == null) return false;

        // A custom override wins over the manifest; with no current activity the result is false
        // before either is checked.
        if (useCustomOrientation) return customOrientationValue;

        boolean locked = false;
        try {
            // Reads the activity's declared screenOrientation; if the component is not found, the
            // error is logged and the result stays false, meaning portrait.
            locked = isFixedOrientation(activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA).screenOrientation);
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            Logger.info(TAG, StringDecryptor.decryptSeededFirst((byte) -103, new byte[]{}, new byte[]{}) + nameNotFoundException.getMessage());
        }
        return locked;
    }

    public static void applyRequestedOrientation(boolean landscape) {
        Activity activity = exFrac.getCurrentActivity();
        if (activity == null) return;
        Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -103) + displayRotation);
        Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -103, new byte[]{}) + landscape);

        int orientation;
        // ROTATION_0 or ROTATION_90 gives SCREEN_ORIENTATION_LANDSCAPE; ROTATION_180 or
        // ROTATION_270 gives REVERSE_LANDSCAPE, e.g. a saved ROTATION_270 requests reverse
        // landscape.
        if (landscape) {
            orientation = (displayRotation == Surface.ROTATION_0 || displayRotation == Surface.ROTATION_90) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

        activity.setRequestedOrientation(orientation);
        Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -103) + landscape);
    }

    public static boolean isRtl() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Only stores the override; nothing changes on screen until applyRequestedOrientation or
     * setScreenSize runs.
     */
    public static void setCustomOrientation(boolean useCustom, boolean value) {
        useCustomOrientation = useCustom;
        customOrientationValue = value;
        Logger.info(patternStr.TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -103, new byte[]{}) + useCustomOrientation);
        Logger.info(patternStr.TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -103, new byte[]{}) + customOrientationValue);
    }

    public static void notifyRotationListener() {
        Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) -103, new byte[]{}, new byte[]{}));
        // Only one listener is kept: setListener replaces it, and setting null turns notification
        // off.
        if (listener != null) {
            listener.onRotationChanged();
        }
    }

    public static void setListener(RotationListener listener) {
        patternStr.listener = listener;
    }

    public RotationListener getListener() {
        return listener;
    }

    public interface RotationListener {
        void onRotationChanged();
    }
}
