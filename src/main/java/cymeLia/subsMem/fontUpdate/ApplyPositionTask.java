/*
 * Carries one pointer id and its x and y coordinates so that run hands them to applyIconFlush on
 * the editor view's target.
 */
package cymeLia.subsMem.fontUpdate;

class ApplyPositionTask implements Runnable {
	final EditorView view;
	final int pointerId;
	final float x, y;

	ApplyPositionTask(EditorView view, int pointerId, float x, float y) {
		this.view = view;
		this.pointerId = pointerId;
		this.x = x;
		this.y = y;
	}

	@Override
	public void run() {
		view.target.applyIconFlush(pointerId, x, y);
	}
}
