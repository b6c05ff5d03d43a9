/*
 * Holds the state shared by popup ad views (context, position, ad unit id, click listener, child
 * views and close button) and helpers for subclasses. computeRefreshDelay starts from a remote
 * base delay. When a config flag is on, it swaps that delay for an alternate one if the time since
 * the last setLastTimeMillis call is shorter than a random window. Callers should record the
 * timestamp after each request for that check to work. pulseView and createCloseIcon build the
 * pulse animation and the close icon.
 */
package ads.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.audioIter.R;
import zenleVan.signalInitializationFlu.logging.DeviceChecker;
import zenleVan.signalInitializationFlu.util.logging.ScreenUtils;
import zenleVan.signalInitializationFlu.logging.Logger;

public class AdBanner {
    public static final float defaultSize = 25.0F;
    /**
     * Static, so every AdBanner shares it. While it is 0, the elapsed time equals the current
     * epoch milliseconds, so the alternate delay is never chosen.
     */
    private static long lastTimeMillis = 0L;
    protected View.OnClickListener clickListener;
    View adView;
    protected String adUnitId;
    Context context;
    protected int position;
    private final String logTag = StringDecryptor.decryptWithSeed(new byte[0], (byte) 4, new byte[0]);
    View closeButton;
    List<View> childViews = new ArrayList<>();


    public AdBanner(Context context, int position) {
        this.context = context;
        this.position = position;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public String getAdUnitId() {
        return this.adUnitId;
    }

    /**
     * Returns the base delay unless the flag is on and the last recorded time falls inside the
     * random window.
     */
    public double computeRefreshDelay() {
        double nextDelay = RemoteConfig.readRefreshDelaySeconds();
        if (RemoteConfig.readFlagOff10()) {
            long now = System.currentTimeMillis();
            // Milliseconds since the shared timestamp was last set.
            long last = now - lastTimeMillis;
            Logger.warn(this.logTag, StringDecryptor.decryptSeededFirst((byte) 4, new byte[0], new byte[0]) + now + StringDecryptor.decryptSeededFirst((byte) 4, new byte[0], new byte[0]) + lastTimeMillis);
            float delayMin = RemoteConfig.readRefreshDelayMinSeconds();
            float delayMax = RemoteConfig.readRefreshDelayMaxSeconds();
            // Widens the range so (int)(delayMax - delayMin) is at least 1, since nextInt throws
            // for a bound of 0. For example, min 5 and max 5.4 become max 6 with bound 1.
            if (delayMax - delayMin < 1.0f) {
                Logger.warn(this.logTag, StringDecryptor.decryptSeededFirst((byte) 4, new byte[0], new byte[0]) + delayMax + StringDecryptor.decryptWithSeed(new byte[0], (byte) 4, new byte[0]) + delayMin + StringDecryptor.decryptWithSeed(new byte[0], (byte) 4, new byte[0]) + (1.0f + delayMin));
                delayMax = 1.0f + delayMin;
            }
            // The float sum is truncated to whole seconds and then converted to ms. For example,
            // min 10.5 plus nextInt 3 gives 13.5, then 13, then 13000.
            long timeout = ((long) (delayMin + new Random().nextInt((int) (delayMax - delayMin)))) * 1000;
            Logger.warn(this.logTag, StringDecryptor.decryptWithSeed(new byte[0], (byte) 4, new byte[0]) + last + StringDecryptor.decryptSeededFirst((byte) 4, new byte[0], new byte[0]) + timeout);
            // A request made too recently gets the alternate configured delay instead of the base
            // one.
            if (last < timeout) {
                Logger.warn(this.logTag, StringDecryptor.decryptWithSeed2(new byte[0], new byte[0], (byte) 4));
                nextDelay = RemoteConfig.readDouble1();
            }
        }
        return nextDelay;
    }

    /**
     * Returns only what DeviceChecker.verifyMarkerFile reports for the stored context.
     */
    protected boolean isNetworkAvailable() {
        return DeviceChecker.verifyMarkerFile(this.context);
    }

    /**
     * Scales about the view's centre from 1 to the configured scale over 500 ms, reversing
     * forever. fillAfter keeps the last frame's transform.
     */
    protected void pulseView(View view) {
        float scale = RemoteConfig.readPulseScale();
        ScaleAnimation pulseAnim = new ScaleAnimation(1.0f, scale, 1.0f, scale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnim.setDuration(500);
        pulseAnim.setFillAfter(true);
        pulseAnim.setRepeatMode(Animation.REVERSE);
        pulseAnim.setRepeatCount(Animation.INFINITE);
        view.startAnimation(pulseAnim);
    }

    public long getLastTimeMillis() {
        return lastTimeMillis;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Writes the static field, so the value affects computeRefreshDelay for all instances.
     */
    public void setLastTimeMillis(long lt) {
        Logger.warn(this.logTag, StringDecryptor.decryptWithSeed2(new byte[0], new byte[0], (byte) 4) + lt);
        lastTimeMillis = lt;
    }

    public List<View> getChildViews() {
        return this.childViews;
    }


    /**
     * Empty hook for subclasses to override.
     */
    public void onReset() {
    }

    protected ImageView createCloseIcon(Context ctx, int size) {
        ImageView imageView = new ImageView(ctx);
        imageView.setImageResource(R.drawable.ad_close);
        int pad = ScreenUtils.dpToPx(ctx, 2.0f);
        imageView.setPadding(pad, pad, pad, pad);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        // 8388661 is Gravity.TOP | Gravity.END, which puts the icon in the top end corner of a
        // FrameLayout.
        lp.gravity = 8388661;
        imageView.setLayoutParams(lp);
        return imageView;
    }
}
