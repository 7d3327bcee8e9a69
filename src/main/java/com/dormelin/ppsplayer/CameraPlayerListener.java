package com.dormelin.ppsplayer;

/**
 * The result of a player request: the native layer calls PPSuccessHandler with the result text
 * or PPFailureError with the error (usually a negative code as text).
 */
public interface CameraPlayerListener {
    void PPSuccessHandler(String successMsg);

    void PPFailureError(String errorMsg);
}
