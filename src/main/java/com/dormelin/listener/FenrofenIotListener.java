package com.dormelin.listener;

/**
 * Receives every result of the IoT layer: its message type, its payload and the size (or other
 * value) that came with it.
 */
public interface FenrofenIotListener {
    void onReceived(int messageType, String payload, int extra);
}
