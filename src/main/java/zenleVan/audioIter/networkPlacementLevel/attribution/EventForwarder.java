/*
 * DataCallback that logs each incoming event string. When TenjinHelper has an SDK instance, it
 * then sends the string to Tenjin as a named event.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

import com.tenjin.android.TenjinSDK;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.AppParams;
import zenleVan.signalInitializationFlu.logging.Logger;

class EventForwarder implements zenleVan.audioIter.networkPlacementLevel.DataCallback {
    @Override
    public void onData(String eventData) {
        // Logging comes before the null check, so the event is logged even when no SDK is
        // available to send it.
        Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{},
            new byte[]{},
            (byte) 0x64), StringDecryptor.decryptWithSeed(new byte[]{},
            (byte) 0x64, new byte[]{}) + eventData);
        TenjinSDK tenjinSDK = TenjinHelper.getSdk();
        if (tenjinSDK != null)
            tenjinSDK.eventWithName(eventData);
    }
}
