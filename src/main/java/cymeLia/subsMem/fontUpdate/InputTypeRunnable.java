/*
 * Runnable that finds the CustomEditText stored under viewId in implCover.views and passes the
 * code to its setInputVariant. A missing view is skipped.
 */
package cymeLia.subsMem.fontUpdate;

class InputTypeRunnable implements Runnable {
    final int viewId;
    final int inputType;

    InputTypeRunnable(int viewId, int inputType) {
        this.viewId = viewId;
        this.inputType = inputType;
    }

    @Override
    public void run() {
        CustomEditText editText = implCover.views.get(this.viewId);
        if (editText != null) {
            editText.setInputVariant(this.inputType);
        }
    }
}
