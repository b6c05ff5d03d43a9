/*
 * Calls the renderer's surfaceListener when run; the poster picks the thread.
 */
package cymeLia.subsMem.fontUpdate;

class SurfaceReadyTask implements Runnable {
	final GlRenderer renderer;

	SurfaceReadyTask(GlRenderer renderer) {
		this.renderer = renderer;
	}

	@Override
	public void run() {
		renderer.surfaceListener.onSurfaceChanged();
	}
}
