package cymeLia.subsMem.fontUpdate;

class ResolutionTask implements Runnable {
	final GlRenderer renderer;

	ResolutionTask(GlRenderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public void run() {
		renderer.surfaceListener.onSurfaceChanged();
	}
}
