package com.dormelin.weeye.view.activity.setting

import android.os.Bundle
import android.os.Handler
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.bean.DeviceParams
import app.callback11.DeviceManager

/**
 * 宠物检测: the pet alarm switch. A change goes to the device through SettingToggleListener (20);
 * its result comes back as msgSetSuccess / msgSetFail on messageHandler, which
 * ActivityMessageHandler (15) turns into the switch state and a toast.
 */
class PetDetectionActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    val msgSetSuccess = 1001

    @JvmField
    val msgSetFail = 1002

    @JvmField
    val petAlarmLayout: Lazy<Any?> = lazy { PetAlarmViewProvider(this, 0).invoke() }

    @JvmField
    val petAlarmSwitch: Lazy<Any?> = lazy { PetAlarmViewProvider(this, 1).invoke() }

    @JvmField
    var deviceParams: DeviceParams? = null

    @JvmField
    val messageHandler = Handler(ActivityMessageHandler(this, 15))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pet_detection)
        setTitle2(getString(R.string.device_pet_detection))
        deviceParams = DeviceManager.getInstance().deviceParams
        val switchButton = petAlarmSwitch.value as SwitchButton
        // The stored state is shown before the listener is attached, so showing it sends nothing.
        setSwitchStateSilently(switchButton, deviceParams?.getPetAlarmEnable() == 1)
        switchButton.setOnCheckedChangeListener(SettingToggleListener(this, 20))
    }
}
