/*
 * Consumer that passes each event data string to TenjinHelper.trackEvent.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

import java.util.function.Consumer;

class StepEventConsumer implements Consumer<String> {
    @Override
    public void accept(String eventData) {
        TenjinHelper.trackEvent(eventData);
    }
}
