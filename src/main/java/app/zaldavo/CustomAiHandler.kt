/*
 * Stores a device's custom AI info for the owner's camera as two per-user preferences: the
 * need-to-buy-service flag and a JSON array of the custom AI names in list order. onError is
 * empty, so a failed request leaves the stored values as they were.
 */
package app.zaldavo

import com.fenrofen.sdk.bean.CustomAiInfo
import app.core.GsonUtil
import app.device.PreferenceStore
import app.text2.MiscUtils
import app.util.CommonUtils2
import app.callback.device.CustomAiCallback
import app.zaldavo.PlayVideoControlMode as CameraDeviceController

/**
 * 保存设备的 AI 服务购买状态和自定义 AI 列表
 */
class CustomAiHandler(private val owner: CameraDeviceController) : CustomAiCallback {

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
        // The suffix is appended after getUserKey here but goes inside it for the flag key, so
        // code reading these values must build each key the same way.
        PreferenceStore.putString(
            MiscUtils.concat(
                CommonUtils2.getUserKey(owner.cameraInfo.getDeviceID()),
                "customAiList"
            ), json
        )
    }

    override fun onError(code: Int, message: String?) {

    }

}
