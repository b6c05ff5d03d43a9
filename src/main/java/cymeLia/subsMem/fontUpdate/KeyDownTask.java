/*
 * On the GL thread, passes a pressed engine key's code to the renderer's removeEntry.
 */
package cymeLia.subsMem.fontUpdate;

class KeyDownTask implements Runnable {
	final EditorView view;
	final int keyCode;

	KeyDownTask(EditorView view, int keyCode) {
		this.view = view;
		this.keyCode = keyCode;
	}

	@Override
	public void run() {
		view.target.removeEntry(keyCode);
	}
}
