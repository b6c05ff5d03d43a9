/*
 * Looks up the edit box registered under viewId in implCover.views and hands it inputMode through
 * drRecursiveFlush; an unknown id does nothing.
 */
package cymeLia.subsMem.fontUpdate;

class InputModeRunnable implements Runnable {
    final int inputMode;
    final int viewId;

    InputModeRunnable(int viewId, int inputMode) {
        this.viewId = viewId;
        this.inputMode = inputMode;
    }

    public void run() {
        CustomEditText view = implCover.views.get(this.viewId);
        if (view != null) {
            view.drRecursiveFlush(this.inputMode);
        }
    }
}
