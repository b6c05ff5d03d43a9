package ads.popup;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.signalInitializationFlu.logging.Logger;

class AdErrorHandlerRunnable implements Runnable {
        final PopupAdController owner;
        final int errorCode;
        final int adSlot;
        final long timestampMillis;

        AdErrorHandlerRunnable(PopupAdController owner, int errorCode, int adSlot, long timestampMillis) {
            this.owner = owner;
            this.errorCode = errorCode;
            this.adSlot = adSlot;
            this.timestampMillis = timestampMillis;
        }

        @Override
        public void run() {
            // Errors matched here are only logged; all others go to the controller's handler.
            if ((RemoteConfig.readFlagOff41() || owner.loaded) && (errorCode == 0 || errorCode == 8 || errorCode == 10) || RemoteConfig.isErrorCode1Ignored() && errorCode == 1 || RemoteConfig.isErrorCode11Ignored() && errorCode == 11 || RemoteConfig.readFlagOff19() && PopupAdController.isValidType(errorCode) || RemoteConfig.readFlagOff32() && (errorCode == 3 || errorCode == 4 || errorCode == 5)) {
                Logger.warn(StringDecryptor.decryptSeededFirst((byte) -85, new byte[]{}, new byte[]{}), owner.getPlacementKey() + StringDecryptor.decryptSeededFirst((byte) -85, new byte[]{}, new byte[]{}));
                return;
            }

            owner.handleAdError(adSlot, errorCode, timestampMillis);
        }
    }
