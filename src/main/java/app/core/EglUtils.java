package app.core;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

public abstract class EglUtils {
    /**
     * Builds a throwaway pbuffer context only to read GL_MAX_TEXTURE_SIZE, then tears it down;
     * returns 0 when no matching config exists.
     */
    public static int queryMaxTextureSize() {
        EGLDisplay display = EGL14.eglGetDisplay(0);
        int[] version = new int[2];
        EGL14.eglInitialize(display, version, 0, version, 1);

        int[] configAttrs = {
                12351, 12430,  // EGL_COLOR_BUFFER_TYPE, EGL_RGB_BUFFER
                12329, 0,      // EGL_LEVEL, 0
                12352, 4,      // EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                12344          // EGL_NONE
        };
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        EGL14.eglChooseConfig(display, configAttrs, 0, configs, 0, 1, numConfigs, 0);

        // Without a config there is nothing to create a context from, so 0 signals an unknown
        // limit.
        if (numConfigs[0] == 0)
            return 0;

        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configs[0], new int[]{ 12375, 64, 12374, 64, EGL14.EGL_NONE }, 0);
        EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, new int[]{ 12440, 2, EGL14.EGL_NONE }, 0);
        // glGetIntegerv reads from the current context, so the context must be made current first.
        EGL14.eglMakeCurrent(display, surface, surface, context);

        int[] maxTextureSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);

        // Release the context before destroying it so the surface and context are not still bound.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, surface);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);

        return maxTextureSize[0];
    }
}
