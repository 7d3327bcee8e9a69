/*
 * Turns LiveData-style updates from the base jingle screen into view changes, choosing one of four
 * behaviours by the branch number fixed when the handler is created. Branch 0 swaps the header
 * rows for the device status. Branch 1 takes fresh DeviceParams: it refreshes the camera adapter,
 * records the QR token, and sets the voice and do-not-disturb icons. Branch 2 handles a click by
 * opening the sleep-time screen, but only while the device is online. The last branch asks
 * DeviceManager to refresh the device status. Every branch reads the shared JingleDeviceViewModel
 * and binding owned by the activity.
 */
package app.device.callbacks

import android.os.Bundle
import android.view.View
import app.BooleanHolderA as RefreshDevicesEvent
import app.callback11.DeviceManager
import app.callback3.CallbackRouter
import app.core.NvrChannelBuilder
import app.device.Base64Codec
import app.device.DeviceState
import app.ui.binding2.HomeHeaderBinding as ActivityJingleBaseBinding
import app.util.CommonUtils3
import com.velrizo.smarteye.R
import com.fenrofen.device.jingle.JingleBaseActivity
import com.fenrofen.sdk.bean.DeviceParams

/**
 * The branch value picks how invoke casts its argument: Int? for 0, DeviceParams? for 1, View for
 * 2, and RefreshDevicesEvent for any other value; a mismatched argument throws a
 * ClassCastException.
 */
class JingleBaseActionHandler(val activity: JingleBaseActivity, val branch: Int) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (branch) {
            0 -> {

                val status = it as Int?
                if (status != 0 && status != 2) {
                    run {
                        (activity.binding as ActivityJingleBaseBinding).also { binding ->
                            binding.firstRow.visibility = View.INVISIBLE
                            binding.secondRow.visibility = View.VISIBLE
                            binding.contentLayout.setBackgroundColor(activity.getColor(R.color.bg_color_main_new))
                        }
                    }
                } else {
                    (activity.binding as ActivityJingleBaseBinding).also { binding ->
                        binding.secondRow.visibility = View.GONE
                        binding.firstRow.visibility = View.VISIBLE
                        binding.contentLayout.setBackgroundColor(activity.getColor(R.color.bg_color_main_new))
                    }
                }
            }
            1 -> {

                val params = it as DeviceParams?
                activity.deviceParams = params
                // The channel list is rebuilt from the new params and the view model's device,
                // then filtered by the activity before the adapter is told to redraw everything.
                val channels = NvrChannelBuilder.buildNvrChannelDevices(
                    activity,
                    params,
                    (activity.getViewModel() as JingleDeviceViewModel).jingleDevice
                )
                activity.adapter.cameraList = activity.filterOnlineChannels(channels)
                activity.adapter.notifyDataSetChanged()
                // Counts the NVR channels whose state is above zero
                activity.retryCount = 0
                // The count starts from zero on each params update, so repeated updates never add
                // up; null params or a missing channel list leave it at zero.
                params?.nvrNeutralParams?.channels?.forEach {
                    if (it.state > 0) activity.retryCount++
                }
                if (params != null) {
                    // Runs only when a token is present: the local map keyed by snNum gets the
                    // value from Base64Codec.decodeOrSelf, while the global DeviceState keeps the
                    // raw token.
                    params.nvrNeutralParams?.qrCodeToken?.let { qr ->
                        activity.valueMap[params.snNum] = Base64Codec.decodeOrSelf(qr)
                        DeviceState.INSTANCE.token =  qr
                    }
                }
                // With null params the voice icon keeps whatever image it already showed.
                if (params != null) {
                    if (params.jingleVoiceStatus > 0) {
                        (activity.binding as ActivityJingleBaseBinding).iconView.setImageResource(
                            R.drawable.ic_jingle_voice_on
                        )
                    } else {
                        (activity.binding as ActivityJingleBaseBinding).iconView.setImageResource(
                            R.drawable.ic_jingle_voice_off
                        )
                    }
                }
                // The disturb check runs after the voice icon is set, so with disturb on the voice
                // icon ends up off even when jingleVoiceStatus > 0; changing that order would show
                // both modes as on.
                if ((activity.getViewModel() as JingleDeviceViewModel).jingleDevice.ndp > 0) {
                    (activity.binding as ActivityJingleBaseBinding).arrowView.visibility = View.VISIBLE
                    // With null params the arrow is made visible but its image is left unchanged.
                    params?.also {
                        if (it.jingleDisturbStatus > 0) {
                            (activity.binding as ActivityJingleBaseBinding).arrowView.setImageResource(
                                R.drawable.ic_not_disturb_mode_on
                            )
                            (activity.binding as ActivityJingleBaseBinding).iconView.setImageResource(
                                R.drawable.ic_jingle_voice_off
                            )
                        } else {
                            (activity.binding as ActivityJingleBaseBinding).arrowView.setImageResource(
                                R.drawable.ic_not_disturb_mode_off
                            )
                        }
                    }
                } else {
                    (activity.binding as ActivityJingleBaseBinding).arrowView.visibility = View.INVISIBLE
                }
                (activity.binding as ActivityJingleBaseBinding).arrowView.isEnabled = (activity.getViewModel() as JingleDeviceViewModel).jingleDevice.isAllowControl
                (activity.binding as ActivityJingleBaseBinding).iconView.isEnabled = (activity.getViewModel() as JingleDeviceViewModel).jingleDevice.isAllowControl
            }
            2 -> {

                val view = it as View
                // Only status 1 opens the screen; null or any other value shows the offline toast.
                // The other jingle handler uses the same route and code but a different flag key.
                if ((activity.getViewModel() as JingleDeviceViewModel).deviceStatus.value == 1) {
                    val bundle = Bundle()
                    bundle.putBoolean("chimeplan", true)
                    bundle.putSerializable("cameraInfo", (activity.getViewModel() as JingleDeviceViewModel).jingleDevice)
                    CommonUtils3.navigateForResult(
                        "/app/device/sleep_time",
                        bundle,
                        activity,
                        123456
                    )
                } else {
                    activity.showToast(R.string.toast_device_offline)
                }
            }
            else -> {

                val refreshDevices = it as RefreshDevicesEvent
                // A false flag does nothing; a true one passes a CallbackRouter with code 12 so
                // the refreshed status goes back into the view model.
                if (refreshDevices.flag) {
                    DeviceManager.getInstance().refreshDeviceStatus(
                        (activity.getViewModel() as JingleDeviceViewModel).jingleDevice,
                        CallbackRouter(activity.getViewModel() as JingleDeviceViewModel, 12)
                    )
                }
            }
        }
    }
}
