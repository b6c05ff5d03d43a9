/*
 * After a failed load, decides whether LoadFailureTask's request is sent again. Remote-config
 * flags hold back chosen ad types and only log a warning for them. Any other failure goes back
 * through the owner's postCallback with the same placement, type, load count, placement id and ad
 * unit.
 */
package ads.popup;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.signalInitializationFlu.logging.Logger;

class RetryAfterLoadTask implements Runnable {
  final LoadFailureTask failure;
  
  RetryAfterLoadTask(LoadFailureTask failure) {
    this.failure = failure;
  }
  
  @Override
  public void run() {
    // Ad types switched off by the remote config are only logged, not forwarded
    if (((RemoteConfig.readFlagOff41() || this.failure.owner.loaded) && (this.failure.adType == 0 || this.failure.adType == 8 || this.failure.adType == 10)) || (RemoteConfig.isOneTypeEnabled() && this.failure.adType == 1) || (RemoteConfig.isElevenTypeEnabled() && this.failure.adType == 11) || (RemoteConfig.readFlagOff19() && PopupAdController.isValidType(this.failure.adType))) {
      Logger.warn(StringDecryptor.decryptWithSeed(new byte[0], (byte)-83, new byte[0]), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)-83));
    } else {
      // Rewarded types 3, 4 and 5 are held back only when readFlagOff32 returns true.
      if (!RemoteConfig.readFlagOff32() || (this.failure.adType != 3 && this.failure.adType != 4 && this.failure.adType != 5)) {
        this.failure.owner.postCallback(this.failure.placement, this.failure.adType, this.failure.loadCount, this.failure.placementId, this.failure.adUnitId);
        return;
      } 
      Logger.warn(StringDecryptor.decryptWithSeed(new byte[0], (byte)-83, new byte[0]), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)-83));
    } 
  }
}
