package cymeLia.subsMem.fontUpdate;

class ArrayUpdateTask implements Runnable {
	final EditorView block;
	final int[] ids;
	final float[] xs, ys;

	ArrayUpdateTask(EditorView b, int[] iArr, float[] xsArr, float[] ysArr) {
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
