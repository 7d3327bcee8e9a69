package com.vc.audio;

/**
 * The result of an audio request: the success text (often a small JSON object), or an error code
 * of PPSAudioErrorCode with its message.
 */
public interface MwAudioListener {
    void PPFailureError(int code, String msg);

    void PPSuccessHandler(String json);
}
