/*
 * Consumer that sends each event string to Tenjin as a named event.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

class EventSender implements Consumer<String> {
    @Override
    public void accept(String eventData) {
        TenjinSDK tenjinSDK = TenjinHelper.getSdk();
        // Logging and sending both sit inside this check. With no SDK instance the event is
        // neither logged nor sent, unlike in EventForwarder.
        if (tenjinSDK != null) {
            Logger.warn(StringDecryptor.decryptWithKeySeed(new byte[]{},
                    new byte[]{},
                    (byte) 0x64),
                StringDecryptor.decryptWithKeySeed(new byte[]{},
                    new byte[]{},
                    (byte) 0x64) + eventData);
            tenjinSDK.eventWithName(eventData);
        }
    }
}
