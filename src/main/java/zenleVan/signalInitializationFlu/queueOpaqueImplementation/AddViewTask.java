package zenleVan.signalInitializationFlu.queueOpaqueImplementation;

import android.view.View;
import android.view.ViewGroup;

class AddViewTask implements Runnable {
    final View val$child;
    final ViewGroup val$parent;

    AddViewTask(ViewGroup viewGroup, View view) {
        this.val$parent = viewGroup;
        this.val$child = view;
    }

    @Override
    public void run() {
        ViewGroup viewGroup = this.val$parent;
        if (viewGroup != null && this.val$child != null && this.val$child.getParent() == null) {
            this.val$parent.addView(this.val$child);
        }
    }
}
