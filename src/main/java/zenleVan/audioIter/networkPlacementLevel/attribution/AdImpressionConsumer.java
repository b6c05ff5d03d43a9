/*
 * Forwards an ad impression to the Tenjin SDK. It picks the SDK call by comparing the impression's
 * network string against two names decoded at run time. One match goes to
 * eventAdImpressionAppLovin and the other to eventAdImpressionTopOn, each followed by a warning
 * log. Any other network is dropped without logging.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class AdImpressionConsumer implements Consumer<AdImpressionData> {
    @Override
    public void accept(AdImpressionData adImpressionData) {
        TenjinSDK tenjinSdk = TenjinHelper.getSdk();
        // equals is called on network, so a null network throws a NullPointerException before
        // either branch is chosen.
        if (adImpressionData.network.equals(StringDecryptor.decryptWithKeySeed(new byte[]{},
            new byte[]{},
            (byte) 0x64))) {
            // The payload object is passed through unchanged; the SDK method it reaches decides
            // how it is read.
            tenjinSdk.eventAdImpressionAppLovin(adImpressionData.payload);
            Logger.warn(
                StringDecryptor.decryptWithKeySeed(new byte[]{},
                    new byte[]{},
                    (byte) 0x64),
            StringDecryptor.decryptWithKeySeed(new byte[]{},
                new byte[]{},
                (byte) 0x64));
        } else if (adImpressionData.network.equals(StringDecryptor.decryptSeededFirst((byte) 0x64,
            new byte[]{},
            new byte[]{}))) {
            tenjinSdk.eventAdImpressionTopOn(adImpressionData.payload);
            Logger.warn(
                StringDecryptor.decryptWithKeySeed(new byte[]{},
                    new byte[]{},
                    (byte) 0x64),
            StringDecryptor.decryptSeededFirst((byte) 0x64,
                new byte[]{},
                new byte[]{}));
        }
    }
}
