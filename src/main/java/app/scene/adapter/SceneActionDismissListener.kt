/*
 * When the action dialog is dismissed, the scene is run through SceneRepository.trigger. If the
 * scene has a dpIssue action and no suitable device is found, an offline toast is shown instead.
 */
package app.scene.adapter

import android.content.DialogInterface
import app.callback11.DeviceManager
import app.device.upgrade.CallbackDispatcher
import com.fenrofen.sdk.scene.bean.SceneBean as CommandRequest
import app.AppSession
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.HomeDevice
import scene.task.SceneRepository

class SceneActionDismissListener(private val task: CommandRequest, private val editor: SceneHomeAdapter) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        val dpIssue = task.actions.find { it.actionExecutor == "dpIssue" }
        var flag = false
        if (dpIssue != null) {
            // look for a device that can run the scene's actions
            LOOP@ for (todoTask in task.actions) {
                if (flag) break
                // The device list is rebuilt for each action. It is empty when the manager or its
                // device list is null, so then no device qualifies.
                val currentDevices = if (DeviceManager.getInstance() == null || DeviceManager.getInstance().fenrofenDevice == null) ArrayList<HomeDevice>() else DeviceManager.getInstance().fenrofenDevice.getAllList().map { HomeDevice(it) }
                for (expDevice in currentDevices){
                    // && binds tighter than ||, so any non-Tuya device whose iotType isn't 3
                    // qualifies for every action. A non-Tuya device with iotType 3 qualifies only
                    // if it matches the action's entityId and has status 1.
                    if (!expDevice.isTuyaDevice && expDevice.cameraInfo.iotType != 3 || !expDevice.isTuyaDevice && expDevice.deviceID == todoTask.entityId && expDevice.cameraInfo.iotType == 3 && expDevice.cameraInfo.status == 1){
                        flag = true
                        break@LOOP
                    }
                }
            }
        }
        if (dpIssue != null && !flag){
            (editor.context as BaseActivity).showToast(R.string.scene_main_device_offline)
            return
        }
        SceneRepository.trigger(AppSession.getInstance().currentFamily?.familyId, task.id, CallbackDispatcher(editor, 14))
    }
}
