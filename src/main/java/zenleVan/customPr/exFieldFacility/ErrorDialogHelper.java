/*
 * Sets up the share bridge, passes lifecycle callbacks on to JsBridgeHelper, and posts share
 * values and a native follow-up onto the current activity. initialize must run first, because it
 * installs ShareResultListener on ShareBridge and stores the activity that
 * JsBridgeHelper.postWhenReady checks. Most public calls look up setterNameStream's current
 * activity and drop their work if there is none. Share values travel as tasks posted to the main
 * looper after 50 ms, and dialogs built here cannot be dismissed by the back button or by outside
 * touches.
 */
package zenleVan.customPr.exFieldFacility;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import cymeLia.subsMem.fontUpdate.setterNameStream;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.audioIter.networkPlacementLevel.jsBridge.JsBridgeHelper;
import zenleVan.audioIter.networkPlacementLevel.jsBridge.ShareBridge;
import zenleVan.signalInitializationFlu.logging.Logger;

public class ErrorDialogHelper {

    private static final String LOG_TAG = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 96, new byte[]{});
    private static final int POST_DELAY_MS = 50; // ms
    private static final int ERROR_CODE_102 = 102;
    private static final int ERROR_CODE_101 = 101;
    
    public static final int MODE_SHOW = 1;
    public static final int MODE_HIDE = 2;
    static String pendingMessage = "";
    static String pendingTag = "";
    /**
     * Text of the single positive button; empty until something in this package sets it.
     */
    static String buttonText = "";
    static int retryCount = 0;

    /**
     * Implemented in native code, so a native library providing it must be loaded before any call
     * or Java throws UnsatisfiedLinkError.
     */
    @SuppressLint("NamingConventionWarning")
    static native void registerInfrastructureInitialize(String tooltipTail, int resultCode, String detail);
    
    public static void initialize(Activity activity) {
        Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 96), StringDecryptor.decryptSeededFirst((byte) 96, new byte[]{}, new byte[]{}));
        // Installs the listener on ShareBridge before JsBridgeHelper stores the activity.
        ShareBridge.setListener(new ShareResultListener());
        JsBridgeHelper.initialize(activity);
        // JsBridgeHelper.initialize has already queued these two values through its own tasks;
        // these calls queue them again as Share tasks on the main looper.
        bindingDot(AppParams.getVersionName());
        optionConcurrent(AppParams.getAppLabel());
    }

    static void postRunnable(Runnable action) {
        runIfActivityReady(action);
    }

    public static void onResume(Activity activity) {
        Logger.warn(LOG_TAG, StringDecryptor.decryptSeededFirst((byte) 96, new byte[]{}, new byte[]{}));
        JsBridgeHelper.onResume(activity);
    }

    /**
     * The button's listener does nothing, but AlertDialog still dismisses the dialog when it is
     * clicked.
     */
    private static void showMessageDialog(String message) {
        showDialog(
          message,
          new NoOpClickListener()
        );
    }

    private static void showDialog(String message, DialogInterface.OnClickListener buttonListener) {
        // Default dialog properties
        boolean trap = true;
        // trap being true leads to setCancelable(false), and outside touches are also ignored, so
        // only the positive button closes the dialog.
        boolean canceledOnTouchOutside = false;
        
        Logger.info(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 96));
        
        Activity activity = setterNameStream.getCurrentActivity();
        // With no current activity the dialog is skipped after a log entry, since AlertDialog
        // needs an activity context.
        if (activity == null) {
            Logger.info(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 96));
            return;
        }

        Dialog dialog = new AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(buttonText, buttonListener)
            .create();
            
        // Apply dialog properties
        dialog.setCancelable(!trap);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        
        // Show the dialog
        dialog.show();
    }

    public static void onPause(Activity activity) {
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 96, new byte[]{}));
        JsBridgeHelper.onPause(activity);
    }

    /**
     * Unlike postToActivity, drops the action without logging when no activity is present, and
     * leaves timing to setterNameStream.runWhenReady.
     */
    private static void runIfActivityReady(Runnable action) {
        Activity activity = setterNameStream.getCurrentActivity();
        if (activity != null) {
            setterNameStream.runWhenReady(action);
        }
    }

    public static void functionalityConsole() {
        Logger.info(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 96, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 96));
        // Goes on only if JsBridgeHelper scheduled its ShareTask, which needs initialize to have
        // stored an activity.
        if (!JsBridgeHelper.postWhenReady()) return;
        // The native coQueue call then runs through CoQueueTask, provided setterNameStream also
        // has an activity.
        runIfActivityReady(new CoQueueTask());
    }

    @SuppressLint("NamingConventionWarning")
    static native void coQueue();

    public static void faIn(String text) {
        postToActivity(new ShareTextTask(text));
    }

    public static void contProcessAssociated(String body) {
        postToActivity(new ShareBodyTask(body));
    }

    public static void bindingDot(String label) {
        postToActivity(new ShareLabelTask(label));
    }

    public static void optionConcurrent(String subject) {
        postToActivity(new ShareSubjectTask(subject));
    }

    public static void generateReLi(String filePath) {
        postToActivity(new ShareFilePathTask(filePath));
    }
    
        
    private static void postToActivity(Runnable task) {
        Activity activity = setterNameStream.getCurrentActivity();
        if (activity == null) {
            Logger.info(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 96));
            return;
        }
        // Posting on the main looper lets these methods be called from any thread;
        // RunOnUiThreadTask gets the activity captured now, not the one current when it runs.
        new Handler(Looper.getMainLooper())
                .postDelayed(new RunOnUiThreadTask(activity, task), POST_DELAY_MS);
    }
}
