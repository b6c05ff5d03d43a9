package cymeLia.subsMem.fontUpdate;

class LayoutRefresher implements Runnable {

    final LayoutTarget view;

    LayoutRefresher(LayoutTarget view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.requestLayout();
        this.view.invalidate();
    }
}
