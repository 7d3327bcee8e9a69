/*
 * Drives an Android MediaCodec video decoder for HEVC or AVC streams that renders straight to a
 * Surface, using synchronous dequeue and queue calls. The caller sets the width and height, then
 * calls createCodec2. That method tries hardware low-latency candidates first and then falls back
 * to the platform default decoder. After that, frames go in through queueinputbuffer or
 * feedforfirstrender and come out through drainoutputbuffer, while end, flush and stop2 change the
 * stream state. Every feed and drain call returns early unless the public isPlaying flag is true.
 * End of stream is detected either from the decoder's end flag or by matching output timestamps
 * against a short queue of recent input timestamps. Exceptions that keep coming for a full second
 * produce -3, which callers get as a restart signal.
 */
package com.dormelin.ppsplayer;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import com.dormelin.DeviceSdkContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 视频流解码
 */
public class PPSStreamDecoderCore implements Runnable {
    private static final String TAG = "mrsdk-Decoder-java";
    /**
     * Format codes accepted by createCodec2: 0 selects HEVC, 1 selects AVC, and any other value
     * makes creation fail.
     */
    private static final int HEVC_FORMAT = 0;
    private static final int H264_FORMAT = 1;
    /** 发送结束标志后, 保留的输入PTS数量 */
    private static final int MAX_PTS_CHECK_COUNT = 1;
    private static final int MAX_PTS_CHECK_COUNT_WHEN_ERROR = 5;
    private static final boolean NO_SECURE = true;
    /**
     * Ring of the most recent input timestamps, at most five. recordPTS drops the oldest entry to
     * make room, and checkEnd matches output timestamps against it.
     */
    private final ArrayBlockingQueue<Long> inputPTS;
    /**
     * Snapshot of every codec on the device, taken once in the constructor. findHwCodecForFormat
     * filters this same array on every creation attempt.
     */
    private final MediaCodecInfo[] mCodecInfos;
    /** input连续异常, 保存最早一次异常的时刻(毫秒) */
    private long queueInputBufferExceptionStartTime = -1;
    /** 连续异常的最大时间(毫秒) */
    private static final long QUEUE_INPUT_BUFFER_ERROR_TIMEOUT_MS = 1000;
    /** output连续异常, 保存最早一次异常的时刻 */
    private long drainOutputBufferExceptionStartTime = -1;
    /**
     * 0 lets input be queued. stop2 sets it to 1, while createCodec2 and end set it back to 0.
     * feedforfirstrender stops trying input while it is 1.
     */
    public int isInputEndSteam = 0;
    /**
     * Set to 1 when end of stream is seen in drain or feed, or by stop2. drainoutputbuffer only
     * dequeues output while it is 0.
     */
    public int isOutputEndSteam = 0;
    private Surface msurface;
    private int mwidth;
    private int mheight;
    /**
     * Null until createCodec2 succeeds, and null again after release, so createCodec2 builds a
     * fresh decoder only when this is null.
     */
    public MediaCodec mCodec;
    /**
     * Every feed, drain and end call returns -1 unless this is true. It is cleared by stop2 and
     * when end of stream is detected.
     */
    public boolean isPlaying;
    private MediaFormat mediaformat;
    private String mCodecType;
    MediaCodec.BufferInfo minfo;
    ByteBuffer[] minputBuffers;
    ByteBuffer[] moutBuffers;
    /**
     * Dequeue timeouts in microseconds. createCodec2 sets them to 12 ms for input and 15 ms for
     * output, or to 20 ms and 30 ms for large pictures.
     */
    long inputTimeoutUs;
    long outputTimeoutUs;
    private int mdecwidth;
    private int mdecheight;
    private boolean mpause;
    private PPSDecodeFrameAvailableListener frameAvailableListener;
    /**
     * Set to 1 once feedforfirstrender gets a decoded frame out, and reset to 0 by flush.
     */
    public int isFirstRender = 0;

    /**
     * feedforfirstrender allows at most five output attempts while input is full, each waiting 120
     * ms, so it blocks for roughly 600 ms in the worst case.
     */
    private static final int MAX_TRY_OUTPUT_COUNT_FIRST_DECODE = 5;
    private static final long MAX_TRY_OUTPUT_TIMEOUT_US_FIRST_DECODE = 600000;
    private static final long TRY_OUTPUT_TIMEOUT_US_FIRST_DECODE = 120000;
    /**
     * Passed to MediaCodecHelper.initialize for each hardware candidate. setGlRenderStr ignores
     * null, so this field never becomes null.
     */
    private String glRender = "";
    /**
     * Consecutive INFO_TRY_AGAIN_LATER results from drainoutputbuffer. At two or more,
     * queueinputbufferEnd refuses to queue the end flag.
     */
    private int outputErrorCount = 0;
    /**
     * Static, so shared by all instances. It is the index of the first hardware candidate tried,
     * and when it is at or past the list size the search starts at 0.
     */
    static int forceIndex = 0;
    /**
     * When true, toFile appends every queued input frame to a file; otherwise toFile does nothing.
     */
    public static boolean testRecordFile = false;


