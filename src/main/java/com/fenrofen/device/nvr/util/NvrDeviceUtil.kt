/*
 * Changes display labels for devices of type 17 and expands one camera record into one copy per
 * NVR channel. The two label helpers change text only for type 17 and fall back to a default when
 * given null. dealChannelList first clones the given camera once for each channel in the device
 * params. Then, only if there are capability entries, it fills each clone by index from channel i
 * and caps entry i.
 */
package com.fenrofen.device.nvr.util

import android.content.Context

import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.PreferenceUtils
import com.fenrofen.device.R
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.utils.JsonUtil

object NvrDeviceUtil {

    //类型17的设备,nvr显示base
    fun getNvrOrBaseStr(deviceTypeId:Int?, nvrStr:String?):String{
        var str = nvrStr
        // Only type 17 gets the substitution, and a null nvrStr stays null through the safe call.
        // For example, (17, "NVR 1") gives "Base 1" and (5, null) gives "NVR".
        if (deviceTypeId == 17) {
            str = nvrStr?.replace("NVR", "Base")
        }
        if (str == null) str = "NVR"
        return str
    }
    //类型17的设备存储卡显示device_sd, 其他机型显示com_disk

    fun getDiskStr(context: Context, deviceTypeId: Int?):String{
        var str = context.getString(R.string.com_disk)
        if (deviceTypeId == 17) {
            str = context.getString(R.string.device_sd)
        }
        return str
    }

    fun getDiskStr(context: Context, deviceTypeId: Int?, diskStr:String?):String{
        var str = diskStr
        if (deviceTypeId == 17) {
            // This replaces each occurrence of the com_disk text inside diskStr and keeps the rest
            // of the string. A null diskStr ends as an empty string.
            str = diskStr?.replace(context.getString(R.string.com_disk), context.getString(R.string.device_sd))
        }
        if (str == null) str = ""
        return str
    }

    fun dealChannelList(
        context: Context,
        deviceParams: DeviceParams?,
        cameraInfo: CameraInfo?,
    ):MutableList<CameraInfo> {
        val infoList = mutableListOf<CameraInfo>()//设备子通道列表
        val channelList = deviceParams?.nvrNeutralParams?.channels
        val caps = deviceParams?.nvrNeutralParams?.caps
        if (channelList != null && channelList.size > 0) {
            // infoList starts empty, so one clone is tried for each channel. A null cameraInfo, or
            // a clone that does not cast to CameraInfo, adds nothing.
            if (infoList.size < channelList.size) {
                channelList.forEach { _ ->
                    val tempDevice = cameraInfo?.clone() as? CameraInfo
                    if (tempDevice != null) {
                        infoList.add(tempDevice)
                    }
                }
            }
            // Channels are filled in only when a non-empty caps list is present.
            if (infoList.size > 0 && (caps?.size ?: 0) > 0) {
                var i = 0
                val count = channelList.size
                while (i < count) {
                    // Clone i is paired with channel i and with caps entry i purely by position.
                    infoList[i].nvrChannelId = channelList[i].id
                    infoList[i].nvrChannelName =
                        CommonUtils.getNvrChannelName(context, infoList[i])
                    infoList[i].nvrChannelStatus = channelList[i].state
                    infoList[i].nvrChannelType = channelList[i].type
                    // The privacy key is deviceID followed by the channel id as text; for example,
                    // "abc" and 2 give "abc2".
                    infoList[i].privacyStatus = PreferenceUtils.getInstance()
                        .getPrivacyStatus(infoList[i].deviceID + infoList[i].nvrChannelId.toString())
                    JsonUtil.getCameraCapability(infoList[i], caps!![i])
                    // These three fields are written last in each pass, so the source camera's
                    // values override anything set on them earlier in the same pass.
                    if (cameraInfo != null) {
                        infoList[i].dpc = cameraInfo.dpc
                        infoList[i].gal = cameraInfo.gal
                        infoList[i].idt = cameraInfo.idt
                    }
                    i++
                }
            }
        }
        return infoList
    }
}
