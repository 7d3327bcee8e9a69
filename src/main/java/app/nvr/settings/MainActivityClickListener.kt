/*
 * Handles clicks on the NVR main screen, and the constructor id chooses the action. Id 0 records
 * the activity's camera in DeviceManager and routes to the device settings path with it. Id 1
 * routes to the multi-channel video path with the channel list. Any other id shows a "channels
 * full" toast when all channels are online, and otherwise opens the device search screen for the
 * camera.
 */
package app.nvr.settings

import android.os.Bundle
import android.view.View

import com.velrizo.smarteye.R
import com.fenrofen.device.nvr.NvrMainActivity
import com.fenrofen.device.nvr.NvrSearchDeviceActivity
import com.fenrofen.sdk.bean.BaseDeviceInfo

import java.io.Serializable

import app.callback11.DeviceManager
import app.util.CommonUtils3

class MainActivityClickListener(
    private val activity: NvrMainActivity,
    private val id: Int
) : View.OnClickListener {
	
	override fun onClick(v: View) {
		when (id) {
			
			0 -> {
				DeviceManager.getInstance().cameraInfo = activity.cameraInfo
				val bundle = Bundle()
				bundle.putSerializable("cameraInfo", activity.cameraInfo)
				CommonUtils3.navigateWithBundle(bundle, "/app/device/set/activity")
			}
			
			1 -> {
				val bundle = Bundle()
				// The cast throws if channels is not Serializable, so the channel collection must
				// be a serializable type.
				bundle.putSerializable("deviceList", activity.channels as Serializable)
				// More than four channels gives multiType 1, and four or fewer gives 0. For
				// example, 8 gives 1 and 4 gives 0. maxChannelNumber must be non-null or this
				// throws.
				if (activity.maxChannelNumber!! > 4) {
					bundle.putInt("multiType", 1)
				} else {
					bundle.putInt("multiType", 0)
				}
				bundle.putBoolean("isFromNvr", true)
				CommonUtils3.navigateWithBundle(bundle, "/app/home/multi/video/activity")
			}
			
			else -> if (activity.allChannelsOnline) {
				val cameraInfo: BaseDeviceInfo? = activity.cameraInfo
				val devType = cameraInfo?.getDevTypeID()
				var text: String? = activity.getString(R.string.toast_channel_full)
				// Device type 17 is shown as a base station instead of an NVR
				if(devType != null && devType == 17) {
					text = text?.replace("NVR", "Base", false)
                }
				// If text is null, the literal "NVR" is shown instead.
				activity.showToastMessage(text ?: "NVR")
			} else {
                val bundle = Bundle()
                val info = activity.cameraInfo
                bundle.putSerializable("cameraInfo", info)
                activity.startActivityWithBundle(NvrSearchDeviceActivity::class.java, bundle)
            }
		}
	}
}
