package ads.popup;

import zenleVan.audioIter.networkPlacementLevel.exFrac;

/**
 * A controller whose network shows full-screen ads: it tells the engine when one is shown and when its
 * reward is earned, and reloads after a failed show.
 */
public abstract class AdManagerBase extends PopupAdController {
    int shownPlacement;
    int shownType;
    long loadedAt;

    void shown(int placement, int type) {
        shownPlacement = placement;
        shownType = type;
    }

    public void recordLoadTimes(String key) {
        loadedAt = System.currentTimeMillis();
    }

    public void recordFirstStart(String key) {
        firstShownAt = System.currentTimeMillis();
    }

    public void onFinished() {
        status = readyTypes.size();
    }

    public void onAdShown() {
        exFrac.logMessageWithTagLevel(TAG, buildReportJson(shownPlacement, shownType), 1);
    }

    public void onReward() {
        exFrac.logMessageWithTagLevel(TAG, buildReportJson(shownPlacement, shownType), 2);
    }

    public void onRefresh() {
        status = readyTypes.size();
    }
}
