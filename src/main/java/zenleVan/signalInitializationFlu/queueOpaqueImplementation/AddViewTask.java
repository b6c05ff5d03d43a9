/*
 * Runnable that adds one child view to a parent view group when it runs.
 */
package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.view.View;
import android.view.ViewGroup;

class AddViewTask implements Runnable {
    final View child;
    final ViewGroup parent;

    AddViewTask(ViewGroup parent, View child) {
        this.parent = parent;
        this.child = child;
    }

    @Override
    public void run() {
        // A null view, or a child that already has a parent, is skipped, because addView throws
        // IllegalStateException for an attached child.
        if (this.parent != null && this.child != null && this.child.getParent() == null) {
            this.parent.addView(this.child);
        }
    }
}
