package com.dormelin.weeye.view.activity.setting

import app.callback.device.CustomAiCallback
import com.fenrofen.sdk.bean.CustomAiInfo

/**
 * The device's custom AI tags (AiSettingViewModel.loadSettings, "/v1/app/ai/custom/tags/get"):
 * the list goes to tagListData as success data, which the AI screens read as a CustomAiInfo; a
 * failure goes there as failData with the code and message.
 */
class LoadSettingsCallback(val viewModel: AiSettingViewModel) : CustomAiCallback {

    override fun onCustomAi(customAiInfo: CustomAiInfo?) {
        viewModel.tagListData.postValue(viewModel.successData(customAiInfo))
    }

    override fun onError(code: Int, message: String?) {
        viewModel.tagListData.postValue(viewModel.failData(code, message, null))
    }
}
