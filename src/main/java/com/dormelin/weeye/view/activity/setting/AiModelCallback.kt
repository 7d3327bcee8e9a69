/*
 * Reports the result of an AI model request back to AiSettingViewModel by posting a BaseData<Int>
 * to its sleepTimeData field. On success the data carries pos and the model's localTag. On failure
 * it also carries the error code and message, so an observer can tell which list row and which
 * model the result belongs to.
 */
package com.dormelin.weeye.view.activity.setting

import app.callback.device.ResultCallback
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.AiModel

class AiModelCallback(
    private val presenter: AiSettingViewModel,
    private val pos: Int,
    private val model: AiModel,
    private val type: Int
) : ResultCallback {
    /**
     * Each branch builds a fresh BaseData marked successful, with pos as its data and the model's
     * localTag as its tag.
     */
    override fun onSuccess() {
        when (type) {
            0 -> {
                val localTag = model.localTag
                val data = BaseData<Int>()
                data.setSuccess(true)
                data.setData(pos)
                data.setTag(localTag)
                presenter.sleepTimeData.postValue(data)
            }

            else -> {
                val localTag = model.localTag
                val data = BaseData<Int>()
                data.setSuccess(true)
                data.setData(pos)
                data.setTag(localTag)
                presenter.sleepTimeData.postValue(data)
            }
        }
    }

    /**
     * Failure still sends pos and localTag so the observer can find the row, and adds
     * setSuccess(false) with the code and message.
     */
    override fun onError2(code: Int, msg: String?) {
        when (type) {
            0 -> {
                val localTag = model.localTag
                val data = BaseData<Int>()
                data.setSuccess(false)
                data.setData(pos)
                data.setCode(code)
                data.setMsg(msg)
                data.setTag(localTag)
                presenter.sleepTimeData.postValue(data)
            }

            else -> {
                val localTag = model.localTag
                val data = BaseData<Int>()
                data.setSuccess(false)
                data.setData(pos)
                data.setCode(code)
                data.setMsg(msg)
                data.setTag(localTag)
                presenter.sleepTimeData.postValue(data)
            }
        }
    }
}
