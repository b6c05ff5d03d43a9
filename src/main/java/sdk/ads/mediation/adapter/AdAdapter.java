package sdk.ads.mediation.adapter;

import android.app.Activity;

/**
 * What the app-open ad manager asks of a network: PopupAdController implements it.
 */
public abstract class AdAdapter {
    /** When the last full-screen ad was shown; the app-open cooldown counts from it. */
    public static long currentTime;

    public abstract String getName();

    public abstract boolean isEnabled();

    public abstract int getRetryLevel();

    public abstract int getMaxRetries();

    public abstract void setSequence(int value);

    public abstract void load(Activity activity);

    public abstract boolean isAvailable2(Activity activity);

    public abstract void preloadSessionAd(Activity activity);

    public abstract void onResume();
}
