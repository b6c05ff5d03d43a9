/*
 * Holds arrays of ids, x values and y values and, when run, passes all three as given to the view
 * target's applyFunctorHook.
 */
package cymeLia.subsMem.fontUpdate;

class ArrayUpdateTask implements Runnable {
	final EditorView view;
	final int[] ids;
	final float[] xs, ys;

	ArrayUpdateTask(EditorView view, int[] ids, float[] xs, float[] ys) {
		this.view = view;
		this.ids = ids;
		this.xs = xs;
		this.ys = ys;
	}

	@Override
	public void run() {
		view.target.applyFunctorHook(ids, xs, ys);
	}
}
