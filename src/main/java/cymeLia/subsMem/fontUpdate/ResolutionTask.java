package cymeLia.subsMem.fontUpdate;

class ResolutionTask implements Runnable {
	final GlRenderer resolution;

	ResolutionTask(GlRenderer cr) {
		this.resolution = cr;
	}

	@Override
	public void run() {
		resolution.surfaceListener.onSurfaceChanged();
	}
}
