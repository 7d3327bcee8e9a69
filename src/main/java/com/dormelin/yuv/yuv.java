package com.dormelin.yuv;

import com.dormelin.soloader.MrSoLoader;

/**
 * JNI bindings of the native "yuv" library (loaded through MrSoLoader.load("yuv") in the static
 * block). The buffers are YUV 4:2:0 frames; each call writes its result into the destination array.
 */
public class yuv {

    static {
        MrSoLoader.load("yuv");
    }

    public static native void NV21toYUV420(byte[] src, byte[] dst, int width, int height);

    public static native void cropYUV(byte[] src, int width, int height, byte[] dst, int dstWidth,
            int dstHeight, int left, int top);

    public static native void yuvI420ToNV21(byte[] src, byte[] dst, int width, int height);

    public static native void compressYUV(byte[] src, int width, int height, byte[] dst,
            int dstWidth, int dstHeight, int mode, int degree, boolean isMirror);

    public static native void CombineYUV(byte[] src, int width, int height, byte[] dst,
            int dstWidth, int dstHeight);
}
