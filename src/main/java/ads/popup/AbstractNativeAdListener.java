/*
 * Adapts the MAX native ad callbacks for one slot into three abstract hooks, so subclasses handle
 * load, failure and click without tracking which slot fired. Each callback passes the stored slot
 * id along. Clicks get their index from the manager's lookup, while load and failure always pass 0
 * as the index.
 */
package ads.popup;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

abstract class AbstractNativeAdListener extends MaxNativeAdListener {
   final MaxAdManager manager;
   private final int slotId;
   private final MaxNativeAdLoader loader;

   public AbstractNativeAdListener(MaxAdManager manager, int slotId, MaxNativeAdLoader loader) {
      this.manager = manager;
      this.slotId = slotId;
      this.loader = loader;
   }
   @Override
   public void onNativeAdClicked(MaxAd maxAd) {
      handleClicked(manager.findNativeSlot(slotId, maxAd), slotId, maxAd);
   }
   @Override
   public void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
      handleLoadFailed(maxError, 0, slotId);
   }
   @Override
   public void onNativeAdLoaded(@Nullable MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
      // The subclass hook runs before the log line, so it sees the ad first; the log then joins
      // the slot id with the ad's network name.
      handleLoaded(0, slotId, maxAd, loader);
      Logger.warn(MaxAdManager.LOG_TAG, slotId + StringDecryptor.decryptWithSeed(new byte[] {}, (byte) 72, new byte[] {}) + maxAd.getNetworkName());
   }
   public abstract void handleLoaded(int index, int slotId, MaxAd maxAd, MaxNativeAdLoader maxNativeAdLoader);
   public abstract void handleLoadFailed(MaxError maxError, int index, int slotId);
   public abstract void handleClicked(int index, int slotId, MaxAd maxAd);
}
