/*
 * Handles the buttons on the cloud service order details screen for one order, with the action
 * fixed at construction. Action 0 asks the user to confirm cancelling the subscription, action 1
 * offers the refund dialog, and action 2 revokes a refund. Any other action rebinds the order to
 * the devices checked in the activity's adapter. A single-device order sends one old/new pair. A
 * multi-device order sends a comma-joined diff of device ids with a matching list of ADD/DEL
 * operations. Each request shows loading first and passes an OrderCallback whose number differs by
 * request type.
 */
package app.cloud.callback

import android.text.TextUtils
import android.view.View
import app.callback11.ChooseOneListener as NewIntentCallback
import app.chime.DialogActionHandler
import app.text2.MiscUtils
import app.util.DialogUtils
import com.fenrofen.base.util.AppUtil
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.ServiceOrderInfo
import com.dormelin.weeye.view.activity.cloud.CloudServiceDetailsActivity

class CloudServiceDetailsClickListener(
    val activity: CloudServiceDetailsActivity,
    val info: ServiceOrderInfo,
    val action: Int,
) : View.OnClickListener {

    /**
     * The secondary constructor takes its arguments in swapped order and always uses action 1.
     */
    constructor(info: ServiceOrderInfo, activity: CloudServiceDetailsActivity) : this(activity, info, 1)

    override fun onClick(v: View?) {
        when (action) {
            // The confirm button runs the callback built with 9 and this order, and the later
            // button goes to handler 15.
            0 -> DialogUtils.showCommonDialog(activity,null, activity.getString(R.string.com_cancel_subscription_confirm),
                activity.getString(com.velrizo.smarteye.R.string.com_ok),
                NewIntentCallback(9, activity, info),activity.getString(com.velrizo.smarteye.R.string.com_check_later), DialogActionHandler(15), true)
            1 -> {
                // The refund dialog only appears while the refund status is 0; any other status
                // makes the click do nothing.
                if (info.refundInfo.status == 0) {
                    activity.showRefundDialog()
                }
            }
            2 -> {
                activity.showLoading(true)
                // Tag 4 marks a refund revoke, alongside 2 for a single rebind and 1 for a multi
                // rebind in this listener.
                activity.getViewModel().orderRevokeRefund(info.refundInfo.refundId,
                    OrderCallback(
                        activity.getViewModel(),
                        4
                    )
                )
            }
            else -> {
                if (AppUtil.isFastClick()) {
                    return
                }
                // Every click resets these fields, so ids and operations from an earlier attempt
                // are never appended to again.
                activity.selectedDeviceIds.clear()
                activity.toDeviceId = ""
                activity.deviceIdList = ""
                activity.deviceOps = ""
                activity.selectedDeviceIds.addAll(activity.adapter.getCheckedDeviceIds())
                // Only the first checked id is used. If nothing is checked the click just returns,
                // and picking the already-bound device shows a toast instead of a request.
                if (activity.getViewModel().orderInfo?.bindDeviceNum == 1) {
                    if (activity.selectedDeviceIds.size > 0) {
                        activity.toDeviceId = activity.selectedDeviceIds[0]
                        if (activity.deviceId != activity.toDeviceId) {
                            activity.showLoading(true)
                            activity.getViewModel().orderRebind(info.packageType, info.orderNum, activity.deviceId, activity.toDeviceId,
                                OrderCallback(
                                    activity.getViewModel(),
                                    2
                                )
                            )
                        } else {
                            activity.showToast(R.string.cloud_service_bind_select_device_toast)
                        }
                    }
                    return
                } else {
                    // If either list is empty, both strings stay empty and the check below shows
                    // the toast.
                    if (activity.boundDeviceIds.size > 0 && activity.selectedDeviceIds.size > 0) {
                        // Bound ids missing from the checked set are marked DEL, and checked ids
                        // not yet bound are marked ADD. Ids and operations are appended in step,
                        // so the n-th operation belongs to the n-th id. For example, bound A,B and
                        // checked B,C yield A with DEL, then C with ADD.
                        for (oldDeviceId in activity.boundDeviceIds) {
                            var isDel = true
                            for (currentDeviceId in activity.selectedDeviceIds) {
                                if (oldDeviceId == currentDeviceId) {
                                    isDel = false
                                }
                            }
                            if (isDel) {
                                activity.deviceIdList =
                                    MiscUtils.concat3(activity.deviceIdList, oldDeviceId, ",")
                                activity.deviceOps =
                                    MiscUtils.concat(activity.deviceOps, "DEL,")
                            }
                        }
                        for (currentDeviceId in activity.selectedDeviceIds) {
                            var isAdd = true
                            for (oldDeviceId in activity.boundDeviceIds) {
                                if (oldDeviceId == currentDeviceId) {
                                    isAdd = false
                                }
                            }
                            if (isAdd) {
                                activity.deviceIdList =
                                    MiscUtils.concat3(activity.deviceIdList, currentDeviceId, ",")
                                activity.deviceOps =
                                    MiscUtils.concat(activity.deviceOps, "ADD,")
                            }
                        }
                        // Each string loses its final character, the separator left after the last
                        // appended entry.
                        if (activity.deviceIdList.isNotEmpty()) {
                            activity.deviceIdList = activity.deviceIdList.substring(0, activity.deviceIdList.length - 1)
                        }
                        if (activity.deviceOps.isNotEmpty()) {
                            activity.deviceOps = activity.deviceOps.substring(0, activity.deviceOps.length - 1)
                        }
                    }
                    // An empty result also covers a checked set equal to the bound set, since no
                    // id is then added or deleted.
                    if (TextUtils.isEmpty(activity.deviceIdList) || TextUtils.isEmpty(activity.deviceOps)) {
                        activity.showToast(R.string.cloud_service_bind_select_device_toast)
                    } else {
                        activity.showLoading(true)
                        activity.getViewModel().orderMultiRebind(info.packageType, info.orderNum, activity.deviceIdList, activity.deviceOps,
                            OrderCallback(
                                activity.getViewModel(),
                                1
                            )
                        )
                    }
                }
            }
        }
    }
}
