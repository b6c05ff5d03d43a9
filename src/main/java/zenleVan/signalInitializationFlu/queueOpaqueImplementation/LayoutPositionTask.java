package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.widget.RelativeLayout;

import java.util.Iterator;

import ads.popup.PopupAdController;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class LayoutPositionTask implements Runnable {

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
            BannerState.layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            BannerState.enabled = this.alignTop;
            BannerState.layoutParams.addRule(14);
            BannerState.layoutParams.addRule(this.alignTop ? 10 : 12);
            BannerState.layoutParams.leftMargin = this.marginLeft;
            BannerState.layoutParams.topMargin = this.marginTop;
            Iterator<PopupAdController> it = PageSessionManager.moduleMap.values().iterator();
            while (it.hasNext()) {
                it.next().attachToLayout(PopupAdController.getBannerLayout(), BannerState.layoutParams);
            }
        }
    }
}
