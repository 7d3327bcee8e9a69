/*
 * Renders planar video frames from three direct byte buffers through a GLSurfaceView renderer.
 * Producers size the buffers with update(w, h) and fill them with update(byte[], byte[], byte[])
 * or clearblack. onDrawFrame runs on the render thread, hands the buffers to GLProgram and draws
 * into the stored viewport. Both sides lock on this object, so drawing never overlaps a buffer
 * swap or a refill.
 */
package com.dormelin.ppsplayer;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLFrameRenderer implements GLSurfaceView.Renderer {
    private GLSurfaceView mTargetSurface;
    private GLProgram prog = new GLProgram();

    /**
     * -1 means no size has been set yet, so the first update with a positive width and height
     * always allocates.
     */
    public int mVideoWidth = -1, mVideoHeight = -1;
    /**
     * Null until a positive size is set; onDrawFrame skips drawing while it is null.
     */
    public ByteBuffer y;
    public ByteBuffer u;
    public ByteBuffer v;

    private int portX;
    private int portY;
    private int portW;
    private int portH;

    public GLFrameRenderer(GLSurfaceView surface, int w, int h) {
        mTargetSurface = surface;
        update(w, h);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (!prog.isProgramBuilt()) {
            prog.buildProgram();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // Any rectangle set by updataGLViewport is replaced here by the full surface.
        portX = 0;
        portY = 0;
        portW = width;
        portH = height;
    }

    /**
     * Only stored here; glViewport applies it at the next onDrawFrame.
     */
    public void updataGLViewport(int start_x, int start_y, int w, int h) {
        portX = start_x;
        portY = start_y;
        portW = w;
        portH = h;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (this) {
            if (null != y) {
                try {
                    // reset position
                    y.position(0);
                    u.position(0);
                    v.position(0);
                    // put in update leaves each position just after the written bytes, which is
                    // why all three buffers are rewound before this call.
                    prog.buildTextures(y, u, v, mVideoWidth, mVideoHeight);
                    GLES20.glViewport(portX, portY, portW, portH);
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                    prog.drawFrame();
                } catch (OutOfMemoryError e) {
                    // the frame is dropped
                } catch (Exception e) {}
            }
        }
    }

    public void update(int w, int h) {
        // Reallocates when either width or height differs from the current ones.
        if (w > 0 && h > 0 && (w != mVideoWidth || h != mVideoHeight)) {
            mVideoWidth = w;
            mVideoHeight = h;
            // For 640x480 the Y plane is 307200 bytes and U and V are 76800 each; odd sizes
            // truncate, so 3x3 gives 9 and 2.
            int yarraySize = w * h;
            int uvarraySize = yarraySize / 4;
            synchronized (this) {
                y = ByteBuffer.allocateDirect(yarraySize);
                u = ByteBuffer.allocateDirect(uvarraySize);
                v = ByteBuffer.allocateDirect(uvarraySize);

                byte[] bytes = new byte[yarraySize];
                byte[] bytes1 = new byte[uvarraySize];
                byte[] bytes2 = new byte[uvarraySize];
                // The byte -128 is 128 read unsigned, the neutral chroma value; with Y at 0 the
                // new buffers hold a black frame.
                for (int i = 0; i < uvarraySize; i++) {
                    bytes1[i] = -128;
                }
                for (int i = 0; i < uvarraySize; i++) {
                    bytes2[i] = -128;
                }
                for (int i = 0; i < yarraySize; i++) {
                    bytes[i] = 0;
                }
                update(bytes, bytes1, bytes2);
            }
        }
    }

    /**
     * Refills the current buffers with the same black frame; does nothing before a positive size
     * is set.
     */
    public void clearblack() {
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            int yarraySize = mVideoWidth * mVideoHeight;
            int uvarraySize = yarraySize / 4;

            synchronized (this) {
                byte[] bytes = new byte[yarraySize];
                byte[] bytes1 = new byte[uvarraySize];
                byte[] bytes2 = new byte[uvarraySize];
                for (int i = 0; i < uvarraySize; i++) {
                    bytes1[i] = -128;
                }
                for (int i = 0; i < uvarraySize; i++) {
                    bytes2[i] = -128;
                }
                for (int i = 0; i < yarraySize; i++) {
                    bytes[i] = 0;
                }

                update(bytes, bytes1, bytes2);
            }

        }
    }

    /**
     * Each array must fit its buffer, or put throws BufferOverflowException. clear only resets
     * position and limit, so bytes past the end of a shorter array keep their old data.
     */
    public void update(byte[] bytes, byte[] bytes1, byte[] bytes2) {
        synchronized (this) {
            y.clear();
            u.clear();
            v.clear();
            y.put(bytes, 0, bytes.length);
            u.put(bytes1, 0, bytes1.length);
            v.put(bytes2, 0, bytes2.length);
        }
    }

    public int zoom(float f, float r, float t){
        return prog.zoom(f, r, t);
    }

    public int move(float f, float b) {
        return prog.move(f, b);
    }

    /**
     * zoom2 and move2 also pass the current viewport width and height.
     */
    public int zoom2(float f){
        return prog.zoom2(f, portW, portH);
    }

    public int move2(float x1, float y1) {
        return prog.move2(x1, y1, portW, portH);
    }

}
