package com.fenrofen.sdk.bean;

/**
 * The voice encodings of a talk: each one's bit in the device's "auf" flags, and the value the
 * player takes as "voice_enc" (1 selects 16 kHz recording, the others 8 kHz). DEFAULT is what a
 * device that reports no flags gets; nothing is sent for it.
 */
public enum VoiceEncodeType {
    DEFAULT(-1, 0),
    G711_8K(0, 0),
    G711_16K(1, 1);

    public final int bitIndex;
    public final int mrPlayerValue;

    VoiceEncodeType(int bitIndex, int mrPlayerValue) {
        this.bitIndex = bitIndex;
        this.mrPlayerValue = mrPlayerValue;
    }
}
