/*
 * Refreshes the newest native ad. It takes and clears the controller's currentSession, and returns
 * unless that slot is still marked loading. In a posted task it removes the slot from the queue of
 * its type, makes its view invisible, resets its renderer, and requests a new load with the slot's
 * position, type, placement key, label and ad unit. After the remote reshow delay it hands the old
 * slot back to setView. MaxAdManager schedules this task after each native load.
 */
package ads.popup;

import android.view.View;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.config.RemoteConfig;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.queueOpaqueImplementation.AdNetworkRegistry;

class NativeAdRefreshTask implements Runnable {
  final PopupAdController owner;
  
  NativeAdRefreshTask(PopupAdController controller) {
    this.owner = controller;
  }
  
  @Override
  public void run() {
    Logger.warn(StringDecryptor.decryptSeededFirst((byte)-101, new byte[0], new byte[0]), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)-101));
    final AdSlot pending = this.owner.currentSession;
    // Cleared first, so another refresh posted for the same load finds null and returns.
    this.owner.currentSession = null;
    if (pending == null || !pending.isLoading())
      return; 
    // The swap runs in a posted task instead of inside this run.
    AdNetworkRegistry.postDelayed500(new Runnable() {
          @Override
          public void run() {
            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)97), StringDecryptor.decryptSeededFirst((byte)97, new byte[0], new byte[0]));
            // getLoadCount returns the type, so this is the slot's own queue; with no queue,
            // removal is skipped but the refresh goes on.
            RequestQueues queue = NativeAdRefreshTask.this.owner.getQueue(pending.getLoadCount());
            if (queue != null) {
              Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)97), StringDecryptor.decryptWithSeed(new byte[0], (byte)97, new byte[0]) + pending);
              queue.allItems.remove(pending);
            } 
            // INVISIBLE keeps the view's layout space, unlike reset, which uses GONE.
            pending.getAdView().setVisibility(View.INVISIBLE);
            pending.getRenderer().resetFlag();
            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)97), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)97));
            NativeAdRefreshTask.this.owner.loadAdAsync(pending.getPosition(), pending.getLoadCount(), pending.getPlacementId(), pending.getLabel(), pending.getAdUnitId());
            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)97), StringDecryptor.decryptSeededFirst((byte)97, new byte[0], new byte[0]));
            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)97), StringDecryptor.decryptSeededFirst((byte)97, new byte[0], new byte[0]) + pending.toString());
            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)97), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)97));
            // The delay in ms is truncated: a delay of 2.5 s gives 2500 ms and 1.0005 s gives 1000
            // ms, computed the same way as in MaxAdManager.
            AdNetworkRegistry.postDelayedOnUi(new Runnable() {
                  @Override
                  public void run() {
                    NativeAdRefreshTask.this.owner.setView(pending);
                    Logger.warn(StringDecryptor.decryptSeededFirst((byte)70, new byte[0], new byte[0]), StringDecryptor.decryptSeededFirst((byte)70, new byte[0], new byte[0]));
                  }
                },  (long)(RemoteConfig.readReshowDelaySeconds() * 1000.0F));
          }
        });
  }
}
