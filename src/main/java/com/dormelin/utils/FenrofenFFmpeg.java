package com.dormelin.utils;

import com.dormelin.soloader.MrSoLoader;

/**
 * The player library's FFmpeg entry points: runs an ffmpeg command line on the calling thread,
 * which another thread can interrupt through that thread's native handle.
 */
public class FenrofenFFmpeg {
    static {
        MrSoLoader.load("mrplayer");
    }

    /** Runs ffmpeg with argc arguments; 0 on success. */
    public static native int ffmpegCmd(int argc, String[] argv);

    /** The native handle of the calling thread. */
    public static native long getPthreadt();

    /** Interrupts the ffmpeg run on the thread with that handle. */
    public static native void sendSignalInterrupt(long pthread);

    public static native void sigtermHandlerCurrentThread();

    public static native void detachCurrentThread();
}
