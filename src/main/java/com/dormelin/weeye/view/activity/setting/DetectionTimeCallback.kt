package com.dormelin.weeye.view.activity.setting

import app.callback.device.ResultCallback
import com.fenrofen.base.entity.app_bean.BaseData

/**
 * The answer of the smart detection's deployment time (DeploymentTimeClickListener's save, through
 * DeviceManager.setJsonParams, which keeps the period in the cached params): mode 4 the period of
 * detection type 0 (slot 0), mode 5 of any other type (slot 1). The outcome goes to the view
 * model's sleepTimeData, which DeploymentTimeActivity observes (closing on success); its data is
 * the slot that was written.
 */
class DetectionTimeCallback(
    private val viewModel: AiSettingViewModel,
    private val mode: Int
) : ResultCallback {
    override fun onSuccess() {
        val data = BaseData<Int>()
        data.setSuccess(true)
        data.setData(if (mode == 4) 0 else 1)
        viewModel.sleepTimeData.postValue(data)
    }

    override fun onError2(code: Int, msg: String?) {
        val data = BaseData<Int>()
        data.setSuccess(false)
        data.setData(if (mode == 4) 0 else 1)
        data.setCode(code)
        data.setMsg(msg)
        viewModel.sleepTimeData.postValue(data)
    }
}
