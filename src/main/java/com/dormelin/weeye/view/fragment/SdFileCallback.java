/*
 * Receives query outcomes: either a file list with error and all-device flags, or a success flag,
 * code and message.
 */
package com.dormelin.weeye.view.fragment;

import java.util.List;

public interface SdFileCallback {

    void onListResult(boolean error, boolean allDevice, AlarmQueryParams params, List files);

    void onDeviceResult(boolean success, AlarmQueryParams params, int code, String message);
}
