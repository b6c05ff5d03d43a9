/*
 * Static bridge between a host Activity and native engine code: it keeps the music player, the
 * lazily built sound effects and sensor tracker, the vibrator, the level receiver and the resolved
 * settings store name in static fields, and forwards outside calls to them. borderDir must run
 * before the music player, package name, task dispatcher or vibrator are used, because it alone
 * creates or captures them. Its init block runs on the first call or whenever a different Activity
 * instance arrives: it reads two audio properties for instFunAud, builds a MusicPlayer, passes the
 * assets to seqFractal and fetches the vibrator. Settings getters and setters each resolve the
 * store name when blank, look the store up in ConfigRegistry, and return the caller's default or
 * do nothing when no store is found.
 */
package cymeLia.subsMem.fontUpdate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.signalInitializationFlu.core.config.ConfigRegistry;
import zenleVan.signalInitializationFlu.core.storage.KeyValueStore;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.logging.StringUtils;

public class setterNameStream {

    /**
     * Log tag passed to every Logger call in this class.
     */
    private static final String TAG = "setterNameStream";


    /**
     * Set true by du2kqfs and false by o9dlqu6; isReady only reports it.
     */
    private static boolean ready;


    /**
     * Stays null until getSoundEffects first builds it, so every sound-effect call goes through
     * that getter.
     */
    private static SoundEffects soundEffects;


    /**
     * Remembers whether motion sensors were requested, so du2kqfs can restart them after o9dlqu6
     * stopped the tracker.
     */
    private static boolean motionSensorsOn;


    /**
     * Set by loadMani; du2kqfs restarts the magnetometer when this is true.
     */
    private static boolean magnetometerOn;


    /**
     * Captured in borderDir's init block and passed to seqFractal; getAssetManager returns null
     * before that.
     */
    private static AssetManager assetManager;


    /**
     * Created only in borderDir's init block; every music method dereferences it directly, so
     * calling one before borderDir throws NullPointerException.
     */
    private static MusicPlayer musicPlayer;


    /**
     * Stored and returned as is; nothing else in this class calls the listener.
     */
    private static TextChangeListener listener;


    /**
     * Last Activity given to borderDir; compared by reference to decide whether the init block
     * must run again.
     */
    private static Activity currentActivity;


    private static final int MAX_ATTEMPTS = 7;


    public static final int STYLE_NONE = 0;


    public static final int STYLE_PARTIAL = 1;


    public static final int STYLE_FULL = 2;


    /**
     * Empty means not yet resolved; each settings method refills it from AppParams when blank, and
     * applyDefaultFont empties it again.
     */
    private static String storeName = "";


    private static final int DEFAULT_WEIGHT = 5;


    /**
     * LinkedHashSet keeps registration order and ignores a listener added twice; the getter hands
     * out this same set, so callers can change it.
     */
    private static Set<PreferenceManager.OnActivityResultListener> activityResultListeners = new LinkedHashSet<>();

    private static SensorTracker sensorTracker;

    /**
     * Null until borderDir's init block; escapeStBi builds its storage folder path from it.
     */
    private static String packageName;

    /**
     * The Activity cast in borderDir; sendString and dataMemberwise dereference it, so both need
     * borderDir first.
     */
    private static TaskDispatcher taskDispatcher;

    /**
     * Empty until escapeStBi resolves a path, after which the cached value is returned without
     * another lookup.
     */
    private static String apkPath = "";

    /**
     * One receiver instance for the whole class, so unregisterLevelReceiver removes the same
     * object registerLevelReceiver added.
     */
    private static LevelReceiver receiver = new LevelReceiver();

    private static boolean enabledFlag = false;

    /**
     * Set at the end of borderDir's init block; with newActInstance it decides whether that block
     * runs again.
     */
    private static boolean initialized = false;

    // Reused buffer for the nine sensor components returned by iterativePer().
    private static float[] sensorValues = new float[9];

    public static void comboImplement() {
        // Needs borderDir to have created musicPlayer.
        musicPlayer.stop();
    }

