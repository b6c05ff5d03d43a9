package zenleVan.signalInitializationFlu.app;

import zenleVan.audioIter.R;

/** The drawable ids that the ad views use, from the generated R. */
public class DrawableRes {
    /** The close icon of a native ad. */
    public static final int dividerRes = R.drawable.ad_close;
}
