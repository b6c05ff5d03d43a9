package cymeLia.subsMem.fontUpdate;

class CacheRemoveTask implements Runnable {
	final EditorView block;
	final int index;

	CacheRemoveTask(EditorView b, int id) {
		this.block = b;
		this.index = id;
	}

	@Override
	public void run() {
		block.target.removeEntry(index);
	}
}
