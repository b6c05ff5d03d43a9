package zenleVan.audioIter.networkPlacementLevel.library.imaging.view;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Implementation that updates a native {@link android.widget.ProgressBar}.
 */
public class ProgressBarTarget extends ViewTarget {

    /**
     * @param progressBar A view that implements android.widget.ProgressBar
     */
    public ProgressBarTarget(ProgressBar progressBar) {
        super(progressBar);
    }


    @Override
    public void applyToView(int progress, View view) {
        final ProgressBar progressBar = (ProgressBar) view;
        progressBar.setProgress(progress);
        progressBar.invalidate();
    }
}
