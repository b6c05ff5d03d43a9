/*
 * Consumer that passes each event name to TenjinHelper.trackAllowedEvent.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

import java.util.function.Consumer;

class AllowedEventConsumer implements Consumer<String> {

    @Override
    public void accept(String eventName) {
        TenjinHelper.trackAllowedEvent(eventName);
    }
}
