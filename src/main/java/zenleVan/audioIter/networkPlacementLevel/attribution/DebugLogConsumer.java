package zenleVan.audioIter.networkPlacementLevel.attribution;

import java.util.function.Consumer;

class DebugLogConsumer implements Consumer<String> {
    @Override
    public void accept(String eventData) {
        TenjinHelper.trackEvent(eventData);
    }
}
