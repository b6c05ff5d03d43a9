/*
 * A PopupAdController for tests: load and show requests only append their type to public lists,
 * every show reports success, there is no view or SDK, and each type uses the same ad unit id. The
 * test answers loads itself through answer, which passes to onTypeLoaded.
 */
package ads.popup;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A network that records what it is asked to load and show; the test answers for it. */
public class RecordingNetwork extends PopupAdController {
    public final List<Integer> loads = new ArrayList<>();
    public final List<Integer> shows = new ArrayList<>();
    private final String name;

    public RecordingNetwork(String name) {
        this.name = name;
    }

    public void answer(int type, double price) {
        onTypeLoaded(type, price);
    }

    @Override
    public String getPlacementKey() {
        return name;
    }

    @Override
    protected void loadType(Activity activity, int placement, int type, String adUnitId) {
        loads.add(type);
    }

    @Override
    protected boolean showType(Activity activity, int placement, int type) {
        shows.add(type);
        return true;
    }

    @Override
    protected View getTypeView(int type) {
        return null;
    }

    @Override
    protected String adUnitIdFor(int type) {
        return "unit";
    }

    @Override
    protected void initSdk(Activity activity) {
    }

    @Override
    protected void destroyAds() {
    }
}
