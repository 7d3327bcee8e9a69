/*
 * Hardware video decoding front end that connects a PPSStreamDecoderCore to a PPSGLSurfaceView.
 * The expected order is setGLsurfaceView, then the size and format setters, then startStream2.
 * After that, callers fill the 1 MiB buffer and call feedframe with its length, then renderframe
 * to drain output, and finally end or stopstream2. The decoder reports decoded frames through
 * onFrameAvailable, which asks the view to render. Hardware support checks search MediaCodecList
 * for a decoder of the given MIME type and size, gated by a static switch and a per-instance
 * switch.
 */
package com.dormelin.ppsplayer;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Log;

import java.nio.ByteBuffer;

public class PPSMediaCodec implements PPSDecodeFrameAvailableListener {
    private static final boolean NO_ZERO_TS = true;
    private static final String TAG = "mrsdk-MediaCodec-j";
    /**
     * Replaced by the name of the last decoder that a support check accepted.
     */
    public static String codecinfo = "ffmeg3.1.0";
    /**
     * Static switch that also sets the starting value of enable for each new instance.
     */
    private static boolean globalEnable = true;
    private int mformat;
    private int mheight;
    private int mwidth;
    /**
     * Direct 1 MiB input buffer; callers write one encoded frame into it and pass its byte length
     * to feedframe.
     */
    public ByteBuffer buffer;
    private PPSGLSurfaceView glSurfaceView = null;
    private boolean enable;
    PPSStreamDecoderCore streamdecoder = null;
    /**
     * True only after createCodec2 succeeded and until stopstream2 or a restart; the feed and
     * drain methods refuse to work without it.
     */
    boolean streamplayingFlag;

    public static boolean isGlobalEnable() {
        return globalEnable;
    }

    public static void setGlobalEnable(boolean globalEnable) {
        PPSMediaCodec.globalEnable = globalEnable;
    }

    /**
     * Both the static switch and this instance's switch must be on for hardware decoding to be
     * reported as supported.
     */
    private boolean realEnableHard() {
        return isGlobalEnable() && isEnable();
    }

    /**
     * Needs glSurfaceView to be set, since it pushes the size to the view.
     */
    private int setVideoInfo(int width, int height, int format) {
        this.mwidth = width;
        this.mheight = height;
        this.mformat = format;
        this.glSurfaceView.setHardDecVideoWH(width, height);
        return 0;
    }

