package cymeLia.subsMem.fontUpdate;

class ApplyPositionTask implements Runnable {
	final EventBridge block;
	final int index;
	final float startX, startY;

	ApplyPositionTask(EventBridge b, int id, float sx, float sy) {
		this.block = b;
		this.index = id;
		this.startX = sx;
		this.startY = sy;
	}

	@Override
	public void run() {
		block.target.applyIconFlush(index, startX, startY);
	}
}
