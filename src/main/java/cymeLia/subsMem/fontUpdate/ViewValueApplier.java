package cymeLia.subsMem.fontUpdate;

class ViewValueApplier implements Runnable {
    final int value;
    final int viewId;

    ViewValueApplier(int viewId2, int value2) {
        this.viewId = viewId2;
        this.value = value2;
    }

    public void run() {
        CustomEditText view = (CustomEditText) implCover.views.get(this.viewId);
        if (view != null) {
            view.feaSignLvalue(this.value);
        }
    }
}
