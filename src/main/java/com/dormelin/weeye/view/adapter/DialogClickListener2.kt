/*
 * Handles a dialog button press for one of four flows, chosen by action. target is cast to the
 * screen or adapter that flow needs, and position is reused as a flow-specific integer. Action 0
 * deletes a preset point from a PresetAdapter, 1 changes a family's name or location, 2 submits a
 * cloud activation code, and any other value subscribes a camera for binding. Every flow dismisses
 * the dialog. Flows 0 and 1 act directly, while 2 (with a non-empty code) and the default turn on
 * a loading indicator and hand off to DeviceManager.
 */
package com.dormelin.weeye.view.adapter

import android.content.DialogInterface
import android.text.TextUtils
import app.callback11.DeviceManager
import app.callback11.HttpResponseHolder
import app.cloud.devices.CloudPayBaseActivity
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.lock.Check1023Callback
import com.fenrofen.base.view.widget.CustomInputDialog
import com.fenrofen.device.common.IoTDeviceBindActivity
import com.fenrofen.family.activity.FamilySettingsActivity
import com.fenrofen.sdk.bean.PrefabricationPointBean
import com.tencent.mm.opensdk.channel.OooO00o_2
import app.device3.IoTBindPresenter
import app.device.FileLogger
import app.util.CommonUtils2 as Utils2

/**
 * target must be the type that the chosen action casts to; otherwise onClick throws
 * ClassCastException.
 */
class DialogClickListener2(
    val target: Any,
    val position: Int,
    val action: Int
): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when(action) {
            0 -> {
                // delete point
                val presetAdapter = target as PresetAdapter
                OooO00o_2.OooOOOo(position, "--->removeElement: ", "LiveFragment")
                val pons = presetAdapter.points
                // Whether the removed point was the watch position is read before removeAt,
                // because afterwards the index refers to the next point.
                presetAdapter.watchPositionDeleted = (pons[position] as PrefabricationPointBean).isWatchPosition
                pons.removeAt(position)
                presetAdapter.refreshIndexQueue()
                presetAdapter.notifyItemRemoved(position)
                // Rows after the removed one shift up by one. For example, deleting index 1 of 5
                // leaves 4 points, so indexes 1–3 are rebound.
                presetAdapter.notifyItemRangeChanged(position, pons.size - position)
                if(!presetAdapter.addPending) {
                    presetAdapter.addPlaceholder()
                }
                presetAdapter.presetListener?.onClear()
                dialog.dismiss()
            }
            1 -> {
                // change family name or location
                val classifySettingsActivity = target as FamilySettingsActivity
                // Here position is the dialog type: 1 edits the name, and any other value edits
                // the location.
                val dialogType = position
                val newName = classifySettingsActivity.modifyDialog.message
                dialog.dismiss()
                if (dialogType == 1) {
                    // An empty name is rejected with a toast. An unchanged name only shows the
                    // success toast and sends no request. Otherwise updateFamily is sent with the
                    // current location kept.
                    if (TextUtils.isEmpty(newName)) {
                        classifySettingsActivity.showToastMessage(classifySettingsActivity.getString(R.string.device_family_name_cant_empty))
                    } else if (newName == classifySettingsActivity.familyName) {
                        Utils2.showToastRes(R.string.toast_operation_success)
                    } else {
                        classifySettingsActivity.createViewModel().updateFamily(
                            classifySettingsActivity.familyId,
                            newName,
                            classifySettingsActivity.familyLocation
                        )
                    }
                } else {
                    // Unlike the name, a null or empty location is accepted and sent as an empty
                    // string.
                    val newLocation = newName ?: ""
                    if (newLocation == classifySettingsActivity.familyLocation) {
                        Utils2.showToastRes(R.string.toast_operation_success)
                    } else {
                        classifySettingsActivity.createViewModel().updateFamily(
                            classifySettingsActivity.familyId,
                            classifySettingsActivity.familyName,
                            newLocation
                        )
                    }
                }
            }
            2 -> {
                //cloud activation
                val activity = target as CloudPayBaseActivity
                FileLogger.logWarn("====>激活码", (activity.alertDialog as CustomInputDialog).message)
                // An empty code only shows a toast. A non-empty code is sent with position,
                // deviceId and payUrl, and position and the code also go into the
                // HttpResponseHolder.
                if (TextUtils.isEmpty((activity.alertDialog as CustomInputDialog).message)) {
                    Utils2.showToast(
                        activity.getString(R.string.device_cloud_activation_empty),
                        true
                    )
                    dialog.dismiss()
                } else {
                    dialog.dismiss()
                    activity.setLoadingVisible(true)
                    val device = activity.viewModel
                    val message = (activity.alertDialog as CustomInputDialog).message
                    DeviceManager.requestActivationCode(
                        position,
                        message,
                        device.deviceId,
                        device.payUrl,
                        HttpResponseHolder(
                            position,
                            device,
                            message
                        ),
                        device
                    )
                }
            }
            else -> {
                // bind device
                val activity =  target as IoTDeviceBindActivity
                // position is forwarded as the second argument of Check1023Callback, together with
                // the presenter and 6.
                val listener = position
                dialog.dismiss()
                val obj1 = activity.viewModel as IoTBindPresenter
                obj1.loadingLiveData.setValue(true)
                DeviceManager.getInstance().subscribe(obj1.cameraInfo, Check1023Callback(obj1, listener, 6))

            }
        }

    }

}
