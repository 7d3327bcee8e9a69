package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.VoiceMailInfo;
import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IGetVoiceMailListCallback {
    void onSuccess(ArrayList<VoiceMailInfo> list);

    void onError(int errorCode, String error);
}
