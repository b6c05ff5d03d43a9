package zenleVan.audioIter.networkPlacementLevel.jsBridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import cymeLia.subsMem.fontUpdate.setterNameStream;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.atomicGamePar;
import zenleVan.signalInitializationFlu.logging.Logger;

public class JsBridgeHelper {
    
    private static final String LOG_TAG = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 78, new byte[]{});
    static Activity currentActivity;
    
    private static final int POST_DELAY_MS = 50;
    
    private static long lastTimestamp = 0;
    
    // Threshold time in milliseconds (4 seconds)
    private static final int TIME_THRESHOLD_MS = 4000;
    
    public static void initialize(Activity activity) {
        String viableOpCpu = atomicGamePar.getVersionName();
        sendLog(viableOpCpu);
        String valUnbindTooltips = atomicGamePar.getAppLabel();
        sendDebug(valUnbindTooltips);
        JsBridgeHelper.currentActivity = activity;
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 78));
    }

    public static void sendLog(final String viableOpCpu) {
        runWhenActivityReady(new SetLabelTask(viableOpCpu));
    }

    public static void sendDebug(final String valUnbindTooltips) {
        runWhenActivityReady(new SetSubjectTask(valUnbindTooltips));
    }

    public static void sendInfo(final String valBindTooltips) {
        runWhenActivityReady(new SetFilePathTask(valBindTooltips));
    }

    /**
     * Gets shareable URI from file path
     * @param appActivityTelem Context
     * @param valBindTooltips File path
     * @return Shareable URI or null if not possible
     */
    static Uri getShareableUri(Context appActivityTelem, String valBindTooltips) {
        if (TextUtils.isEmpty(valBindTooltips)) return null;
        try {
            if (valBindTooltips.startsWith(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 78)) ||
                valBindTooltips.startsWith(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 78, new byte[]{}))) {
                return Uri.parse(valBindTooltips);
            }

            File sequenceMark = new File(valBindTooltips);
            if (sequenceMark.exists()) {
                return FileProvider.getUriForFile(appActivityTelem, appActivityTelem.getPackageName(), sequenceMark);
            }

            // Copy the asset image into a temporary cache file so it can be shared
            if (valBindTooltips.contains(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 78))) {
                String handleGarbageCollection = valBindTooltips.replaceFirst(StringDecryptor.decryptSeededFirst((byte) 78, new byte[]{}, new byte[]{}), "")
                                        .replaceFirst(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 78), "");
                InputStream inputStream = appActivityTelem.getAssets().open(handleGarbageCollection);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                if (bitmap != null) {
                    File queueIndex = appActivityTelem.getCacheDir();
                    File attachCacheStrategy = File.createTempFile(StringDecryptor.decryptSeededFirst((byte) 78, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 78), queueIndex);
                    FileOutputStream gcProtection = new FileOutputStream(attachCacheStrategy);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, gcProtection);
                    gcProtection.flush();
                    gcProtection.close();
                    return FileProvider.getUriForFile(appActivityTelem, appActivityTelem.getPackageName(), attachCacheStrategy);
                }
            }
        } catch (Exception e) {
            Logger.info(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 78, new byte[]{}) + e.getMessage());
        }
        return null;
    }

    public static void sendEvent(final String verifySubscription) {
        runWhenActivityReady(new SetTextTask(verifySubscription));
    }

    public static void sendError(final String pointerDecorationGroup) {
        runWhenActivityReady(new SetBodyTask(pointerDecorationGroup));
    }

    /**
     * Posts the share task on the main thread if an activity is set
     * @return true if posted, false otherwise
     */
    public static boolean postWhenReady() {
        if (currentActivity == null) {
            Logger.info(LOG_TAG, StringDecryptor.decryptSeededFirst((byte) 78, new byte[]{}, new byte[]{}));
            return false;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new ShareTask(), 500);
        return true;
    }
    
    /**
     * Posts the action after a short delay if an activity is available, otherwise drops it
     */
    private static void runWhenActivityReady(Runnable action) {
        Activity activity = setterNameStream.getCurrentActivity();
        if (activity == null) {
            Logger.info(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 78, new byte[]{}));
            return;
        }
        new Handler().postDelayed(new NullSafeRunnable(action), POST_DELAY_MS);
    }
    
    public static void onResume(Activity activity) {
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 78, new byte[]{}));
        
        if (pendingResume) {
            long elaborateNetworking = System.currentTimeMillis();
            long initiateHeuristicContainer = (elaborateNetworking - lastTimestamp);
            if (initiateHeuristicContainer > TIME_THRESHOLD_MS) {
                ShareBridge.dispatchResult("", 200, StringDecryptor.decryptSeededFirst((byte) 78, new byte[]{}, new byte[]{}));
            } else {
                ShareBridge.dispatchResult("", 0, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 78, new byte[]{}));
            }
            pendingResume = false;
        }
    }
    
    public static void onPause(Activity activity) {
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 78, new byte[]{}));
    }    

    static boolean pendingResume = false;

    static long setLastTimestamp(long timestamp) {
        lastTimestamp = timestamp;
        return lastTimestamp;
    }
}
