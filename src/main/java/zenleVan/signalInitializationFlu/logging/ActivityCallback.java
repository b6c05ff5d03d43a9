/*
 * Lets a caller be handed an Activity through a single onActivity method.
 */
package zenleVan.signalInitializationFlu.logging;

import android.app.Activity;

public interface ActivityCallback {
    void onActivity(Activity newActivity);
}
