package com.fenrofen.ffplayer;

/**
 * The extra play parameters that {@link ffplayer#setExtraParams} accepts: each has the key that
 * callers put into the parameter array and the option name handed to the native player.
 */
public enum FFPlayerExtraParamKey {
    /** Encryption version of the stream. */
    ENC_VERSION(1, "enc_version"),
    /** Keeps several streams of one recording in step. */
    MULTI_SYNC(2, "multi_sync"),
    /** Waits for the first frame of every stream before any is shown. */
    MULTI_FIRST_FRAME_SYNC(3, "multi_first_frame_sync");

    private final int value;
    private final String cmdKey;

    FFPlayerExtraParamKey(int value, String cmdKey) {
        this.value = value;
        this.cmdKey = cmdKey;
    }

    public int getValue() {
        return value;
    }

    public String getCmdKey() {
        return cmdKey;
    }
}
