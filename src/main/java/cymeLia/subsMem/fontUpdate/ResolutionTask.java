package cymeLia.subsMem.fontUpdate;

class ResolutionTask implements Runnable {
	final SurfaceController resolution;

	ResolutionTask(SurfaceController cr) {
		this.resolution = cr;
	}

	@Override
	public void run() {
		resolution.surfaceListener.onSurfaceChanged();
	}
}
