/*
 * Chooses an EGL framebuffer configuration by trying four attribute lists in turn, from the exact
 * requested sizes down to "any OpenGL ES 2 config", and returning the first one the display
 * accepts. Both constructors only store the requested sizes. chooseConfig builds the lists each
 * time it is called and asks chooseWithAttribs for at most one match per list. It returns null
 * when no list matches.
 */
package cymeLia.subsMem.fontUpdate;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    private final int maxSize;
    /**
     * 4 is EGL_OPENGL_ES2_BIT, so every list asks for configs usable with OpenGL ES 2.
     */
    private final int renderableType = 4;
    /**
     * Requested sizes in the order red, green, blue, alpha, depth, stencil, samples; chooseConfig
     * reads indexes 0 to 6, so fewer than seven entries throws.
     */
    private int[] specs;

    public EglConfigChooser(int r, int g, int b, int a, int depth, int stencil, int samples) {
        this.maxSize = 64;
        this.specs = new int[]{r, g, b, a, depth, stencil, samples};
    }

    /**
     * The array is stored as given, not copied, and must follow the same seven-entry order as the
     * other constructor.
     */
    public EglConfigChooser(int[] specs) {
        this.maxSize = 64;
        this.specs = specs;
    }

    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        // attribute lists in order of preference, each less demanding than the one before
        int[][] configAttribs = new int[4][];
        int[] attribs = new int[19];
        attribs[0] = EGL10.EGL_RED_SIZE;
        attribs[1] = this.specs[0];
        attribs[2] = EGL10.EGL_GREEN_SIZE;
        attribs[3] = this.specs[1];
        attribs[4] = EGL10.EGL_BLUE_SIZE;
        attribs[5] = this.specs[2];
        attribs[6] = EGL10.EGL_ALPHA_SIZE;
        attribs[7] = this.specs[3];
        attribs[8] = EGL10.EGL_DEPTH_SIZE;
        attribs[9] = this.specs[4];
        attribs[10] = EGL10.EGL_STENCIL_SIZE;
        attribs[11] = this.specs[5];
        attribs[12] = EGL10.EGL_SAMPLE_BUFFERS;
        // Sample buffers are requested only when a sample count above zero was asked for, since
        // EGL expects 1 buffer for multisampling and 0 otherwise.
        attribs[13] = this.specs[6] > 0 ? 1 : 0;
        attribs[14] = EGL10.EGL_SAMPLES;
        attribs[15] = this.specs[6];
        attribs[16] = EGL10.EGL_RENDERABLE_TYPE;
        attribs[17] = renderableType;
        attribs[18] = EGL10.EGL_NONE;
        configAttribs[0] = attribs;
        attribs = new int[19];
        attribs[0] = EGL10.EGL_RED_SIZE;
        attribs[1] = this.specs[0];
        attribs[2] = EGL10.EGL_GREEN_SIZE;
        attribs[3] = this.specs[1];
        attribs[4] = EGL10.EGL_BLUE_SIZE;
        attribs[5] = this.specs[2];
        attribs[6] = EGL10.EGL_ALPHA_SIZE;
        attribs[7] = this.specs[3];
        attribs[8] = EGL10.EGL_DEPTH_SIZE;
        // Second try caps depth: a request of 24 or more becomes 16, so 24 gives 16 while 16 stays
        // 16. Below 24 this list equals the first one.
        attribs[9] = this.specs[4] >= 24 ? 16 : this.specs[4];
        attribs[10] = EGL10.EGL_STENCIL_SIZE;
        attribs[11] = this.specs[5];
        attribs[12] = EGL10.EGL_SAMPLE_BUFFERS;
        attribs[13] = this.specs[6] > 0 ? 1 : 0;
        attribs[14] = EGL10.EGL_SAMPLES;
        attribs[15] = this.specs[6];
        attribs[16] = EGL10.EGL_RENDERABLE_TYPE;
        attribs[17] = renderableType;
        attribs[18] = EGL10.EGL_NONE;
        configAttribs[1] = attribs;
        attribs = new int[19];
        attribs[0] = EGL10.EGL_RED_SIZE;
        attribs[1] = this.specs[0];
        attribs[2] = EGL10.EGL_GREEN_SIZE;
        attribs[3] = this.specs[1];
        attribs[4] = EGL10.EGL_BLUE_SIZE;
        attribs[5] = this.specs[2];
        attribs[6] = EGL10.EGL_ALPHA_SIZE;
        attribs[7] = this.specs[3];
        attribs[8] = EGL10.EGL_DEPTH_SIZE;
        attribs[9] = this.specs[4] >= 24 ? 16 : this.specs[4];
        attribs[10] = EGL10.EGL_STENCIL_SIZE;
        attribs[11] = this.specs[5];
        attribs[12] = EGL10.EGL_SAMPLE_BUFFERS;
        // Third try also drops multisampling. For specs 8,8,8,8,24,8,4 the tries are depth 24 with
        // 4 samples, then depth 16 with 4 samples, then depth 16 with none, then any ES 2 config.
        attribs[13] = 0;
        attribs[14] = EGL10.EGL_SAMPLES;
        attribs[15] = 0;
        attribs[16] = EGL10.EGL_RENDERABLE_TYPE;
        attribs[17] = renderableType;
        attribs[18] = EGL10.EGL_NONE;
        configAttribs[2] = attribs;
        // Last resort keeps only the renderable type, so colour, depth and stencil sizes are left
        // to the driver.
        attribs = new int[3];
        attribs[0] = EGL10.EGL_RENDERABLE_TYPE;
        attribs[1] = renderableType;
        attribs[2] = EGL10.EGL_NONE;
        configAttribs[3] = attribs;
        // Lists are tried in preference order, and the first non-null match ends the search.
        for (int[] config : configAttribs) {
            EGLConfig cfg = chooseWithAttribs(egl, display, config);
            if (cfg != null) {
                return cfg;
            }
        }
        Logger.info(StringDecryptor.decryptSeededFirst((byte) 127, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 127, new byte[]{}));
        return null;
    }

    /**
     * Asks EGL for at most one config. It requires a match count above zero as well as success,
     * because eglChooseConfig can succeed while matching nothing, leaving configs[0] null.
     */
    private EGLConfig chooseWithAttribs(EGL10 egl, EGLDisplay display, int[] attributes) {
        EGLConfig[] configs = new EGLConfig[1];
        int[] matchingNum = new int[1];
        if (egl.eglChooseConfig(display, attributes, configs, 1, matchingNum) && matchingNum[0] > 0) {
            return configs[0];
        }
        return null;
    }
}
