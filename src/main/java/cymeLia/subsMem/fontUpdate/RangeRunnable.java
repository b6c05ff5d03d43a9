package cymeLia.subsMem.fontUpdate;

class RangeRunnable implements Runnable{

    final RangeHandler hard;
    private int start;
    private int end;

    public RangeRunnable(RangeHandler hard, int start, int end) {
        this.hard = hard;
        this.start = start;
        this.end = end;
    }

    @Override
    public void run() {
        RangeHandler.applyRange(start, end);
    }
}
