/*
 * Runnable that first asks buttonHelper's CacheStore to defer it. If the store defers it, a later
 * run calls logAsync with the same key and value. Otherwise it clears attachable and
 * activityAttached, and stores the time elapsed since renderTime as lastError. It then sends an
 * analytics event from the key and value and calls scheduleShow with sessionReloadDelayMillis.
 */
package ads.popup;

import app.codec.StringDecryptor;

import zenleVan.customPr.liteOverheadIteration.AnalyticsClient;
import zenleVan.signalInitializationFlu.logging.DateUtils;

class LogAsyncTask implements Runnable {
  final PopupAdController owner;
  
  final String key;
  
  final String value;
  
  LogAsyncTask(PopupAdController parent, String key, String value) {
    this.owner = parent;
    this.key = key;
    this.value = value;
  }
  
  @Override
  public void run() {
    // deferIfBusy is postLoad, so deferral happens only while at least two loads run.
    if (this.owner.buttonHelper.deferIfBusy(new Runnable() {
          @Override
          public void run() {
            LogAsyncTask.this.owner.logAsync(LogAsyncTask.this.key, LogAsyncTask.this.value);
          }
        }))
      return; 
    this.owner.attachable = false;
    this.owner.activityAttached = false;
    long time = System.currentTimeMillis();
    this.owner.lastError = DateUtils.elapsedSince(this.owner.renderTime, time);
    AnalyticsClient.trackEvent(StringDecryptor.decryptSeededFirst((byte)-104, new byte[0], new byte[0]), StringDecryptor.decryptWithKeySeed(new byte[0], new byte[0], (byte)-104) + this.key + StringDecryptor.decryptSeededFirst((byte)-104, new byte[0], new byte[0]) + this.value);
    this.owner.scheduleShow(PopupAdController.sessionReloadDelayMillis);
  }
}
