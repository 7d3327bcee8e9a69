/*
 * Copies a device's custom AI info into per-user preferences for the presenter's device, after
 * first setting owner.autoRefresh to the need-to-buy-service flag. It writes the flag, then a JSON
 * array of the custom AI names; onError does nothing.
 */
package app.zaldavo

import com.fenrofen.sdk.bean.CustomAiInfo
import app.core.GsonUtil
import app.device.PreferenceStore
import app.text2.MiscUtils
import app.util.CommonUtils2
import app.callback.device.CustomAiCallback

/**
 * 保存设备的 AI 服务购买状态和自定义 AI 列表，并记录到所属页面
 */
class CustomAiHandlerAlt(private val owner: AlertMessagePresenter) : CustomAiCallback {

    override fun onCustomAi(customAiInfo: CustomAiInfo) {
        // Assigned before the write, so the stored flag and the presenter field hold the same
        // value.
        owner.autoRefresh = customAiInfo.isNeedBuyService()
        PreferenceStore.putBoolean(
            CommonUtils2.getUserKey("" + owner.deviceStatus.getDeviceID() + "need_buy_service"),
            owner.autoRefresh
        )
        // A null or empty list still stores the JSON of an empty list.
        val tags = ArrayList<String>()
        if (customAiInfo.getCustomAiList() != null && !customAiInfo.getCustomAiList()
                .isEmpty()
        ) {
            for (customAiBean in customAiInfo.getCustomAiList()) {
                tags.add(customAiBean.getName())
            }
        }
        val json = GsonUtil.toJson(tags)
        PreferenceStore.putString(
            MiscUtils.concat(
                CommonUtils2.getUserKey(
                    "" + owner.deviceStatus.getDeviceID()
                ), "customAiList"
            ), json
        )
    }

    override fun onError(code: Int, message: String?) {

    }
}
