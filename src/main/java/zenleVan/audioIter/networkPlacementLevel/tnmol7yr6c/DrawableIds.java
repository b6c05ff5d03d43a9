/*
 * Holds one drawable resource id in a static, reassignable int field.
 */
package zenleVan.audioIter.networkPlacementLevel.tnmol7yr6c;

public final class DrawableIds {

    public static int loadingDrawableId = 2131099925;

    private DrawableIds() {
    }
}
