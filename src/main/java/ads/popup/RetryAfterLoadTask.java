package ads.popup;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.signalInitializationFlu.logging.Logger;

class RetryAfterLoadTask implements Runnable {
  final LoadFailureTask connectTask;
  
  RetryAfterLoadTask(LoadFailureTask connectTask) {
    this.connectTask = connectTask;
  }
  
  @Override
  public void run() {
    // Ad types switched off by the remote config are only logged, not forwarded
    if (((RemoteConfig.readFlagOff41() || this.connectTask.owner.loaded) && (this.connectTask.adType == 0 || this.connectTask.adType == 8 || this.connectTask.adType == 10)) || (RemoteConfig.isOneTypeEnabled() && this.connectTask.adType == 1) || (RemoteConfig.isElevenTypeEnabled() && this.connectTask.adType == 11) || (RemoteConfig.readFlagOff19() && PopupAdController.isValidType(this.connectTask.adType))) {
      Logger.warn(StringDecryptor.decryptWithSeed(new byte[0], (byte)-83, new byte[0]), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)-83));
    } else {
      if (!RemoteConfig.readFlagOff32() || (this.connectTask.adType != 3 && this.connectTask.adType != 4 && this.connectTask.adType != 5)) {
        this.connectTask.owner.postCallback(this.connectTask.placement, this.connectTask.adType, this.connectTask.loadCount, this.connectTask.placementId, this.connectTask.adUnitId);
        return;
      } 
      Logger.warn(StringDecryptor.decryptWithSeed(new byte[0], (byte)-83, new byte[0]), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)-83));
    } 
  }
}
