package cymeLia.subsMem.fontUpdate;

class FlushTask implements Runnable {
    final int depth;
    final int viewId;

    FlushTask(int viewId, int depth) {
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
