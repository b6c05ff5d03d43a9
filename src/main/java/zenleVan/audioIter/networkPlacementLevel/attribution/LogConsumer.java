package zenleVan.audioIter.networkPlacementLevel.attribution;

import java.util.function.Consumer;

class LogConsumer implements Consumer<String> {

    @Override
    public void accept(String string) {
        TenjinHelper.trackAllowedEvent(string);
    }
}
