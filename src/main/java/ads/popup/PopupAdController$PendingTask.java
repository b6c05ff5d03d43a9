package ads.popup;

import android.view.View;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.AdNetworkRegistry;

class PopupAdController$PendingTask implements Runnable {
  final PopupAdController owner;
  
  PopupAdController$PendingTask(PopupAdController popupAdController) {
    this.owner = popupAdController;
  }
  
  @Override
  public void run() {
    Logger.warn(StringDecryptor.decryptSeededFirst((byte)-101, new byte[0], new byte[0]), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)-101));
    PopupAdController popupAdController = this.owner;
    final AdSlot pending = popupAdController.currentSession;
    popupAdController.currentSession = null;
    if (pending == null || !pending.isLoading())
      return; 
    AdNetworkRegistry.postDelayed500(new Runnable() {
          @Override
          public void run() {
            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)97), StringDecryptor.decryptSeededFirst((byte)97, new byte[0], new byte[0]));
            RequestQueues queue = PopupAdController$PendingTask.this.owner.getQueue(pending.getLoadCount());
            if (queue != null) {
              Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)97), StringDecryptor.decryptWithSeed(new byte[0], (byte)97, new byte[0]) + pending);
              queue.allItems.remove(pending);
            } 
            pending.getAdView().setVisibility(View.INVISIBLE);
            pending.getRenderer().resetFlag();
            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)97), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)97));
            PopupAdController$PendingTask.this.owner.loadAdAsync(pending.getPosition(), pending.getLoadCount(), pending.getPlacementId(), pending.getLabel(), pending.getAdUnitId());
            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)97), StringDecryptor.decryptSeededFirst((byte)97, new byte[0], new byte[0]));
            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)97), StringDecryptor.decryptSeededFirst((byte)97, new byte[0], new byte[0]) + pending.toString());
            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)97), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)97));
            AdNetworkRegistry.postDelayedOnUi(new Runnable() {
                  @Override
                  public void run() {
                    PopupAdController$PendingTask.this.owner.setView(pending);
                    Logger.warn(StringDecryptor.decryptSeededFirst((byte)70, new byte[0], new byte[0]), StringDecryptor.decryptSeededFirst((byte)70, new byte[0], new byte[0]));
                  }
                },  (long)(RemoteConfig.readFloat10() * 1000.0F));
          }
        });
  }
}
