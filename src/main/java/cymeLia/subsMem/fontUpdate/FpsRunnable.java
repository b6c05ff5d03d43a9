/*
 * Runnable that sets HostActivity.frameIntervalMs from a frame rate. For example, 60 fps gives
 * 16.67 ms, which the cast truncates to 16.
 */
package cymeLia.subsMem.fontUpdate;

class FpsRunnable implements Runnable {
    final float fps;

    FpsRunnable(float fps) {
        this.fps = fps;
    }

    @Override
    public void run() {
        HostActivity.frameIntervalMs = (long) (1.0F / this.fps * 1000.0F);
    }
}
