package cymeLia.subsMem.fontUpdate;

class UpdateTask implements Runnable {

	final cacheBlock block;
	final String message;

	UpdateTask(cacheBlock block, String message) {
		this.block = block;
		this.message = message;
	}

	@Override
	public void run() {
		block.callback.onMessage(message);
	}

}
