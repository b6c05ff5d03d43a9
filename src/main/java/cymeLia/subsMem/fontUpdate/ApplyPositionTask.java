package cymeLia.subsMem.fontUpdate;

class ApplyPositionTask implements Runnable {
	final EditorView block;
	final int index;
	final float startX, startY;

	ApplyPositionTask(EditorView b, int id, float sx, float sy) {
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
