/*
 * Runs later to decide whether an ad error is only logged or passed to the owning
 * PopupAdController. The type, placement and timestamp are fixed at construction, while the
 * remote-config flags and the owner's loaded state are read when it runs.
 */
package ads.popup;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.signalInitializationFlu.logging.Logger;

class AdErrorHandlerRunnable implements Runnable {
        final PopupAdController owner;
        final int adType;
        final int placement;
        final long timestampMillis;

        AdErrorHandlerRunnable(PopupAdController owner, int adType, int placement, long timestampMillis) {
            this.owner = owner;
            this.adType = adType;
            this.placement = placement;
            this.timestampMillis = timestampMillis;
        }

        @Override
        public void run() {
            // Errors matched here are only logged; all others go to the controller's handler.
            if ((RemoteConfig.readFlagOff41() || owner.loaded) && (adType == 0 || adType == 8 || adType == 10) || RemoteConfig.isErrorCode1Ignored() && adType == 1 || RemoteConfig.isErrorCode11Ignored() && adType == 11 || RemoteConfig.readFlagOff19() && PopupAdController.isValidType(adType) || RemoteConfig.readFlagOff32() && (adType == 3 || adType == 4 || adType == 5)) {
                // For example, adType 8 with owner.loaded true lands here, so handleAdError is
                // skipped for that error.
                Logger.warn(StringDecryptor.decryptSeededFirst((byte) -85, new byte[]{}, new byte[]{}), owner.getPlacementKey() + StringDecryptor.decryptSeededFirst((byte) -85, new byte[]{}, new byte[]{}));
                return;
            }

            // Placement is passed before adType here, the reverse of the constructor's parameter
            // order.
            owner.handleAdError(placement, adType, timestampMillis);
        }
    }
