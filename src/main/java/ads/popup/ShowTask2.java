/*
 * Runnable that holds an Activity with its controller. When run, it marks the placement key as
 * started and then passes that same Activity to the controller's onBind.
 */
package ads.popup;

import android.app.Activity;

class ShowTask2 implements Runnable {

    final Activity activity;
    final PopupAdController host;

    ShowTask2(PopupAdController obj, Activity activity) {
        this.host = obj;
        this.activity = activity;
    }

    @Override
    public void run() {
        host.markStarted2(host.getPlacementKey());
        this.host.onBind(this.activity);
    }
}
