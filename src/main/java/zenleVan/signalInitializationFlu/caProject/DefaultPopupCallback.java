package zenleVan.signalInitializationFlu.caProject;

import android.app.Activity;
import android.app.Application;

/**
 * The app's popup state: whether popups may show in this process, the Activity that shows the
 * current one, and its dismissal.
 */
public class DefaultPopupCallback {
    private static final DefaultPopupCallback instance = new DefaultPopupCallback();

    Application application;
    boolean visible;
    Activity host;

    public static DefaultPopupCallback getInstance() {
        return instance;
    }

    public void onVisibilityChanged(Application application, boolean visible) {
        this.application = application;
        this.visible = visible;
    }

    public void onShowPopup(Application application, Activity activity) {
        this.application = application;
        if (visible) {
            host = activity;
        }
    }

    public void onDismiss() {
        host = null;
    }
}