    public void setFrameAvailableListener(PPSDecodeFrameAvailableListener frameAvailableListener) {
        this.frameAvailableListener = frameAvailableListener;
    }

    /**
     * 解码类进行初始化, 需要设置解码图像的宽度高度
     */
    public PPSStreamDecoderCore(Surface surface){

        // The decoder renders into this surface, and the error paths call isValid on it to tell a
        // lost surface apart from a codec failure.
        msurface = surface;

        // Capacity five, which bounds how many recent input timestamps checkEnd can match.
        inputPTS = new ArrayBlockingQueue<>(5);

        // ALL_CODECS also lists codecs that the regular-playback list leaves out, so the hardware
        // search below sees every decoder on the device.
        MediaCodecList allCodecInfoList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        mCodecInfos = allCodecInfoList.getCodecInfos();


    }

    /**
     * A null argument keeps the previous string.
     */
    public void setGlRenderStr(String r) {
        if (r != null) {
            glRender = r;
        }
    }

    /**
     * Returns true only when a decoder is configured and started. It needs a positive width and
     * height set by setwidth and setheight and a non-null surface, and it tries up to four
     * creation strategies in turn. If mCodec is already set, every strategy is skipped, and the
     * buffers and timeouts are simply fetched again. Any exception gives false.
     */
    public boolean createCodec2(int format) {
        try {
            if (mwidth <= 0) {
                return false;
            }
            if (mheight <= 0) {
                return false;
            }
            if (msurface == null) {
                return false;
            }

            // The chosen MIME type drives both the hardware search and the by-type fallbacks.
            if (format == HEVC_FORMAT) {
                mCodecType = MediaFormat.MIMETYPE_VIDEO_HEVC; // "video/hevc"
            } else if (format == H264_FORMAT) {
                mCodecType = MediaFormat.MIMETYPE_VIDEO_AVC; // "video/avc"
            } else {
                fenrofenLog.getInstance().print(1, TAG, "invalid format:" + format);
                return false;
            }


            // First attempt: on API 30 and higher, low latency is marked as a required feature. As
            // a result isFormatSupported in findHwCodecForFormat only passes hardware codecs that
            // support it.
            if (mCodec == null) {
                mediaformat = MediaFormat.createVideoFormat(mCodecType, mwidth, mheight);
                if (Build.VERSION.SDK_INT >= 30) {
                    // 在API30以上启用低延时
                    mediaformat.setFeatureEnabled(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency, true);
                }

                // 优先创建低延时解码器
                mCodec = createCodecByCodecNameAndStart(mediaformat);
            }

            // Second attempt, with a fresh format and no required feature. This way hardware
            // codecs without low-latency support also pass the capability check.
            if (mCodec == null) {
                mediaformat = MediaFormat.createVideoFormat(mCodecType, mwidth, mheight);
                if (Build.VERSION.SDK_INT >= 30) {
                    // 如果创建低延时解码器失败, 不启用低延时特性重试
                    mediaformat.removeFeature(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency);
                }

                mCodec = createCodecByCodecNameAndStart(mediaformat);
            }

            // Third attempt: the platform's default decoder for the MIME type. The format ends up
            // carrying the low-latency name as an integer key set to 1 rather than as a required
            // feature.
            if (mCodec == null) {

                mediaformat = MediaFormat.createVideoFormat(mCodecType, mwidth, mheight);
                if (Build.VERSION.SDK_INT >= 30) {
                    mediaformat.setFeatureEnabled(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency, true);
                }
                // Declared outside the try so that a decoder which was created but failed to
                // configure or start can be released in the catch.
                MediaCodec createDecoder = null;
                try {
                    createDecoder = MediaCodec.createDecoderByType(mCodecType);
                    if (Build.VERSION.SDK_INT >= 29) {
                        mediaformat.removeFeature(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency);
                    }
                    mediaformat.setInteger(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency, 1);
                    createDecoder.configure(mediaformat, msurface, null, 0);
                    createDecoder.start();
                    mCodec = createDecoder;
                } catch (Exception e) {
                    fenrofenLog.getInstance().print(3, TAG, "createDecoderByType1 & start:" + e.toString());

                    if (createDecoder != null) {
                        createDecoder.release();
                    }
                }
            }

            // 优先创建低延时解码器, 若失败则创建普通解码器
            if (mCodec == null) {
                // Last fallback: the default decoder with a plain format and no low-latency
                // setting at all.
                mediaformat = MediaFormat.createVideoFormat(mCodecType, mwidth, mheight);
                MediaCodec createDecoder = null;
                try {
                    createDecoder = MediaCodec.createDecoderByType(mCodecType);
                    createDecoder.configure(mediaformat, msurface, null, 0);
                    createDecoder.start();
                    mCodec = createDecoder;
                } catch (Exception e) {
                    fenrofenLog.getInstance().print(3, TAG, "createDecoderByType2 & start:" + e.toString());

                    if (createDecoder != null) {
                        createDecoder.release();
                    }
                }
            }


            // All four strategies failed, so the caller gets false and mCodec stays null.
            if (mCodec == null) {
                fenrofenLog.getInstance().print(3, TAG, "createDecoder fail! format:" + mediaformat);

                return false;
            }

            fenrofenLog.getInstance().print(3, TAG, "codecName:" + mCodec.getName() + ". format:" + mediaformat);

            // The buffer arrays are fetched once here and indexed by the dequeue results in the
            // feed methods. The output array is fetched again on INFO_OUTPUT_BUFFERS_CHANGED.
            minputBuffers = mCodec.getInputBuffers();
            moutBuffers = mCodec.getOutputBuffers();
            minfo =   new MediaCodec.BufferInfo();

            inputTimeoutUs = 12000;
            outputTimeoutUs = 15000;

            // Example: 3840x2160 gives 8,294,400 pixels, which is at least 4000*2000 = 8,000,000,
            // so the longer 20 ms and 30 ms timeouts apply. 1920x1080 keeps 12 ms and 15 ms.
            if (mwidth * mheight >= 4000 * 2000) {
                inputTimeoutUs = 20000;
                outputTimeoutUs = 30000;
            }

            // Clears the end flags that stop2 set to 1, so input and output are accepted again on
            // the new decoder.
            isInputEndSteam = 0;
            isOutputEndSteam = 0;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the first hardware candidate that configures and starts on the surface, or null when
     * there are no candidates or all of them fail. The same mediaformat object is changed here and
     * handed to every candidate in turn.
     */
    private MediaCodec createCodecByCodecNameAndStart(MediaFormat mediaformat) {
        ArrayList<MediaCodecInfo> hwList =
                findHwCodecForFormat(false, mediaformat);
        // The names are collected only for the log line below.
        ArrayList<String> hwNames = new ArrayList<>();
        if (!hwList.isEmpty()) {
            for (int i = 0; i < hwList.size(); i++) {
                hwNames.add(hwList.get(i).getName());
            }
        }
        fenrofenLog.getInstance().print(2, TAG, "mediaformat:" + mediaformat);
        fenrofenLog.getInstance().print(2, TAG, "hwList:" + hwNames);
        // An empty list returns null, so createCodec2 moves on to its next strategy.
        if (hwList.isEmpty()) {
            return null;
        }
        // Filtering is finished, so the required-feature entry is removed and low latency is
        // requested as an integer key of 1 before configure.
        if (Build.VERSION.SDK_INT >= 29) {
            mediaformat.removeFeature(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency);
        }

        mediaformat.setInteger(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency, 1);

        availableSize = hwList.size();
        // Example: with three candidates, forceIndex 2 tries only the third one, while forceIndex
        // 3 falls back to starting at 0. Candidates before startIndex are never tried.
        int startIndex = forceIndex < hwList.size() ? forceIndex : 0;
        for (int i = startIndex; i < hwList.size(); i++) {
            MediaCodecInfo info = hwList.get(i);
            MediaCodec createDecoder = null;
            try {
                // Runs on every candidate attempt, using the application context and the glRender
                // string.
                MediaCodecHelper.initialize(DeviceSdkContext.getInstance().getContext(), glRender);
                try {
                    // A failure to apply the options is only printed, and configure is still
                    // attempted with the format as it stands.
                    MediaCodecHelper.setDecoderLowLatencyOptions(mediaformat, info, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                createDecoder = MediaCodec.createByCodecName(info.getName());
                // On API 31 and higher, the decoder's vendor parameters are logged before
                // configure.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    List<String> supportedVendorParameters = createDecoder.getSupportedVendorParameters();
                    logE("createCodecByCodecNameAndStart: " + createDecoder.getName() + " support vender params. " + supportedVendorParameters);
                }

                createDecoder.configure(mediaformat, msurface, null, 0);
                createDecoder.start();

                return createDecoder;

            } catch (Exception e) {
                e.printStackTrace();
                fenrofenLog.getInstance().print(3, TAG, "createByCodecName & start:" + e);

                if (createDecoder != null) {
                    createDecoder.release();
                }
            }
        }
        return null;
    }

    /**
     * Number of candidates found by the most recent hardware search in
     * createCodecByCodecNameAndStart.
     */
    int availableSize = 0;

    /**
     * Builds the ordered candidate list from mCodecInfos. It keeps codecs whose encoder flag
     * matches, which on API 29+ are hardware-accelerated and not software-only, which support the
     * whole format including required features, and whose name lacks "secure". Names containing
     * both "low" and "latency" form a group at the front. If any kept name contains "qti", both
     * groups are reordered as described below.
     */
    private ArrayList<MediaCodecInfo> findHwCodecForFormat(boolean encoder, MediaFormat format) {
        String mediaType = format.getString(MediaFormat.KEY_MIME);
        ArrayList<MediaCodecInfo> supportCodecList =
                new ArrayList<MediaCodecInfo>();
        boolean first = false;
        int lowLatencyCounter = 0;
        for (MediaCodecInfo info : mCodecInfos) {
            if (info.isEncoder() != encoder) {
                continue;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && (!info.isHardwareAccelerated() || info.isSoftwareOnly())) {
                continue;
            }

            // getCapabilitiesForType throws IllegalArgumentException for a type the codec does not
            // handle, and the catch below simply skips that codec.
            try {
                MediaCodecInfo.CodecCapabilities cap =
                        info.getCapabilitiesForType(mediaType);
                if (cap == null || !cap.isFormatSupported(format)) {
                    continue;
                }

                // Names are lower-cased so every substring test below ignores case.
                String name = info.getName().toLowerCase();
                if (name.contains("secure")) {
                    continue;
                }

                if (!first) {
                    if (name.contains("qti")) {
                        first = true;
                    }
                }

                // Each low-latency match is inserted at index 0, so this group ends up in reverse
                // discovery order. lowLatencyCounter records its size, so the first
                // lowLatencyCounter entries are exactly this group.
                if (name.contains("low") && name.contains("latency")) {
                    supportCodecList.add(0, info);
                    lowLatencyCounter++;
                } else {
                    supportCodecList.add(info);
                }

            } catch (IllegalArgumentException e) {

            }
        }

        // Within each group, entries without "qti" are inserted at the front and entries with
        // "qti" are appended. Example: the group [A-qti, B, C-qti, D] becomes [D, B, A-qti,
        // C-qti].
        if (first) {
            ArrayList<MediaCodecInfo> qti = null;
            if (lowLatencyCounter > 0) {
                qti = new ArrayList<>();
                for (int i = 0; i < lowLatencyCounter; i++) {
                    MediaCodecInfo info = supportCodecList.get(i);
                    if (info.getName().toLowerCase().contains("qti")) {
                        qti.add(info);
                    } else {
                        qti.add(0, info);
                    }
                }
            }

            ArrayList<MediaCodecInfo> noLow = null;
            if (lowLatencyCounter < supportCodecList.size()) {
                noLow = new ArrayList<>();
                for (int i = lowLatencyCounter; i < supportCodecList.size(); i++) {
                    MediaCodecInfo info = supportCodecList.get(i);
                    if (info.getName().toLowerCase().contains("qti")) {
                        noLow.add(info);
                    } else {
                        noLow.add(0, info);
                    }
                }
            }

            // The list is rebuilt as the reordered low-latency group followed by the reordered
            // remaining group.
            supportCodecList.clear();

            if (qti != null) {
                supportCodecList.addAll(qti);
            }

            if (noLow != null) {
                supportCodecList.addAll(noLow);
            }

        }

        return supportCodecList;
    }

    @Override
    public synchronized void run() {


    }

    public synchronized void waitstop() {

    }


    /**
     * A failing stop is only logged, and release still runs. Nulling mCodec lets createCodec2
     * build a new decoder afterwards.
     */
    private void release() {
        try {
            if (mCodec != null) {
                try {
                    mCodec.stop();
                    fenrofenLog.getInstance().print(3, TAG, "stop OK!");
                } catch (Exception e) {
                    fenrofenLog.getInstance().print(3, TAG, "stop. err." + e);
                }

                mCodec.release();
                mCodec = null;
                fenrofenLog.getInstance().print(3, TAG, "release OK!");
            }

        } catch (Exception e) {
            fenrofenLog.getInstance().print(3, TAG, "release " + e);
        }
    }

    /**
     * Clears isPlaying and releases the decoder. It then sets both end flags to 1, so queue and
     * drain calls leave the codec alone until createCodec2 clears them. The error counters, the
     * timestamp queue and the end-flag state are reset as well.
     */
    public void stop2() {
        if (isPlaying) {
            isPlaying = false;
        }
        waitstop();
        release();

        isInputEndSteam = 1;
        isOutputEndSteam = 1;
        outputErrorCount = 0;

        inputPTS.clear();
        isEndSent = false;
        isEndSentOk = false;
        queueInputBufferExceptionStartTime = -1;
        drainOutputBufferExceptionStartTime = -1;
    }

    public void setwidth(int width) {
        mwidth = width;
    }

    public void setheight(int height) {
        mheight = height;
    }

    /**
     * Returns 1 after flushing a playing decoder and 0 when not playing. A flush exception is only
     * logged. Clearing isEndSent and the timestamp queue keeps checkEnd from matching frames
     * queued before the flush.
     */
    public int flush() {
        if (isPlaying) {
            try {
                mCodec.flush();
            } catch (Exception e) {
                logE("flush: " + e + "_" + e.getMessage());
            }
            Log.i(TAG, "flush: video codec-buffer");

            isFirstRender = 0;
            outputErrorCount = 0;
            inputPTS.clear();
            isEndSent = false;
            queueInputBufferExceptionStartTime = -1;
            drainOutputBufferExceptionStartTime = -1;
            return 1;
        }

        return 0;
    }

    /**
     * isEndSent is true once queueing the end flag succeeded or threw, and end detection in drain
     * requires it. isEndSentOk is true only when the flag was actually queued.
     */
    boolean isEndSent;
    boolean isEndSentOk;

    /**
     * Resets isInputEndSteam so the end flag can be queued, and returns queueinputbufferEnd's
     * result, or -1 when not playing.
     */
    public int end() {
        if (isPlaying) {
            isInputEndSteam = 0;
            return queueinputbufferEnd();
        }
        return -1;
    }

    private void logI(String str) {
        fenrofenLog.getInstance().i(TAG, str);
    }

    private void logW(String str) {
        fenrofenLog.getInstance().w(TAG, str);
    }

    private void logE(String str) {
        fenrofenLog.getInstance().e(TAG, str);
    }

    /**
     * Appends the raw input bytes with the timestamp logged, only when testRecordFile is true.
     * Write errors are printed and ignored.
     */
    private void toFile(byte[] bytes, int offset, int length, long pts) {
        if (!testRecordFile) {
            return;
        }
        logE("toFile: len=" + length + "____pts=" + pts);
        File file = new File("/sdcard/Android/data/com.velrizo.smarteye/2.h264");
        try (FileOutputStream fos = new FileOutputStream(file, true)) {
            fos.write(bytes, offset, length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with t1..t5 queued, adding t6 fails the first offer, poll removes t1, and t6 is
     * appended.
     */
    private void recordPTS(long presentationTimeUs) {
        if (!inputPTS.offer(presentationTimeUs)) {
            inputPTS.poll();
            inputPTS.offer(presentationTimeUs);
        }
    }

    /**
     * 连续异常时刻计时
     *
     * @param startTime  连续异常起始时刻
     * @param methodName 异常方法名(日志用)
     * @return 未达到最大异常时长返回-1, 达到则返回-3
     */
    private int checkErrorTimeout(long[] startTime, String methodName) {
        // The start time is passed in a one-element array so that this single routine can update
        // either of the two separate error-start fields.
        long now = System.currentTimeMillis();
        if (startTime[0] < 0) {
            // 首次异常，保存起始时刻
            startTime[0] = now;
            logI(methodName + ": first error, start timing");
        } else {
            // Example: the first error at 10,000 ms starts the window, an error at 10,400 ms
            // returns -1, and one at 11,000 ms has elapsed 1000 and returns -3. Resetting the
            // start to -1 makes the next error open a new window. Both callers share the 1000 ms
            // limit.
            long elapsed = now - startTime[0];
            if (elapsed >= QUEUE_INPUT_BUFFER_ERROR_TIMEOUT_MS) {
                logE(methodName + ": error timeout exceeded, elapsed=" + elapsed + "ms");

                startTime[0] = -1;
                return -3;
            }
        }
        return -1;
    }

    /**
     * queueinputbuffer 连续异常计时检测
     *
     * @return -1 或 -3
     */
    private int checkQueueInputBufferExceptionTimeout() {
        // The field is copied in and written back, because checkErrorTimeout changes only the
        // array.
        long[] startTime = {queueInputBufferExceptionStartTime};
        int result = checkErrorTimeout(startTime, "queueinputbuffer");
        queueInputBufferExceptionStartTime = startTime[0];
        return result;
    }

    /**
     * drainoutputbuffer 连续异常计时检测
     *
     * @return -1 或 -3
     */
    private int checkDrainOutputBufferExceptionTimeout() {
        long[] startTime = {drainOutputBufferExceptionStartTime};
        int result = checkErrorTimeout(startTime, "drainoutputbuffer");
        drainOutputBufferExceptionStartTime = startTime[0];
        return result;
    }

    /**
     * 处理输入PTS队列，清理过期的时间戳
     */
    private void handleInputPts() {
        // Once the end flag is really queued, only the newest timestamp is kept, so checkEnd
        // matches only the last frame fed before the end. Example: [t3, t4, t5] becomes [t5].
        if (isEndSentOk) {
            while (inputPTS.size() > MAX_PTS_CHECK_COUNT) {
                inputPTS.poll();
            }
        }
    }

    /**
     * Only INFO_TRY_AGAIN_LATER (-1) counts as an error. Format-changed and buffers-changed codes
     * are other negative values and are not counted. The count is reset when an output buffer is
     * dequeued, and by flush and stop2.
     */
    private void checkOutputError(int result) {
        if (result == -1) {
            outputErrorCount++;
        } else if (result >= 0) {
            outputErrorCount = 0;
        }
    }

    /**
     * Two or more consecutive output timeouts count as a stalled decoder.
     */
    private boolean isExistOutputError() {
        if (outputErrorCount >= 2) {
            logE("isExistOutputError: true");
            return true;
        }

        return false;
    }

    /**
     * Returns -1 when not playing or the input has already ended, -3 when output has stalled, -2
     * when no input buffer frees up after two tries, and 0 once the end flag is queued. It also
     * returns 0 when an exception is thrown.
     */
    public synchronized int queueinputbufferEnd() {
        try {
            if (!isPlaying) {
                return -1;
            }

            // After two or more timed-out dequeueOutputBuffer results with no output buffer
            // between them, the end flag is not queued
            // and -3 is returned. The caller gets a restart signal instead of waiting for an end
            // that may never come.
            if (isExistOutputError()) {
                logW("isExistOutputError: true. [force] 【input end-flag】 -> failed");
                return -3;
            }

            // Up to two dequeue attempts are made, each waiting inputTimeoutUs, so the wait is
            // about 24 ms at the default timeout.
            if (isInputEndSteam == 0) {
                int index = mCodec.dequeueInputBuffer(inputTimeoutUs);
                if (index < 0) {
                    logI("queueInputBuffer: EOF 111 index---" + index);
                    index = mCodec.dequeueInputBuffer(inputTimeoutUs);
                }

                if (index < 0) {
                    logI("queueinputbufferEnd: input full, wait output");
                    return -2;
                }

                logI("queueInputBuffer: EOF 222  index---" + index);

                // An empty buffer with timestamp 0 carries only the end-of-stream flag.
                mCodec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                logI("queueInputBuffer: EOF " + index);
                isEndSentOk = true;
                isEndSent = true;
                handleInputPts();

                return 0;
            }

            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            logE(e.toString());
            // Only the kind of CodecException is logged; every exception ends the same way below.
            if (e instanceof MediaCodec.CodecException) {
                MediaCodec.CodecException codecException = (MediaCodec.CodecException) e;
                if (codecException.isRecoverable()) {
                    logE("CodecException Recoverable: " + codecException.getErrorCode() + "_" + codecException.getDiagnosticInfo());
                } else if (codecException.isTransient()) {
                    logE("CodecException Transient: " + codecException.getErrorCode() + "_" + codecException.getDiagnosticInfo());
                } else {
                    logE("CodecException Fatal: " + codecException.getErrorCode() + "_" + codecException.getDiagnosticInfo());
                }

            }
            // The end is treated as sent but not confirmed. Because of that, handleInputPts does
            // not trim the queue, and drain can treat any of up to five recent timestamps as the
            // end.
            isEndSent = true;
            isEndSentOk = false;
            return 0;
        }
    }

    /**
     * Fallback end detection for decoders that never return a buffer flagged end-of-stream. After
     * the end is sent, an output timestamp found among the recorded input timestamps ends the
     * stream. Example: with [t5] left, the output frame with t5 returns true.
     */
    private boolean checkEnd(long presentationTimeUs) {
        return isEndSent && inputPTS.contains(presentationTimeUs);
    }

    /**
     * Returns 0 when the frame is queued, -2 when no input buffer frees up within inputTimeoutUs
     * (the caller should drain), -1 when not playing or the input has ended, and -3 once
     * exceptions have kept coming for a second. It copies len bytes from the frame's backing
     * array, starting at arrayOffset, and ignores the buffer's position.
     */
    public synchronized int queueinputbuffer(ByteBuffer frame, int len, long presentationTimeUs, boolean keyframe) {
        try {
            if (!isPlaying) {
                queueInputBufferExceptionStartTime = -1;
                return -1;
            }
            if (isInputEndSteam == 0) {
                int flag;
                int index = mCodec.dequeueInputBuffer(inputTimeoutUs);
                if (index < 0) {
                    // A full input queue is not an exception, so the error window restarts.
                    queueInputBufferExceptionStartTime = -1;
                    return -2;
                }

                ByteBuffer buffer = minputBuffers[index];
                buffer.clear();
                buffer.put(frame.array(), frame.arrayOffset(), len);

                flag = 0;
                mCodec.queueInputBuffer(index, 0, len, presentationTimeUs, flag);
                recordPTS(presentationTimeUs);
                toFile(frame.array(), frame.arrayOffset(), len, presentationTimeUs);
                queueInputBufferExceptionStartTime = -1;
                return 0;
            }
            queueInputBufferExceptionStartTime = -1;
            return -1;
        } catch (Exception e) {
            logE(e.toString());
            // An IllegalStateException while the surface is invalid returns plain -1 without
            // starting the error timer.
            if (e instanceof IllegalStateException && !msurface.isValid()) {
                queueInputBufferExceptionStartTime = -1;
                return -1;
            }
            return checkQueueInputBufferExceptionTimeout();
        }
    }

    /**
     * Returns 0 after releasing one output buffer, 2 at end of stream, -1 when nothing is ready,
     * when not playing, when the output has ended or when the surface is gone, and -3 after a
     * second of continuous exceptions. render decides whether the buffer is drawn, and the
     * listener is told only about rendered frames.
     */
    public synchronized int drainoutputbuffer(boolean render) {
        try {
            if (!isPlaying) {
                drainOutputBufferExceptionStartTime = -1;
                return -1;
            }
            if (isOutputEndSteam == 0) {

                int index = mCodec.dequeueOutputBuffer(minfo, outputTimeoutUs);
                // Counts timeouts for isExistOutputError and resets the count whenever a buffer
                // comes out.
                checkOutputError(index);
                if (index >= 0) {
                    ByteBuffer buffer = moutBuffers[index];
                    mCodec.releaseOutputBuffer(index, render);
                    if (frameAvailableListener != null && render) {
                        frameAvailableListener.onFrameAvailable(minfo.presentationTimeUs);
                    }

                    // Example: after end() has queued the flag, a buffer carrying the
                    // end-of-stream flag, or whose timestamp matches the trimmed queue, stops
                    // playback and returns 2.
                    if (isEndSent && ((minfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0 || checkEnd(minfo.presentationTimeUs))) {
                        if ((minfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            logW("decode end --- end of stream");
                            fenrofenLog.getInstance().print(3, TAG, "decode end. end of stream. (BUFFER_FLAG)");
                        } else {
                            logW("decode end --- end of stream. checkEnd");
                            fenrofenLog.getInstance().print(3, TAG, "decode end. end of stream. (checkEnd)");
                        }

                        isOutputEndSteam = 1;
                        isPlaying = false;
                        drainOutputBufferExceptionStartTime = -1;
                        return 2;
                    }

                    drainOutputBufferExceptionStartTime = -1;
                    return 0;
                }
                if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    Log.i(TAG, "dequeueOutputBuffer timed out!");
                }
                // Records the decoded size that the decoder reports, which can differ from the
                // configured mwidth and mheight.
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // Subsequent data will conform to new format.
                    mediaformat = null;
                    mediaformat = mCodec.getOutputFormat();
                    Log.i(TAG, "width:" + mediaformat.getInteger("width"));
                    mdecwidth = mediaformat.getInteger("width");
                    Log.i(TAG, "height:" + mediaformat.getInteger("height"));
                    mdecheight = mediaformat.getInteger("height");
                    Log.i(TAG, "mediaformat:" + mediaformat);
                }
                if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    moutBuffers = mCodec.getOutputBuffers();//拿到输出Buffers
                }

                //解码结束
                if ((minfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    Log.d(TAG, "decode end --- end of stream");
                    isOutputEndSteam = 1;
                    isPlaying = false;
                    drainOutputBufferExceptionStartTime = -1;
                    return 2;
                }
            }
        } catch (Exception e) {
            logE(e.toString());
            // Any exception other than an IllegalStateException with a lost surface goes through
            // the one-second timer. The lost-surface case falls through to -1.
            if (!(e instanceof IllegalStateException) || msurface.isValid()) {
                return checkDrainOutputBufferExceptionTimeout();
            }
        }
        drainOutputBufferExceptionStartTime = -1;
        return -1;
    }

    /**
     * Feeds one frame and waits for output in the same loop, to get the first picture out. Returns
     * 1 when the frame was queued and a frame came out, 0 when it was queued with no output, and
     * -1 when it was not queued or not playing. An IllegalStateException while the surface is
     * still valid gives -3. keyframe decides whether the output is rendered and reported.
     */
    public synchronized int feedforfirstrender(ByteBuffer frame, int len, long presentationTimeUs, boolean keyframe) {
        boolean inputOk = false;
        boolean outputOk = false;
        Exception err = null;
        boolean hasException = false;
        try {
            if (!isPlaying) {
                return -1;
            }
            boolean tryInput = true;
            boolean tryOutput = true;
            // 0 means input may be tried, 1 means input was full and only output is tried, and 2
            // means a frame came out after being full, so input gets exactly one more try.
            int inputState = 0; // 0-can input. 1-input full. 2-after full, after outputed
            int tryOutputCur = 0;
            while (tryInput || tryOutput) {
                if (isInputEndSteam == 1) {
                    tryInput = false;
                }
                // Input is skipped in state 1 until an output buffer frees space.
                if (tryInput && inputState != 1) {
                    int index = mCodec.dequeueInputBuffer(inputTimeoutUs);
                    if (index < 0) {
                        if (inputState == 0) {
                            logW("feedforfirstrender: input full ,wait  output!");
                            inputState = 1;
                        }
                    } else {
                        ByteBuffer buffer = minputBuffers[index];
                        buffer.clear();
                        buffer.put(frame.array(), frame.arrayOffset(), len);
                        mCodec.queueInputBuffer(index, 0, len, presentationTimeUs, 0);
                        recordPTS(presentationTimeUs);
                        toFile(frame.array(), frame.arrayOffset(), len, presentationTimeUs);
                        inputOk = true;
                        tryInput = false;
                    }
                    if (inputState == 2) {
                        logI("feedforfirstrender: after output! try input onece. inputOk=" + inputOk);
                        tryInput = false;
                    }
                }
                if (isOutputEndSteam == 1) {
                    tryOutput = false;
                }
                // The cap ends both input and output once five output attempts have been made
                // while input was full.
                if (tryOutputCur >= MAX_TRY_OUTPUT_COUNT_FIRST_DECODE) {
                    tryInput = false;
                    tryOutput = false;
                }
                if (tryOutput) {
                    long outputTimeoutUs = this.outputTimeoutUs;
                    // Example: with input full, each pass waits up to 120 ms for output. After
                    // five empty waits the loop stops, with inputOk false and a result of -1.
                    if (inputState == 1) {
                        //此时input有缓存不能再存, 所以我们等待更长的时间去获取output, 没有获取到, tryOutputCur继续递增
                        tryOutputCur++;
                        logW("feedforfirstrender: cache full. try output. cur=" + tryOutputCur);
                        outputTimeoutUs = TRY_OUTPUT_TIMEOUT_US_FIRST_DECODE;
                    }
                    int index = mCodec.dequeueOutputBuffer(minfo, outputTimeoutUs);
                    if (index >= 0) {
                        ByteBuffer buffer = moutBuffers[index];
                        // The keyframe argument decides whether this first frame is rendered and
                        // whether the listener is told about it.
                        mCodec.releaseOutputBuffer(index, keyframe);
                        if (frameAvailableListener != null && keyframe) {
                            frameAvailableListener.onFrameAvailable(minfo.presentationTimeUs);
                        }
                        outputOk = true;
                        if (inputState == 1) {
                            inputState = 2;
                        }
                        tryOutput = false;
                        isFirstRender = 1;
                    } else {
                        if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                            Log.i(TAG, "dequeueOutputBuffer timed out!");
                        }
                        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            // Subsequent data will conform to new format.
                            mediaformat = null;
                            mediaformat = mCodec.getOutputFormat();
                            mdecwidth = mediaformat.getInteger("width");
                            Log.i(TAG, "width:" + mediaformat.getInteger("width"));
                            mdecheight = mediaformat.getInteger("height");
                            Log.i(TAG, "mediaformat:" + mediaformat);
                        }
                        if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                            Log.i(TAG, "INFO_OUTPUT_BUFFERS_CHANGED");
                            moutBuffers = mCodec.getOutputBuffers();
                        }
                        // Once the frame has been queued, a single output attempt that returns no
                        // buffer ends the loop instead of waiting longer.
                        if (inputOk) {
                            tryOutput = false;
                        }
                    }

                    // End of stream stops playback, and tryOutput is cleared on the next pass
                    // through isOutputEndSteam.
                    if ((minfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        logE("decode end --- end of stream. checkEnd");
                        fenrofenLog.getInstance().print(3, TAG, "decode end. end of stream. feed(BUFFER_FLAG)");
                        isOutputEndSteam = 1;
                        isPlaying = false;
                    }
                }
            }
        } catch (Exception e) {
            err = e;
            logE(err.toString());
            hasException = true;
        }
        // Maps inputOk and outputOk to 1, 0 or -1 as described for this method.
        int result = inputOk ? outputOk ? 1 : 0 : -1;
        if (hasException) {
            // Only an IllegalStateException while the surface is still valid is raised to -3. With
            // a lost surface, or any other exception, the result comes from the flags alone.
            if (err instanceof IllegalStateException) {
                boolean surfaceValid = msurface.isValid();
                logE("feedforfirstrender: error. surface?" + surfaceValid + ", codec state error!");
                if (surfaceValid) {
                    logE("feedforfirstrender: error. need restart codec");
                    result = -3;
                }
            }
        }
        return result;
    }
}
