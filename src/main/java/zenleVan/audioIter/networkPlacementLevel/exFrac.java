/*
 * Static methods tie one Activity to the app's native layer. Lifecycle hooks forward to trackers
 * and monitors, a splash overlay is chosen from configuration values read through SessionTracker,
 * and helpers for links, sharing, clipboard, vibration, storage paths and logging run on the UI
 * thread or a task queue. All state lives in static fields, so onCreateHooks or setActivity must
 * supply the activity first; until then, most helpers return early, return false or do nothing. A
 * splash starts with showSplash, which calls one of three show methods, and is later ended through
 * startSplash, resumeAnimation or restoreViews.
 */
package zenleVan.audioIter.networkPlacementLevel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.lifecycle.LifecycleTracker;
import zenleVan.audioIter.networkPlacementLevel.blMechanism.ImagePicker;
import zenleVan.audioIter.networkPlacementLevel.integrateDeri.NetworkMonitor;
import zenleVan.audioIter.networkPlacementLevel.memory.MemoryMonitor;
import zenleVan.audioIter.networkPlacementLevel.orientation.patternStr;
import zenleVan.audioIter.networkPlacementLevel.tnmol7yr6c.DrawableIds;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.util.logging.ScreenUtils;
import zenleVan.signalInitializationFlu.logging.StringUtils;

public class exFrac
{
    /**
     * startVibrateTask uses 200 ms for every state except 0, which gets the 15 ms value below.
     */
    private static final int LONG_VIBRATION_MS = 200;
    private static final int SHORT_VIBRATION_MS = 15;

    /**
     * Starts as the internal files folder in initStoragePath and is replaced by the chosen storage
     * folder once that folder exists or can be created.
     */
    private static String filesDirPath = "";
    private static boolean active = false;
    /**
     * While this is null, runOnTaskQueue drops its runnables, so log calls made before
     * setTaskQueue are lost.
     */
    private static TaskDispatcher taskQueue;

    @SuppressLint("NamingConventionWarning")
    public static String pathSuffix = "";
    /**
     * The text and overlay splash variants are used only while this is true; otherwise showSplash
     * falls back to the image splash.
     */
    private static boolean enabled = true;

