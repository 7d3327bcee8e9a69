package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.VoiceMailInfo;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IUploadVoiceMailCallback {
    void onSuccess(VoiceMailInfo voiceMailInfo);

    void onError(int errorCode, String errorMsg);
}