    public static void synDerived() {
        musicPlayer.pause();
    }

    public static void suspend() {
        // Sound effects are suspended before music; restore resumes them in the same order.
        getSoundEffects().suspend();
        musicPlayer.suspend();
    }

    public static void itemConstructLif() {
        // getSoundEffects builds a new SoundEffects here if none existed yet, so this call can
        // create an object only to close it.
        musicPlayer.close();
        getSoundEffects().close();
    }

    public static void enumMiddleware(String path) {
        // The first preload also creates the SoundEffects instance from getActivity().
        getSoundEffects().preload(path);
    }

    public static void restore() {
        getSoundEffects().restore();
        musicPlayer.restore();
    }

    /**
     * Stays null until borderDir fetches the system vibrator; impFor checks for null before use.
     */
    private static Vibrator vibrator = null;


    public static void setListener(TextChangeListener listener1) {
        listener = listener1;
    }

    public static TextChangeListener getListener() {
        return listener;
    }

    public static void addActivityResultListener(PreferenceManager.OnActivityResultListener resultListener) {
        activityResultListeners.add(resultListener);
    }

    public static Set<PreferenceManager.OnActivityResultListener> getActivityResultListeners() {
        return activityResultListeners;
    }

    public static void setEnabled(boolean enabled) {
        enabledFlag = enabled;
    }

    /**
     * Throws ClassCastException if the current Activity is not a scroIn.
     */
    public static void equalityIterator(boolean keepScreenOn) {
        ((scroIn) getActivity()).equalityIterator(keepScreenOn);
    }

