/*
 * Runnable that passes its captured index and event to the static NativeViewManager.applyRange
 * when it runs.
 */
package cymeLia.subsMem.fontUpdate;

class RangeRunnable implements Runnable{

    final NativeViewManager manager;
    private int index;
    private int event;

    public RangeRunnable(NativeViewManager manager, int index, int event) {
        this.manager = manager;
        this.index = index;
        this.event = event;
    }

    @Override
    public void run() {
        NativeViewManager.applyRange(index, event);
    }
}
