/*
 * Consumer adapter passing each event string unchanged to TenjinHelper.trackSimpleEvent, with no
 * null check.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

import java.util.function.Consumer;

class TrackingConsumer implements Consumer<String> {
    @Override
    public void accept(String eventData) {
        TenjinHelper.trackSimpleEvent(eventData);
    }
}
