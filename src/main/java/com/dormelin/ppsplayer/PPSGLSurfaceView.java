/*
 * Shows decoded video on an OpenGL ES 2.0 surface in one of two modes. In hard mode, a decoder
 * writes into a Surface built on a SurfaceTexture that GLProgramMediacodec owns. In soft mode,
 * Y/U/V planes filled by the caller are drawn by GLProgramYuv. The view creates the inner renderer
 * in init. It forwards size, rotation, layout, zoom, fish-eye and timestamp-overlay settings to
 * the renderer. The renderer's own monitor guards the mode, buffers and programs that callers and
 * the GL thread share. Drawing happens only on request (RENDERMODE_WHEN_DIRTY). onDrawFrame picks
 * the mode, sets a viewport from the layout type, draws, and may write a snapshot. Detaching
 * releases the renderer, and reattaching rebuilds its programs and texture.
 */
package com.dormelin.ppsplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.PixelCopy;
import android.view.Surface;

import androidx.annotation.IntDef;
import androidx.annotation.Keep;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.LongBuffer;
import java.util.Arrays;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class PPSGLSurfaceView extends GLSurfaceView {
    private static final String TAG = PPSGLSurfaceView.class.getSimpleName();
    /**
     * Source-only int definition that limits setImageType to these three layouts; configImageType
     * compares imageType against them each frame.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            ImageType.TYPE_FIT_XY,
            ImageType.TYPE_CENTER_CORP,
            ImageType.TYPE_FIT_CENTER,
    })
    public @interface ImageType {
        int TYPE_FIT_XY = 0; //拉伸适应父视图大小
        int TYPE_CENTER_CORP = 1;//保持比例铺满并居中裁剪
        int TYPE_FIT_CENTER = 2;//保持比例完整显示并居中
    }

    /**
     * 不旋转
     */
    public static final int ROTATION_0 = 0;

    /**
     * 旋转90度，宽高互换
     */
    public static final int ROTATION_90 = 90;

    /**
     * 旋转180度，宽高不换位
     */
    public static final int ROTATION_180 = 180;

    /**
     * 旋转270度，宽高互换
     */
    public static final int ROTATION_270 = 270;

    /**
     *视频显示的旋转角度
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            // getRealShowWidthHeight compares these values directly, and both GL programs receive
            // them unchanged through setRotation.
            ROTATION_0,
            ROTATION_90,
            ROTATION_180,
            ROTATION_270
    })
    public @interface ImageRotation {
    }

    /**
     * The view's copy is written only by setVideoWidth/setVideoHeight; updateHardWidthHeight and
     * updateSoftWidthHeight change only the renderer's copy, so the two can differ.
     */
    public int videoWidth = 0; //原始视频宽
    public int videoHeight = 0;//原始视频高

    /**
     * Seeded by the three-argument constructor and overwritten on the GL thread by
     * onSurfaceChanged; configImageType and snapshot read these as the full surface size.
     */
    public int screenWidth; //视频播放窗口的实际显示宽
    public int screenHeight; //视频播放框实际显示高


    /**
     * Stores the index in a static field of PPSStreamDecoderCore, so it applies to every decoder
     * and not just the one behind this view.
     */
    public static void setForcedMediacodec(int index) {
        PPSStreamDecoderCore.forceIndex = index;
    }

    @Override
    public void onAttachedToWindow() {
        if (renderer != null){
            synchronized (renderer) {
                if (renderer.programMediacodec == null) {
                    renderer.programMediacodec = new GLProgramMediacodec();
                    renderer.programYuv = new GLProgramYuv();
                    // release cleared texture, so this creates a fresh SurfaceTexture and Surface
                    // from the new mediacodec program.
                    getSurfaceTexture();
                }
                // Clearing the flag re-enables onDrawFrame and every checkReleased guard in the
                // view.
                renderer.isReleased = false;
            }
        }
        super.onAttachedToWindow();
    }

    /**
     * True only between surfaceCreated and surfaceDestroyed while the view is not paused;
     * takephoto refuses to run otherwise.
     */
    public boolean isSurfaceAvailable() {
        return surfaceAvailable && surfaceRun;
    }

    private boolean surfaceAvailable = false;
    private boolean surfaceRun = true;

    /**
     * With this constructor the screen size stays 0 until the first onSurfaceChanged.
     */
    @Deprecated
    public PPSGLSurfaceView(Context context) {
        super(context);
        init(context);
    }

    @Deprecated
    public PPSGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    PPSMediaCodec codec;
    /**
     * Gives the layout code a screen size before the first onSurfaceChanged; in edit mode init
     * creates no renderer, so the early return avoids touching it.
     */
    public PPSGLSurfaceView(Context context, int screenWidth, int screenHeight) {
        super(context);
        init(context);
        if (isInEditMode()) {
            return;
        }
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.renderer.programMediacodec.screenHeight = screenHeight;
        this.renderer.programMediacodec.screenWidth = screenWidth;
    }

    @Override
    public void onPause() {
        surfaceRun = false;
        super.onPause();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRendering();
        surface.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        surfaceRun = true;
    }

    /**
     * Switches the renderer to hard mode and records the size when both values are positive; the
     * result is always true.
     */
    public boolean setHardDecVideoWH(int videoW, int videoH) {
        return renderer.updateHardWidthHeight(videoW, videoH);
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
        if (renderer != null) {
            renderer.videoHeight = videoHeight;
        }
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
        if (renderer != null) {
            renderer.videoWidth = videoWidth;
        }
    }

    public PPSRenderer getRender() {
        return renderer;
    }

    /**
     * A missing renderer counts as released, so the public setters below return early instead of
     * dereferencing null.
     */
    private boolean checkReleased() {
        return renderer == null || renderer.checkReleased();
    }

    /**
     * Both caller threads and the GL thread lock this object's monitor, so decode mode, YUV
     * buffers, saved frame and programs change only between frames.
     */
    public class PPSRenderer implements android.opengl.GLSurfaceView.Renderer {
        private static final String TAG = "PPSRenderer";
        /**
         * decode_mode holds one of these two values; setRenderType ignores any other.
         */
        public static final int SOFT_DECODE_MODE = 1;
        public static final int HARD_DECODE_MODE = 0;

        //mediacodec硬解初始化程序
        private GLProgramMediacodec programMediacodec;
        //lib264等等软解初始化程序
        private GLProgramYuv programYuv;

        public int decode_mode = HARD_DECODE_MODE;//是否使用硬解
        /**
         * Mode used for the previous frame; when a zero-timestamp hard frame is dropped,
         * onDrawFrame reuses this mode.
         */
        private int lastRenderMode = HARD_DECODE_MODE;
        /**
         * Set only by setNoZeroTsHardFrame and never cleared here.
         */
        private boolean noZeroTsHardFrame = false;
        /**
         * Mode recorded when rendering was disabled with soft buffers present; onDrawFrame replays
         * the saved frame only when this is soft mode.
         */
        private int lastDecodeMode = HARD_DECODE_MODE;

        /**
         * Direct buffers sized by updateSoftWidthHeight as I420 planes, e.g. 640x480 gives Y
         * 307200 bytes and U/V 76800 each; reinited hands the same buffers to the caller for
         * filling.
         */
        public ByteBuffer y;//视频数据y
        public ByteBuffer u;//视频数据u
        public ByteBuffer v;//视频数据v

        /**
         * Long view over longTsAddress, which holds 16 little-endian longs; only index 0 is read
         * when drawing.
         */
        public LongBuffer longTs;//软解渲染时间戳
        public ByteBuffer longTsAddress;//软解渲染时间戳缓冲区


        /**
         * Heap copies taken by enableRender(false), so the last soft frame can still be drawn
         * while the live buffers keep changing.
         */
        public ByteBuffer lastDrawY, lastDrawU, lastDrawV;
        public LongBuffer lastDrawTs;
        private int lastDrawW, lastDrawH;

        /**
         * snapshot writes a JPEG to filepath only while this is set, and clears it on success or
         * exception.
         */
        boolean isTakePicture = false;//标记是否要截图
        public String filepath = null;//截图保存路径此路径

        private CameraPlayerListener cameraPlayerListener;
        /**
         * Viewport computed by configImageType; X or Y can go negative when center-crop pushes the
         * image past the surface edges.
         */
        private int imageX = 0; //绘制X方向起始点
        private int imageY = 0;//绘制Y方向起始点
        private int imageW = 0; //真实绘制信息
        private int imageH = 0;

        ////原始视频宽高，用于方便计算图像宽高
        public int videoWidth;
        /**
         * Decoded frame size; drives the layout math and the soft buffer sizes.
         */
        public int videoHeight;
        /**
         * Frame size after rotation, used by configImageType.
         */
        private int realShowW;
        private int realShowH;

        private int imageType = ImageType.TYPE_FIT_XY;
        private int imageRotation = 0;

        /**
         * Passed to both programs' draw calls; switching it off saves the current soft frame.
         */
        private boolean enableRender = false;
        private int changeVideo = 0;
        /**
         * Set on the GL thread by requestBlack and consumed by the next soft-mode draw.
         */
        private boolean requestBlackSurface = false;

        private boolean isReleased = false;

        public PPSRenderer() {
            super();
            programMediacodec = new GLProgramMediacodec();
            programYuv = new GLProgramYuv();
        }

        /**
         * A quarter turn swaps the axes, e.g. 1920x1080 at ROTATION_90 lays out as 1080x1920.
         */
        private void getRealShowWidthHeight() {
            if (imageRotation == ROTATION_90 || imageRotation == ROTATION_270) {
                realShowW = videoHeight;
                realShowH = videoWidth;
            } else {
                realShowW = videoWidth;
                realShowH = videoHeight;
            }
        }

        /**
         * Sets imageX/Y/W/H each frame; unknown video size falls back to the full surface.
         * Example: a 1920x1080 video on a 1080x1920 surface gives needShowH = 607. Fit-center then
         * yields 1080x607 at y = (1920-607)>>1 = 656. Center-crop yields 3413x1920 at x =
         * (1080-3413)>>1 = -1167.
         */
        private void configImageType() {
            if (videoHeight == 0 || videoWidth == 0) {
                imageX = 0;
                imageY = 0;
                imageW = screenWidth;
                imageH = screenHeight;
                return;
            }
            getRealShowWidthHeight();
            if (imageType == ImageType.TYPE_FIT_XY) {
                imageX = 0;
                imageY = 0;
                imageW = screenWidth;
                imageH = screenHeight;
            } else if (imageType == ImageType.TYPE_CENTER_CORP) {
                // Height the rotated video would take if scaled to the full surface width;
                // realShowW is nonzero because both video sizes were checked above.
                int needShowH = screenWidth * realShowH / realShowW;
                if (needShowH > screenHeight) {
                    imageW = screenWidth;
                    imageH = needShowH;
                    imageX = 0;
                    // Unary minus binds before the shift, so the overflow is negated then halved,
                    // e.g. needShowH 2000 on 1920 gives -80>>1 = -40, centring the crop
                    // vertically.
                    imageY = -(needShowH - screenHeight) >> 1;
                } else {
                    // Width needed to fill the full height; it is at least screenWidth here, so
                    // imageX below is zero or negative.
                    imageW = realShowW * screenHeight / realShowH;
                    imageH = screenHeight;
                    imageX = (screenWidth - imageW) >> 1;
                    imageY = 0;
                }
            } else if (imageType == ImageType.TYPE_FIT_CENTER) {
                int needShowH = screenWidth * realShowH / realShowW;
                if (needShowH > screenHeight) {
                    // Video is relatively taller than the surface, so it is fitted to the height
                    // and centred horizontally.
                    imageW = realShowW * screenHeight / realShowH;
                    imageH = screenHeight;
                    imageX = (screenWidth - imageW) >> 1;
                    imageY = 0;
                } else {
                    imageW = screenWidth;
                    imageH = needShowH;
                    imageX = 0;
                    // needShowH is at most screenHeight here, so the negated difference is
                    // non-negative and this centres the image vertically.
                    imageY = -(needShowH - screenHeight) >> 1;
                }
            }
        }

        private boolean checkReleased() {
            return isReleased;
        }

        /**
         * Runs only once per release; it drops the soft buffers and deletes both GL programs.
         * Nulling the view's texture makes the next getSurfaceTexture build a new one.
         * onAttachedToWindow or onDrawFrame recreates the programs.
         */
        synchronized public void release() {
            if (checkReleased()) {
                return;
            }
            isReleased = true;

            final PPSRenderer old = renderer;
            old.y = null;
            old.u = null;
            old.v = null;
            old.longTs = null;

            if (programYuv != null) {
                programYuv.glDeleteProgram();
                programYuv = null;
            }
            if (programMediacodec != null) {
                programMediacodec.glDeleteProgram();
                programMediacodec.release();
                programMediacodec = null;

                texture = null;
            }
        }

        /**
         * Routes the zoom to the program of the current mode; the soft program's variant is zoom2.
         */
        synchronized public int zoom3(float scale, float x, float y) {
            if (decode_mode == HARD_DECODE_MODE) {
                return programMediacodec.zoom3(scale, x, y);
            } else {
                return programYuv.zoom2(scale, x, y);
            }
        }

        /**
         * Writes a black I420 frame: Y is 0, and U and V are byte -128, which is 0x80, the neutral
         * chroma level. update applies it only in soft mode; this only sets the clear colour and
         * does not clear.
         */
        public void clearblack() {
            GLES20.glClearColor(0f, 0f, 0f, 1);
            if (videoHeight > 0 && videoWidth > 0) {
                int h = videoHeight;
                int w = videoWidth;
                int ysize = w * h;
                int uvsize = ysize / 4;
                synchronized (this) {
                    if (checkReleased()) {
                        return;
                    }

                    byte Y[] = new byte[ysize], U[] = new byte[uvsize], V[] = new byte[uvsize];
                    for (int i = 0; i < uvsize; i++) {
                        U[i] = -128;
                        V[i] = -128;
                    }
                    update(Y, U, V);
                }
            }
        }

        /**
         * queueEvent sets the flag on the GL thread. GLSurfaceView runs queued events before
         * drawing, so the render requested next already sees it.
         */
        public void requestBlack() {
            queueEvent(new Runnable() {
                @Override
                public void run() {
                    requestBlackSurface = true;
                }
            });
            requestRender();
        }

        /**
         * Blackens the three planes' backing arrays; a null Y returns early, and U and V are then
         * assumed non-null.
         */
        private void fillBlackYuvData(ByteBuffer yData, ByteBuffer uData, ByteBuffer vData) {
            if (yData == null) {
                return;
            }

            byte[] y = yData.array();
            byte[] u = uData.array();
            byte[] v = vData.array();
            Arrays.fill(y, (byte)0);
            Arrays.fill(u, (byte)-128);
            Arrays.fill(v, (byte)-128);
        }

        /**
         * zoom and move pass (x, y, width, height) as (f, x, y, z); the call is routed by mode
         * just as in zoom3.
         */
        synchronized public int move3(float f, float x, float y, float z) {
            if (decode_mode == HARD_DECODE_MODE) {
                return programMediacodec.move3(f, x, y, z);
            } else {
                return programYuv.move2(f, x, y, z);
            }
        }

        /**
         * Updates both programs together, then deletes their GL programs so they rebuild with the
         * new settings. Hard mode recreates its texture at once. The soft program is left to
         * onDrawFrame, which builds it when isProgramBuilt reports false.
         */
        synchronized public void switchFishEye(boolean enable, FishEyeParams params) {
            if (enable) {
                this.programMediacodec.enableFishEye = true;
                this.programYuv.enableFishEye = true;

                FishEyePramsTranslator translator = FishEyePramsTranslator.from(params);
                this.programMediacodec.setFishParams(translator);
                this.programYuv.setFishParams(translator);
            } else {
                this.programMediacodec.enableFishEye = false;
                this.programYuv.enableFishEye = false;

                this.programMediacodec.fishEyeParams = null;
                this.programYuv.fishEyeParams = null;
            }
            this.programMediacodec.glDeleteProgram();
            this.programYuv.glDeleteProgram();
            if (decode_mode == HARD_DECODE_MODE) {
                //硬解重建texture
                this.programMediacodec.initTexture();
            }
        }

        /**
         * On a true-to-false change, each plane and the timestamp bytes are copied from the array
         * offset to the end of the backing array. Drawing can then keep showing that frame while
         * the originals are rewritten. The copied timestamp keeps its byte order, so get(0) reads
         * the same value. If y is null, any saved frame is dropped.
         */
        synchronized public void enableRender(boolean enableRender) {
            fenrofenLog.getInstance().print(1, TAG, PPSGLSurfaceView.this + "__" + this + " enableRender: " + enableRender);
            // Store last draw buffer before disabling renderer
            if (this.enableRender && !enableRender && y != null) {
                int size = y.array().length - y.arrayOffset();
                byte[] bb1 = new byte[size];
                System.arraycopy(y.array(), y.arrayOffset(), bb1, 0, size);
                ByteBuffer d = ByteBuffer.wrap(bb1, 0, size);

                size = u.array().length - u.arrayOffset();
                byte[] bb2 = new byte[size];
                System.arraycopy(u.array(), u.arrayOffset(), bb2, 0, size);
                ByteBuffer d2 = ByteBuffer.wrap(bb2, 0, size);

                size = v.array().length - v.arrayOffset();
                byte[] bb3 = new byte[size];
                System.arraycopy(v.array(), v.arrayOffset(), bb3, 0, size);
                ByteBuffer d3 = ByteBuffer.wrap(bb3, 0, size);

                size = longTsAddress.array().length - longTsAddress.arrayOffset();
                byte[] bb4 = new byte[size];
                System.arraycopy(longTsAddress.array(), longTsAddress.arrayOffset(), bb4, 0, size);
                LongBuffer d4 = ByteBuffer.wrap(bb4, 0, size)
                        .order(longTsAddress.order()).asLongBuffer();

                lastDrawY = d;
                lastDrawU = d2;
                lastDrawV = d3;
                lastDrawTs = d4;
                lastDrawW = videoWidth;
                lastDrawH = videoHeight;
                lastDecodeMode = decode_mode;
            } else if (this.enableRender && !enableRender) {
                lastDrawY = lastDrawU = lastDrawV = null;
                lastDrawTs = null;
            }
            this.enableRender = enableRender;
        }

        @Override
        public synchronized void onDrawFrame(GL10 gl10) {
            if (isInEditMode()) {
                return;
            }

            if (checkReleased()) {
                return;
            }

            if (checkReleased()) {
                return;
            } else if (renderer.programMediacodec == null) {
                fenrofenLog.getInstance().i(TAG, "render [recreate]!." + this);
                programMediacodec = new GLProgramMediacodec();
                programYuv = new GLProgramYuv();
                getSurfaceTexture();//诞生texture
            }

            //软硬解选择
            int _decode_mode = decode_mode;
            int _videoWidth = videoWidth;
            int _videoHeight = videoHeight;

            ByteBuffer _y = y;
            ByteBuffer _u = u;
            ByteBuffer _v = v;
            LongBuffer _longTs = longTs;

            // While rendering is off, the last soft frame copied by enableRender is redrawn
            // instead of the live buffers.
            if (!enableRender && lastDecodeMode == SOFT_DECODE_MODE && lastDrawY != null) {
                _y = lastDrawY;
                _u = lastDrawU;
                _v = lastDrawV;
                _longTs = lastDrawTs;
                _videoWidth = lastDrawW;
                _videoHeight = lastDrawH;
                _decode_mode = lastDecodeMode;
            }

            if (checkReleased()) {
                return;
            }

            if (_decode_mode == HARD_DECODE_MODE) {
                // A program id of zero or below means nothing is built yet, so the texture program
                // is recreated before latching a frame.
                if (programMediacodec != null && programMediacodec.program <= 0) {
                    fenrofenLog.getInstance().print(1, TAG, "decode_hard... mediacodec-create-program");
                    programMediacodec.glDeleteProgram();
                    programMediacodec.initTexture();
                }
                if (programMediacodec != null) {
                    // Latches the newest decoder frame into the external texture.
                    programMediacodec.updateTexImage();

                    // With the option on, a latched frame with timestamp 0 is not drawn as hard;
                    // the previous mode draws instead, which may be the soft path.
                    if (noZeroTsHardFrame && programMediacodec.getTimestamp() == 0) {
                        //丢弃TS=0硬帧，沿用上一次的渲染方式
                        _decode_mode = lastRenderMode;
                        Log.v(TAG, "onDrawFrame: hard-frame TS=0. fail [updateTexImage]. last render-" + (_decode_mode == HARD_DECODE_MODE ? "hard" : "soft"));
                    }
                }
            }

            if (_decode_mode == HARD_DECODE_MODE) {
                if (programMediacodec != null) {
                    this.configImageType();
                    // The viewport, not a transform, applies the layout, so negative origins crop
                    // the image at the surface edges.
                    gl10.glViewport(imageX, imageY, imageW, imageH);
                    programMediacodec.draw(enableRender);
                    snapshot(gl10);
                }
            } else if (_decode_mode == SOFT_DECODE_MODE) {
                // The soft program is built lazily, and only once a nonzero frame size is known.
                if ((!programYuv.isProgramBuilt() && _videoWidth != 0 && _videoHeight != 0)) {
                    programYuv.buildProgram();
                    fenrofenLog.getInstance().print(1, TAG, "decode_soft... buildProgram " + _videoWidth + " " + _videoHeight);
                }

                // Clears the surface and blanks both the live and displayed planes, then returns
                // without drawing, so lastRenderMode stays as before.
                if (requestBlackSurface) {
                    requestBlackSurface = false;

                    GLES20.glClearColor(0f, 0f, 0f, 1);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                    fillBlackYuvData(y, u, v);
                    fillBlackYuvData(_y, _u, _v);
                    return;
                }

                if (_y != null) {
                    try {
                        // update's put calls leave the positions at the end, so they are rewound
                        // before the planes are uploaded.
                        _y.position(0);
                        _u.position(0);
                        _v.position(0);

                        if (_y.array().length == 0 || _u.array().length == 0 || _v.array().length == 0) {
                            return;
                        }

                        programYuv.buildTextures(_y, _u, _v, _videoWidth, _videoHeight);
                        this.configImageType();
                        gl10.glViewport(imageX, imageY, imageW, imageH);
                        // Only the first timestamp slot is passed to drawFrame.
                        _longTs.rewind();
                        programYuv.drawFrame(enableRender, _longTs.get(0));
                        snapshot(gl10);
                    } catch (IndexOutOfBoundsException e) {
                        // 缓冲区越界时跳过本帧
                    }
                }
            }
            // Remembered for the zero-timestamp fallback on the next frame.
            if (lastRenderMode != _decode_mode) {
                lastRenderMode = _decode_mode;
            }
        }

        /**
         * Accepts only HARD_DECODE_MODE or SOFT_DECODE_MODE; e.g. type 5 leaves the mode alone and
         * returns false.
         */
        synchronized public boolean setRenderType(int type) {
            if (type != decode_mode) {
                if (type == HARD_DECODE_MODE) {
                    decode_mode = HARD_DECODE_MODE;
                } else if (type == SOFT_DECODE_MODE) {
                    decode_mode = SOFT_DECODE_MODE;
                }
            }
            fenrofenLog.getInstance().print(2, TAG, "call setRenderMode-"+type+". result-" + decode_mode);
            return type == decode_mode;
        }

        @Override
        public void onSurfaceCreated(GL10 gl10, EGLConfig eglConfig) {
            glRender = gl10.glGetString(GL10.GL_RENDERER);//获取GPU型号
        }

        /**
         * Disabling first saves any soft frame for replay, then forces hard mode; both calls share
         * this monitor.
         */
        synchronized public void resetRender() {
            enableRender(false);
            setRenderType(HARD_DECODE_MODE);
        }

        /**
         * 软解模式下写入YUV数据
         */
        public void update(byte[] yData, byte[] uData, byte[] vData) {
            if (decode_mode == SOFT_DECODE_MODE) {
                synchronized (this) {
                    if (checkReleased()) {
                        return;
                    }
                    y.clear();
                    u.clear();
                    v.clear();
                    y.put(yData, 0, yData.length);
                    u.put(uData, 0, uData.length);
                    v.put(vData, 0, vData.length);
                }
            }
        }

        /**
         * Non-positive sizes keep the previous dimensions; the result is always true.
         */
        synchronized public boolean updateHardWidthHeight(int videoW, int videoH) {
            setRenderType(HARD_DECODE_MODE);
            // 设置视频尺寸
            if (videoW > 0 && videoH > 0) {
                videoWidth = videoW;
                videoHeight = videoH;
            }
            return true;
        }

        /**
         * Reallocates when the size changes or Y is missing or too small, e.g. 1280x720 gives Y
         * 921600 and U/V 230400 bytes. Odd sizes lose a remainder, since 5x5 gives U/V 6. The
         * planes start black, and the timestamp buffer holds 128 bytes. The result is true on
         * every path, including OutOfMemoryError.
         */
        synchronized public boolean updateSoftWidthHeight(int videoW, int videoH) {
            setRenderType(SOFT_DECODE_MODE);
            // 设置视频尺寸及缓冲区
            if (videoW > 0 && videoH > 0) {
                try {
                    if (videoW != videoWidth || videoH != videoHeight || y == null || y.capacity() < videoW * videoH) {
                        videoWidth = videoW;
                        videoHeight = videoH;
                        int ysize = videoHeight * videoWidth;
                        int uvsize = videoHeight * videoWidth / 4;

                        if (y != null) {
                            y = null;
                        }
                        if (u != null) {
                            u = null;
                        }
                        if (v != null) {
                            v = null;
                        }

                        y = ByteBuffer.allocateDirect(ysize);
                        u = ByteBuffer.allocateDirect(uvsize);
                        v = ByteBuffer.allocateDirect(uvsize);

                        byte Y[] = new byte[ysize], U[] = new byte[uvsize], V[] = new byte[uvsize];
                        for (int i = 0; i < Y.length; i++) {
                            Y[i] = 0;
                        }
                        for (int i = 0; i < U.length; i++) {
                            U[i] = -128;
                            V[i] = -128;
                        }
                        // The mode was set to soft above, so update does write this black frame.
                        update(Y, U, V);

                        longTsAddress = ByteBuffer.allocateDirect(8*16).order(ByteOrder.LITTLE_ENDIAN);
                        longTs = longTsAddress.asLongBuffer();
                    }
                } catch (OutOfMemoryError e) {
                    return true;
                }
            }
            return true;
        }

        @Override
        public void onSurfaceChanged(GL10 gl10, int width, int height) {
            GLES20.glViewport(0, 0, width, height);
            if (programMediacodec != null) {
                programMediacodec.screenWidth = width;
                programMediacodec.screenHeight = height;
            }

            screenHeight = height;
            screenWidth = width;
        }


        /**
         * Both programs get the angle for drawing; imageRotation decides whether the layout swaps
         * width and height.
         */
        synchronized public void setImageRotation(@ImageRotation int rotation) {
            if (programYuv != null) {
                programYuv.setRotation(rotation);
            }
            imageRotation = rotation;
            if (programMediacodec != null) {
                programMediacodec.setRotation(rotation);
            }
        }

        /**
         * Read by configImageType, so the new layout applies from the next frame.
         */
        synchronized public void setImageType(@ImageType int imgType) {
            this.imageType = imgType;
        }

        /**
         * Copies the view's surface into a bitmap of the video size, which PixelCopy scales, and
         * writes it as a JPEG at quality 100. A zero size reports failure right away. Every
         * listener call and the recycle run on the main thread.
         */
        public void takephoto(final String path, CameraPlayerListener percentListener) {
            final int width, height;
            synchronized (this) {
                width = this.videoWidth;
                height = this.videoHeight;
            }
            if (width == 0 || height == 0) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        percentListener.PPFailureError("videoWidth="+width+"_videoHeight="+height);
                    }
                });
                return;
            }
            final Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            final CameraPlayerListener listener = percentListener;
            final Surface s = getHolder().getSurface();
            PixelCopy.request(s, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                @Override
                public void onPixelCopyFinished(int copyResult) {
                    String error = null;
                    boolean success = false;
                    if (copyResult == PixelCopy.SUCCESS) {
                        try (FileOutputStream fos = new FileOutputStream(path)){
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                                    fos);
                            success = true;
                        } catch (IOException e) {
                            error = "onPixelCopyFinished "+e.getMessage();
                        }
                        if (success) {
                            listener.PPSuccessHandler(path);
                        } else {
                            listener.PPFailureError(error);
                        }
                    } else{
                        listener.PPFailureError("onPixelCopyFinished "+copyResult);
                    }
                    if (!bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
            }, new Handler(Looper.getMainLooper()));
        }

        /**
         * Runs on the GL thread after a draw while a picture is pending. Hard mode reads the
         * surface and scales it to the video size. Soft mode writes the surface-size bitmap
         * unscaled.
         */
        public void snapshot(GL10 gl10) {
            if (isTakePicture && decode_mode == HARD_DECODE_MODE) {
                File file = new File(filepath);
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    boolean is;
                    Bitmap bitmap = programMediacodec.createBitmapFromGLSurface(0, 0, screenWidth, screenHeight, gl10);
                    int outWidth = videoWidth;
                    int outHeight = videoHeight;
                    if (outWidth > 0 && outHeight > 0) {
                        // Videos over 3000 pixels on either side, or of unknown size, are saved at
                        // surface size. Example: 1920x1080 on a 1080x1920 surface scales by 1.78
                        // and 0.5625, giving 1920x1080.
                        if (outWidth > 3000 || outHeight > 3000) {
                            outWidth = screenWidth;
                            outHeight = screenHeight;
                        }
                    } else {
                        outWidth = screenWidth;
                        outHeight = screenHeight;
                    }
                    // Depends on a nonzero surface size, which onSurfaceChanged or the sizing
                    // constructor provides.
                    float scaleWidth = ((float) outWidth) / screenWidth;
                    float scaleHeight = ((float) outHeight) / screenHeight;
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, screenWidth, screenHeight, matrix, true);
                    is = bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    if (is) {
                        fos.flush();
                        fos.close();
                        cameraPlayerListener.PPSuccessHandler(filepath);
                        isTakePicture = false;
                    } else {
                        cameraPlayerListener.PPSuccessHandler("snapshot failed");
                    }
                } catch (FileNotFoundException e) {
                    cameraPlayerListener.PPFailureError(e.toString());
                    isTakePicture = false;
                } catch (IOException e) {
                    cameraPlayerListener.PPFailureError(e.toString());
                    isTakePicture = false;
                }
            } else if (isTakePicture && decode_mode == SOFT_DECODE_MODE) {
                File file = new File(filepath);
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    boolean is;
                    Bitmap bitmap = programYuv.createBitmapFromGLSurface(0, 0, screenWidth, screenHeight, gl10);
                    is = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    if (is) {
                        fos.flush();
                        fos.close();
                        cameraPlayerListener.PPSuccessHandler(filepath);
                        isTakePicture = false;
                    } else {
                        cameraPlayerListener.PPSuccessHandler("snapshot failed");
                    }
                } catch (FileNotFoundException e) {
                    cameraPlayerListener.PPFailureError(e.toString());
                    isTakePicture = false;
                } catch (IOException e) {
                    cameraPlayerListener.PPFailureError(e.toString());
                    isTakePicture = false;
                }
            }
        }
    }

    @Keep
    public synchronized Object[] reinited(int videoW, int videoH) {
        if (renderer != null && renderer.updateSoftWidthHeight(videoW, videoH)) {
            return new Object[]{renderer.y, renderer.u, renderer.v, renderer.longTsAddress};
        } else {
            return new Object[]{null, null, null, null};
        }
    }

    /**
     * Applies the same translator to both programs, then redraws so the overlay appears or
     * disappears at once.
     */
    public void enableDrawTime(final boolean enabled, final TimestampTranslator translator) {
        if (checkReleased()) {
            return;
        }
        renderer.programMediacodec.enableDrawTime(enabled, translator);
        renderer.programYuv.enableDrawTime(enabled, translator);
        requestRender();
    }

    /**
     * The wrapper looks up the stream source's translator on every call, so a source set later
     * still takes effect. It yields null when there is no source or translator.
     */
    public void enableDrawTime(final boolean enabled) {
        if (checkReleased()) {
            return;
        }
        TimestampTranslator translator = new TimestampTranslator() {
            @Override
            public String translate2string(long timestamp) {
                if (streamSource != null) {
                    TimestampTranslator tt = streamSource.getTimestampTranslator();
                    if (tt != null) {
                        return tt.translate2string(timestamp);
                    }
                }
                return null;
            }
        };
        renderer.programMediacodec.enableDrawTime(enabled, translator);
        renderer.programYuv.enableDrawTime(enabled, translator);
        requestRender();
    }

    public void enableFishEyeCalibration(boolean enabled) {
        if (checkReleased()) {
            return;
        }
        // Calibration mode is the inverse of draw_flag on both programs.
        renderer.programMediacodec.draw_flag = !enabled;
        renderer.programYuv.draw_flag = !enabled;
        requestRender();
    }

    /**
     * Enables fish-eye on both programs. Unlike switchFishEye, it neither takes the renderer's
     * lock nor deletes the programs.
     */
    public void setFishEye(FishEyeParams fishEyeParamName) {
        if (checkReleased()) {
            return;
        }
        renderer.programMediacodec.enableFishEye = true;
        renderer.programYuv.enableFishEye = true;

        FishEyePramsTranslator translator = FishEyePramsTranslator.from(fishEyeParamName);
        renderer.programMediacodec.setFishParams(translator);
        renderer.programYuv.setFishParams(translator);
    }

    public void switchFishEye(boolean enable, FishEyeParams params) {
        if (checkReleased()) {
            return;
        }
        renderer.switchFishEye(enable, params);
    }

    public void resetRender() {
        if (renderer == null) {
            return;
        }

        renderer.resetRender();
    }

    /**
     * Stored and returned for callers; nothing else in the view reads them.
     */
    private int streamTag = 0;
    private IStreamSource streamSource = null;

    public void setStreamSource(IStreamSource streamSource) {
        this.streamSource = streamSource;
    }

    public int getStreamTag() {
        return streamTag;
    }

    public void setStreamTag(int streamTag) {
        this.streamTag = streamTag;
    }

    @Keep
    public synchronized void enableRender(boolean enabled) {
        if (renderer != null) {
            renderer.enableRender(enabled);
        }
    }

    //调节视图的缩放
    public int zoom(float scale) {
        int result = -1;
        if (renderer != null && getWidth() != 0) {
            result = renderer.zoom3(scale, getWidth(), getHeight());
        }
        return result;
    }

    //移动
    public int move(float x, float y) {
        int result = -1;
        if (renderer != null && getWidth() != 0) {
            result = renderer.move3(x, y, getWidth(), getHeight());
        }
        return result;
    }

    private int vId;
    private int ptz;

    public int getvId() {
        return vId;
    }

    public void setvId(int vId) {
        this.vId = vId;
    }

    public int getPtz() {
        return ptz;
    }

    public void setPtz(int ptz) {
        this.ptz = ptz;
    }

    //切换渲染方式
    private synchronized int setRenderType(int type) {
        return (renderer.setRenderType(type) ? 0 : -1);
    }

    /**
     * Releasing the renderer is skipped without one; the memory report prints either way.
     */
    public synchronized void stopRendering() {
        if (renderer!=null) {
            renderer.release();
            fenrofenLog.getInstance().i(TAG,"render [destroy]!." + this);
        }
        Memng.printMem();
    }

    /**
     * Created together: the decoder renders into surface, which wraps texture, and
     * onDetachedFromWindow releases surface.
     */
    private SurfaceTexture texture;
    Surface surface;
    SurfaceTexture surfaceTexture;

    /**
     * Lazy: it builds the texture and its Surface only when none exists, for instance after
     * release cleared it.
     */
    public SurfaceTexture getSurfaceTexture() {
        if (texture == null) {
            texture = renderer.programMediacodec.createSurfaceTexture();
            surface = new Surface(texture);
        }
        return texture;
    }

    /**
     * GLSurfaceView needs the client version before setRenderer, and setRenderMode only after it;
     * the texture is then created from the new renderer's mediacodec program.
     */
    public void init(Context context) {
        if (isInEditMode()) {
            return;
        }

        setEGLContextClientVersion(2); //设置Opengl ES的版本为2.0
        renderer = new PPSRenderer();

        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);

        getSurfaceTexture();
    }

    @Override
    public void surfaceCreated(android.view.SurfaceHolder holder) {
        super.surfaceCreated(holder);
        surfaceAvailable = true;
    }

    @Override
    public void surfaceDestroyed(android.view.SurfaceHolder holder) {
        surfaceAvailable = false;
        super.surfaceDestroyed(holder);
    }

    public PPSRenderer renderer;

    /**
     * Shows the view through the given scale-and-translate matrix (the pinch zoom of the
     * subclasses): the surface follows the view's scale and translation.
     */
    public void setTransform(Matrix matrix) {
        // The pivot is moved to the top-left so scaling matches a matrix applied from the origin;
        // skew and perspective entries are ignored.
        float[] values = new float[9];
        matrix.getValues(values);
        setPivotX(0f);
        setPivotY(0f);
        setScaleX(values[Matrix.MSCALE_X]);
        setScaleY(values[Matrix.MSCALE_Y]);
        setTranslationX(values[Matrix.MTRANS_X]);
        setTranslationY(values[Matrix.MTRANS_Y]);
    }

    /**
     * Returns 0 when no codec or stream decoder is present.
     */
    public int getAvailableMediacodecSize() {
        if (codec != null) {
            if (codec.streamdecoder != null) {
                return codec.streamdecoder.availableSize;
            }
        }
        return 0;
    }

    /**
     * Returns an empty string when any link from codec to the underlying codec is missing.
     */
    public String getMediacodecName() {
        if (codec != null) {
            if (codec.streamdecoder != null) {
                if (codec.streamdecoder.mCodec != null) {
                    return codec.streamdecoder.mCodec.getName();
                }
            }
        }
        return "";
    }

    /**
     * Hands this runnable to surfaceRedrawNeededAsync as its finish-drawing callback. drawState
     * lets it call super.requestRender at most once per request.
     */
    private int drawState = 0;
    private final Runnable myFinishDrawingRunnable = new Runnable() {
        @Override
        public void run() {
            if (drawState == 0) {
                drawState = 1;
                PPSGLSurfaceView.super.requestRender();
            }
        }
    };

    private void internalRequestRender() {
        drawState = 0;
        super.surfaceRedrawNeededAsync(null, myFinishDrawingRunnable);
    }

    @Override
    public void requestRender() {
        // Without a window there is no GL thread to draw, so the request is dropped.
        if (!isAttachedToWindow()) {
            return;
        }

        internalRequestRender();
    }

    private Runnable requestRenderRunnable;

    /**
     * Fails at once through the listener while the surface is missing or paused; otherwise it
     * defers to the renderer's PixelCopy capture.
     */
    public void takephoto(String path, CameraPlayerListener cameraPlayerListener) {
        if (!isSurfaceAvailable()) {
            if (cameraPlayerListener != null) {
                cameraPlayerListener.PPFailureError("surface not available now!");
            }
            return;
        }
        renderer.takephoto(path, cameraPlayerListener);
    }

    private String glRender;

    public String getGlRender() {
        return glRender;
    }

    public PPSRenderer getGLFrameRenderer() {
        return renderer;
    }

    /**
     * 设置图片旋转
     */
    public void setImageRotation(@ImageRotation int imageRotation) {
        if (renderer != null) {
            renderer.setImageRotation(imageRotation);
        }
    }

    /**
     * 显示类型
     */
    public void setImageType(@ImageType int imageType) {
        if (renderer != null) {
            renderer.setImageType(imageType);
        }
    }

    @Deprecated
    public void clearblack() {
        if (renderer != null) {
            // The black frame is handled only in the soft-mode branch of onDrawFrame.
            renderer.requestBlack();
        }
    }

    /**
     * 丢弃时间戳为0的硬解帧
     */
    public void setNoZeroTsHardFrame() {
        // A one-way switch: from now on, hard frames latched with timestamp 0 are not drawn as
        // hard.
        renderer.noZeroTsHardFrame = true;
    }

    /**
     * enableDrawTime(boolean) asks the current source for its translator on every timestamp it
     * formats.
     */
    public interface IStreamSource {
        String getName();

        TimestampTranslator getTimestampTranslator();
    }
}
