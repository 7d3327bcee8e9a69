package com.fenrofen.sdk.callback;

import java.util.ArrayList;

/**
 * The result of an SDK request: onSuccess with the result, or onFailed with the error code and message.
 */
public interface IPlaybackDaysCallback {
    void onSuccess(ArrayList<Integer> videoDays);

    void onFailed(String json);
}
