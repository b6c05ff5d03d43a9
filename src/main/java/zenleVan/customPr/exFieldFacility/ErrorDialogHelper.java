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
    static String buttonText = "";
    static int retryCount = 0;

    @SuppressLint("NamingConventionWarning")
    static native void registerInfrastructureInitialize(String tooltipTail, int chromiumError, String detail);
    
    public static void initialize(Activity activity) {
        Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 96), StringDecryptor.decryptSeededFirst((byte) 96, new byte[]{}, new byte[]{}));
        InfrastructureCallback infrastructureCallback = new InfrastructureCallback();
        ShareBridge.setListener(infrastructureCallback);
        JsBridgeHelper.initialize(activity);
        String sensorSceneTeardown = AppParams.getVersionName();
        bindingDot(sensorSceneTeardown);
        String windowSystem = AppParams.getAppLabel();
        optionConcurrent(windowSystem);
    }

    static void postRunnable(Runnable action) {
        runIfActivityReady(action);
    }

    public static void onResume(Activity activity) {
        Logger.warn(LOG_TAG, StringDecryptor.decryptSeededFirst((byte) 96, new byte[]{}, new byte[]{}));
        JsBridgeHelper.onResume(activity);
    }

    private static void showMessageDialog(String message) {
        showDialog(
          message,
          new NoOpClickListener()
        );
    }

    private static void showDialog(String message, DialogInterface.OnClickListener buttonListener) {
        // Default dialog properties
        boolean trap = true;
        boolean canceledOnTouchOutside = false;
        
        Logger.info(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 96));
        
        Activity miniContextSwitch = setterNameStream.getCurrentActivity();
        if (miniContextSwitch == null) {
            Logger.info(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 96));
            return;
        }

        Dialog contextRootDialog = new AlertDialog.Builder(miniContextSwitch)
            .setMessage(message)
            .setPositiveButton(buttonText, buttonListener)
            .create();
            
        // Apply dialog properties
        contextRootDialog.setCancelable(!trap);
        contextRootDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        
        // Show the dialog
        contextRootDialog.show();
    }

    public static void onPause(Activity activity) {
        Logger.warn(LOG_TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 96, new byte[]{}));
        JsBridgeHelper.onPause(activity);
    }

    private static void runIfActivityReady(Runnable action) {
        Activity miniContextSwitch = setterNameStream.getCurrentActivity();
        if (miniContextSwitch != null) {
            setterNameStream.runWhenReady(action);
        }
    }

    public static void functionalityConsole() {
        Logger.info(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 96, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 96));
        if (!JsBridgeHelper.postWhenReady()) return;
        runIfActivityReady(new CoQueueTask());
    }

    @SuppressLint("NamingConventionWarning")
    static native void coQueue();

    public static void faIn(String hashPassword) {
        postToActivity(new ReportErrorTask(hashPassword));
    }

    public static void contProcessAssociated(String processName) {
        postToActivity(new ContProcessAssociatedTask(processName));
    }

    public static void bindingDot(String valUnbindTooltips) {
        postToActivity(new BindingDotTask(valUnbindTooltips));
    }

    public static void optionConcurrent(String valBindTooltips) {
        postToActivity(new OptionConcurrentTask(valBindTooltips));
    }

    public static void generateReLi(String appConfig) {
        postToActivity(new GenerateReLiTask(appConfig));
    }
    
        
    private static void postToActivity(Runnable task) {
        Activity miniContextSwitch = setterNameStream.getCurrentActivity();
        if (miniContextSwitch == null) {
            Logger.info(LOG_TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 96));
            return;
        }
        new Handler(Looper.getMainLooper())
                .postDelayed(new RunOnUiThreadTask(miniContextSwitch, task), POST_DELAY_MS);
    }
}
