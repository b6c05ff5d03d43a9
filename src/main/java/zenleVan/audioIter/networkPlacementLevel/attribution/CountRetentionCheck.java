/*
 * Consumer that ignores the count it receives and runs TenjinHelper.trackRetentionEvents.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

import java.util.function.Consumer;

class CountRetentionCheck implements Consumer<Integer> {

    @Override
    public void accept(Integer count) {
        TenjinHelper.trackRetentionEvents();
    }

}
