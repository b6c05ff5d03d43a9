/*
 * Consumer that ignores the view count it receives and runs TenjinHelper.trackRetentionEvents.
 */
package zenleVan.audioIter.networkPlacementLevel.attribution;

import java.util.function.Consumer;

class ViewCountRetentionCheck implements Consumer<Integer> {

    @Override
    public void accept(Integer viewCount) {
        TenjinHelper.trackRetentionEvents();
    }

}
