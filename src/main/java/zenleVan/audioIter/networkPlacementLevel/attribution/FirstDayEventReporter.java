/*
 * Consumer that sends an event by name through TenjinHelper.getSdk(). It does so only when
 * isTrackingActive(true) holds and the SDK object is not null.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

class FirstDayEventReporter implements Consumer<String> {

    @Override
    public void accept(String event) {
        if (TenjinHelper.isTrackingActive(true)) {
            TenjinSDK tenjinSdk = TenjinHelper.getSdk();
            if (tenjinSdk != null) {
                tenjinSdk.eventWithName(event);
            }
        }
    }
}
