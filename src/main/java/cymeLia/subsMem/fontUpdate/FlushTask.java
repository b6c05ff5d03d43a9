package cymeLia.subsMem.fontUpdate;

class FlushTask implements Runnable {
    final int depth;
    final int viewId;

    FlushTask(int viewId2, int depth2) {
        this.viewId = viewId2;
        this.depth = depth2;
    }

    public void run() {
        CustomEditText view = (CustomEditText) implCover.views.get(this.viewId);
        if (view != null) {
            view.drRecursiveFlush(this.depth);
        }
    }
}
