package cymeLia.subsMem.fontUpdate;

class TextInputSetter implements Runnable {
    final String text;
    final int viewId;

    TextInputSetter(int viewId2, String text2) {
        this.viewId = viewId2;
        this.text = text2;
    }

    public void run() {
        CustomEditText view = (CustomEditText) implCover.views.get(this.viewId);
        if (view != null) {
            view.setSuppressWatch(true);
            view.setText(this.text);
            view.setSelection(view.getText().length());
        }
    }
}
