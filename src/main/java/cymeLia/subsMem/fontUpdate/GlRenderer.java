/*
 * Drives a native renderer from a GLSurfaceView: the GL callbacks initialise native state, pass
 * the surface size and draw frames, while the public methods forward input, font and cursor calls
 * into native code. Input forwarders drop events until onSurfaceCreated sets surfaceReady. Pause
 * and resume requests that arrive before the surface exists are kept in pendingPause and
 * pendingResume and replayed at the end of onSurfaceCreated.
 */
package cymeLia.subsMem.fontUpdate;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import zenleVan.audioIter.networkPlacementLevel.exFrac;
import zenleVan.audioIter.networkPlacementLevel.orientation.patternStr;

public class GlRenderer implements GLSurfaceView.Renderer {
    /**
     * Static target time between frames in nanoseconds, shared by all instances; values at or
     * below DEFAULT_FRAME_NANOS turn off throttling in onDrawFrame.
     */
    private static long frameIntervalNanos = 16_666_668L;
    private static final long DEFAULT_FRAME_NANOS = 16_666_668L;
    private int viewWidth, viewHeight;
    /**
     * Converts seconds to nanoseconds; for example, 0.05 gives 50,000,000 ns, or 20 frames per
     * second. The product is computed in float and then truncated.
     */
    public static void setFrameIntervalSeconds(float seconds) {
        frameIntervalNanos = (long) (NANOS_PER_SECOND * seconds);
    }
    private static final String TAG = "contextResolution";
    private static final long NANOS_PER_SECOND = 1_000_000_000L;

    private static final long NANOS_PER_MILLI = 1_000_000L;

    private boolean surfaceReady = false;
    SurfaceListener surfaceListener;
    private boolean paused = false;
    /**
     * Cleared once pauseRendering runs on a ready surface; while it is false, an early resume
     * request is stored as a pending pause.
     */
    private boolean resumeAllowed = true;
    private boolean pendingResume = false;
    private boolean pendingPause = false;
    private long lastFrameNanos;

    private static native void NSVWYO0hTDPXVhfBe3();
    private static native void illinoisLocal(int w, int h);
    private static native void profilerSem(int w, int h);
    private static native void pseudoEqualId();
    private static native void plaIncrPse();
    private static native void prImplicit();
    private static native void cursorExplicit();

    public void updateCursor() {
        cursorExplicit();
    }

    private static native void exSa(int type, float x, float y);
    private static native void iconFlusDeclaration(int n, float x, float y);
    private static native boolean efficientGroup(int keyCode, boolean isDown);
    private static native void infMod(int[] axes, float[] values, float[] buttons);

    private static native void networkMicrInstantiation(String fontName);

    private static native String raiseFont();

    public void setSurfaceListener(SurfaceListener listener) {
        this.surfaceListener = listener;
    }

    /**
     * Like the other input forwarders, this returns without calling native code until the surface
     * has been created.
     */
    public void forwardInfMod(int[] active, float[] ax, float[] buttons) {
        if (!surfaceReady) {
            return;
        }
        infMod(active, ax, buttons);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public String fetchFontName() {
        return raiseFont();
    }

    public void keyUp(int keyCode) {
        if (!surfaceReady) {
            return;
        }
        efficientGroup(keyCode, false);
    }

    // A key went down.
    public void removeEntry(int keyCode) {
        keyDown(keyCode);
    }

    /**
     * Draws immediately, with no surfaceReady check and no throttling.
     */
    public void renderFrame() {
        prImplicit();
    }

    public void keyDown(int keyCode) {
        if (!surfaceReady) {
            return;
        }
        efficientGroup(keyCode, true);
    }

    private static native void functorHook(int[] axes, float[] values, float[] buttons);

    public void handlePointer(int type, float x, float y) {
        if (!surfaceReady) {
            return;
        }
        exSa(type, x, y);
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        if (paused) {
            return;
        }
        // At the default rate or faster, the frame is drawn straight away without measuring time.
        if (frameIntervalNanos <= DEFAULT_FRAME_NANOS) {
            prImplicit();
            return;
        }
        long now = System.nanoTime();
        long elapsed = now - lastFrameNanos;
        if (elapsed < frameIntervalNanos) {
            try {
                // Sleeps only for the remaining time: with a 50,000,000 ns interval and 20,000,000
                // ns elapsed, it sleeps 30 ms. The integer division drops sub-millisecond
                // remainders.
                Thread.sleep((frameIntervalNanos - elapsed) / NANOS_PER_MILLI);
            } catch (Exception ignored) {
            }
        }
        lastFrameNanos = System.nanoTime();
        prImplicit();
    }

    public void applyFunctorHook(int[] axes, float[] values, float[] buttons) {
        if (!surfaceReady) {
            return;
        }

        functorHook(axes, values, buttons);
    }

    public void applyIconFlush(int n, float x, float y) {
        if (!surfaceReady) {
            return;
        }
        iconFlusDeclaration(n, x, y);
    }


    @Override
    public void onSurfaceChanged(GL10 gl10, int w, int h) {
        patternStr.setScreenSize(w, h);
        // Passes the size read back from patternStr rather than the raw w and h.
        illinoisLocal(patternStr.getScreenWidth(), patternStr.getScreenHeight());
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
        // Cleared during native initialisation so that the input forwarders refuse calls until it
        // has finished.
        surfaceReady = false;
        // Uses the size from setViewSize; if that method has not been called yet, both values are
        // 0.
        profilerSem(viewWidth, viewHeight);
        lastFrameNanos = System.nanoTime();
        surfaceReady = true;
        if (surfaceListener != null) {
            // The listener is reached on the UI thread through SurfaceReadyTask, not on the GL
            // thread.
            setterNameStream.getActivity().runOnUiThread(new SurfaceReadyTask(this));
        }

        exFrac.emptyHook();
        // Replays a request made before the surface existed. A pending resume wins over a pending
        // pause, and both flags are cleared afterwards.
        if (pendingResume) {
            resumeRendering();
        } else if (pendingPause) {
            pauseRendering();
        }
        pendingResume = false;
        pendingPause = false;
    }

    public void resumeRendering() {
        // Before the surface exists, the request is only recorded and cancels any pending pause.
        // If resumeAllowed is false, a pause is recorded instead.
        if (!surfaceReady) {
            pendingResume = true;
            if (pendingPause) {
                pendingPause = false;
            }
            if (!resumeAllowed) {
                pendingPause = true;
                pendingResume = false;
            }
            return;
        }
        setterNameStream.notifyResume();
        pseudoEqualId();
    }

    public void pauseRendering() {
        // Records a pause for onSurfaceCreated to replay and cancels any pending resume.
        if (!surfaceReady) {
            pendingPause = true;
            if (pendingResume) {
                pendingResume = false;
            }
            return;
        }
        resumeAllowed = false;
        setterNameStream.notifyPause();
        plaIncrPse();
    }

    public void setViewSize(int w, int h) {
        this.viewWidth = w;
        this.viewHeight = h;
    }

    public void applyFontName(String fontName) {
        networkMicrInstantiation(fontName);
    }
}
