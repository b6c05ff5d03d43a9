/*
 * Runnable that makes the wrapped view lay itself out again and then redraw.
 */
package cymeLia.subsMem.fontUpdate;

class LayoutRefresher implements Runnable {

    final RelayoutFrameLayout view;

    LayoutRefresher(RelayoutFrameLayout view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.requestLayout();
        this.view.invalidate();
    }
}