    /**
     * Returns 1 for the first non-encoder codec whose supported types match mimeType ignoring case
     * and whose video capabilities accept the size; returns 0 if none matches or hardware decoding
     * is switched off.
     */
    private int IsSupportMimeTypeAndSizeDecoder(String mimeType, int videoWidth, int videoHeight) {
        if (!realEnableHard()) {
            return 0;
        }
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                String[] supportedTypes = codecInfo.getSupportedTypes();
                if (supportedTypes != null) {
                    for (String mime : supportedTypes) {
                        if (mimeType.equalsIgnoreCase(mime)) {
                            MediaCodecInfo.VideoCapabilities caps = codecInfo.getCapabilitiesForType(mime).getVideoCapabilities();
                            if (caps != null) {
                                boolean support = caps.isSizeSupported(videoWidth, videoHeight);
                                if (support) {
                                    fenrofenLog.getInstance().print(1, TAG, "codecName:" + codecInfo.getName() + "\tisEncoder:" + codecInfo.isEncoder() + " " + videoWidth + "x" + videoHeight + ":" + support);
                                    codecinfo = codecInfo.getName();
                                    return 1;
                                }
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    public int IsSupportH264Size(int videoWidth, int videoHeight) {
        return IsSupportMimeTypeAndSizeDecoder("video/avc", videoWidth, videoHeight);
    }

    public int IsSupportHevcSize(int videoWidth, int videoHeight) {
        return IsSupportMimeTypeAndSizeDecoder("video/hevc", videoWidth, videoHeight);
    }

    /**
     * The instance switch copies the static one here; a later setGlobalEnable still gates this
     * instance through realEnableHard.
     */
    public PPSMediaCodec() {
        this.streamplayingFlag = false;
        this.enable = globalEnable;
        this.buffer = ByteBuffer.allocateDirect(1048576);
    }

    /**
     * Needs glSurfaceView to be set; it is dereferenced without a null check.
     */
    public void setheight(int height) {
        this.mheight = height;
        this.glSurfaceView.setVideoHeight(height);
    }

    public void setwidth(int width) {
        this.mwidth = width;
        this.glSurfaceView.setVideoWidth(width);
    }

    public boolean isEnable() {
        return this.enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * A new format resets the view's renderer when a view is attached; the decoder only uses the
     * format on the next startStream2.
     */
    public void setFormat(int format) {
        this.mformat = format;
        if (this.glSurfaceView != null) {
            this.glSurfaceView.resetRender();
        }
    }

    public synchronized int setGLsurfaceView(PPSGLSurfaceView view) {
        // Links the view back to this codec, so the view and codec reference each other.
        view.codec = this;
        this.glSurfaceView = view;
        this.glSurfaceView.resetRender();
        if (NO_ZERO_TS) {
            this.glSurfaceView.setNoZeroTsHardFrame();
        }
        fenrofenLog.getInstance().print(1, TAG, "setGLsurfaceView:" + this.glSurfaceView);
        // While a stream is running, the live decoder is switched to the new view's surface; any
        // failure of that switch is silently ignored.
        if (this.streamplayingFlag) {
            fenrofenLog.getInstance().print(1, TAG, "【Dynamically】 setGLsurfaceView:" + this.glSurfaceView);
            try {
                this.streamdecoder.mCodec.setOutputSurface(this.glSurfaceView.surface);
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * Returns -2 when no view is attached or width or height is not positive (for example,
     * 1920x0), -1 when codec creation fails, and 0 on success. Any existing decoder is stopped
     * first.
     */
    public synchronized int startStream2() {
        fenrofenLog.getInstance().print(1, TAG, "startStream2");
        boolean ret = false;
        int result = -2;
        if (this.glSurfaceView != null && this.mwidth > 0 && this.mheight > 0) {
            result = 0;
            if (this.streamdecoder != null) {
                fenrofenLog.getInstance().print(1, TAG, "startStream2-stop2");
                this.streamdecoder.stop2();
                this.streamdecoder = null;
                this.streamplayingFlag = false;
            }
            this.streamdecoder = new PPSStreamDecoderCore(this.glSurfaceView.surface);
            // Registers this object so that decoded frames come back to onFrameAvailable.
            this.streamdecoder.setFrameAvailableListener(this);
            this.streamdecoder.setheight(this.mheight);
            this.streamdecoder.setwidth(this.mwidth);
            this.streamdecoder.setGlRenderStr(this.glSurfaceView.getGlRender());
            ret = this.streamdecoder.createCodec2(this.mformat);
            if (ret) {
                this.streamplayingFlag = true;
                this.streamdecoder.isPlaying = true;
            }
            if (!ret) {
                result = -1;
            }
        }
        if (result < 0) {
            fenrofenLog.getInstance().e(TAG, "startStream2-PPSStreamDecoderCore. ret=[" + result);
        }
        return result;
    }

    /**
     * Does nothing unless a stream is playing; exceptions from stopping are logged, not thrown.
     */
    public synchronized void stopstream2() {
        try {
            fenrofenLog.getInstance().print(1, TAG, "stopstream2");
            if (this.streamplayingFlag) {
                fenrofenLog.getInstance().print(1, TAG, "stopstream2-stop2");
                this.streamdecoder.stop2();
                this.streamplayingFlag = false;
                this.streamdecoder = null;
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, e.toString());
        } catch (Exception e2) {
            Log.e(TAG, e2.toString());
        }
    }

    /**
     * Returns -1 when no stream is playing. The first frames go to feedforfirstrender until the
     * decoder's isFirstRender becomes non-zero; later frames go to queueinputbuffer.
     */
    public synchronized int feedframe(int len, long timestamp, boolean flush) {
        if (this.streamplayingFlag) {
            // A zero timestamp is replaced so no frame is queued with ts 0
            if (timestamp == 0) {
                timestamp = 1;
            }
            PPSStreamDecoderCore decoder = this.streamdecoder;
            if (decoder.isFirstRender == 0) {
                return decoder.feedforfirstrender(this.buffer, len, timestamp, flush);
            }
            return decoder.queueinputbuffer(this.buffer, len, timestamp, flush);
        }
        Log.e(TAG, "invalid call update():" + len);
        return -1;
    }

    /**
     * Before the first render it returns -1 without draining, unless end-of-stream was already
     * sent, in which case output is still drained.
     */
    public synchronized int renderframe(boolean decodeonly) {
        if (this.streamplayingFlag) {
            PPSStreamDecoderCore decoder = this.streamdecoder;
            if (decoder.isEndSent) {
                return decoder.drainoutputbuffer(decodeonly);
            }
            if (decoder.isFirstRender == 0) {
                return -1;
            }
            return decoder.drainoutputbuffer(decodeonly);
        }
        Log.e(TAG, "invalid call renderframe():");
        return -1;
    }

    /**
     * Passes the decoder's end result through, or returns -1 when no stream is playing.
     */
    public synchronized int end() {
        if (this.streamplayingFlag) {
            return this.streamdecoder.end();
        }
        Log.e(TAG, "invalid call renderframe():");
        return -1;
    }

    /**
     * Passes the decoder's flush result through, or returns -1 when no stream is playing.
     */
    public synchronized int flush() {
        if (this.streamplayingFlag) {
            return this.streamdecoder.flush();
        }
        Log.e(TAG, "invalid call renderframe():");
        return -1;
    }

    @Override
    public void onFrameAvailable(long timestamp) {
        PPSGLSurfaceView view = this.glSurfaceView;
        if (view != null) {
            view.requestRender();
        }
    }

    /**
     * Only drops the view reference; a running decoder is not stopped by this call.
     */
    public void destroy() {
        this.glSurfaceView = null;
    }

    /**
     * Forwards to the view's renderer and returns -1 when there is no view or renderer.
     */
    public synchronized int move3(float f, float xRel, float yRel, float angle) {
        PPSGLSurfaceView view = this.glSurfaceView;
        if (view != null) {
            PPSGLSurfaceView.PPSRenderer renderer = view.renderer;
            if (renderer != null) {
                return renderer.move3(f, xRel, yRel, angle);
            }
        }
        return -1;
    }

    /**
     * Forwards to the view's renderer and returns -1 when there is no view or renderer.
     */
    public synchronized int zoom3(float f, float xRel, float yRel) {
        PPSGLSurfaceView view = this.glSurfaceView;
        if (view != null) {
            PPSGLSurfaceView.PPSRenderer renderer = view.renderer;
            if (renderer != null) {
                return renderer.zoom3(f, xRel, yRel);
            }
        }
        return -1;
    }
}
