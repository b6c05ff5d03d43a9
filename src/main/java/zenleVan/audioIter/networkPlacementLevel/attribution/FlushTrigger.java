package zenleVan.audioIter.networkPlacementLevel.attribution;

import java.util.function.Consumer;

class FlushTrigger implements Consumer<Integer> {

    @Override
    public void accept(Integer resultCode) {
        TenjinHelper.trackRetentionEvents();
    }

}
