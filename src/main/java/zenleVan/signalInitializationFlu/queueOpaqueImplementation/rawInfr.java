/*
 * Exposes static entry points that log a message and then drive the shared AdDisplayManager in
 * pageController: start, destroy, query, place, request and show ads. Each call that needs an
 * activity reads it from ActivityHolder at call time. On the main looper the manager is called
 * directly; on any other thread a task is posted to that activity's UI thread. Placement and
 * ad-type numbers arrive one-based and are reduced by one before a direct manager call, while the
 * posted tasks receive them unchanged.
 */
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
 * 代理层：记录日志后在主线程上将调用转发至 AdDisplayManager。
 */
@SuppressLint("NamingConventionWarning") public class rawInfr {

    private static final String TAG = StringDecryptor.decode(new byte[]{}, (byte) -128, new byte[]{});

    /**
     * This is the instance getPageController returns. It is not final and is package-visible, so
     * code in this package can replace it.
     */
    static AdDisplayManager pageController = new AdDisplayManager();

    private static boolean isOpen = false;

    public static AdDisplayManager getPageController() {
        return pageController;
    }

    /**
     * Only writes a log entry, with no manager call and no thread switch; coverRelRadio behaves
     * the same way.
     */
    public static void mouseCollection() {
        Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -128));
    }

    public static void bitDirective() {
        Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -128));
        // Off the main thread, the task is posted through this activity, so a current activity
        // must be set when the call comes from a background thread.
        final Activity activity = ActivityHolder.getCurrentActivity();
        // From a background thread, start only runs later on the UI thread, and this method
        // returns before it does.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageController.start(activity);
        } else {
            activity.runOnUiThread(new AdLayerStartTask(activity));
        }
    }

    /**
     * Follows the same thread routing as bitDirective but tears down through onDestroy.
     */
    public static void polCombBlock() {
        Logger.warn(TAG, StringDecryptor.decode(new byte[]{}, (byte) -128, new byte[]{}));
        Activity activity = ActivityHolder.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageController.onDestroy(activity);
        } else {
            activity.runOnUiThread(new AdLayerDestroyTask(activity));
        }
    }

    /**
     * Queries canShow on the calling thread with no main-thread hop. For example, placement 1 with
     * adType 2 becomes canShow(0, 1); the result is logged and returned.
     */
    public static boolean daDialog(int placement, int adType) {
        boolean canShow = pageController.canShow(placement - 1, adType - 1);
        Logger.warn(TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}, (byte) -128) + canShow);
        return canShow;
    }

    /**
     * end is forwarded to showAt but is not among the values formatted into the log message.
     */
    public static void forwardingDeParse(int left, int top, boolean end, int placement, int adType, int width, int height) {
        Logger.warn(TAG, String.format(StringDecryptor.decode(new byte[]{}, (byte) -128, new byte[]{}), Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(placement), Integer.valueOf(adType), Integer.valueOf(width), Integer.valueOf(height)));
        Activity activity = ActivityHolder.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageController.showAt(left, top, end, placement - 1, adType - 1, width, height);
        } else {
            activity.runOnUiThread(new AdPlaceTask(left, top, end, placement, adType, width, height));
        }
    }

    /**
     * Locale.CHINA fixes the number formatting of the logged placement and type. The request
     * itself goes to requestAll with zero-based indices.
     */
    public static void intSerialization(int placement, int adType) {
        Logger.warn(TAG, String.format(Locale.CHINA, StringDecryptor.unmask((byte) -128, new byte[]{}, new byte[]{}), Integer.valueOf(placement), Integer.valueOf(adType)));
        Activity activity = ActivityHolder.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageController.requestAll(activity, placement - 1, adType - 1);
        } else {
            activity.runOnUiThread(new AdRequestTask(activity, placement, adType));
        }
    }

    public static void coverRelRadio() {
        Logger.warn(TAG, StringDecryptor.unmask((byte) -128, new byte[]{}, new byte[]{}));
    }

    /**
     * Shows an interstitial with an empty ad unit id. Both overloads pass false as the last
     * argument.
     */
    public static void linkReCopy(int placement, int adType) {
        Logger.warn(TAG, String.format(Locale.CHINA, StringDecryptor.unmask((byte) -128, new byte[]{}, new byte[]{}), Integer.valueOf(placement), Integer.valueOf(adType)));
        Activity activity = ActivityHolder.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageController.showInterstitial(activity, placement - 1, adType - 1, "", false);
        } else {
            activity.runOnUiThread(new InterstitialShowTask(activity, placement, adType));
        }
    }

    /**
     * Same routing as the two-argument overload, but adUnitId is passed unchanged to
     * showInterstitial and into the log message.
     */
    public static void linkReCopy(int placement, int adType, String adUnitId) {
        Logger.warn(TAG, String.format(Locale.CHINA, StringDecryptor.decode(new byte[]{}, (byte) -128, new byte[]{}), Integer.valueOf(placement), Integer.valueOf(adType), adUnitId));
        Activity activity = ActivityHolder.getCurrentActivity();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pageController.showInterstitial(activity, placement - 1, adType - 1, adUnitId, false);
        } else {
            activity.runOnUiThread(new InterstitialUnitShowTask(activity, placement, adType, adUnitId));
        }
    }
}
