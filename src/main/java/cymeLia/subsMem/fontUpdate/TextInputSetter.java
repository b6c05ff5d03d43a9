/*
 * Runnable that replaces the text of the CustomEditText registered in implCover.views under viewId
 * and moves the cursor to the end. It does nothing if no view is registered for that id.
 */
package cymeLia.subsMem.fontUpdate;

class TextInputSetter implements Runnable {
    final String text;
    final int viewId;

    TextInputSetter(int viewId, String text) {
        this.viewId = viewId;
        this.text = text;
    }

    public void run() {
        CustomEditText view = implCover.views.get(this.viewId);
        if (view != null) {
            // Watch suppression is turned on before setText so that this change made from code can
            // be told apart from user input. It is not turned back off here.
            view.setSuppressWatch(true);
            view.setText(this.text);
            view.setSelection(view.getText().length());
        }
    }
}
