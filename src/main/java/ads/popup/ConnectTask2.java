package ads.popup;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.audioIter.networkPlacementLevel.orientation.patternStr;
import zenleVan.customPr.liteOverheadIteration.rangeClient;
import zenleVan.signalInitializationFlu.logging.Logger;

class ConnectTask2 implements Runnable {

    final int displayMode;
    final int code;
    final int level;
    final String label;
    final String detail;
    final PopupAdController outer;

    ConnectTask2(PopupAdController controller, int displayMode, int code, int level, String label, String detail) {
        this.outer = controller;
        this.displayMode = displayMode;
        this.code = code;
        this.level = level;
        this.label = label;
        this.detail = detail;
    }

    @Override
    public void run() {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append(outer.getPlacementKey());
        logBuilder.append(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -101));
        logBuilder.append(displayMode);
        logBuilder.append(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -101, new byte[]{}));
        logBuilder.append(code);
        logBuilder.append(StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}));
        logBuilder.append(level);
        logBuilder.append(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -101));
        logBuilder.append(label);
        logBuilder.append(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -101));
        logBuilder.append(detail);
        Logger.warn(StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}), logBuilder.toString());

        CacheStore currentSlot = outer.getSlot(code);
        if (currentSlot != null) {
            if (!RemoteConfig.isDirectMode()) {
                if (currentSlot.postLoad(new PopupAdController$ConnectTask2$ForwardCallback(this))) {
                    return;
                }
            } else if (currentSlot.tryStart()) {
                return;
            }
        } else {
            StringBuilder verboseBuilder = new StringBuilder();
            verboseBuilder.append(outer.getPlacementKey());
            verboseBuilder.append(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -101, new byte[]{}));
            verboseBuilder.append(code);
            verboseBuilder.append(StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}), verboseBuilder.toString());
        }

        exFrac.logMessageWithTagLevel(StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}), outer.buildReportJson(displayMode, code), level);
        rangeClient.constructFlaGetter(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -101, new byte[]{}),
                StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}) + PopupAdController.getStatusText(code)
                        + StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}) + outer.getPlacementKey()
                        + StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}) + detail
                        + StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -101, new byte[]{}) + level
                        + StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}) + label);
        outer.setFlag(code, false);

        // Codes 3 to 5 count towards the failure limit and are always retried.
        if (code != 3 && code != 4 && code != 5) {
            if (!RemoteConfig.isDirectMode()) {
                boolean skipRetry = ((RemoteConfig.readFlagOff41() || outer.loaded) && (code == 0 || code == 8 || code == 10))
                        || (RemoteConfig.isOneTypeEnabled() && code == 1)
                        || (RemoteConfig.isElevenTypeEnabled() && code == 11)
                        || (RemoteConfig.readFlagOff19() && PopupAdController.isValidType(code));
                if (skipRetry) {
                    Logger.debug(StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}),
                            outer.getPlacementKey() + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -101));
                } else {
                    outer.scheduleRetry(displayMode, code, outer.loadDuration(PopupAdController.retryBaseMillis));
                }
            }
        } else {
            if ((++outer.failCount == RemoteConfig.getMaxFailCount()) && (outer.rewardedWaitSince >= 0) && (RemoteConfig.getFallbackMode() != 2)) {
                if (outer.rewardedWaiting) {
                    Logger.warn(StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}),
                            StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) -101));
                    if (outer.hasType3) {
                        outer.reportFailure(-2000, 3);
                    }
                    if (outer.enabled && !patternStr.isSecondaryMode()) {
                        outer.reportFailure(-2000, 4);
                    }
                    if (outer.hasVideoType && patternStr.isSecondaryMode()) {
                        outer.reportFailure(-2000, 5);
                    }
                    outer.show2();
                } else {
                    Logger.warn(StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}),
                            StringDecryptor.decryptWithSeed(new byte[]{}, (byte) -101, new byte[]{}) + outer.rewardedWaiting +
                                    StringDecryptor.decryptSeededFirst((byte) -101, new byte[]{}, new byte[]{}) + outer.rewardedWaitSince);
                    outer.rewardedWaitSince = 0;
                }
            }
            outer.scheduleRetry(displayMode, code, outer.loadDuration(PopupAdController.retryBaseMillis));
        }
    }
}
