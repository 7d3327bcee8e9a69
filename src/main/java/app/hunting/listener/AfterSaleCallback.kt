/*
 * Handles device-parameter callbacks for a ContactUSActivity. An error shows its message as a
 * toast. On success, the device's tp is matched against a JSON list of CloudInfoBean entries
 * cached in CloudTracker under "AFTER_SALE_DATA". The first match's afterSaleInfo is posted to the
 * activity's handler in an ActionRunnable.
 */
package app.hunting.listener

import android.text.TextUtils
import app.callback.device.DeviceParamsCallback
import app.core.GsonUtil
import app.device.CloudTracker
import app.device.Logger2
import com.fenrofen.device.hunting.view.ContactUSActivity
import com.fenrofen.module_map_google.fragemnt.ActionRunnable
import com.fenrofen.sdk.bean.CloudInfoBean
import com.fenrofen.sdk.bean.DeviceParams

class AfterSaleCallback(private val activity: ContactUSActivity) : DeviceParamsCallback {


    override fun onError2(errorCode: Int, errorMsg: String) {
        activity.showToastMessage(errorMsg)
    }


    override fun onDeviceParams(deviceParams: DeviceParams) {
        // With no handler there is nowhere to post the result, so the parameters are dropped.
        if (activity.handler == null) {
            return
        }
        Logger2.logWarn(
            "PrtpDeviceController",
            GsonUtil.toJson(deviceParams)
        )
        val tp: String? = deviceParams.tp
        val cloudInfo: String? = CloudTracker.instance.getString("AFTER_SALE_DATA", null)
        // Nothing is posted unless both the cached JSON and tp are non-empty.
        if (!TextUtils.isEmpty(cloudInfo) && !TextUtils.isEmpty(tp)) {
            // The TypeToken subclass keeps the generic element type for Gson.
            val list: List<CloudInfoBean> = GsonUtil.fromJsonWithType(cloudInfo, AfterSaleInfoListType()) as List<CloudInfoBean>
            if (!TextUtils.isEmpty(tp)) {
                for (item in list) {
                    if (item.tp == tp) {
                        val afterSaleInfo = item.afterSaleInfo
                        if (null != afterSaleInfo) {
                            activity.handler.post(ActionRunnable(25, activity, afterSaleInfo))
                        }
                        // Only the first entry matching the device type is used
                        return
                    }
                }
            }

        }


    }


}
