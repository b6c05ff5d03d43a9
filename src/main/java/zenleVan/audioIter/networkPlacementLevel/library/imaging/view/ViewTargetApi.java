package zenleVan.audioIter.networkPlacementLevel.library.imaging.view;

import android.view.View;

/**
 * 更新View
 */
public interface ViewTargetApi {


    /**The target view, or null once it has been released.*/
    View getView();

    /**Hash of the view, or of this target once the view is released.*/
    int identityHash();


    /**
     * Whether the view has been released.
     * @see ViewTarget#isCleared()
     */
    boolean isCleared();

    /**
     * Sets the visibility of the view, if it is still there.
     */
    void setVisibility(int visibility);

    /**Updates the view, but only when called on the main looper and the view is still there.
     * @param progress The current per cent
     * @return whether the view was updated
     */
    boolean updateOnMainThread(int progress);
}
