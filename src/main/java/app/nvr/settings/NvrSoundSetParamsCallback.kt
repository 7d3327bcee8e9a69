/*
 * Handles results for the sound-setting screen in one of two modes, chosen by actionType. Mode 0
 * takes the loaded DeviceParams, uses 0 if the params are null, sets the volume SeekBar's progress
 * to that value, and passes the same value to updateBaseSound. Any other mode turns a BaseData
 * save result into a success or failure toast.
 */
package app.nvr.settings

import android.widget.SeekBar
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.device.nvr.NvrSoundSetActivity
import com.fenrofen.sdk.bean.DeviceParams

class NvrSoundSetParamsCallback(
    private val activity: NvrSoundSetActivity,
    private val actionType: Int
) : Function1<Any?, Unit> {
    private companion object {
        /**
         * SOUND_DEFAULT and LOAD_PARAMS_ACTION both equal 0, but one is a volume value and the
         * other is a mode.
         */
        private const val SOUND_DEFAULT = 0
        private const val LOAD_PARAMS_ACTION = 0
    }

    override fun invoke(value: Any?) {
        when (actionType) {
            LOAD_PARAMS_ACTION -> {
                // A null value is allowed here, so params that fail to load set the bar and the
                // stored sound to 0 instead of throwing.
                val deviceParams = value as DeviceParams?
                val baseSound = deviceParams?.baseSound ?: SOUND_DEFAULT
                (activity.binding.sbVolume as SeekBar).progress = baseSound
                activity.updateBaseSound(baseSound)
            }

            else -> {
                val baseData = value as BaseData<*>
                if (baseData.isSuccess) {
                    activity.showToastMessage(activity.getString(R.string.toast_operation_success))
                } else {
                    activity.showToastMessage(activity.getString(R.string.toast_fail))
                }
            }
        }
    }
}
