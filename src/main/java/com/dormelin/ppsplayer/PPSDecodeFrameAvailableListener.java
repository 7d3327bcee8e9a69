/*
 * Callback that receives a long timestamp when a decoded frame is ready; PPSMediaCodec implements
 * it to trigger a render.
 */
package com.dormelin.ppsplayer;

interface PPSDecodeFrameAvailableListener {
    void onFrameAvailable(long j);
}
