/*
 * Handles the reply to saving a custom AI entry. On success it removes the entry's name from a
 * per-device name list kept as JSON in PreferenceStore, then posts pos to tagErrorData. On error
 * it posts pos together with the code and message.
 */
package com.dormelin.weeye.view.activity.setting

import android.text.TextUtils
import app.callback.device.TextCallback
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.CustomAiInfo
import app.core.GsonUtil
import app.util.CommonUtils2
import app.text2.MiscUtils as StringHelper
import app.device.PreferenceStore

class CustomAiSaveCallback(
    private val presenter: AiSettingViewModel,
    private val bean: CustomAiInfo.CustomAiBean,
    private val pos: Int
) : TextCallback {
    override fun onSuccess(response: String?) {
        val socketUserId = CommonUtils2.prefixWithUserId(presenter.cameraInfo?.deviceID.toString())
        val customAiList = PreferenceStore.defaultStore.decodeString(StringHelper.concat(socketUserId, "customAiList"))
        // If nothing is stored, an empty list is written back as JSON. remove drops only the first
        // entry equal to bean.name.
        var aiList: MutableList<String> = ArrayList<String>()
        if (!TextUtils.isEmpty(customAiList)) {
            aiList = GsonUtil.fromJsonWithType(customAiList, StringListTypeToken()) as MutableList<String>
            aiList.remove(bean.name)
        }
        PreferenceStore.putString(StringHelper.concat(socketUserId, "customAiList"), GsonUtil.toJson(aiList))
        presenter.tagErrorData.postValue(BaseData(pos))
    }

    override fun onError(code: Int, msg: String?) {
        presenter.tagErrorData.postValue(BaseData(pos, code, msg))
    }
}
