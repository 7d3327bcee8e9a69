/*
 * Expands one NVR's cloud camera record into a list of per-channel camera records for display.
 * Each channel gets a clone of the cloud record, which is then filled with that channel's id,
 * name, status, type, privacy flag and capabilities, then given several fields copied from the
 * parent. Also maps a disk type code to a label.
 */
package app.core

import android.content.Context
import com.velrizo.smarteye.R
import com.fenrofen.device.nvr.NvrDiskManagerActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.NvrNeutralChannel
import app.device.DeviceJsonParser
import app.util.CommonUtils2
import app.util.SettingsStore

object NvrChannelBuilder {
    @JvmStatic
    fun buildNvrChannelDevices(context: Context, nvrParams: DeviceParams?, cloudDeviceInfo: CameraInfo?): ArrayList<CameraInfo> {
        val nvrChannelDeviceList: ArrayList<CameraInfo> = ArrayList()
        val nvrNeutralChannelList = nvrParams?.nvrNeutralParams?.channels
        val nvrNeutralCapList = nvrParams?.nvrNeutralParams?.caps
        val channelNum = nvrNeutralChannelList?.size ?: 0
        // One copy of the cloud device per NVR channel
        if (nvrNeutralChannelList != null && channelNum > 0 && nvrChannelDeviceList.size < channelNum) {
            for (neutralChannelInfo in nvrNeutralChannelList) {
                // A null cloud record yields no clones, so the list stays empty and the second
                // block is skipped.
                val cameraInfo: CameraInfo? = cloudDeviceInfo?.clone() as CameraInfo?
                if (cameraInfo != null) {
                    nvrChannelDeviceList.add(cameraInfo)
                }
            }
        }
        val channelDeviceNum = nvrChannelDeviceList.size
        // Capabilities are read by the same index as channels, so the cap list must be at least as
        // long; otherwise channels are returned as bare clones.
        if (nvrNeutralChannelList != null && channelNum > 0 && channelDeviceNum > 0 && nvrNeutralCapList != null && nvrNeutralCapList.size >= channelNum) {
            val deviceNum = nvrNeutralChannelList.size
            for (index in 0..<deviceNum) {
                nvrChannelDeviceList[index].setNvrChannelId(nvrNeutralChannelList[index].getId())
                // The name is computed after the channel id is set, so it is derived from a record
                // that already carries that id.
                nvrChannelDeviceList[index].nvrChannelName =
                    CommonUtils2.getDeviceDisplayName(context, nvrChannelDeviceList[index])
                // cloudDeviceInfo cannot be null here, since a null one produced no clones and
                // channelDeviceNum 0 blocks entry; a parent status of 2 overrides every channel's
                // own state.
                if (cloudDeviceInfo!!.status == 2) {
                    nvrChannelDeviceList[index].setNvrChannelStatus(2)
                } else {
                    nvrChannelDeviceList[index].setNvrChannelStatus(nvrNeutralChannelList[index].getState())
                }
                nvrChannelDeviceList[index].setNvrChannelType(nvrNeutralChannelList[index].getType())
                SettingsStore.getCacheInstance()
                nvrChannelDeviceList[index].privacyStatus =
                    SettingsStore.getPrivacy(nvrChannelDeviceList[index].deviceID + nvrChannelDeviceList[index].getNvrChannelId())
                DeviceJsonParser.parseCapabilities(nvrChannelDeviceList[index], nvrNeutralCapList[index])
                nvrChannelDeviceList[index].setDpc(cloudDeviceInfo.dpc)
                nvrChannelDeviceList[index].gal = cloudDeviceInfo.gal
                nvrChannelDeviceList[index].idt = cloudDeviceInfo.idt
                nvrChannelDeviceList[index].idt2 = cloudDeviceInfo.idt2
                nvrChannelDeviceList[index].setNct(cloudDeviceInfo.nct)
            }
        }
        return nvrChannelDeviceList
    }

    @JvmStatic
    fun getDiskTypeName(activity: NvrDiskManagerActivity, diskType: Int?): String {
        var string: String = activity.getString(R.string.com_disk)
        // Code 17 maps to the SD card label; null or any other code keeps the general disk label.
        if (diskType != null && diskType == 17) {
            string = activity.getString(R.string.device_sd)
        }
        return string
    }
}
