package com.dormelin.ppsplayer;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

/** Tunes hardware decoders for live video: asks for low-latency decoding where the system offers it. */
public class MediaCodecHelper {
    private static String glRenderer = "";

    /** Remembers the GL renderer of the display, for the decoder choices below. */
    public static void initialize(Context context, String renderer) {
        glRenderer = renderer != null ? renderer : "";
    }

    /**
     * Sets the low-latency options on the format for that decoder: the standard low-latency key
     * (Android 11+) when the decoder supports it, and realtime priority.
     */
    public static void setDecoderLowLatencyOptions(MediaFormat format, MediaCodecInfo info, int tryNumber) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && info != null) {
            String mime = format.getString(MediaFormat.KEY_MIME);
            MediaCodecInfo.CodecCapabilities caps = mime != null ? info.getCapabilitiesForType(mime) : null;
            if (caps != null && caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency)) {
                format.setInteger(MediaFormat.KEY_LOW_LATENCY, 1);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            format.setInteger(MediaFormat.KEY_PRIORITY, 0);
        }
    }
}
