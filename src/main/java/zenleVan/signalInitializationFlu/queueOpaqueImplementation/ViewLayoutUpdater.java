/*
 * Shows one controller's banner. It makes sure the shared layout params and a full-screen banner
 * container exist, then sets the container's gravity from BannerState.bannerAtTop. If the
 * controller is enabled or the session is SHOWN, it shows the ad on the current activity, attaches
 * its view with the shared params and runs its pending stages. PageSessionManager.currentActivity
 * must already be set, as ScrollInitTask does, before the container is created.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class ViewLayoutUpdater implements Runnable {

    final PopupAdController adManager;

    ViewLayoutUpdater(PopupAdController adManager) {
        this.adManager = adManager;
    }

    @Override
    public void run() {
        // Default params are built only when LayoutPositionTask has not supplied any, using the
        // stored top/bottom flag and no margins.
        if (BannerState.layoutParams == null) {
            BannerState.layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            BannerState.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            BannerState.layoutParams.addRule(BannerState.bannerAtTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            Logger.warn(BannerState.messageKey, StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 75, new byte[]{}) + BannerState.bannerAtTop);
        }
        if (PopupAdController.getBannerLayout() == null) {
            PopupAdController.setBannerLayout(new RelativeLayout(PageSessionManager.currentActivity));
            // The flag lets the container be added to the activity's content at most once. The -1,
            // -1 size is MATCH_PARENT in both directions, so the container covers the whole
            // content area.
            if (!BannerState.bannerLayoutAdded) {
                BannerState.bannerLayoutAdded = true;
                PageSessionManager.currentActivity.addContentView(PopupAdController.getBannerLayout(), new ViewGroup.LayoutParams(-1, -1));
            }
        }
        if (BannerState.bannerAtTop) {
            PopupAdController.getBannerLayout().setGravity(Gravity.TOP);
        } else {
            PopupAdController.getBannerLayout().setGravity(Gravity.BOTTOM);
        }
        Logger.warn(BannerState.messageKey, this.adManager.getPlacementKey() + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 75) + this.adManager.isEnabled());
        // A SHOWN session lets even a disabled controller show here.
        if (this.adManager.isEnabled() || PageSessionManager.getState() == SessionState.SHOWN) {
            this.adManager.tryShow(PageSessionManager.currentActivity);
            try {
                Logger.warn(BannerState.messageKey, this.adManager.getPlacementKey() + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 75));
                this.adManager.attachView(PopupAdController.getBannerLayout(), BannerState.layoutParams);
            } catch (IllegalStateException e) {
                Logger.info(BannerState.messageKey, StringDecryptor.decryptSeededFirst((byte) 75, new byte[]{}, new byte[]{}));
            }
            this.adManager.runPendingStages();
        }
    }
}
