/*
 * Stores a device's custom AI info as two per-user preferences: the need-to-buy-service flag and a
 * JSON array of the custom AI names in list order. onError is empty, so earlier values stay in
 * place.
 */
package app.zaldavo

import com.fenrofen.sdk.bean.CustomAiInfo
import app.core.GsonUtil
import app.device.PreferenceStore
import app.text2.MiscUtils
import app.util.CommonUtils2
import app.callback.device.CustomAiCallback

/**
 * 保存设备的 AI 服务购买状态和自定义 AI 列表
 */
class CustomAiHandlerOther(private val owner: CameraPlayPresenter) : CustomAiCallback {

    override fun onCustomAi(customAiInfo: CustomAiInfo) {
        PreferenceStore.putBoolean(
            CommonUtils2.getUserKey(owner.cameraInfo.getDeviceID() + "need_buy_service"),
            customAiInfo.isNeedBuyService()
        )
        val tags = ArrayList<String>()
        if (customAiInfo.getCustomAiList() != null && !customAiInfo.getCustomAiList()
                .isEmpty()
        ) {
            for (customAiBean in customAiInfo.getCustomAiList()) {
                tags.add(customAiBean.getName())
            }
        }
        val json = GsonUtil.toJson(tags)
        // This key takes the device ID from deviceMessageStatus, while the flag key above takes it
        // from cameraInfo; the "" + prefix turns a null ID into the text "null" instead of
        // throwing.
        PreferenceStore.putString(
            MiscUtils.concat(
                CommonUtils2.getUserKey(
                    "" + owner.deviceMessageStatus.getDeviceID()
                ), "customAiList"
            ), json
        )
    }

    override fun onError(code: Int, message: String?) {

    }
}
