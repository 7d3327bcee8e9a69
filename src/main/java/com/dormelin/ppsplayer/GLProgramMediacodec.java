package com.dormelin.ppsplayer;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/**
 * The hard-decode program: MediaCodec draws its frames into a SurfaceTexture, which this program
 * binds to an external texture on the GL thread and draws.
 */
public class GLProgramMediacodec extends GLProgramBase {

    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "varying vec2 vTexCoord;\n" +
            FISH_EYE_FUNCTIONS +
            "void main() {\n" +
            "  if (onLensCircle(vTexCoord)) { gl_FragColor = vec4(1.0, 0.0, 0.0, 1.0); return; }\n" +
            "  vec2 p = mapCoord(vTexCoord);\n" +
            "  if (outside(p)) { gl_FragColor = vec4(0.0, 0.0, 0.0, 1.0); return; }\n" +
            "  gl_FragColor = texture2D(sTexture, (uTexMatrix * vec4(p.x, 1.0 - p.y, 0.0, 1.0)).xy);\n" +
            "}\n";

    public int screenWidth;
    public int screenHeight;

    private SurfaceTexture surfaceTexture;
    private boolean attached = false;
    private int texture = 0;
    private final float[] texMatrix = new float[16];
    private long timestamp = 0;

    public GLProgramMediacodec() {
        android.opengl.Matrix.setIdentityM(texMatrix, 0);
    }

    /**
     * The SurfaceTexture that the decoder draws into; made detached, so any thread may create it,
     * and joined to the GL context by initTexture().
     */
    public SurfaceTexture createSurfaceTexture() {
        if (surfaceTexture == null) {
            surfaceTexture = new SurfaceTexture(false);
        }
        return surfaceTexture;
    }

    /** Builds the program and a new external texture, and joins the SurfaceTexture to it (GL thread). */
    public void initTexture() {
        if (program <= 0) {
            program = createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        }
        if (surfaceTexture == null) {
            createSurfaceTexture();
        }
        detach();
        if (texture != 0) {
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        }
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        texture = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        surfaceTexture.attachToGLContext(texture);
        attached = true;
    }

    /** Latches the decoder's newest frame into the texture (GL thread). */
    public void updateTexImage() {
        if (surfaceTexture == null || !attached) {
            return;
        }
        try {
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(texMatrix);
            timestamp = surfaceTexture.getTimestamp();
        } catch (RuntimeException e) {
            timestamp = 0;
        }
    }

    /** The latched frame's time stamp in nanoseconds; 0 when the frame has none. */
    public long getTimestamp() {
        return timestamp;
    }

    /** Draws the latched frame; its time is shown (if asked for) only while rendering is on. */
    public void draw(boolean enableRender) {
        if (program <= 0 || texture == 0) {
            return;
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        bindCommon(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        if (enableRender) {
            // The decoder's presentation time, in microseconds as it was queued.
            drawTime(timestamp / 1000);
        }
    }

    @Override
    public void glDeleteProgram() {
        super.glDeleteProgram();
        detach();
        if (texture != 0) {
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
            texture = 0;
        }
    }

    /** Frees the SurfaceTexture from the GL context (only possible on the GL thread). */
    private void detach() {
        if (attached) {
            try {
                surfaceTexture.detachFromGLContext();
            } catch (RuntimeException e) {
                // not on the GL thread: the context keeps it until it is destroyed
            }
            attached = false;
        }
    }

    /** Lets the SurfaceTexture go; the next createSurfaceTexture() makes a new one. */
    public void release() {
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        attached = false;
    }

    /** Zooms to scale; width and height are the view's. */
    public int zoom3(float scale, float width, float height) {
        return zoomTo(scale);
    }

    /** Moves by dx, dy pixels of a view of width x height. */
    public int move3(float dx, float dy, float width, float height) {
        return moveBy(dx, dy, width, height);
    }
}
