package zenleVan.audioIter.networkPlacementLevel.scSignStat;

import android.app.Activity;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.gesture.SplashAdView;
import zenleVan.signalInitializationFlu.logging.Logger;

class BannerStarter implements Runnable {
    final Activity activity;

    BannerStarter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        Logger.warn(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}));
        if (arguPrinRefe.banner == null) {
            arguPrinRefe.banner = new SplashAdView(activity, "", StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}));
        }
        if (arguPrinRefe.banner != null && !arguPrinRefe.banner.isActive()) {
            Logger.warn(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 116));
            arguPrinRefe.banner.show();
        } else {
            Logger.info(StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}));
        }
    }


}
