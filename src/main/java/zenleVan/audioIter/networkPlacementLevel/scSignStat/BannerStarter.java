package zenleVan.audioIter.networkPlacementLevel.scSignStat;

import android.app.Activity;

import codec.StringDecoder;

import zenleVan.audioIter.networkPlacementLevel.gesture.SplashAdView;
import zenleVan.signalInitializationFlu.util.logging.Logger;

class BannerStarter implements Runnable {
    final Activity activity;

    BannerStarter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        Logger.warn(StringDecoder.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}), StringDecoder.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}));
        if (arguPrinRefe.banner == null) {
            arguPrinRefe.banner = new SplashAdView(activity, "", StringDecoder.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}));
        }
        if (arguPrinRefe.banner != null && !arguPrinRefe.banner.isActive()) {
            Logger.warn(StringDecoder.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}), StringDecoder.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte) 116));
            arguPrinRefe.banner.show();
        } else {
            Logger.info(StringDecoder.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}), StringDecoder.decryptWithSeed(new byte[]{}, (byte) 116, new byte[]{}));
        }
    }


}
