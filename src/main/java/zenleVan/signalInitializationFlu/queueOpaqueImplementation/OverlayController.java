/*
 * Static control for an overlay banner. Most methods wrap a small task and hand it to
 * AdRuntime.runOnUiThreadSafe, so callers on any thread only enqueue work. Static flags record
 * pending work: runPendingActions replays a pending layout refresh and a pending delayed check,
 * and it posts a disable on every call. A separate main-looper Handler runs one LinkResetTask
 * after the rate limiter's remaining delay, guarded by the scheduled and delayPending flags that
 * resetDelayedTask clears.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class OverlayController extends RateLimiter {
    /**
     * One second; the wait used by scheduleDelayedCheck.
     */
    private static final long DEFAULT_DELAY_MILLIS = 1000L;

    static boolean bannerLayoutAdded;
    static boolean bitDirectiveEnabled;

    static RelativeLayout.LayoutParams layoutParams;

    static final String logTag5 = StringDecryptor
            .decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 28);

    static String messageKey = StringDecryptor
            .decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 28);

    public static boolean refreshLayoutPending = false;

    public static boolean delayedCheckPending = false;

    static boolean bannerAtTop = true;

    static boolean scheduled = false;

    /**
     * Bound to the main looper, so the delayed reset runs on the UI thread whichever thread
     * schedules it.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    static boolean delayPending = false;

    /**
     * A single shared instance, so removeCallbacks in resetDelayedTask cancels exactly what
     * scheduleDelayed posted.
     */
    private static Runnable delayedRunnable = new LinkResetTask();


    /**
     * Clears both guard flags and cancels any pending reset, which lets the next scheduleDelayed
     * call post again.
     */
    public static void resetDelayedTask() {
        delayPending = false;
        mainHandler.removeCallbacks(delayedRunnable);
        scheduled = false;
    }

    @SuppressLint("NamingConventionWarning")
    public static void postEnabledState(
            boolean enabled)
    {
        AdRuntime.runOnUiThreadSafe(new ResetTask(enabled));


    }

    @SuppressLint("NamingConventionWarning")
    public static void refreshLayout() {

        Logger.debug(messageKey, StringDecryptor
                        .decryptSeededFirst((byte) 28,
                                new byte[]{}, new byte[]{})
        );
        
        
        // disable() follows the refresh, so every layout refresh also posts ResetTask(false).
        AdRuntime.runOnUiThreadSafe(
                new RefreshLayoutTask()
        );

        disable();

    }

    @SuppressLint("NamingConventionWarning")
    public static void postEmptyTask()
    {
        AdRuntime.runOnUiThreadSafe(new Runnable() {
            @Override
            public void run() {

    
            }
        });

    }

    @SuppressLint("NamingConventionWarning")
    public static void updatePosition(int marginTop, int marginLeft, boolean alignTop)
    {
        // Note the argument order: LayoutPositionTask receives marginLeft before marginTop.
        AdRuntime.runOnUiThreadSafe(
                new LayoutPositionTask(marginLeft, marginTop, alignTop)
        );

    }


    @SuppressLint("NamingConventionWarning")
    public static void postReset()
    {

        AdRuntime.runOnUiThreadSafe(new BannerPositionResetTask());

    }

    @SuppressLint("NamingConventionWarning")
    public static void disable() {
        postEnabledState(false);
    }


    @SuppressLint("NamingConventionWarning")
    public static void clearSessionState() {

       postSessionState(false);


    }

    @SuppressLint("NamingConventionWarning")
    public static void runNoOpTask() {

        AdRuntime.runOnUiThreadSafe(new NoOpTask());

    }



    @SuppressLint("NamingConventionWarning")
    public static void scheduleDelayedCheck() {

        // Set before posting so that runPendingActions can replay the check; nothing in this class
        // sets it back to false.
        delayedCheckPending=true;
        AdRuntime.postDelayedOnUi(new DelayedCheckTask(), DEFAULT_DELAY_MILLIS);

    }



    public static void runPendingActions() {
        if ( refreshLayoutPending ) {
            refreshLayout();
        }
        // Runs whether or not a refresh was pending. When one was pending, refreshLayout has
        // already posted disable once, so disable is posted twice.
        disable();

        if ( delayedCheckPending ) {
            scheduleDelayedCheck();
        }

    }


    @SuppressLint("NamingConventionWarning")
    public static void postSessionState(

            boolean flag
    ) {
        AdRuntime.runOnUiThreadSafe(new StateUpdateTask(flag));

    }

    // Posts the delayed reset at most once until resetDelayedTask() clears the flags.
    public static void scheduleDelayed()
    {
        if (!scheduled) {
            // Reached only when delayPending was set while scheduled was not; the request is
            // logged and dropped.
            if (delayPending) {
                Logger.verbose(messageKey, StringDecryptor
                        .decryptSeededFirst((byte) 28,
                                new byte[]{}, new byte[]{})
                );

                return;
            }
            delayPending = true;

            // Waits out the rate limiter plus a 10 ms margin. For example, a remaining delay of
            // 500 ms posts the reset after 510 ms.
            mainHandler.postDelayed(delayedRunnable, RateLimiter
                    .remainingDelay() + 10L);

            scheduled = true;
        }
    }


    @SuppressLint("NamingConventionWarning")
    public static void refreshLayout(
            PopupAdController ad
    )
    {


        // Logs the controller's placement key, then queues a ViewLayoutUpdater for that same
        // controller.
        Logger.debug(messageKey, ad.getPlacementKey() + StringDecryptor
                        .decryptWithKeySeed(new byte[]{}, new byte[]{},
                                (byte) 28)
        );


        AdRuntime.runOnUiThreadSafe(

                new ViewLayoutUpdater(
                        ad)
        );
    }





    /** The banner failed to load: tries again after a second. */
    public static void linkReCopy() {
        scheduleDelayedCheck();
    }
}
