package cymeLia.subsMem.fontUpdate;

class InputModeRunnable implements Runnable {
    final int depth;
    final int viewId;

    InputModeRunnable(int viewId, int depth) {
        this.viewId = viewId;
        this.depth = depth;
    }

    public void run() {
        CustomEditText view = implCover.views.get(this.viewId);
        if (view != null) {
            view.drRecursiveFlush(this.depth);
        }
    }
}
