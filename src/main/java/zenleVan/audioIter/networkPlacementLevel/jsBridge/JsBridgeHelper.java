/*
 * Queues share-related values as delayed tasks, turns file, asset or prefixed paths into shareable
 * content URIs, and reports the result of a share when the activity resumes. The send methods all
 * go through runWhenActivityReady, which drops work while setterNameStream reports no current
 * activity. postWhenReady instead checks the activity stored by initialize. State is static and
 * shared: onResume consumes pendingResume and compares the time since lastTimestamp with a
 * four-second threshold to pick the result code passed to ShareBridge.
 */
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

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.signalInitializationFlu.logging.Logger;

public class JsBridgeHelper {
    
    private static final String LOG_TAG = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 78, new byte[]{});
    /**
     * Set only by initialize; postWhenReady reads it, while the send methods check
     * setterNameStream's activity instead.
     */
    static Activity currentActivity;
    
    private static final int POST_DELAY_MS = 50;
    
    /**
     * Epoch milliseconds stored through setLastTimestamp; it is zero until then, so a resume with
     * no stored time counts as far past the threshold.
     */
    private static long lastTimestamp = 0;
    
    // Threshold time in milliseconds (4 seconds)
    private static final int TIME_THRESHOLD_MS = 4000;
    
    /**
     * Queues the version name and app label before storing the activity; those tasks are gated on
     * setterNameStream's activity, so the order of the assignment does not affect them.
     */
    public static void initialize(Activity activity) {
        String versionName = AppParams.getVersionName();
        sendLog(versionName);
        String appLabel = AppParams.getAppLabel();
        sendDebug(appLabel);
        JsBridgeHelper.currentActivity = activity;
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 78));
    }

    public static void sendLog(final String label) {
        runWhenActivityReady(new SetLabelTask(label));
    }

    public static void sendDebug(final String subject) {
        runWhenActivityReady(new SetSubjectTask(subject));
    }

    public static void sendInfo(final String filePath) {
        runWhenActivityReady(new SetFilePathTask(filePath));
    }

    /**
     * Gets shareable URI from file path
     * @param context Context
     * @param path File path
     * @return Shareable URI or null if not possible
     */
    static Uri getShareableUri(Context context, String path) {
        // Null or empty paths give null without touching the filesystem.
        if (TextUtils.isEmpty(path)) return null;
        try {
            // Paths starting with either decoded prefix are already URIs and are parsed as they
            // are.
            if (path.startsWith(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 78)) ||
                path.startsWith(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 78, new byte[]{}))) {
                return Uri.parse(path);
            }

            File file = new File(path);
            if (file.exists()) {
                // Uses the package name as the FileProvider authority; if no provider with that
                // authority is declared, the call throws and the catch below returns null.
                return FileProvider.getUriForFile(context, context.getPackageName(), file);
            }

            // Copy the asset image into a temporary cache file so it can be shared
            if (path.contains(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 78))) {
                // Both replaceFirst calls treat their decoded arguments as regular expressions;
                // what remains is opened as a name relative to the assets root.
                String assetName = path.replaceFirst(StringDecryptor.decryptSeededFirst((byte) 78, new byte[]{}, new byte[]{}), "")
                                        .replaceFirst(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 78), "");
                InputStream inputStream = context.getAssets().open(assetName);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                if (bitmap != null) {
                    File cacheDir = context.getCacheDir();
                    // Re-encodes the decoded bitmap as JPEG at quality 100 into a new cache file,
                    // so a non-JPEG asset is still shared as JPEG.
                    File tempFile = File.createTempFile(StringDecryptor.decryptSeededFirst((byte) 78, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 78), cacheDir);
                    FileOutputStream out = new FileOutputStream(tempFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    return FileProvider.getUriForFile(context, context.getPackageName(), tempFile);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing asset, is logged with its message and falls through
            // to return null.
            Logger.info(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 78, new byte[]{}) + e.getMessage());
        }
        return null;
    }

    public static void sendEvent(final String text) {
        runWhenActivityReady(new SetTextTask(text));
    }

    public static void sendError(final String body) {
        runWhenActivityReady(new SetBodyTask(body));
    }

    /**
     * Posts the share task on the main thread if an activity is set
     * @return true if posted, false otherwise
     */
    public static boolean postWhenReady() {
        // Fails when initialize has not stored an activity, letting callers skip follow-up work.
        if (currentActivity == null) {
            Logger.info(LOG_TAG, StringDecryptor.decryptSeededFirst((byte) 78, new byte[]{}, new byte[]{}));
            return false;
        }
        // ShareTask runs on the main thread 500 ms later, whatever thread calls this.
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
        // The no-argument Handler binds to the calling thread's Looper, so callers must be on a
        // Looper thread, normally the main one; the action runs 50 ms later inside
        // NullSafeRunnable.
        new Handler().postDelayed(new NullSafeRunnable(action), POST_DELAY_MS);
    }
    
    public static void onResume(Activity activity) {
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 78, new byte[]{}));
        
        if (pendingResume) {
            long now = System.currentTimeMillis();
            long elapsed = (now - lastTimestamp);
            // The comparison is strictly greater: with lastTimestamp 10000, a resume at 15000
            // gives 5000 and code 200, while a resume at 14000 gives exactly 4000 and code 0.
            if (elapsed > TIME_THRESHOLD_MS) {
                ShareBridge.dispatchResult("", 200, StringDecryptor.decryptSeededFirst((byte) 78, new byte[]{}, new byte[]{}));
            } else {
                ShareBridge.dispatchResult("", 0, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 78, new byte[]{}));
            }
            // Cleared after dispatching, so each armed share reports one result and later resumes
            // do nothing until it is set again.
            pendingResume = false;
        }
    }
    
    public static void onPause(Activity activity) {
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 78, new byte[]{}));
    }    

    /**
     * Package-private so other classes in this package can arm the resume check.
     */
    static boolean pendingResume = false;

    /**
     * Returns the stored value so a caller can assign it and use it in one expression.
     */
    static long setLastTimestamp(long timestamp) {
        lastTimestamp = timestamp;
        return lastTimestamp;
    }
}
