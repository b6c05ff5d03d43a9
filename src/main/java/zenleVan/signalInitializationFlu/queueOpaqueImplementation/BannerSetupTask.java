/*
 * Prepares a shared banner container on the current host activity and attaches each eligible
 * controller's view to it. When remote config is not yet loaded, a run first records a time in
 * RateLimiter. It then sets the state flags and registers one listener that forwards ad events
 * into BannerState. After that it builds the full-screen RelativeLayout and its layout params, but
 * only while they are still null, so later runs reuse them.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ads.popup.AdListener;
import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import cymeLia.subsMem.fontUpdate.HostActivity;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.signalInitializationFlu.logging.Logger;

class BannerSetupTask implements Runnable {

    @Override
    public void run() {
        // The time is recorded only before remote config has loaded; runs after that leave
        // RateLimiter untouched.
        if (!RemoteConfig.isConfigLoaded()) {
            RateLimiter.markNow();
        }
        BannerState.bitDirectiveEnabled = true;
        // The activity must be captured first, because both the new RelativeLayout and
        // addContentView below read OverlayHost.currentActivity.
        OverlayHost.currentActivity =
                HostActivity.current;
        // Each run installs a new listener; it holds no state and only routes load, failure and
        // click events to BannerState.
        PopupAdController.setCallback(
                new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        BannerState.postSessionState(true);
                    }

                    @Override
                    public void onAdFailed() {
                        BannerState.linkReCopy();
                    }

                    @Override
                    public void onAdClicked() {
                        BannerState.postEnabledState(true);
                    }
                });
        if (PopupAdController.getBannerLayout() == null) {
            PopupAdController.setBannerLayout(
                    new RelativeLayout(OverlayHost.currentActivity));
            // The flag stops a second addContentView; if it is already set, a newly created layout
            // is stored on the controller but not placed in the view tree.
            if (!BannerState.bannerLayoutAdded) {
                BannerState.bannerLayoutAdded = true;
                OverlayHost.currentActivity.addContentView(
                        PopupAdController.getBannerLayout(),
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        // The params are built once, and the attach loop sits inside this block, so controllers
        // are attached only on the run that creates the params.
        if (BannerState.layoutParams == null) {
            BannerState.layoutParams =
                    new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            BannerState.layoutParams.addRule(
                    RelativeLayout.CENTER_HORIZONTAL);
            // The flag anchors the banner container to the top or the bottom of the screen
            BannerState.layoutParams.addRule(
                    BannerState.bannerAtTop
                            ? RelativeLayout.ALIGN_PARENT_TOP
                            : RelativeLayout.ALIGN_PARENT_BOTTOM);
            Logger.info(BannerState.messageKey,
                    StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 75, new byte[]{})
                    + BannerState.bannerAtTop);
            if (BannerState.bannerAtTop) {
                PopupAdController.getBannerLayout().setGravity(Gravity.TOP);
            } else {
                PopupAdController.getBannerLayout().setGravity(Gravity.BOTTOM);
            }
            for (PopupAdController controller : OverlayHost.moduleMap.values()) {
                // A controller is skipped only when it is disabled and the session is not ACTIVE;
                // an ACTIVE session lets disabled controllers through as well.
                if (!controller.isEnabled()
                        && OverlayHost.getState()
                        != SessionState.ACTIVE) {
                    continue;
                }
                Logger.info(BannerState.messageKey,
                        controller.getPlacementKey() + StringDecryptor.decodeKeyMiddle(new byte[]{}, (byte) 75, new byte[]{}));
                controller.tryShow(OverlayHost.currentActivity);
                // If attachView throws IllegalStateException, the error is logged and the loop
                // goes on with the next controller.
                try {
                    controller.attachView(
                            PopupAdController.getBannerLayout(),
                            BannerState.layoutParams);
                } catch (IllegalStateException e) {
                    Logger.info(BannerState.messageKey,
                            StringDecryptor.decodeKeyFirst((byte) 75,
                            new byte[]{},
                            new byte[]{}));
                }
            }
        }
    }
}
