/*
 * Holds the fixed data of one ad: its controller, placement, type, ad unit and view, plus a
 * renderer and a loading flag set from inside the package. The type doubles as the index of the
 * controller's request queue, which NativeAdRefreshTask uses to take the slot out before
 * reloading. The placement key and label are read from the controller on each call, not stored.
 */
package ads.popup;

import android.view.View;

/**
 * One requested or shown ad: its controller, placement, type and view.
 */
public class AdSlot<T> {
    private final PopupAdController owner;
    private final int position;
    private final int type;
    private final String adUnitId;
    private final View adView;
    /**
     * Null until setRenderer is called; MaxAdManager sets it before putting the slot in its queue.
     */
    private NativeAdRenderer renderer;
    /**
     * MaxAdManager sets this true for each native load, and NativeAdRefreshTask refreshes only
     * slots where it is set.
     */
    private boolean loading;

    public AdSlot(PopupAdController owner, int position, int type, String adUnitId, View adView) {
        this.owner = owner;
        this.position = position;
        this.type = type;
        this.adUnitId = adUnitId;
        this.adView = adView;
    }

    public boolean isLoading() {
        return loading;
    }

    void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** The ad type, which is also the index of its queue. */
    public int getLoadCount() {
        return type;
    }

    public View getAdView() {
        return adView;
    }

    public NativeAdRenderer getRenderer() {
        return renderer;
    }

    void setRenderer(NativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public int getPosition() {
        return position;
    }

    public String getPlacementId() {
        return owner.getPlacementKey();
    }

    /**
     * The label is the controller's status text for this slot's type.
     */
    public String getLabel() {
        return PopupAdController.getStatusText(type);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /** Takes the ad off the screen. */
    public void reset() {
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public String toString() {
        // Gives placementKey/position/type, for example max/2/7 for placement 2 and type 7 under
        // key max.
        return owner.getPlacementKey() + "/" + position + "/" + type;
    }
}
