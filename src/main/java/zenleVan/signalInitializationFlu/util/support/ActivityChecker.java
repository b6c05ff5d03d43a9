package zenleVan.signalInitializationFlu.util.support;

import android.app.Activity;

/** Whether an activity can still show things. */
public final class ActivityChecker {
    private ActivityChecker() {
    }

    public static boolean isUsable(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
