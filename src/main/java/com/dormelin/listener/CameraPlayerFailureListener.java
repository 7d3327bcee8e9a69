package com.dormelin.listener;

/**
 * The failure half of a player request's result: the error, usually a negative code as text.
 */
public interface CameraPlayerFailureListener {
    void PPFailureError(String errorMsg);
}
