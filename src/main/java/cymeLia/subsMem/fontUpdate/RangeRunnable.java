package cymeLia.subsMem.fontUpdate;

class RangeRunnable implements Runnable{

    final NativeViewManager hard;
    private int start;
    private int end;

    public RangeRunnable(NativeViewManager hard, int start, int end) {
        this.hard = hard;
        this.start = start;
        this.end = end;
    }

    @Override
    public void run() {
        NativeViewManager.applyRange(start, end);
    }
}
