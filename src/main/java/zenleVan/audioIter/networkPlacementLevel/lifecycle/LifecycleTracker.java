/*
 * Three static hooks for an activity's create, resume and pause, each taking the calling activity;
 * their bodies do nothing.
 */
package zenleVan.audioIter.networkPlacementLevel.lifecycle;

import android.app.Activity;
import android.os.Bundle;

public class LifecycleTracker {
    private static final String TAG = "";

    public static void resumeActivity(Activity caller) {
    }

    public static void pauseActivity(Activity caller) {
    }

    public static void initActivity(Activity caller, Bundle savedInstance) {
    }

}
