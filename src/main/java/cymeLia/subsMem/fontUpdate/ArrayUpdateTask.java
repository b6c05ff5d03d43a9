package cymeLia.subsMem.fontUpdate;

class ArrayUpdateTask implements Runnable {
	final EventBridge block;
	final int[] ids;
	final float[] xs, ys;

	ArrayUpdateTask(EventBridge b, int[] iArr, float[] xsArr, float[] ysArr) {
		this.block = b;
		this.ids = iArr;
		this.xs = xsArr;
		this.ys = ysArr;
	}

	@Override
	public void run() {
		block.target.applyFunctorHook(ids, xs, ys);
	}
}
