/*
 * Holds two resource ids as static, reassignable int fields; no instances allowed.
 */
package zenleVan.audioIter.networkPlacementLevel.tnmol7yr6c;

public final class StringIds {

    public static int loadingMessageId = 2131886581;

    public static int loadingLayoutId = 2131886243;

    private StringIds() {
    }
}
