package zenleVan.audioIter.networkPlacementLevel.attribution;

import java.util.function.Consumer;

class FlushConsumer implements Consumer<Integer> {

    @Override
    public void accept(Integer value) {
        TenjinHelper.trackRetentionEvents();
    }

}
