/*
 * Click handler that decides how to add a device to a base station from the size of the camera
 * list. With more than one base it opens SelectBaseActivity with the activity's extras. With
 * exactly one it selects that base, refuses offline bases with a dialog, and then either resumes
 * an add for a base already in snMap or resets channelNum and queries the device state with an
 * AddDeviceCallback of kind 12. An empty list does nothing.
 */
package com.elvifen.module_add_device.view

import android.content.Intent
import android.view.View
import app.callback11.DeviceManager2
import app.callback11.FenrofenIotManager
import app.device.SdkUtils
import app.util.DialogUtils
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.CameraInfo

/**
 * 选择基站点击事件
 */
class SelectAddToBaseClickListener(
    private val cameraList: ArrayList<CameraInfo>,
    private val activity: SelectAddToBaseActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val namePwdMap: LinkedHashMap<String, String> = activity.snMap
        if(cameraList.size>1){
            val intent = Intent(activity, SelectBaseActivity::class.java)
            intent.putExtras(activity.extras!!)
            activity.startActivity(intent)
        }else if(cameraList.size==1){
            val name = cameraList[0]
            activity.selectedCamera = name
            //获取基站在线状态
            val status: Int? = FenrofenIotManager.getInstance().queryDeviceStatuses()[SdkUtils.normalizeSerial(
                name.snNum)] as Int?
            if (status != null && status == 2) {
                // The status is looked up by the normalized serial. Status 2 shows the offline
                // dialog and returns before the loading indicator appears; a missing entry is not
                // treated as offline.
                DialogUtils.showLayoutDialog(
                    activity, "",
                    activity.getString(R.string.device_add_base_offline),
                    "", "", null, null,
                    null, null, R.layout.dialog_util_confirm_3
                )
                return
            }
            activity.setLoadingVisible(true)
            if (namePwdMap.containsKey(name.snNum)) {
                // 该基站抢到过令牌，取出基站的令牌继续添加
                if (activity.addMode == null || activity.addMode != 1) {
                    // A null addMode, or any value other than 1, takes this path; only addMode 1
                    // passes the stored token.
                    activity.startAddDevice()
                } else {
                    activity.startAddDeviceWithToken(namePwdMap[name.snNum])
                }
                return
            } else {
                // 没抢到令牌
                activity.channelNum = 0
                //添加IPC时设置当前基站
                DeviceManager2.getInstance().cameraInfo = activity.selectedCamera
                DeviceManager2.getInstance().queryDeviceState(
                    AddDeviceCallback(
                        activity,
                        12
                    )
                )
            }
        }
    }
}
