package com.dormelin.ppsplayer;

/**
 * Turns a stream timestamp (seconds) into the text drawn on the video, or null for none.
 */
public interface TimestampTranslator {
    String translate2string(long timestampSec);
}
