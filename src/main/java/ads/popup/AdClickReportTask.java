/*
 * Runnable that reports one ad click for its controller, built with the click's URL, type, id and
 * name. It logs the URL and hashes the type and id through the controller. It cancels through the
 * controller when RemoteConfig.readCancelFlag() is true, then clears the rewarded-waiting flag. It
 * sends an analytics event carrying the hash and a report through the controller, then logs along
 * one of two paths depending on whether the lowercased URL contains a decoded marker.
 */
package ads.popup;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.customPr.liteOverheadIteration.AnalyticsClient;
import zenleVan.signalInitializationFlu.logging.Logger;

class AdClickReportTask implements Runnable {
    final String adId;
    final String adName;
    final String adType;
    final PopupAdController owner;
    final String url;

    AdClickReportTask(PopupAdController controller, String url, String adType, String adId, String adName) {
        this.owner = controller;
        this.url = url;
        this.adType = adType;
        this.adId = adId;
        this.adName = adName;
    }

    @Override
    public void run() {
        Logger.warn(StringDecryptor.decryptSeededFirst((byte) -33, new byte[0], new byte[0]), StringDecryptor.decryptWithSeed2(new byte[0], new byte[0], (byte) -33) + this.url);
        String hash = this.owner.computeAdHash(this.adType, this.adId);
        if (RemoteConfig.readCancelFlag()) {
            Logger.warn(StringDecryptor.decryptSeededFirst((byte) -33, new byte[0], new byte[0]), StringDecryptor.decryptWithSeed(new byte[0], (byte) -33, new byte[0]));
            this.owner.onCancel();
        }
        // Cleared after any onCancel call, so onCancel still sees the flag as it stood before this
        // click.
        this.owner.rewardedWaiting = false;
        AnalyticsClient.trackEvent(StringDecryptor.decryptWithSeed2(new byte[0], new byte[0], (byte) -33), hash);
        this.owner.reportEvent(this.owner.getPlacementKey(), StringDecryptor.decryptWithSeed2(new byte[0], new byte[0], (byte) -33), StringDecryptor.decryptSeededFirst((byte) -33, new byte[0], new byte[0]), StringDecryptor.decryptWithSeed2(new byte[0], new byte[0], (byte) -33), this.adType, this.adName, this.adId, "");
        // Only the URL is lowercased, so the match ignores case on the URL side alone.
        if (this.url.toLowerCase().contains(StringDecryptor.decryptSeededFirst((byte) -33, new byte[0], new byte[0]))) {
            Logger.warn(StringDecryptor.decryptSeededFirst((byte) -33, new byte[0], new byte[0]), StringDecryptor.decryptSeededFirst((byte) -33, new byte[0], new byte[0]));
        } else {
            Logger.warn(StringDecryptor.decryptSeededFirst((byte) -33, new byte[0], new byte[0]), StringDecryptor.decryptWithSeed2(new byte[0], new byte[0], (byte) -33) + this.url);
            // Only URLs without the marker reach the engine log, at level 1.
            exFrac.logMessageWithLevel(StringDecryptor.decryptWithSeed2(new byte[0], new byte[0], (byte) -33), 1);
        }
    }
}
