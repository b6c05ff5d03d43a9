/*
 * Runnable that adds its stored child view to its stored parent group when run, and does nothing
 * if either is null.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.view.View;
import android.view.ViewGroup;

class AttachViewTask implements Runnable {
    final ViewGroup parent;
    final View child;

    AttachViewTask(ViewGroup viewGroup, View view) {
        this.parent = viewGroup;
        this.child = view;
    }

    @Override
    public void run() {
        if (this.parent != null) {
            View view = this.child;
            // Only attach a view that is not already attached elsewhere
            if (view != null && view.getParent() == null) {
                // Android's addView throws if the child already has a parent, which the check
                // above rules out.
                this.parent.addView(this.child);
            }
        }
    }
}
