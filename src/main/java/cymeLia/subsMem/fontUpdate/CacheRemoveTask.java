package cymeLia.subsMem.fontUpdate;

class CacheRemoveTask implements Runnable {
	final EditorView view;
	final int keyCode;

	CacheRemoveTask(EditorView view, int keyCode) {
		this.view = view;
		this.keyCode = keyCode;
	}

	@Override
	public void run() {
		view.target.removeEntry(keyCode);
	}
}
