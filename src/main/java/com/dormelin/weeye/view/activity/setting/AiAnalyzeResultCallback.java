package com.dormelin.weeye.view.activity.setting;

import app.callback.device.ResultCallback;

/**
 * type picks which stream gets the result: 0 AI enabled, 1 tag list, 2 and 3 device config, and 4
 * or other sleep-time text. extra is passed through unchanged so observers can tell which request
 * it was.
 */
public final class AiAnalyzeResultCallback implements ResultCallback {
    public final AiSettingViewModel viewModel;
    public final int extra;
    public final int type;

    public AiAnalyzeResultCallback(AiSettingViewModel viewModel, int extra, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.extra = extra;
    }

    @Override
    public void onError2(int code, String msg) {
        switch (type) {
            case 0: {
                // Failures go out on the same stream as successes, marked by failData, so
                // observers can handle both in one place.
                viewModel.aiEnabledData.postValue(viewModel.failData(code, msg, extra));
                return;
            }
            case 1: {
                viewModel.tagListResultData.postValue(viewModel.failData(code, msg, extra));
                return;
            }
            case 2: {
                viewModel.deviceConfigData.postValue(viewModel.failData(code, msg, extra));
                return;
            }
            case 3: {
                viewModel.deviceConfigData.postValue(viewModel.failData(code, msg, extra));
                return;
            }
            case 4: {
                viewModel.sleepTimeTextData.postValue(viewModel.failData(code, msg, extra));
                return;
            }
            default: {
                viewModel.sleepTimeTextData.postValue(viewModel.failData(code, msg, extra));
                return;
            }
        }
    }

    @Override
    public void onSuccess() {
        switch (type) {
            case 0: {
                viewModel.aiEnabledData.postValue(viewModel.successData(extra));
                return;
            }
            case 1: {
                viewModel.tagListResultData.postValue(viewModel.successData(extra));
                return;
            }
            case 2: {
                viewModel.deviceConfigData.postValue(viewModel.successData(extra));
                return;
            }
            case 3: {
                viewModel.deviceConfigData.postValue(viewModel.successData(extra));
                return;
            }
            case 4: {
                viewModel.sleepTimeTextData.postValue(viewModel.successData(extra));
                return;
            }
            default: {
                viewModel.sleepTimeTextData.postValue(viewModel.successData(extra));
                return;
            }
        }
    }
}
