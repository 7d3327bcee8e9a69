package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.FenrofenMusic;
import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IGetMusicListCallback {
    void onSuccess(ArrayList<FenrofenMusic> musicList);

    void onError(int errorCode, String errorMsg);
}
