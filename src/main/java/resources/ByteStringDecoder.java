package resources;

import zenleVan.audioIter.R;

/** The resource ids that the ad widgets read, from the generated R. */
public class ByteStringDecoder {
    public static class Attrs {
        public static final int[] BoundedFrameLayout = R.styleable.BoundedFrameLayout;
        public static final int maxWidth = R.styleable.BoundedFrameLayout_maxWidth;
        public static final int maxHeight = R.styleable.BoundedFrameLayout_maxHeight;
    }
}
