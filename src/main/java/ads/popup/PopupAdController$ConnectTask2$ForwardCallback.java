package ads.popup;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.signalInitializationFlu.logging.Logger;

class PopupAdController$ConnectTask2$ForwardCallback implements Runnable {
  final ConnectTask2 connectTask;
  
  PopupAdController$ConnectTask2$ForwardCallback(ConnectTask2 popupAdController$ConnectTask2) {
    this.connectTask = popupAdController$ConnectTask2;
  }
  
  @Override
  public void run() {
    // Ad types switched off by the remote config are only logged, not forwarded
    if (((RemoteConfig.readFlagOff41() || this.connectTask.outer.loaded) && (this.connectTask.code == 0 || this.connectTask.code == 8 || this.connectTask.code == 10)) || (RemoteConfig.isOneTypeEnabled() && this.connectTask.code == 1) || (RemoteConfig.isElevenTypeEnabled() && this.connectTask.code == 11) || (RemoteConfig.readFlagOff19() && PopupAdController.isValidType(this.connectTask.code))) {
      Logger.warn(StringDecryptor.decryptWithSeed(new byte[0], (byte)-83, new byte[0]), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)-83));
    } else {
      if (!RemoteConfig.readFlagOff32() || (this.connectTask.code != 3 && this.connectTask.code != 4 && this.connectTask.code != 5)) {
        this.connectTask.outer.postCallback(this.connectTask.displayMode, this.connectTask.code, this.connectTask.level, this.connectTask.label, this.connectTask.detail);
        return;
      } 
      Logger.warn(StringDecryptor.decryptWithSeed(new byte[0], (byte)-83, new byte[0]), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)-83));
    } 
  }
}
