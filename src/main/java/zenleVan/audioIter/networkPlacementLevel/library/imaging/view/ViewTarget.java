/*
 * Base for progress targets that hold their view only through a WeakReference, so a target never
 * keeps the view alive. Each operation reads the reference first and skips or falls back once the
 * view is collected. updateOnMainThread also refuses to touch the view off the main looper;
 * otherwise it hands the percentage to the subclass's applyToView and reports whether that ran.
 */
package zenleVan.audioIter.networkPlacementLevel.library.imaging.view;

import android.os.Looper;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * View Target Implement Base
 * @see ProgressBarTarget
 */
public abstract class ViewTarget implements ViewTargetApi {

    // Weak reference to the target {@link View}
    protected Reference<View> viewRef;

    /**
     * @param view the target view
     */
    public ViewTarget(View view) {
        viewRef = new WeakReference<>(view);
    }


    /**@param visibility e.g. {@link View#GONE}.*/
    @Override
    public void setVisibility(int visibility) {
        final View view = viewRef.get();
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public boolean updateOnMainThread(int progress) {
        // Off the main thread nothing is posted; the caller simply gets false and must dispatch
        // again itself.
        if(Looper.myLooper() == Looper.getMainLooper()) {
            View view = viewRef.get();
            if (view != null) {
                applyToView(progress, view);
                return true;
            }
        }
        return false;
    }

    @Override
    public View getView() {
        return viewRef.get();
    }


    @Override
    public int identityHash() {
        final View view = viewRef.get();
        // Once the view is collected this falls back to the target's own hash, so the value
        // changes when the view is released.
        return view == null ? super.hashCode() : view.hashCode();
    }


    @Override
    public boolean isCleared() {
        return viewRef.get() == null;
    }


    /**
     * Called only on the main thread with a view that is still reachable.
     */
    public abstract void applyToView(int progress, View view);
}
