package com.dormelin.weeye.view.activity.setting;

import settingcallback.ResultCallback;

/**
 * The role of {@code CameraSettingCallbacks} (src/main/java) that nothing in the program uses: a
 * {@code settingcallback.ResultCallback} (an interface that exists nowhere) with its onError,
 * empty as it stood; the class in src/main/java keeps the trial, arrow, index and permission
 * roles that CameraSettingNewActivity, its adapters and SettingClickListener hand it to. Kept here,
 * outside the build.
 */
public final class CameraSettingCallbacks implements
        ResultCallback {

    @Override
    public void onError(int errorCode, String msg) {}
}
