/*
 * Rebuilds the shared banner layout parameters from a left margin, a top margin and a
 * top-or-bottom choice, then reattaches each registered controller's view to the banner container
 * with them. The params and the position flag are stored in BannerState, so later banner placement
 * in ViewLayoutUpdater reuses them. Nothing changes when no banner container exists yet.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Iterator;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class LayoutPositionTask implements Runnable {

    /**
     * True pins the banner to the parent's top edge and false to its bottom; the value is also
     * copied into BannerState.bannerAtTop.
     */
    final boolean alignTop;
    final int marginLeft;
    final int marginTop;

    LayoutPositionTask(int marginLeft, int marginTop, boolean alignTop) {
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.alignTop = alignTop;
    }

    @Override // java.lang.Runnable
    public void run() {
        Logger.info(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 75), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 75) + this.marginLeft + StringDecryptor.decryptSeededFirst((byte) 75, new byte[]{}, new byte[]{}) + this.marginTop + StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 75) + this.alignTop);
        if (PopupAdController.getBannerLayout() != null) {
            // A fresh params object is needed because addRule adds to earlier rules, so reusing
            // the old one could keep ALIGN_PARENT_TOP next to a new ALIGN_PARENT_BOTTOM.
            BannerState.layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            BannerState.bannerAtTop = this.alignTop;
            BannerState.layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            BannerState.layoutParams.addRule(this.alignTop ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Margins are in pixels; for example (20, 0, false) gives a horizontally centred
            // banner on the bottom edge with leftMargin 20 and topMargin 0.
            BannerState.layoutParams.leftMargin = this.marginLeft;
            BannerState.layoutParams.topMargin = this.marginTop;
            Iterator<PopupAdController> it = PageSessionManager.moduleMap.values().iterator();
            while (it.hasNext()) {
                it.next().attachToLayout(PopupAdController.getBannerLayout(), BannerState.layoutParams);
            }
        }
    }
}