    /**
     * Log tag for most messages in this class, computed once when the class loads.
     */
    private static final String TAG = StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77);

    /**
     * Set by showImageSplash; after that, startSplash schedules the delayed runnable straight
     * away, whatever showOnResume holds.
     */
    private static boolean fallbackMode = false;

    protected static ImageView backgroundImage = null;
    protected static ImageView logoImage = null;
    protected static ImageView overlayImage = null;
    protected static ImageView spinnerImage = null;
    protected static TextView messageText = null;
    static LinearLayout textContainer;

    static FrameLayout container = null;

    /**
     * Default fade-in time in ms, which readFadeDuration may replace with a configured value.
     */
    private static int fadeInDuration = 3000;
    /**
     * Fade-out time in ms used by fadeOutView; resumeAnimation overwrites it with the delay still
     * remaining.
     */
    private static int fadeOutDuration = 500;
    /**
     * Stored by setFadeTimings together with fadeInDuration.
     */
    private static int displayDuration = 1500;
    /**
     * Delay before the delayed runnable, set by startSplash and shortened by resumeAnimation;
     * readDelayDuration may replace it with a configured value.
     */
    private static int delayMillis = 500;
    public static volatile boolean running = false;

    private static boolean paused = false;

    private static Activity activity = null;

    /**
     * Set by startSplash; resumeAnimation acts only while it is true.
     */
    private static boolean delayedShow = false;

    /**
     * -1 while the repeating effect is off and 0 while it is on; updateChillState reads the old
     * value before overwriting it.
     */
    static int repeatIndex = -1;
    /**
     * Base time and period in ms that updateChillState uses to line the next step up with the
     * original schedule.
     */
    static long chillStartTime = 0;
    static long chillInterval = 0;

    static Handler handler = null;
    static Runnable pendingRunnable = null;

    static ActionCallback callback;

    /**
     * Cleared by resetState.
     */
    static ArrayList<Long> vibrationPattern;

    private static RelativeLayout rootLayout;

    /**
     * Recorded by startSplash when showOnResume is false, so that resumeAnimation can subtract the
     * time already spent.
     */
    private static long splashStartTime;


    public static void setListener(SimpleCallback simpleCallback)
    {
        listener = simpleCallback;
    }

    static SimpleCallback listener;
    /**
     * Both reset by resetState.
     */
    static long lastResumeTime;
    static boolean wasResumed;

    /**
     * Stops and detaches the spinner and removes the background, then sets both fields to null so
     * that a repeated call does nothing; errors are logged and not rethrown.
     */
    public static void clearSpinner(FrameLayout container)
    {
        try
        {
            if(container != null && spinnerImage != null)
            {
                Logger.debug(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}),
                        StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}));
                if(spinnerImage.getAnimation() != null)
                {
                    spinnerImage.getAnimation().cancel();
                }
                spinnerImage.clearAnimation();
                spinnerImage.setAnimation(null);
                spinnerImage.setImageDrawable(null);
                // The spinner is removed from whatever parent it actually has, which need not be
                // the given container.
                if(spinnerImage.getParent() instanceof ViewGroup)
                {
                    ((ViewGroup) spinnerImage.getParent()).removeView(spinnerImage);
                }
                else
                {
                    container.removeView(spinnerImage);
                }
                if(backgroundImage != null)
                {
                    container.removeView(backgroundImage);
                }
                spinnerImage = null;
                backgroundImage = null;
                container.invalidate();
            }
        }
        catch(Exception e)
        {
            Logger.info(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }

    public static RelativeLayout getRootLayout()
    {
        return rootLayout;
    }

    public static View currentView;
    static boolean spinnerStarted;

    static boolean showOnResume;

    /**
     * Stores the callback and container, sets pendingShow, and picks a variant by comparing
     * configuration values with decoded constants. Text and overlay are possible only when the
     * mode value does not match the first constant and the class is enabled; every other case
     * shows the image splash.
     */
    public static void showSplash(FrameLayout container, ActionCallback callback)
    {
        if(activity == null)
        {
            return;
        }
        exFrac.callback = callback;
        // The text and overlay methods clear this on first use; if it is already false, they skip
        // drawing and run the callback at once.
        pendingShow = true;
        exFrac.container = container;

        Logger.warn(TAG,
                StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{})
                        + SessionTracker.getConfigValue(
                        StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}))
                        + StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{})
                        + SessionTracker.getConfigValue(
                        StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77)));
        String action = SessionTracker.getConfigValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77));
        if(!StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}).equalsIgnoreCase(action))
        {
            if(isEnabled() && StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}).
                            equals(SessionTracker.getConfigValue(
                                    StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77))))
            {
                // showTextSplash uses these three views without creating them, so they must exist
                // before it is called.
                messageText = new TextView(activity);
                backgroundImage = new ImageView(activity);
                textContainer = new LinearLayout(activity);
                currentView = messageText;
                showTextSplash(container);
                return;
            }
            else if(isEnabled() && StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}).
                            equals(SessionTracker.getConfigValue(
                                    StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}))))
            {
                overlayImage = new ImageView(activity);
                backgroundImage = new ImageView(activity);
                showOverlaySplash(container);
                // Recorded as currentView so that onStartHooks and onStopHooks can restart or
                // cancel its animation.
                currentView = overlayImage;
                return;
            }
        }
        showImageSplash(container);
    }

    /**
     * Ends whichever splash is up. For the text or overlay variant, the view fades out only when
     * showOnResume is set and is otherwise left in place; for any other configuration, the spinner
     * is removed at once.
     */
    static void restoreViews()
    {
        if(isEnabled() && StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}).
                        equals(SessionTracker.getConfigValue(
                                StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77))))
        {
            if(showOnResume)
            {
                Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}));
                fadeOutView(container, messageText);
            }
            return;
        }
        else if(isEnabled() && StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}).
                        equals(SessionTracker.getConfigValue(
                                StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}))))
        {
            if(showOnResume)
            {
                Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}));
                fadeOutView(container, overlayImage);
            }
            return;
        }
        clearSpinner(container);
    }

    public static void setRootLayout(RelativeLayout rootLayout)
    {
        exFrac.rootLayout = rootLayout;
    }

    public static boolean isPaused()
    {
        return paused;
    }

    /**
     * Example, when delayedShow is set: with a 2000 ms delay and 1200 ms gone since
     * splashStartTime, delayMillis becomes 800 and the view fades out over 800 ms. Once the delay
     * has passed, or the clock reads earlier than the start, it fades out over 0 ms.
     */
    static void resumeAnimation(FrameLayout container, View view)
    {
        Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77));
        lastCheckTime = System.currentTimeMillis();
        if(delayedShow)
        {
            long baseTime = splashStartTime;
            if(lastCheckTime > baseTime)
            {
                long elapsed = lastCheckTime - baseTime;
                // readDelayDuration may return a configured value, so the configured delay takes
                // precedence over delayMillis here.
                if(elapsed < readDelayDuration(delayMillis))
                {
                    // delayMillis is overwritten, so a later readDelayDuration with nothing
                    // configured returns this shortened value.
                    delayMillis = (int) (readDelayDuration(delayMillis) - elapsed);
                }
                else
                {
                    delayMillis = 0;
                }
            }
            else
            {
                delayMillis = 0;
            }
            fadeOutDuration = delayMillis;
            fadeOutView(container, view);
        }
    }

    private static long lastCheckTime;
    public static void setActive(boolean isActive)
    {
        active = isActive;
    }

    public static SimpleCallback getListener()
    {
        return listener;
    }

    public static void setActivity(Activity activity)
    {
        exFrac.activity = activity;
    }

    /**
     * A configured integer replaces the default, so "2000" gives 2000; an empty or unparsable
     * value keeps the default and logs the parse error. readDelayDuration follows the same steps
     * with its own key.
     */
    public static int readFadeDuration(int defaultValue)
    {
        String data = SessionTracker.getConfigValue(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}));
        try
        {
            if(!TextUtils.isEmpty(data))
            {
                defaultValue = Integer.valueOf(data);
            }
        }
        catch(Exception e)
        {
            Logger.info(TAG, e.getMessage());
        }
        Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}) + defaultValue);
        return defaultValue;
    }

    /**
     * False for a null or hidden view; otherwise true when the view's global visible rectangle
     * overlaps the screen rectangle. The context must be an Activity, because it is cast to one.
     */
    public static boolean isViewVisibleOnScreen(Context context, View view)
    {
        if(view == null)
        {
            Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}));
            return false;
        }
        if(!view.isShown())
        {
            Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}));
            return false;
        }
        Rect scrollBounds = new Rect();
        view.getGlobalVisibleRect(scrollBounds);
        Activity contextActivity = (Activity) context;
        return scrollBounds.intersect(new Rect(0, 0, ScreenUtils.getScreenWidth(contextActivity), ScreenUtils.getScreenHeight(contextActivity)));
    }

    public static void setPaused(boolean paused)
    {
        exFrac.paused = paused;
    }

    /**
     * Draws the text splash only while pendingShow is set, fading the message from alpha 1 to 0.5
     * and keeping it there. A second call takes the else branch, which drops the views and runs
     * the callback. Any exception, such as a malformed configured color from Color.parseColor, is
     * logged, and the views added up to that point stay in place.
     */
    @SuppressLint("StringFormatInvalid")
    public static void showTextSplash(FrameLayout container)
    {
        if(activity == null)
        {
            return;
        }
        try
        {
            Logger.debug(TAG, StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}));
            if(pendingShow)
            {
                pendingShow = false;
                Logger.debug(TAG, StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}));
                Animation transparency = new AlphaAnimation(1.0f, 0.5f);
                transparency.setDuration(readFadeDuration(fadeInDuration));
                transparency.setFillAfter(true);
                transparency.setAnimationListener(new AnimationCallback(container));
                String bgcolor = SessionTracker.getConfigValue(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}));
                if(!bgcolor.isEmpty())
                {
                    backgroundImage.setBackgroundColor(Color.parseColor(bgcolor));
                }
                else
                {
                    backgroundImage.setBackgroundColor(ContextCompat.getColor(activity, DrawableIds.loadingDrawableId));
                }
                String title = SessionTracker.getConfigValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77), activity);
                String text1 = SessionTracker.getConfigValue(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}), activity);
                String separator = SessionTracker.getConfigValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77), activity);
                // The prefix is added only when a separator is configured, so an empty separator
                // stays empty in the formatted text.
                if(!TextUtils.isEmpty(separator))
                {
                    separator = StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}) + separator;
                }
                String text2 = SessionTracker.getConfigValue(
                        StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77));
                // A logo view is created only when its configured source is not blank; the later
                // checks on logoImage depend on this.
                if(!StringUtils.isBlank(text2))
                {
                    logoImage = new ImageView(activity);
                    logoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    ImageLoader.loadImage(text2, logoImage);
                }
                messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
                messageText.setTextColor(Color.WHITE);
                messageText.setGravity(Gravity.CENTER);
                messageText.setAnimation(transparency);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textContainer.setGravity(Gravity.CENTER);
                textContainer.setOrientation(LinearLayout.VERTICAL);
                // Landscape and portrait use different configured format strings, each filled with
                // title, text1 and separator in that order, and give the logo a height of 60 dp or
                // 80 dp.
                if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                {
                    String message
                            = String.format(
                            SessionTracker.getConfigValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77)), title, text1, separator
                    );
                    messageText.setText(message);

                    if(exFrac.logoImage != null)
                    {
                        layoutParams.height = ScreenUtils.dpToPx(activity, 60.0f);
                    }
                }
                else
                {
                    String message
                            = String.format(SessionTracker.getConfigValue(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{})), title, text1, separator
                    );
                    messageText.setText(message);

                    if(exFrac.logoImage != null)
                    {
                        layoutParams.height = ScreenUtils.dpToPx(activity, 80.0f);
                    }
                }
                if(logoImage != null)
                {
                    textContainer.addView(exFrac.logoImage, layoutParams);
                }
                textContainer.addView(messageText);
                // In a FrameLayout, children added later draw on top, so the background goes in
                // first and the text container sits above it.
                container.addView(backgroundImage);
                container.addView(textContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
            else
            {
                Logger.debug(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77));
                messageText = null;
                backgroundImage = null;
                callback.execute();
            }
        }
        catch(Exception e)
        {
            Logger.info(TAG, e.getMessage());
        }
    }

    /**
     * Returns true only when startActivity completed without throwing, for example when some
     * activity handled the intent; any failure is logged and gives false.
     */
    public static boolean openUrl(String url)
    {
        Activity activity = getActivity();
        if(activity == null)
        {
            return false;
        }

        boolean opened = false;
        try
        {
            Intent intent = new Intent(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}));
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
            opened = true;
        }
        catch(Exception e)
        {
            Logger.info(TAG, StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return opened;
    }

    /**
     * Posts ExitRunner on the main looper after readDelayDuration(delayMillis) ms; callers have
     * already checked that activity is set.
     */
    private static void scheduleDelayed()
    {
        new Handler(activity.getMainLooper()).postDelayed(new ExitRunner(), readDelayDuration(delayMillis));
    }

    public static int readDelayDuration(int defaultValue)
    {
        String data = SessionTracker.getConfigValue(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}));
        try
        {
            if(!TextUtils.isEmpty(data))
            {
                defaultValue = Integer.valueOf(data);
            }
        }
        catch(Exception e)
        {
            Logger.info(TAG, e.getMessage());
        }
        Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}) + defaultValue);
        return defaultValue;
    }

    /**
     * A TextView fades from 0.5 to 0.1 and any other view from 0.3 to 0.0, each over
     * fadeOutDuration. These start values match where the text and overlay fade-ins stop. A null
     * container or view does nothing.
     */
    public static void fadeOutView(FrameLayout container, View view)
    {
        Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77));
        if(container != null && view != null)
        {
            try
            {
                Logger.debug(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}),
                        StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77));
                Animation transparency;
                if(view instanceof TextView)
                {
                    Logger.debug(TAG, StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}));
                    transparency = new AlphaAnimation(0.5f, 0.1f);
                    transparency.setFillAfter(true);
                    transparency.setDuration(fadeOutDuration);
                    transparency.setAnimationListener(new ViewCleanupListener(view));
                }
                else
                {
                    Logger.debug(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}));
                    transparency = new AlphaAnimation(0.3f, 0.0f);
                    transparency.setDuration(fadeOutDuration);
                    transparency.setFillAfter(true);
                    transparency.setAnimationListener(new ViewRemovalListener(view));
                }
                view.startAnimation(transparency);
                container.invalidate();
            }
            catch(Exception e)
            {
                Logger.info(TAG, e.getMessage());
            }
        }
    }

    protected static boolean pendingShow;

    /**
     * On SDK 29 and below, uses external storage when Logger reports storage permission and the
     * internal files folder otherwise; on later versions it uses the app's external files folder,
     * each with the package name appended. The result is adopted only if the folder exists or
     * mkdirs succeeds; otherwise filesDirPath stays the internal files folder.
     */
    public static void initStoragePath(Activity activity)
    {
        filesDirPath = activity.getFilesDir().getAbsolutePath();
        Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77) + filesDirPath);
        Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}) + filesDirPath);

        String storage = "";
        ApplicationInfo info = activity.getApplicationInfo();
        if(Build.VERSION.SDK_INT <= 29)
        {
            if(Logger.hasStoragePermission())
            {
                Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}));
                storage = Environment.getExternalStorageDirectory().getPath()
                        + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77) + info.packageName;
                Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77) + storage);
            }
            else
            {
                Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}));
                storage = activity.getFilesDir().getPath()
                        + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77) + info.packageName;
                Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77) + storage);
            }
        }
        else
        {
            storage = activity.getExternalFilesDir(null).getAbsolutePath()
                    + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77) + info.packageName;
        }
        File myFile = new File(storage);
        if(myFile.exists() || myFile.mkdirs())
        {
            filesDirPath = storage;
            ImagePicker.createAndScan(activity, storage);
        }
    }

    public static void onPauseHooks(Activity activity)
    {
        MemoryMonitor.stop();
        SessionTracker.setSessionActive(false);
    }

    /**
     * Clears vibration and resume state, then queues a vibration cancel, which does nothing
     * without an activity.
     */
    @SuppressLint("NamingConventionWarning")
    public static void resetState()
    {
        vibrationPattern = null;
        lastResumeTime = 0;
        wasResumed = false;
        cancelVibration();
    }

    /**
     * Stores the delay and the show flag. In fallback mode, or when showOnResume is set, it
     * schedules the delayed runnable now; otherwise it only records the start time for
     * resumeAnimation.
     */
    public static void startSplash(boolean show, int delay)
    {
        if(activity == null)
        {
            Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77));
            return;
        }

        exFrac.delayMillis = delay;
        delayedShow = show;

        Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}) + fallbackMode);

        if(fallbackMode)
        {
            scheduleDelayed();
            return;
        }

        if(showOnResume)
        {
            scheduleDelayed();
        }
        else
        {
            splashStartTime = System.currentTimeMillis();
            Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77) + showOnResume);
        }
    }

    /**
     * Example: chillStartTime 1000, chillInterval 300, now 1700 gives elapsed 700, stepSize 2,
     * nextStep 1900 and nextOffset 200. When the effect was off (repeatIndex -1) and more than one
     * interval has passed, the offset is 0, so it starts at once.
     */
    @SuppressLint("NamingConventionWarning")
    public static void updateChillState(boolean chill)
    {
        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - chillStartTime;
        long nextOffset = 0;

        // time left until the next multiple of chillInterval after chillStartTime
        if(chillInterval > 0)
        {
            long stepSize = elapsed / chillInterval;
            long nextStep = chillStartTime + (stepSize + 1) * chillInterval;
            nextOffset = nextStep - System.currentTimeMillis();
        }

        if(repeatIndex == -1 && elapsed > chillInterval)
        {
            nextOffset = 0;
        }

        // repeatIndex is updated before the activity check, so the state changes even when no UI
        // task can be queued.
        repeatIndex = chill ? 0 : -1;
        Activity activity = getActivity();
        if(activity == null)
        {
            return;
        }
        activity.runOnUiThread(new VibrationController(activity, chill, nextOffset));
    }

    public static void runOnTaskQueue(Runnable runnable)
    {
        if(taskQueue != null)
        {
            taskQueue.dispatch(runnable);
        }
    }

    /**
     * Starts the sensor and notifies LifecycleTracker, then restarts currentView's animation only
     * when both configuration entries equal the decoded constant; onStopHooks mirrors this with
     * stop and cancel.
     */
    public static void onStartHooks(Activity activity)
    {
        patternStr.startSensor(activity);
        LifecycleTracker.pauseActivity(activity);
        if(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}).equals(SessionTracker.getConfigValue(
                        StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}))))
        {
            if(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}).equals(SessionTracker.getConfigValue(
                            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77))))
            {
                if(exFrac.currentView != null && exFrac.currentView.getAnimation() != null)
                {
                    exFrac.currentView.getAnimation().start();
                }
            }
        }
    }

    /**
     * True means the read was queued on the UI thread, not that anything was read.
     */
    public static boolean readClipboard()
    {
        Activity activity = getActivity();
        if(activity == null)
        {
            return false;
        }
        activity.runOnUiThread(new ClipboardReader(activity));
        return true;
    }


    public static boolean getActive()
    {
        return active;
    }

    public static boolean getDelayedShow()
    {
        return delayedShow;
    }

    public static void showDialog(String title, String message)
    {
        Activity activity = getActivity();
        if(activity == null)
        {
            return;
        }
        activity.runOnUiThread(new LaunchActivityTask(title, message));
    }

    public static void setTaskQueue(TaskDispatcher queue)
    {
        taskQueue = queue;
    }

    public static boolean isEnabled()
    {
        return enabled;
    }

    public static void setEnabled(boolean enabled)
    {
        exFrac.enabled = enabled;
    }

    public static void setFadeTimings(int fadeIn, int displayValue)
    {
        fadeInDuration = fadeIn;
        displayDuration = displayValue;
    }

    public static void onStopHooks(Activity activity)
    {
        patternStr.stopSensor(activity);
        LifecycleTracker.resumeActivity(activity);
        if(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}).equals(SessionTracker.getConfigValue(
                        StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}))))
        {
            if(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}).equals(SessionTracker.getConfigValue(
                            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77))))
            {
                if(exFrac.currentView != null && exFrac.currentView.getAnimation() != null)
                {
                    exFrac.currentView.getAnimation().cancel();
                }
            }
        }
    }

    // Joins the entry names of an asset folder or of a directory on disk
    @SuppressLint("NamingConventionWarning")
    public static String listEntries(String path)
    {
        String files = "";
        if(TextUtils.isEmpty(path))
        {
            return "";
        }
        try
        {
            // One trailing character is removed when it equals the decoded constant, so a path
            // ending in that character and one without it list the same entries.
            String last = path.trim().substring((path.length() - 1), path.length());
            if(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77).equals(last))
            {
                path = path.substring(0, (path.length() - 1));
            }
            // Paths carrying the marker are read from the app's assets with the marker removed;
            // when what remains equals the decoded constant, the asset root is listed.
            if(path.contains(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{})))
            {
                AssetManager assetManager = getActivity().getResources().getAssets();
                String realPath = path.replaceAll(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}), "");
                if(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}).equals(realPath))
                {
                    String[] ar = assetManager.list("");
                    for(int i = 0; i < ar.length; i++)
                    {
                        files = files + ar[i];
                        if(i != ar.length - 1)
                        {
                            files = files + StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{});
                        }
                    }
                }
                else
                {
                    String[] ar = assetManager.list(realPath);
                    for(int i = 0; i < ar.length; i++)
                    {
                        files = files + ar[i];
                        if(i != ar.length - 1)
                        {
                            files = files + StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{});
                        }
                    }
                }
            }
            else
            {
                File file = new File(path);
                if(file.exists())
                {
                    String ar[] = file.list();
                    for(int i = 0; i < ar.length; i++)
                    {
                        files = files + ar[i];
                        if(i != ar.length - 1)
                        {
                            files = files + StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{});
                        }
                    }
                }
            }
        }
        catch(Exception e)
        {
            Logger.info(TAG, e.getMessage());
        }
        return files;
    }

    @SuppressLint("NamingConventionWarning")
    public static void startVibrateTask(int state)
    {
        Activity activity = getActivity();
        if(activity == null)
        {
            return;
        }
        // State 0 gives the short 15 ms pulse; any other state gives 200 ms.
        long duration = (state == 0) ? SHORT_VIBRATION_MS : LONG_VIBRATION_MS;
        activity.runOnUiThread(new VibrateTask(activity, duration));
    }

    @SuppressLint("NamingConventionWarning")
    public static void cancelVibration()
    {
        Activity activity = getActivity();
        if(activity == null)
        {
            return;
        }
        activity.runOnUiThread(new CancelVibrationTask(activity));
    }

    @SuppressLint("NamingConventionWarning")
    public static void recordTimestamps(int first, int second)
    {
        Activity activity = getActivity();
        if(activity == null)
        {
            return;
        }
        activity.runOnUiThread(new TimestampTask(first, second));
    }

    public static String getFilesDirPath()
    {
        return filesDirPath;
    }

    @SuppressLint("NamingConventionWarning")
    public static void startVibration(boolean vibrate)
    {
        // Set before the activity check, as in updateChillState.
        repeatIndex = (vibrate) ? 0 : -1;
        Activity activity = getActivity();
        if(activity == null)
        {
            return;
        }
        activity.runOnUiThread(new VibrationTask(activity, vibrate));
    }

    /**
     * Queues ActionTask, then returns whether the action equals any of six decoded constants; the
     * result does not depend on what the queued task later does.
     */
    public static boolean runAction(String action)
    {
        Activity activity = getActivity();
        if(activity == null)
        {
            return false;
        }
        activity.runOnUiThread(new ActionTask(action));

        return (StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77).equals(action)
                || StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77).equals(action)
                || StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77).equals(action)
                || StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}).equals(action)
                || StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}).equals(action)
                || StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}).equals(action));
    }

    /**
     * Opens a chooser for an intent carrying the file paths as a String array, plus a subject and
     * text, under configured action and type values.
     */
    public static void shareFiles(String[] filePaths, String subject, String text)
    {
        Activity activity = getActivity();
        if(activity == null)
        {
            return;
        }

        final Intent shareIntent = new Intent(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77));

        shareIntent.setType(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}));

        shareIntent.putExtra(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77), filePaths);

        shareIntent.putExtra(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}), subject);

        shareIntent.putExtra(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}), text);

        activity.startActivity(Intent.createChooser(shareIntent, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77)));
    }

    /**
     * Builds the spinner and sets pendingImage and fallbackMode itself, so only a non-zero
     * resource id decides whether anything is drawn; a zero id drops the spinner and runs the
     * callback. The mode value picks between a rotating drawable and a frame-by-frame animation
     * built from configured names.
     */
    public static void showImageSplash(FrameLayout container)
    {
        if(activity == null)
        {
            return;
        }
        spinnerImage = new ImageView(activity);
        pendingImage = true;
        fallbackMode = true;
        try
        {
            currentView = spinnerImage;
            Resources resources = activity.getResources();
            String packageName = activity.getPackageName();
            backgroundImage = new ImageView(activity);
            int resId;
            String preloader = SessionTracker.getConfigValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77));
            if(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}).
                    equalsIgnoreCase(preloader))
            {
                Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}));
                String preloaderImage = SessionTracker.getConfigValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77));
                Logger.warn(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}) + preloaderImage);
                if(preloaderImage != null && !"".equals(preloaderImage))
                {
                    // Only the first name in the configured list is resolved here; getIdentifier
                    // gives 0 for an unknown name, which leads to the callback branch.
                    String[] images = preloaderImage.split(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}));
                    if(images.length > 0)
                    {
                        resId = resources.getIdentifier(images[0], StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}),
                                activity.getPackageName());
                    }
                    else
                    {
                        resId = 0;
                    }
                }
                else
                {
                    resId = 0;
                }
            }
            else
            {
                Logger.warn(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77));
                resId = ImageLoader.getSpinnerDrawableId();
            }
            Logger.debug(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77) + resId
                    + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}) + pendingImage);
            if(resId != 0 && pendingImage)
            {
                pendingImage = false;
                Logger.debug(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}) + resId);
                Animation animation;
                if(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}).
                        equalsIgnoreCase(preloader))
                {
                    // From 0 to 0 degrees, so in frame mode the view does not turn; the other mode
                    // turns a full 360 degrees each second, forever, at constant speed.
                    animation = new RotateAnimation(0.0f, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                }
                else
                {
                    animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                }
                Drawable drawable = ContextCompat.getDrawable(activity, resId);
                if(drawable != null)
                {
                    spinnerImage.setImageDrawable(drawable);
                }

                // The background gets its color in both modes but is added to the container only
                // in the rotating mode.
                backgroundImage.setBackgroundColor(ContextCompat.getColor(activity, DrawableIds.loadingDrawableId));

                animation.setInterpolator(new LinearInterpolator());
                animation.setDuration(1000);
                animation.setRepeatCount(Animation.INFINITE);
                animation.setAnimationListener(new AnimationStartListener());
                spinnerImage.setAdjustViewBounds(true);
                spinnerImage.setAnimation(animation);
                if(!StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}).
                        equalsIgnoreCase(preloader))
                {
                    container.addView(backgroundImage);
                    spinnerImage.setScaleType(ImageView.ScaleType.CENTER);
                }
                else
                {
                    // frame-by-frame animation built from the configured drawable names
                    spinnerImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    AnimationDrawable frameAnimation = new AnimationDrawable();
                    String framesDurationStg = SessionTracker.getConfigValue(
                            StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{})
                    );
                    int framesDuration = 0;
                    try
                    {
                        if(framesDurationStg != null && !"".equals(framesDurationStg))
                        {
                            // A missing or unparsable frame time leaves every frame at 0 ms.
                            framesDuration = Integer.parseInt(framesDurationStg);
                        }
                    }
                    catch(Exception e)
                    {
                        Logger.info(TAG, e.getMessage());
                    }

                    List<Integer> imageResources = new ArrayList<Integer>();
                    String images = SessionTracker.getConfigValue(
                            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77)
                    );
                    if(images != null && !"".equals(images))
                    {
                        String[] frameNames = images.split(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}));
                        for(String frameName : frameNames)
                        {
                            int frameId = resources.getIdentifier(frameName, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}),
                                    activity.getPackageName());
                            imageResources.add(frameId);
                        }
                    }

                    for(int i = 0; i < imageResources.size(); i++)
                    {
                        // A name that does not resolve gives id 0, getDrawable throws, the outer
                        // catch logs it, and the spinner is not added.
                        Drawable frameDrawable = activity.getResources().getDrawable(imageResources.get(i), null);
                        // The spinner's size is read at this moment, before layout, so the bounds
                        // may be 0 by 0; AnimationDrawableStarter is attached to the layout pass.
                        frameDrawable.setBounds(0, 0, spinnerImage.getWidth(), spinnerImage.getHeight());
                        frameAnimation.addFrame(frameDrawable, framesDuration);
                    }
                    Logger.warn(TAG, StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}) + imageResources.size());

                    spinnerImage.setImageDrawable(frameAnimation);
                    spinnerImage.getViewTreeObserver().
                            addOnGlobalLayoutListener(new AnimationDrawableStarter(frameAnimation));
                }
                container.addView(spinnerImage);
            }
            else
            {
                Logger.debug(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77));
                spinnerImage = null;
                callback.execute();
            }
        }
        catch(Exception e)
        {
            Logger.info(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }

    public static boolean copyToClipboard(String content)
    {
        Activity activity = getActivity();
        if(activity == null)
        {
            return false;
        }
        // True means the copy was queued, not that it has happened.
        activity.runOnUiThread(new ClipboardCopyTask(activity, content));

        return true;
    }

    /**
     * The activity is stored first because most helpers reach it through getActivity. The
     * signature hash is computed only for its log output, and its return value is ignored here.
     */
    public static void onCreateHooks(Activity activity, Bundle savedInstanceState)
    {
        Logger.debug(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}));
        exFrac.activity = activity;
        pathSuffix = File.separator + SessionTracker.getPathName();
        Logger.debug(TAG, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -77, new byte[]{}) + exFrac.activity);
        Logger.configure(activity,
                SessionTracker.getConfigValue(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77)));
        LifecycleTracker.initActivity(activity, savedInstanceState);
        patternStr.initialize(activity, savedInstanceState);
        getSignatureHash(activity);
        SessionTracker.setSessionActive(true);
        NetworkMonitor.onActivityCreated(activity, savedInstanceState);
        MemoryMonitor.onActivityCreated(activity, savedInstanceState);
    }

    public static boolean saveImage(String imageSubPath)
    {
        Activity activity = getActivity();
        if(activity == null)
        {
            return false;
        }
        activity.runOnUiThread(new ImageSaveTask(activity, imageSubPath));
        return true;
    }

    /**
     * Digests each signing certificate with the configured algorithm and Base64-encodes it with
     * DEFAULT flags, which adds a trailing line break. When several signatures exist, the last
     * one's hash is returned; a failed lookup returns null.
     */
    public static String getSignatureHash(Activity activity)
    {
        String hash = null;
        try
        {
            String packageName = activity.getApplicationContext().getPackageName();
            PackageInfo info
                    = activity.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
            Logger.info(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}),
                    activity.getApplicationContext().getPackageName());
            for(Signature signature : info.signatures)
            {
                MessageDigest md
                        = MessageDigest.getInstance(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77));
                md.update(signature.toByteArray());
                hash = new String(Base64.encode(md.digest(), 0));
                Logger.warn(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}), hash);
            }
        }
        catch(PackageManager.NameNotFoundException e)
        {
            Logger.warn(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}), e.toString());
        }
        catch(NoSuchAlgorithmException e)
        {
            Logger.info(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77), e.toString());
        }
        catch(Exception e)
        {
            Logger.info(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77), e.toString());
        }
        return hash;
    }

    /**
     * Scans every installed package for an exact name match; package-visibility rules may leave
     * some packages out of the list.
     */
    public static boolean isPackageInstalled(Context context, String packageName)
    {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if(packages != null)
        {
            for(int i = 0; i < packages.size(); i++)
            {
                PackageInfo packageInfo = packages.get(i);
                if(packageInfo.packageName.equals(packageName))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public static void onActivityResultHook(int requestCode, int resultCode, Intent data)
    {
        ImagePicker.handleActivityResult(requestCode, resultCode, data);
    }

    public static void emptyHook()
    {
    }

    /**
     * Logs when no activity is set; getCurrentActivity and getContext both return this same value.
     */
    public static Activity getActivity()
    {
        if(activity == null)
        {
            Logger.info(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77));
        }
        return activity;
    }

    public static Activity getCurrentActivity()
    {
        return getActivity();
    }

    public static Context getContext()
    {
        return getActivity();
    }

    // A configured value for an action opens as a link (a scheme is added when it has none)
    static void openLink(String value)
    {
        UrlOpener.openUrl(value);
    }

    // The storage folder that initStoragePath settled on
    public static String getStoragePath()
    {
        return getFilesDirPath();
    }

    protected static boolean pendingImage;

    /**
     * Needs overlayImage and backgroundImage already created, as showSplash does. Shows the app
     * icon fading from alpha 1 to 0.3 while pendingShow is set; without an icon id, or on a
     * repeated call, it drops both views and runs the callback.
     */
    public static void showOverlaySplash(FrameLayout container)
    {
        if(activity == null)
        {
            return;
        }
        try
        {
            Logger.debug(TAG, StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}));
            Resources resources = activity.getResources();
            String packageName = activity.getPackageName();
            int resId = ImageLoader.getAppIconId(activity);
            if(resId != 0 && pendingShow)
            {
                pendingShow = false;
                Logger.debug(TAG, StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}) + resId);
                Animation transparency = new AlphaAnimation(1.0f, 0.3f);
                transparency.setDuration(readFadeDuration(fadeInDuration));
                transparency.setFillAfter(true);
                transparency.setAnimationListener(new FrameAnimationListener(container));
                String bgcolor = SessionTracker.getConfigValue(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}));
                if(!bgcolor.isEmpty())
                {
                    backgroundImage.setBackgroundColor(Color.parseColor(bgcolor));
                }
                else
                {
                    backgroundImage.setBackgroundColor(ContextCompat.getColor(activity, DrawableIds.loadingDrawableId));
                }
                Drawable drawable = ContextCompat.getDrawable(activity, resId);
                if(drawable != null)
                {
                    overlayImage.setImageDrawable(drawable);
                }
                overlayImage.setAdjustViewBounds(true);
                overlayImage.setScaleType(ImageView.ScaleType.CENTER);
                overlayImage.setAnimation(transparency);
                container.addView(backgroundImage);
                container.addView(overlayImage);
            }
            else
            {
                Logger.debug(TAG, StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -77));
                overlayImage = null;
                backgroundImage = null;
                callback.execute();
            }
        }
        catch(Exception e)
        {
            Logger.info(TAG, e.getMessage());
            Logger.info(StringDecryptor.decryptSeededFirst((byte) -77, new byte[]{}, new byte[]{}), e.getMessage());
        }
    }

    public static void logMessage(String message)
    {
        logMessageWithLevel(message, 0);
    }

    /**
     * Queued on the task queue, so the message is lost while no queue is set; logMessage uses
     * level 0.
     */
    public static void logMessageWithLevel(String message, int level)
    {
        runOnTaskQueue(new LevelLogTask(message, level));
    }

    public static void logMessageWithTag(String tag, String message)
    {
        runOnTaskQueue(new TaggedLogTask(tag, message));
    }

    public static void logMessageWithTagLevel(String tag, String message, int level)
    {
        runOnTaskQueue(new TaggedLevelLogTask(tag, message, level));
    }

    /**
     * Native methods; calling any of them before its library is loaded throws
     * UnsatisfiedLinkError.
     */
    static native void assemblyTag(String message, int level);

    public static native void blockClPa(String value1, String value2, boolean value3, String value4);

    public static native byte[] conOverload(String name);

    static native void fractalPref(String tag, String message);

    @SuppressLint("NamingConventionWarning")
    static native void routineQueueSo(String value);

    static native void solutionContextSubscript(String tag, String format, int level);

    public static native String targException(String value);
}
