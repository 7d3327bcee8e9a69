/*
 * Handles switch and checkbox changes in three lists, chosen by type: chime sub-device SD
 * recording, service device binding and pet feeding plans. Each branch casts the adapter, item and
 * view objects to the types it expects, so the type number must match the objects passed in.
 * Recording changes are written to the device through an IoT property request. Binding choices are
 * checked against a count. Turning off a feeding plan first asks for confirmation in a dialog that
 * is kept on the adapter.
 */
package com.dormelin.weeye.view.adapter

import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.chime.SetSuccessCallback
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.ValviViaListData
import app.ui.adapter.SparseViewHolder
import app.device.FileLogger
import app.callback11.DeviceManager
import app.callback11.UserRequestManager
import app.util.ConfigUtils
import app.util.DialogUtils
import app.util.ToastLogUploader
import java.util.Locale

class SwitchCheckedListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val itemObj: Any,
    private val viewObj: Any,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // type selects which adapter this listener serves
        when (type) {
            0 -> {
                val chimeAdapter = adapter as ChimeSdRecordAdapter
                val holder = itemObj as ChimeSdRecordAdapter.Holder
                val data = viewObj as ChimeSubDeviceResult.SubDevice
                // The holder and data are updated first. enabled below reads the record state back
                // from data, so it reflects whatever applyRecordState left there.
                if (isChecked) {
                    ChimeSdRecordAdapter.applyRecordState(holder, ChimeSubDeviceResult.SdRecord.EVENT_RECORD, data)
                } else {
                    ChimeSdRecordAdapter.applyRecordState(holder, ChimeSubDeviceResult.SdRecord.NO_RECORD, data)
                }
                val surfaceView = chimeAdapter.activity.presenter
                val enabled = data.getSdRecord() != ChimeSubDeviceResult.SdRecord.NO_RECORD
                val iFenrofenUserSDK = DeviceManager.getInstance()
                val devId = data.getSnNum()
                val callback = SetSuccessCallback(surfaceView)
                val requestManager = UserRequestManager.getInstance()
                // The IoT type comes from the DeviceManager's current camera, not from the
                // sub-device, while the device id is the sub-device's serial number.
                val iotType = iFenrofenUserSDK.cameraInfo.iotType
                iFenrofenUserSDK.cameraInfo.awsThingName
                // The property value is 1 when the record state is anything other than NO_RECORD,
                // otherwise 0. The presenter learns of success through SetSuccessCallback.
                requestManager.setIotProperty(iotType, devId, "140", if (enabled) 1 else 0, iFenrofenUserSDK, callback)
            }
            1 -> {
                val serviceAdapter = adapter as ChooseServiceDeviceAdapter
                val item = itemObj as CameraInfo
                val checkbox = viewObj as CheckBox
                val tag = "tag"
                FileLogger.logWarn(tag, "checkTrue----: ")
                if (isChecked) {
                    val checkedCount = serviceAdapter.data.count { (it as CameraInfo).isChecked }
                    com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(checkedCount, "checkTrue: ", tag)
                    if (checkedCount < 0) {
                        item.isChecked = true
                        throw NullPointerException()
                    }
                    // When checking, the box is set back to unchecked after the toast, so the
                    // user's tap does not stand; the item's own flag is not set on this path.
                    val message = String.format(Locale.CHINA, "\u6700\u591a\u7ed1\u5b9a%d\u53f0\u8bbe\u5907", 0)
                    ToastLogUploader.getInstance().sendToastMessage(0, message)
                    checkbox.isChecked = false
                } else {
                    // Unchecking clears the item's flag, so the adapter's checked count drops.
                    item.isChecked = false
                }
            }
            else -> {
                val feedAdapter = adapter as PetRecordAdapter
                val holder = itemObj as SparseViewHolder
                val record = viewObj as ValviViaListData
                val switch = buttonView as SwitchButton
                // A disabled switch is ignored, and the method simply returns.
                if (switch.isEnabled()) {
                    // In region-test mode, or when a plan is being turned on, the change goes
                    // straight to updatePlanEnable without asking.
                    if (ConfigUtils.isRegionTest()) {
                        feedAdapter.updatePlanEnable(switch, isChecked, holder, record)
                    } else if (isChecked) {
                        feedAdapter.updatePlanEnable(switch, isChecked, holder, record)
                    } else {
                        // Any dialog still open from an earlier toggle is dismissed, so only the
                        // newest confirmation shows.
                        val currentDialog = feedAdapter.dialog
                        if (currentDialog != null) {
                            currentDialog.dismiss()
                        }
                        val context = feedAdapter.context
                        val title = context.getString(R.string.privacy_policy_kind_tips)
                        val message = context.getString(R.string.com_off_the_food_plan)
                        val confirm = context.getString(R.string.com_ok)
                        // The confirm callback receives the switch, record, adapter, holder and
                        // the new state; the cancel callback is built from the adapter, switch and
                        // state.
                        val onConfirm = ValviViaDialogCallback(switch, record, feedAdapter, holder, isChecked)
                        var cancel = context.getString(R.string.com_cancel)
                        val onCancel = com.google.firebase.messaging.OooOOO0_2(feedAdapter, switch, isChecked)
                        val petDialog = DialogUtils.showPetDialog(
                            context,
                            title,
                            message,
                            confirm,
                            cancel,
                            onConfirm,
                            onCancel
                        )
                        // Stored on the adapter so that the next toggle can dismiss it.
                        feedAdapter.dialog = petDialog
                        return
                    }
                }
                return
            }
        }
    }
}
