/*
 * Looks up the edit box registered under viewId in implCover.views and hands it maxLength through
 * feaSignLvalue; an unknown id does nothing.
 */
package cymeLia.subsMem.fontUpdate;

class MaxLengthRunnable implements Runnable {
    final int maxLength;
    final int viewId;

    MaxLengthRunnable(int viewId, int maxLength) {
        this.viewId = viewId;
        this.maxLength = maxLength;
    }

    public void run() {
        CustomEditText view = implCover.views.get(this.viewId);
        if (view != null) {
            view.feaSignLvalue(this.maxLength);
        }
    }
}
