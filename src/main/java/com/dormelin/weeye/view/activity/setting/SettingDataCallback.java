/*
 * Routes the results of AI-setting device requests into LiveData on AiSettingViewModel. One class
 * serves several requests, and the kind given at construction picks which LiveData receives the
 * outcome in onSuccess, onFailure and onError. onCode always posts to the check-tag data and
 * onCapability always posts to the tag-id data, whatever the kind. Values go out through
 * postValue, so callbacks may arrive on any thread.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.entity.app_bean.BaseData;
import com.fenrofen.sdk.bean.AiCapabilityStatus;

import app.callback.device.AiCapabilityCallback;
import app.callback.device.ErrorCallback;
import app.callback.device.ModeCallback;
import app.callback.device.ResultCallback;

public final class SettingDataCallback implements AiCapabilityCallback, ErrorCallback, ModeCallback, ResultCallback {
    public final AiSettingViewModel viewModel;

    public SettingDataCallback(AiSettingViewModel aiSettingViewModel, int i) {
        this.kind = i;
        this.viewModel = aiSettingViewModel;
    }

    /**
     * Used by the three outcome methods: 1 sends errors to tag-id data, 2 sends failures to
     * tag-list data, 4 and 5 use remove-custom-tag data, and any other value falls back to the
     * AI-switch or check-tag data.
     */
    public final int kind;

    @Override
    public final void onCode(int type) {
        AiSettingViewModel aiSettingViewModel = this.viewModel;
        // successData wraps the reported type code as the success payload.
        aiSettingViewModel.getCheckTagData().postValue(aiSettingViewModel.successData(type));
    }

    @Override
    public final void onCapability(AiCapabilityStatus aiCapabilityStatus) {
        // The capability status is wrapped in BaseData directly rather than through successData.
        this.viewModel.getTagIdData().postValue(new BaseData<>(aiCapabilityStatus));
    }

    @Override
    public final void onSuccess() {
        int i = this.kind;
        AiSettingViewModel aiSettingViewModel = this.viewModel;
        // Kinds 4 and 5 share the remove-custom-tag data, and 6 posts the same as the default; for
        // example, a kind 1 success lands on the AI-switch data.
        switch (i) {
            case 4:
                aiSettingViewModel.getRemoveCustomTagData().postValue(aiSettingViewModel.successData(Boolean.TRUE));
                return;
            case 5:
                aiSettingViewModel.getRemoveCustomTagData().postValue(aiSettingViewModel.successData(Boolean.TRUE));
                return;
            case 6:
                aiSettingViewModel.getAiSwitchData().postValue(aiSettingViewModel.successData(Boolean.TRUE));
                return;
            default:
                aiSettingViewModel.getAiSwitchData().postValue(aiSettingViewModel.successData(Boolean.TRUE));
                return;
        }
    }

    @Override
    public final void onFailure(int i, String str) {
        int i2 = this.kind;
        AiSettingViewModel aiSettingViewModel = this.viewModel;
        // Only kind 2 targets the tag-list data; a kind 4 failure, for example, lands on the
        // check-tag data with a null payload.
        switch (i2) {
            case 2:
                aiSettingViewModel.getTagListData().postValue(aiSettingViewModel.failData(i, str, null));
                return;
            default:
                aiSettingViewModel.getCheckTagData().postValue(aiSettingViewModel.failData(i, str, null));
                return;
        }
    }

    @Override
    public final void onError(int i, String str) {
        int i2 = this.kind;
        AiSettingViewModel aiSettingViewModel = this.viewModel;
        switch (i2) {
            case 1:
                // Kind 1 posts an empty BaseData carrying only code and message, the same LiveData
                // type that onCapability fills on success.
                aiSettingViewModel.getTagIdData().postValue(new BaseData<>(null, i, str));
                return;
            case 4:
                // Errors carry Boolean.FALSE as payload alongside the code and message, while the
                // matching successes carry Boolean.TRUE.
                aiSettingViewModel.getRemoveCustomTagData().postValue(aiSettingViewModel.failData(i, str, Boolean.FALSE));
                return;
            case 5:
                aiSettingViewModel.getRemoveCustomTagData().postValue(aiSettingViewModel.failData(i, str, Boolean.FALSE));
                return;
            case 6:
                aiSettingViewModel.getAiSwitchData().postValue(aiSettingViewModel.failData(i, str, Boolean.FALSE));
                return;
            default:
                aiSettingViewModel.getAiSwitchData().postValue(aiSettingViewModel.failData(i, str, Boolean.FALSE));
                return;
        }
    }

    // The result callback's failure takes the same path as the other request failures.
    @Override
    public final void onError2(int i, String str) {
        onError(i, str);
    }
}
