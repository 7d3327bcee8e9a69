/*
 * Routes the result of a device call into one of the view model's data streams and posts it there.
 * The type chosen at construction picks the stream: 0 the AI-enabled data, 1 the tag list result,
 * 2 and 3 the device config data, and 4 or any other value the sleep time text data. A failure
 * posts failData built from the code, message and extra value. A success posts successData built
 * from the extra value alone.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback.device.ResultCallback;

public final class AiAnalyzeResultCallback implements ResultCallback {
    public final AiSettingViewModel viewModel;
    /**
     * Carried unchanged into both failData and successData, so both outcomes hold the same value.
     */
    public final int extra;
    public final int type;

    public AiAnalyzeResultCallback(AiSettingViewModel viewModel, int extra, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.extra = extra;
    }

    @Override
    public void onError2(int code, String msg) {
        // Types 2 and 3 post to the same stream, as do 4 and the default, so a type outside 0 to 4
        // still lands on the sleep time text data.
        switch (type) {
            case 0: {
                viewModel.getAiEnabledData().postValue(viewModel.failData(code, msg, extra));
                return;
            }
            case 1: {
                viewModel.getTagListResultData().postValue(viewModel.failData(code, msg, extra));
                return;
            }
            case 2: {
                viewModel.getDeviceConfigData().postValue(viewModel.failData(code, msg, extra));
                return;
            }
            case 3: {
                viewModel.getDeviceConfigData().postValue(viewModel.failData(code, msg, extra));
                return;
            }
            case 4: {
                viewModel.getSleepTimeTextData().postValue(viewModel.failData(code, msg, extra));
                return;
            }
            default: {
                viewModel.getSleepTimeTextData().postValue(viewModel.failData(code, msg, extra));
                return;
            }
        }
    }

    @Override
    public void onSuccess() {
        // Mirrors onError2 type by type, so a request's success and its failure always reach the
        // same stream.
        switch (type) {
            case 0: {
                viewModel.getAiEnabledData().postValue(viewModel.successData(extra));
                return;
            }
            case 1: {
                viewModel.getTagListResultData().postValue(viewModel.successData(extra));
                return;
            }
            case 2: {
                viewModel.getDeviceConfigData().postValue(viewModel.successData(extra));
                return;
            }
            case 3: {
                viewModel.getDeviceConfigData().postValue(viewModel.successData(extra));
                return;
            }
            case 4: {
                viewModel.getSleepTimeTextData().postValue(viewModel.successData(extra));
                return;
            }
            default: {
                viewModel.getSleepTimeTextData().postValue(viewModel.successData(extra));
                return;
            }
        }
    }
}
