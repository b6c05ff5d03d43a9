/*
 * Runnable that first asks closeHelper's CacheStore to defer it. If the store defers it, a later
 * run calls loadOnMainThread with the same key and value. Otherwise it clears checksRun and
 * clickable, and stores the time elapsed since firstShownAt as adPosition. It then sends an
 * analytics event built from the key and value and schedules showDelayed with
 * sessionReloadDelayMillis.
 */
package ads.popup;

import app.codec.StringDecryptor;

import zenleVan.customPr.liteOverheadIteration.AnalyticsClient;
import zenleVan.signalInitializationFlu.logging.DateUtils;

class LoadOnMainThreadTask implements Runnable {
  final PopupAdController owner;
  
  final String key;
  
  final String value;
  
  LoadOnMainThreadTask(PopupAdController parent, String key, String value) {
    this.owner = parent;
    this.key = key;
    this.value = value;
  }
  
  @Override
  public void run() {
    // deferIfBusy is postLoad: deferral happens only while two or more loads run.
    if (this.owner.closeHelper.deferIfBusy(new Runnable() {
          @Override
          public void run() {
            LoadOnMainThreadTask.this.owner.loadOnMainThread(LoadOnMainThreadTask.this.key, LoadOnMainThreadTask.this.value);
          }
        }))
      return; 
    // These flags are cleared only when the task was not deferred.
    this.owner.checksRun = false;
    this.owner.clickable = false;
    long time = System.currentTimeMillis();
    this.owner.adPosition = DateUtils.elapsedSince(this.owner.firstShownAt, time);
    AnalyticsClient.trackEvent(StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)-105), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)-105) + this.key + StringDecryptor.decryptWithSeed(new byte[0], (byte)-105, new byte[0]) + this.value);
    this.owner.showDelayed(PopupAdController.sessionReloadDelayMillis);
  }
}
