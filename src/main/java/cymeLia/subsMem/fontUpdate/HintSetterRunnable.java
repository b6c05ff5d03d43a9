/*
 * Runnable that finds the CustomEditText stored under viewId in implCover.views and sets its hint.
 * If no view is stored under that id, nothing happens.
 */
package cymeLia.subsMem.fontUpdate;

class HintSetterRunnable implements Runnable {
    final int viewId;
    final String hint;

    HintSetterRunnable(int viewId, String hint) {
        this.viewId = viewId;
        this.hint = hint;
    }

    @Override
    public void run() {
        CustomEditText editText = implCover.views.get(this.viewId);
        if (editText != null) {
            editText.setHint(this.hint);
        }
    }
}
