/*
 * Consumer that sends an event by name through TenjinHelper.getSdk(). It does so only when
 * isTrackingActive(false) holds and the SDK object is not null.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

class AnyDayEventReporter implements Consumer<String> {

    @Override
    public void accept(String event) {
        if (TenjinHelper.isTrackingActive(false)) {
            TenjinSDK tenjinSdk = TenjinHelper.getSdk();
            if (tenjinSdk != null) {
                tenjinSdk.eventWithName(event);
            }
        }
    }
}
