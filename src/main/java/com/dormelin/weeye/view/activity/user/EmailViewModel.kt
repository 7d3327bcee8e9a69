/*
 * Holds the LiveData that the email screens observe and starts the two email-code requests.
 * requestEmailCode asks for an image code, and ResultCallback type 3 writes the reply to
 * imageResult or errorResult. verifyEmailCode sends the email and code through
 * ActivityCallbackHandler type 11. Both requests read the country and phone codes from the stored
 * user info at the moment of the call.
 */
package com.dormelin.weeye.view.activity.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import com.elvifen.module_add_device.view.lock.CollectCountDownTimer

import app.callback11.DeviceManager as UserService

class EmailViewModel : ViewModel() {

    var lockDevice: CollectCountDownTimer? = null
    val sendCodeResult: MutableLiveData<Int> = MutableLiveData()
    val imageResult: MutableLiveData<String> = MutableLiveData()
    val errorResult: MutableLiveData<Int> = MutableLiveData()

    init {
        // created but never stored
        MutableLiveData<Any>()
    }

    /**
     * Like sendCodeResult, these fields receive 1001 on success or the failing code from
     * ResultCallback.
     */
    val checkResult: MutableLiveData<Int> = MutableLiveData()
    val bindResult: MutableLiveData<Int> = MutableLiveData()

    fun requestEmailCode(email: String) {
        val countryCode = UserService.getUserInfo().countryCode
        val phoneCode = UserService.getUserInfo().phoneCode
        UserService.getInstance().getImageVerifyCode(countryCode, phoneCode, email, ResultCallback(this, 3))
    }

    fun verifyEmailCode(email: String, code: String?) {
        val countryCode = UserService.getUserInfo().countryCode
        val phoneCode = UserService.getUserInfo().phoneCode
        // A null code is passed through unchanged.
        UserService.getInstance().getValidateCode(countryCode, phoneCode, email, code, ActivityCallbackHandler(this, 11))
    }
}
