package cymeLia.subsMem.fontUpdate;

class MaxLengthRunnable implements Runnable {
    final int value;
    final int viewId;

    MaxLengthRunnable(int viewId, int value) {
        this.viewId = viewId;
        this.value = value;
    }

    public void run() {
        CustomEditText view = implCover.views.get(this.viewId);
        if (view != null) {
            view.feaSignLvalue(this.value);
        }
    }
}
