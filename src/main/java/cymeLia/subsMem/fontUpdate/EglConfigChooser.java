package cymeLia.subsMem.fontUpdate;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

import app.codec.StringDecryptor;

import zenleVan.signalInitializationFlu.logging.Logger;

public class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    private final int maxSize;
    private final int renderableType = 4;
    private int[] specs;

    public EglConfigChooser(int r, int g, int b, int a, int depth, int stencil, int samples) {
        this.maxSize = 64;
        this.specs = new int[]{r, g, b, a, depth, stencil, samples};
    }

    public EglConfigChooser(int[] rgbad) {
        this.maxSize = 64;
        this.specs = rgbad;
    }

    public EGLConfig chooseConfig(EGL10 sEgl, EGLDisplay sEglDisplay) {
        // attribute lists in order of preference, each less demanding than the one before
        int[][] configAttribs = new int[4][];
        int[] iArr = new int[19];
        iArr[0] = 12324;
        iArr[1] = this.specs[0];
        iArr[2] = 12323;
        iArr[3] = this.specs[1];
        iArr[4] = 12322;
        iArr[5] = this.specs[2];
        iArr[6] = EGL10.EGL_ALPHA_SIZE;
        iArr[7] = this.specs[3];
        iArr[8] = EGL10.EGL_DEPTH_SIZE;
        iArr[9] = this.specs[4];
        iArr[10] = EGL10.EGL_STENCIL_SIZE;
        iArr[11] = this.specs[5];
        iArr[12] = EGL10.EGL_SAMPLE_BUFFERS;
        iArr[13] = this.specs[6] > 0 ? 1 : 0;
        iArr[14] = EGL10.EGL_SAMPLES;
        iArr[15] = this.specs[6];
        iArr[16] = EGL10.EGL_RENDERABLE_TYPE;
        iArr[17] = 4;
        iArr[18] = 12344;
        configAttribs[0] = iArr;
        iArr = new int[19];
        iArr[0] = 12324;
        iArr[1] = this.specs[0];
        iArr[2] = 12323;
        iArr[3] = this.specs[1];
        iArr[4] = 12322;
        iArr[5] = this.specs[2];
        iArr[6] = EGL10.EGL_ALPHA_SIZE;
        iArr[7] = this.specs[3];
        iArr[8] = EGL10.EGL_DEPTH_SIZE;
        iArr[9] = this.specs[4] >= 24 ? 16 : this.specs[4];
        iArr[10] = EGL10.EGL_STENCIL_SIZE;
        iArr[11] = this.specs[5];
        iArr[12] = EGL10.EGL_SAMPLE_BUFFERS;
        iArr[13] = this.specs[6] > 0 ? 1 : 0;
        iArr[14] = EGL10.EGL_SAMPLES;
        iArr[15] = this.specs[6];
        iArr[16] = EGL10.EGL_RENDERABLE_TYPE;
        iArr[17] = 4;
        iArr[18] = 12344;
        configAttribs[1] = iArr;
        iArr = new int[19];
        iArr[0] = 12324;
        iArr[1] = this.specs[0];
        iArr[2] = 12323;
        iArr[3] = this.specs[1];
        iArr[4] = 12322;
        iArr[5] = this.specs[2];
        iArr[6] = EGL10.EGL_ALPHA_SIZE;
        iArr[7] = this.specs[3];
        iArr[8] = EGL10.EGL_DEPTH_SIZE;
        iArr[9] = this.specs[4] >= 24 ? 16 : this.specs[4];
        iArr[10] = EGL10.EGL_STENCIL_SIZE;
        iArr[11] = this.specs[5];
        iArr[12] = EGL10.EGL_SAMPLE_BUFFERS;
        iArr[13] = 0;
        iArr[14] = EGL10.EGL_SAMPLES;
        iArr[15] = 0;
        iArr[16] = EGL10.EGL_RENDERABLE_TYPE;
        iArr[17] = 4;
        iArr[18] = 12344;
        configAttribs[2] = iArr;
        iArr = new int[3];
        iArr[0] = EGL10.EGL_RENDERABLE_TYPE;
        iArr[1] = 4;
        iArr[2] = 12344;
        configAttribs[3] = iArr;
        for (int[] config : configAttribs) {
            EGLConfig cfg = chooseWithAttribs(sEgl, sEglDisplay, config);
            if (cfg != null) {
                return cfg;
            }
        }
        Logger.info(StringDecryptor.decryptSeededFirst((byte) 127, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed(new byte[]{}, (byte) 127, new byte[]{}));
        return null;
    }

    private EGLConfig chooseWithAttribs(EGL10 sEgl, EGLDisplay sEglDisplay, int[] attributes) {
        EGLConfig[] configs = new EGLConfig[1];
        int[] matchingNum = new int[1];
        if (sEgl.eglChooseConfig(sEglDisplay, attributes, configs, 1, matchingNum) && matchingNum[0] > 0) {
            return configs[0];
        }
        return null;
    }
}
