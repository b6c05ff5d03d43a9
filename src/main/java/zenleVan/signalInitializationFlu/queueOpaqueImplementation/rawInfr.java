package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;

import java.util.Locale;

import cymeLia.subsMem.fontUpdate.ActivityHolder;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.adcontrol.AdDisplayManager;

/**
 * 代理层：记录日志后在主线程上将调用转发至 AdControl。
 */
@SuppressLint("NamingConventionWarning") public class rawInfr {

    private static final String TAG = StringDecryptor.decode(new byte[]{}, (byte) -128, new byte[]{});

    static AdDisplayManager pageController = new AdDisplayManager();

    private static boolean isOpen = false;

    public static AdDisplayManager getPageController() {
        return pageController;
    }

    public static void mouseCollection() {
        Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -128));
    }

    public static void bitDirective() {
        Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -128));
        final Activity activity = ActivityHolder.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageController.start(activity);
        } else {
            activity.runOnUiThread(new ActivityFinishTask(activity));
        }
    }

    public static void polCombBlock() {
        Logger.warn(TAG, StringDecryptor.decode(new byte[]{}, (byte) -128, new byte[]{}));
        Activity activity = ActivityHolder.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageController.onDestroy(activity);
        } else {
            activity.runOnUiThread(new ActivityRefreshTask(activity));
        }
    }

    public static boolean daDialog(int i, int i2) {
        AdDisplayManager adControl = pageController;
        boolean canShow = adControl.canShow(i - 1, i2 - 1);
        Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -128) + canShow);
        return canShow;
    }

    public static void forwardingDeParse(int i, int i2, boolean z, int i3, int i4, int i5, int i6) {
        Logger.warn(TAG, String.format(StringDecryptor.decode(new byte[]{}, (byte) -128, new byte[]{}), Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6)));
        Activity activity = ActivityHolder.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageController.showAt(i, i2, z, i3 - 1, i4 - 1, i5, i6);
        } else {
            activity.runOnUiThread(new DeferredRefreshTask(i, i2, z, i3, i4, i5, i6));
        }
    }

    public static void intSerialization(int i, int i2) {
        Logger.warn(TAG, String.format(Locale.CHINA, StringDecryptor.unmask((byte) -128, new byte[]{}, new byte[]{}), Integer.valueOf(i), Integer.valueOf(i2)));
        Activity activity = ActivityHolder.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageController.dismissAll(activity, i - 1, i2 - 1);
        } else {
            activity.runOnUiThread(new ActivityOffsetTask(activity, i, i2));
        }
    }

    public static void coverRelRadio() {
        Logger.warn(TAG, StringDecryptor.unmask((byte) -128, new byte[]{}, new byte[]{}));
    }

    public static void linkReCopy(int i, int i2) {
        Logger.warn(TAG, String.format(Locale.CHINA, StringDecryptor.unmask((byte) -128, new byte[]{}, new byte[]{}), Integer.valueOf(i), Integer.valueOf(i2)));
        Activity activity = ActivityHolder.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageController.showInterstitial(activity, i - 1, i2 - 1, "", false);
        } else {
            activity.runOnUiThread(new LinkCopyTask(activity, i, i2));
        }
    }

    public static void linkReCopy(int i, int i2, String str) {
        Logger.warn(TAG, String.format(Locale.CHINA, StringDecryptor.decode(new byte[]{}, (byte) -128, new byte[]{}), Integer.valueOf(i), Integer.valueOf(i2), str));
        Activity activity = ActivityHolder.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageController.showInterstitial(activity, i - 1, i2 - 1, str, false);
        } else {
            activity.runOnUiThread(new ActivityOffsetTask2(activity, i, i2, str));
        }
    }
}
