package cymeLia.subsMem.fontUpdate;

class CacheRemoveTask implements Runnable {
	final EventBridge block;
	final int index;

	CacheRemoveTask(EventBridge b, int id) {
		this.block = b;
		this.index = id;
	}

	@Override
	public void run() {
		block.target.removeEntry(index);
	}
}
