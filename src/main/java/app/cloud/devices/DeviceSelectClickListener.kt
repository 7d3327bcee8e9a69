/*
 * Handles clicks on the device-selection screen, and the action code fixed at construction chooses
 * the branch. Both named actions only ask the view model to refresh devices. Any other code first
 * requires an undebounced click and at least one checked device. It then reports the sale event
 * and gathers the names of cameras already covered by an unexpired order whose package type
 * matches the current payment mode. If it finds any, a dialog lists them; otherwise the activity's
 * onConfirmClick continues the flow.
 */
package app.cloud.devices

import android.view.View
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudSelectDevice3Activity
import java.util.Locale
import app.cache2.EventReporter
import app.listener2.ActivityCallbacks
import app.util.DialogUtils
import app.util.CommonUtils3

class DeviceSelectClickListener(
    @JvmField val activity: CloudSelectDevice3Activity,
    @JvmField val action: Int
) : View.OnClickListener {

    companion object {
        const val ACTION_BACK = 0
        const val ACTION_CHECK_ALL = 1
    }

    override fun onClick(v: View?) {
        when (action) {
            ACTION_BACK -> activity.viewModel.refreshDevices()
            ACTION_CHECK_ALL -> {
                activity.viewModel.refreshDevices()
            }
            else -> {
                if (!CommonUtils3.isFastClick()) {
                    if (activity.adapterSelectDevice.getCheckedDevices().isNotEmpty()) {
                        // 上报
                        val paymentType = activity.viewModel.getPaymentMode()
                        // Sends the selected package's id, name and sale id along with the payment
                        // mode and mealType4; the package fields are null when no package is
                        // selected.
                        EventReporter.reportSerpageSale(
                            activity.viewModel.selectedPackage?.id,
                            activity.viewModel.selectedPackage?.packageName,
                            paymentType,
                            activity.viewModel.mealType4,
                            activity.viewModel.selectedPackage?.saleId
                        )
                        // 设备
                        val cameraInfo = arrayListOf<String>()
                        activity.viewModel.getCameraList().forEach { camera ->
                            val orderList =
                                activity.viewModel.activityIdData.value?.data?.orderList
                                    ?: return@forEach
                            // Keeps only orders whose allServerEndTime is later than the current
                            // time in milliseconds.
                            val order = orderList.filter { order ->
                                order.allServerEndTime > System.currentTimeMillis()
                            }
                            order.forEach { o ->
                                o.bindedDeviceList.forEach { dev ->
                                    val payType = activity.viewModel.getPaymentMode()
                                    // True only when packageType and the payment mode are equal
                                    // and are 0, 1 or 2; for example, type 1 with mode 1 matches,
                                    // while type 3 with mode 3 does not.
                                    val filter =
                                        (o.packageType == 2 && payType == 2) || (o.packageType == 1 && payType == 1) || (o.packageType == 0 && payType == 0)
                                    // A camera matches when its deviceID string equals the bound
                                    // deviceId's text, and each name is added once even if several
                                    // orders bind that camera.
                                    if (filter && dev.deviceId.toString() == camera.deviceID
                                        && !cameraInfo.contains(camera.deviceName)
                                    ) {
                                        cameraInfo.add(camera.deviceName)
                                    }
                                }
                            }
                        }
                        if (cameraInfo.isNotEmpty()) {
                            // Wraps each name as 【name】 followed by 、, then drops the last 、, so
                            // names A and B become 【A】、【B】.
                            var devicesStr = ""
                            cameraInfo.forEach {
                                devicesStr += "【$it】、"
                            }
                            val message =
                                String.format(
                                    Locale.CHINA,
                                    activity.getString(R.string.devices_plan_unexpired_tip),
                                    devicesStr.substring(0, devicesStr.length - 1)
                                )
                            DialogUtils.showLayoutDialog(
                                activity,
                                activity.getString(R.string.privacy_policy_kind_tips),
                                message,
                                "",
                                "",
                                ActivityCallbacks(
                                    activity,
                                    25
                                ),
                                null,
                                null,
                                null,
                                R.layout.dialog_util_confirm_5_5
                            )
                        } else {
                            activity.onConfirmClick()
                        }
                    }
                }
            }
        }
    }
}