    public static void borderDir(Activity activity) {
        // The store name is resolved again on every call, replacing any value cached earlier.
        storeName = AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}));

        boolean newActInstance;
        // Reference comparison: the same Activity given twice skips reinitialisation, while a
        // recreated Activity of the same class runs it again.
        if (currentActivity != activity) {
            newActInstance = true;
        } else {
            newActInstance = false;
        }
        currentActivity = activity;

        // A new ShutdownHook is handed to exFrac on every call, not only during initialisation.
        exFrac.setListener(new ShutdownHook());
        // Uses exFrac's Activity rather than the argument; it must implement TaskDispatcher or
        // this cast throws.
        taskDispatcher = (TaskDispatcher) getActivity();

        if (!initialized || newActInstance) {
            exFrac.initStoragePath(getActivity());

            boolean hasFeature = getActivity().getPackageManager().hasSystemFeature(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-40));
            AudioManager audioMgr = (AudioManager) getActivity().getSystemService(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-40));
            StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{});
            String text = audioMgr.getProperty(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}));
            // Both values default to 0 and keep that default when parsing fails.
            int firstValue = 0;
            StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{});
            String value = audioMgr.getProperty(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}));
            int secondValue = 0;
            // Both parses share one try block: if the first fails the second is never tried and
            // both stay 0; if only the second fails, for example "48000" and null, firstValue
            // keeps 48000 and secondValue stays 0.
            try {
                firstValue = Integer.parseInt(text);
                secondValue = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                Logger.info(TAG, StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}), e);
            }
            // Native code receives the feature flag and both numbers before the music player or
            // assets are set up.
            instFunAud(hasFeature, firstValue, secondValue);

            packageName = getActivity().getApplicationInfo().packageName;

            // A fresh MusicPlayer replaces any earlier one whenever this block runs again.
            musicPlayer = new MusicPlayer(getActivity());

            assetManager = getActivity().getAssets();
            // Assets are handed to native code only after the audio values were passed above.
            seqFractal(getActivity(), assetManager);

            debugConstruct.init(getActivity());

            vibrator = (Vibrator) getActivity().getSystemService(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-40));

            initialized = true;
        }
    }

    /**
     * Ends the process at once; no player, receiver or sensor is released first.
     */
    public static void daInit() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void functorDiHash(String path) {
        musicPlayer.preload(path);
    }

    public static void schOptionOrdi(String path, boolean loop) {
        musicPlayer.play(path, loop);
    }

    private static SoundEffects getSoundEffects() {
        // Built from getActivity(), so the first sound-effect call needs an Activity available.
        if (soundEffects == null) {
            soundEffects = new SoundEffects(getActivity());
        }
        return soundEffects;
    }

    public static boolean isReady() {
        return ready;
    }

    /**
     * Clears ready and stops the tracker only when motion sensors were on; the flags stay set so
     * du2kqfs can bring the same sensors back.
     */
    public static void o9dlqu6() {
        ready = false;
        if (motionSensorsOn) {
            getSensorTracker().stopAll();
        }
    }

    private static SensorTracker getSensorTracker() {
        // Created on first use, like soundEffects, from the current Activity.
        if (sensorTracker == null) {
            sensorTracker = new SensorTracker(getActivity());
        }
        return sensorTracker;
    }

    public static float optionSmart() {
        return getSoundEffects().getVolume();
    }

    public static float[] batchClientComm() {
        // Returns the tracker's own array, not a copy, so its contents change as new readings
        // arrive.
        return getSensorTracker().accelValues;
    }

    public static float[] compAtt() {
        return getSensorTracker().magneticValues;
    }

    /**
     * Returns the four inset values fetched by reflection in the order fourth, first, third,
     * second; a new array is built on each call.
     */
    public static float[] concurrentFrCh() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Root insets are null while the decor view is not attached, which falls through to
            // the zero result.
            android.view.WindowInsets insets = getActivity().getWindow().getDecorView().getRootWindowInsets();
            if (insets != null) {
                try {
                    Class<?> windowInsetsClass = WindowInsets.class;
                    // Reflection avoids a compile-time dependency on the inset type; method names
                    // are looked up by their decoded strings.
                    Method insetsInfoGetter = windowInsetsClass.getMethod(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-40, new byte[]{}));
                    Object insetsInfo = insetsInfoGetter.invoke(insets);
                    if (insetsInfo != null) {
                        Class<?> insetsInfoClass = insetsInfo.getClass();

                        Method firstInsetGetter = insetsInfoClass.getMethod(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-40));
                        Method secondInsetGetter = insetsInfoClass.getMethod(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}));
                        Method thirdInsetGetter = insetsInfoClass.getMethod(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}));
                        Method fourthInsetGetter = insetsInfoClass.getMethod(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-40, new byte[]{}));

                        if (firstInsetGetter != null && secondInsetGetter != null && thirdInsetGetter != null && fourthInsetGetter != null) {
                            // The getters are invoked as first, second, fourth, third, while the
                            // returned array uses a different order.
                            int firstInset = (Integer) firstInsetGetter.invoke(insetsInfo);
                            int secondInset = (Integer) secondInsetGetter.invoke(insetsInfo);
                            int fourthInset = (Integer) fourthInsetGetter.invoke(insetsInfo);
                            int thirdInset = (Integer) thirdInsetGetter.invoke(insetsInfo);

                            return new float[]{fourthInset, firstInset, thirdInset, secondInset};
                        }
                    }
                } catch (NoSuchMethodException e) {
                    Logger.info(TAG, e.getMessage());
                } catch (IllegalAccessException e) {
                    Logger.info(TAG, e.getMessage());
                } catch (InvocationTargetException e) {
                    Logger.info(TAG, e.getMessage());
                }
            }
        }
        // Below Android P, with no insets, or after any reflection exception, every value is 0.
        return new float[]{0, 0, 0, 0};
    }

    public static String binEnumeratorsDeclaration() {
        return Build.MODEL;
    }

    public static String poCharacterCommon() {
        // Null until borderDir's init block has run.
        return packageName;
    }

    public static void queueRunnable(Runnable command) {
        ((scroIn) getActivity()).queueRunnable(command);
    }

    public static double direModeling(String key, double defValue) {
        // The default is narrowed to float and the result widened back, so a default of 0.1 comes
        // back as 0.10000000149011612 when no store exists.
        return designDecl(key, (float) defValue);
    }

    public static float designDecl(String key, float defValue) {
        // Blank check lets applyDefaultFont force a fresh lookup of the store name on the next
        // call.
        if (StringUtils.isBlank(storeName)) {
            storeName = AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}));
        }
        KeyValueStore store = ConfigRegistry.getConfigValues(storeName);
        // No store means the caller's default is returned unchanged.
        if (store != null) {
            defValue = store.getFloat(key, defValue, true);
        }
        return defValue;
    }

    public static int drIf(String key, int defValue) {
        if (StringUtils.isBlank(storeName)) {
            storeName = AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}));
        }
        KeyValueStore store = ConfigRegistry.getConfigValues(storeName);
        if (store != null) {
            defValue = store.getInt(key, defValue, true);
        }
        return defValue;
    }

    public static float strInstantiated() {
        // Whatever level the receiver last recorded; registerLevelReceiver seeds it from the
        // sticky broadcast.
        return receiver.level;
    }

    public static boolean dirMet(String key, boolean defValue) {
        if (StringUtils.isBlank(storeName)) {
            storeName = AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}));
        }
        KeyValueStore store = ConfigRegistry.getConfigValues(storeName);
        if (store != null) {
            defValue = store.getBoolean(key, defValue, true);
        }
        return defValue;
    }

    public static String procExp(String key, String defValue) {
        if (StringUtils.isBlank(storeName)) {
            storeName = AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}));
        }
        KeyValueStore store = ConfigRegistry.getConfigValues(storeName);
        if (store != null) {
            defValue = store.getString(key, defValue, true);
        }
        return defValue;
    }


    public static void du2kqfs() {
        // Sets ready and restarts only the sensor groups whose flags are set.
        ready = true;
        if (motionSensorsOn) {
            getSensorTracker().startMotionSensors();
        }
        if (magnetometerOn) {
            getSensorTracker().startMagnetometer();
        }
    }

    public static void imManipulatorMenu(int streamId) {
        // Stream ids are those returned by interactsDeclarationSubscript.
        getSoundEffects().stopStream(streamId);
    }

    public static boolean isEnabled() {
        return enabledFlag;
    }

    public static void messagePo(String key, double value) {
        // Same lazy store lookup as the getters; a missing store makes every setter here a silent
        // no-op.
        if (StringUtils.isBlank(storeName)) {
            storeName = AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}));
        }

        final KeyValueStore editor = ConfigRegistry.getConfigValues(storeName);
        if (editor == null) return;

        // The double is narrowed to float before storing, so precision beyond float is lost.
        editor.putFloat(key, (float) value, true);
    }

    /**
     * Screen dpi from density times DENSITY_DEFAULT (160), truncated: density 2.75 gives 440; -1
     * when there is no Activity, window manager or display.
     */
    public static int searchDesignSubroutine() {
        if (getActivity() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = getActivity().getWindowManager();
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(metrics);
                    return (int) (metrics.density * DisplayMetrics.DENSITY_DEFAULT);
                }
            }
        }
        return -1;
    }

    public static int progTask() {
        return Build.VERSION.SDK_INT;
    }

    public static void clearConfigValues() {
        if (StringUtils.isBlank(storeName)) {
            storeName = AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}));
        }
        KeyValueStore store = ConfigRegistry.getConfigValues(storeName);
        // Nothing is cleared or logged when no store is found.
        if (store == null) return;

        store.clear();
        Logger.debug(TAG, StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}));
    }

    public static String arrowFeatFramework() {
        try {
            // Any exception, including an unknown package, gives an empty string.
            return scroIn.uzd4yva1().getPackageManager().getPackageInfo(scroIn.uzd4yva1().getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    static void registerLevelReceiver(Context context) {
        try {
            // registerReceiver returns the latest sticky broadcast matching the filter, or null,
            // so the receiver gets a level at once instead of waiting for the next broadcast;
            // failures are swallowed.
            Intent intent = context.registerReceiver(receiver, new IntentFilter(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{})));
            receiver.update(intent);
        } catch (Exception e) {}
    }

    static void unregisterLevelReceiver(Context context) {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is caught and logged here.
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            Logger.info(TAG, StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}) + e.toString());
        }
    }

    public static void backgroundChar(float rate) {
        getSensorTracker().setSensorRate(rate);
    }

    public static void commandHyperlink() {
        // Clearing the flag stops du2kqfs from restarting motion sensors; magnetometerOn is left
        // as it was.
        motionSensorsOn = false;
        getSensorTracker().stopAll();
    }

    public static void frameworkCharacter() {
        motionSensorsOn = true;
        getSensorTracker().startMotionSensors();
    }

    public static void loadMani() {
        magnetometerOn = true;
        getSensorTracker().startMagnetometer();
    }

    public static void connectionFonOrdi() {
        getSoundEffects().pauseAll();
    }

    private static void dataMemberwise(String first, String second) {
        // Dereferences taskDispatcher, so borderDir must have run.
        taskDispatcher.dataMemberwise(first, second);
    }

    /**
     * Decodes with the first charset and re-encodes with the second: UTF-8 bytes C3 A9 for é come
     * back as the single ISO-8859-1 byte E9; an unknown charset name returns null.
     */
    public static byte[] dataMost(byte[] data, String fromCharset, String toCharset) {
        try {
            return new String(data, fromCharset).getBytes(toCharset);
        } catch (UnsupportedEncodingException e) {
            Logger.info(TAG, e.getMessage());
            return null;
        }
    }

    public static int debPartHas() {
        try {
            // Rotation is one of Surface.ROTATION_0 to ROTATION_270 (0 to 3); a missing Activity
            // or display gives 0.
            return ((WindowManager) getActivity().getSystemService(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-40))).getDefaultDisplay().getRotation();
        } catch (NullPointerException e) {
            Logger.info(TAG, e.getMessage());
            return 0;
        }
    }

    public static void defIterateCompile() {
        musicPlayer.resume();
    }

    public static float diskPart() {
        return musicPlayer.getVolume();
    }

    public static void programmerDestructorHier(float volume) {
        musicPlayer.setVolume(volume);
    }

    /**
     * Returns the default locale's language, replaced by a decoded value in two cases: the
     * language starts with a decoded prefix and the lowercased locale string contains one of four
     * decoded substrings, or the country matches a decoded value and the language matches another.
     * The logging calls do not change the result.
     */
    public static String endPri() {
        String language = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        Logger.debug(TAG, StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{})
                + language + StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-40, new byte[]{}) + country);
        Logger.debug(TAG, StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}) + Locale.getDefault().toLanguageTag());
        if (language.toLowerCase().startsWith(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-40, new byte[]{}))) {
            // Locale.toString joins language and country with an underscore, so the substring
            // checks see both parts.
            String localeName = Locale.getDefault().toString();
            Logger.debug(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-40) + localeName);
            if (localeName.toLowerCase().contains(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}))
                    || localeName.toLowerCase().contains(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-40, new byte[]{}))
                    || localeName.toLowerCase().contains(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-40, new byte[]{}))
                    || localeName.toLowerCase().contains(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-40, new byte[]{}))) {
                language = StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{});
            }
        } else if (country.equals(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-40))) {
            Logger.debug(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-40, new byte[]{}));
            if (Locale.getDefault().getLanguage().equals(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-40))) {
                Logger.debug(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-40, new byte[]{}));
                language = StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-40, new byte[]{});
                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-40);
            } else {
                Logger.debug(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-40));
                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-40);
            }
        }
        Logger.debug(TAG, StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}) + language);
        return language;
    }

    static void setActive(boolean active) {
        // Music first, then sound effects; the music call needs borderDir to have created the
        // player.
        musicPlayer.setActive(active);
        getSoundEffects().setActive(active);
    }

    // Looks for a matching file in the package's external storage folder, falling back to the installed APK.
    public static String escapeStBi() {
        String path = "";
        // Resolved only once; a file that appears later is not picked up after the cache is
        // filled.
        if (apkPath.equals("")) {
            String dir = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-40) + packageName;
            // When several names match, only the first that File.list returns is used, and that
            // order is unspecified.
            String[] names = new File(dir).list(new PackageFileFilter());
            if (names != null && names.length > 0) {
                path = dir + StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}) + names[0];
            }
            // With no match, path stays empty and new File("") does not exist, so the installed
            // APK's sourceDir is used.
            if (new File(path).exists()) {
                apkPath = path;
            } else {
                apkPath = getActivity().getApplicationInfo().sourceDir;
            }
        }
        return apkPath;
    }

    public static void hieMag(float volume) {
        getSoundEffects().setVolume(volume);
    }

    public static void ideContext() {
        getSoundEffects().resumeAll();
    }

    public static void imageModule(String path) {
        getSoundEffects().unload(path);
    }

    public static void impFor(float seconds) {
        // Seconds become milliseconds, so 0.25 gives 250 ms; createOneShot throws for zero or
        // negative durations, and the catch only logs it.
        try {
            Vibrator currentVibrator = vibrator;
            if (currentVibrator != null && currentVibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    VibrationEffect effect = VibrationEffect.createOneShot((long) (seconds * 1000.0F), VibrationEffect.DEFAULT_AMPLITUDE);
                    vibrator.vibrate(effect);
                } else {
                    vibrator.vibrate((long) (seconds * 1000.0F));
                }
            }
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
        }
    }

    public static boolean inlineIniAudi() {
        return musicPlayer.isPlaying();
    }

    public static int interactsDeclarationSubscript(String path, boolean loop, float pitch, float pan, float gain) {
        // The returned stream id is what the pause, resume and stop stream methods take.
        return getSoundEffects().play(path, loop, pitch, pan, gain);
    }

    // Copies the three sensor vectors into the shared nine-element buffer.
    private static float[] iterativePer() {
        SensorSnapshot snapshot = getSensorTracker().getReading();
        // The shared array is filled in place, so each call overwrites the values returned by the
        // previous one.
        float[] values = sensorValues;
        Vec3Holder linearAcceleration = snapshot.linearAcceleration;
        // Slots 0 to 2 hold linear acceleration, 3 to 5 acceleration and 6 to 8 rotation rate.
        values[0] = linearAcceleration.x;
        values[1] = linearAcceleration.y;
        values[2] = linearAcceleration.z;
        Vec3Holder acceleration = snapshot.acceleration;
        values[3] = acceleration.x;
        values[4] = acceleration.y;
        values[5] = acceleration.z;
        Vec3 rotationRate = snapshot.rotationRate;
        values[6] = rotationRate.x;
        values[7] = rotationRate.y;
        values[8] = rotationRate.z;
        return values;
    }

    public static void locPixe(String key, boolean value) {
        if (StringUtils.isBlank(storeName)) {
            storeName = AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}));
        }
        final KeyValueStore editor = ConfigRegistry.getConfigValues(storeName);
        if (editor == null) return;

        editor.putBoolean(key, value, true);
    }

    public static void networkDeclDirective(String key, float value) {
        if (StringUtils.isBlank(storeName)) {
            storeName = AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}));
        }
        final KeyValueStore editor = ConfigRegistry.getConfigValues(storeName);
        if (editor == null) return;

        editor.putFloat(key, value, true);
    }

    public static AssetManager getAssetManager() {
        return assetManager;
    }

    public static void overIcoSubscript(int streamId) {
        getSoundEffects().pauseStream(streamId);
    }

    public static void patternDynamic() {
        musicPlayer.restart();
    }

    public static void prDefi(int streamId) {
        getSoundEffects().resumeStream(streamId);
    }

    public static void prFuncBreakpoint() {
        getSoundEffects().stopAll();
    }

    /**
     * Returns true only when startActivity did not throw; a missing handler such as
     * ActivityNotFoundException gives false.
     */
    public static boolean qualCoControl(String uri) {
        boolean started = false;
        try {
            Intent intent = new Intent(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(uri));
            getActivity().startActivity(intent);
            started = true;
        } catch (Exception e) {}
        return started;
    }

    public static String qualifiedArgumentMes() {
        return exFrac.getStoragePath();
    }

    public static void radiPairDirectory(String key) {
        if (StringUtils.isBlank(storeName)) {
            storeName = AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}));
        }
        final KeyValueStore editor = ConfigRegistry.getConfigValues(storeName);
        if (editor == null) return;

        editor.remove(key, true);
    }

    public static void recursivePollPri(String text) {
        // Runs on the UI thread and can be called from any thread.
        getActivity().runOnUiThread(new ClipboardCopyRunnable(text));
    }

    public static void reflIfCre(String key, int value) {
        if (StringUtils.isBlank(storeName)) {
            storeName = AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}));
        }
        final KeyValueStore editor = ConfigRegistry.getConfigValues(storeName);
        if (editor == null) return;

        editor.putInt(key, value, true);
    }

    public static boolean screNet() {
        return musicPlayer.isLoaded();
    }

    // Maps TYPE_MOBILE to 2 and TYPE_WIFI to 1; no network or any other type gives 0.
    @SuppressLint("MissingPermission")
    public static int serialConcurrent() {
        int result = 0;
        NetworkInfo activeNetworkInfo;
        try {
            // A missing Activity or any other failure getting the service gives 0, the same as no
            // network.
            activeNetworkInfo = ((ConnectivityManager) getActivity().getSystemService(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-40))).getActiveNetworkInfo();
        } catch (Exception e) {
            Logger.info(TAG, e.getMessage());
            return 0;
        }
        if (activeNetworkInfo == null) {
            return 0;
        }
        int type = activeNetworkInfo.getType();
        if (type == ConnectivityManager.TYPE_MOBILE) {
            result = 2;
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            result = 1;
        }
        return result;
    }

    public static String snapshotDiConcurrent() {
        return Build.VERSION.RELEASE;
    }

    public static void stackInfrLoop(String key, String value) {
        if (StringUtils.isBlank(storeName)) {
            storeName = AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-40, new byte[]{}, new byte[]{}));
        }
        final KeyValueStore editor = ConfigRegistry.getConfigValues(storeName);
        if (editor == null) return;

        editor.putString(key, value, true);
    }

    public static void sendString(String text) {
        try {
            // The text is encoded with a decoded charset name; an unsupported charset drops the
            // text without logging.
            byte[] bytes = text.getBytes(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-40));
            taskDispatcher.dispatch(new ByteArrayRunnable(bytes));
        } catch (UnsupportedEncodingException e) {}
    }

    public static Activity getActivity() {
        // Comes from exFrac and can differ from currentActivity, which is only what borderDir was
        // given.
        return exFrac.getActivity();
    }

    // The Context that borderDir was given.
    public static Context getContext() {
        return currentActivity;
    }

    public static Activity getCurrentActivity() {
        // Delegates to getActivity, not to currentActivity.
        return getActivity();
    }

    // Runs the command on the engine's task queue once the host has registered one.
    public static void runWhenReady(Runnable command) {
        // Same call as runOnTaskQueue below.
        exFrac.runOnTaskQueue(command);
    }

    public static void runOnTaskQueue(Runnable task) {
        exFrac.runOnTaskQueue(task);
    }

    public static void notifyResume() {
        // Same order as restore: sound effects first, then music.
        restore();
    }

    public static void notifyPause() {
        suspend();
    }

    public static void setFontsEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    // Forgets the store name, so the next settings call resolves the default one again.
    public static void applyDefaultFont() {
        storeName = "";
    }

    // Hands the bytes of a dialog's result text to the engine.
    static void handleData(byte[] data) {
        ideCalFun(data);
    }

    /**
     * Implemented in a native library, which must be loaded before the first call or it throws
     * UnsatisfiedLinkError.
     */
    static native void ideCalFun(byte[] data);

    /**
     * Receives the feature flag and the two parsed audio values from borderDir, 0 for any that
     * failed to parse.
     */
    private static native void instFunAud(boolean hasFeature, int firstValue, int secondValue);

    /**
     * Called once per borderDir init block with the Activity and its AssetManager.
     */
    private static native void seqFractal(Context context, AssetManager assets);
}
