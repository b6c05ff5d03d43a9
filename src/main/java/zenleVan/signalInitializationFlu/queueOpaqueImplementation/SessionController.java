package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import ads.popup.PopupAdController;

import zenleVan.audioIter.networkPlacementLevel.orientation.patternStr;

/**
 * The session readiness poller: every interval it has the networks load the session ad (SweepTaskOne,
 * SweepTaskTwo, at most 30 rounds each), and it shows a ready one when asked (SessionCheckTask).
 */
public class SessionController {
    static String logTag = "SessionController";
    static int pauseCount;
    static int resumeCount;
    private static SessionController instance;

    static synchronized SessionController getInstance() {
        if (instance == null) {
            instance = new SessionController();
        }
        return instance;
    }

    void finishSession(PopupAdController controller, boolean start) {
        if (start) {
            controller.startAsync();
        } else {
            controller.postUpdate();
        }
    }

    void scheduleRetry(long timeout, long interval) {
        AdNetworkRegistry.postDelayedOnUi(new SweepTaskTwo(this, timeout, interval), interval);
    }

    void scheduleCheck(long timeout, long interval) {
        AdNetworkRegistry.postDelayedOnUi(new SweepTaskOne(this, timeout, interval), interval);
    }

    /** A network holds a ready session ad. */
    public static boolean hasReadySessionAd() {
        for (PopupAdController controller : AdNetworkRegistry.moduleMap.values()) {
            if (patternStr.isOrientationLocked() ? controller.isOpen() : controller.isClicked2()) {
                return true;
            }
        }
        return false;
    }

    /** Shows the ready session ad. */
    public static void showReadySessionAd() {
        new SessionCheckTask(getInstance()).run();
    }
}
