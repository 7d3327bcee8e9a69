/*
 * Wraps FenrofenUser SDK calls for third-party email binding, email code and password checks,
 * authorized login and email verification, turning each asynchronous callback into a value on a
 * LiveData that the screen observes. Most Int results carry 1001 for success and otherwise the SDK
 * error code, while the password check reduces to true or false. Requesting a verification code
 * starts a countdown that posts remaining seconds into countdownTime. The ViewModel owns that
 * single timer and cancels it when a new count starts or when it is cleared.
 */
package com.dormelin.weeye.view.activity.user

import android.os.CountDownTimer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.callback.IValidateCallback

class UserViewModel : ViewModel() {

    /**
     * Shared by bindThirdLoginEmail and verificationEmail, so an observer cannot tell which of the
     * two calls produced a value.
     */
    val bindEmailResult = MutableLiveData<Int>()
    val countdownTime = MutableLiveData<Int>()
    val checkEmailPwd = MutableLiveData<Boolean>()
    val checkEmailCode = MutableLiveData<Int>()
    val authorizedLoginData = MutableLiveData<Int>()
    private var timeCount: TimeCount? = null

    fun bindThirdLoginEmail(emailAccount: String, code: String, password: String) {
        FenrofenUser.getInstance().bindThirdLoginEmail(emailAccount, code, password,
            object : IStringResultCallback {
                override fun onSuccess(data: String?) {
                    // 1001 is the success value for bindEmailResult, checkEmailCode and
                    // authorizedLoginData, and failures pass the SDK errorCode through unchanged.
                    bindEmailResult.value = 1001
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    bindEmailResult.value = errorCode
                }
            }
        )
    }

    /**
     * 验证三方登陆邮箱验证码
     *
     * @param emailAccount
     */
    fun checkThirdLoginEmailCode(
        emailAccount: String,
        code: String
    ) {
        FenrofenUser.getInstance().checkThirdLoginEmailCode(emailAccount, code,
            object : IStringResultCallback {
                override fun onSuccess(data: String?) {
                    checkEmailCode.value = 1001
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    checkEmailCode.value = errorCode
                }
            }
        )
    }

    /**
     * 验证三方登陆邮箱密码
     *
     * @param emailAccount
     */
    fun checkThirdLoginEmailPwd(emailAccount: String, password: String) {
        FenrofenUser.getInstance().checkThirdLoginEmailPwd(emailAccount, password,
            object : IStringResultCallback {
                override fun onSuccess(data: String?) {
                    checkEmailPwd.value = true
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    // The error code and message are dropped, so observers only learn that the
                    // check failed.
                    checkEmailPwd.value = false
                }
            }
        )
    }

    fun getVerificationCode(email: String) {
        // Country and phone codes are read from the SDK's current user info and sent along with
        // the email.
        val countryCode: String = FenrofenUser.getInstance().userInfo.countryCode
        val phoneCode: String = FenrofenUser.getInstance().userInfo.phoneCode
        FenrofenUser.getInstance().getValidateCodeNew(countryCode, phoneCode, email, object : IValidateCallback {
            override fun onSuccess(leftTime: Int) {
                startTimeCount(leftTime)
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                // -2 marks a failed request, and the timer built from it has no time left, so
                // CountDownTimer finishes at once and then posts -1.
                startTimeCount(-2)
            }
        })
    }

    fun startTimeCount(leftTime: Int) {
        timeCount?.cancel()
        countdownTime.postValue(leftTime)
        // A new timer is created on each call and the previous one is cancelled first, so only
        // one timer posts into the LiveData at a time.
        val m = TimeCount((leftTime * 1000).toLong(), 1000)
        timeCount = m
        m.start()
    }

    override fun onCleared() {
        timeCount?.cancel()
        timeCount = null
        super.onCleared()
    }

    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 59400 ms left posts 59.
            countdownTime.postValue((millisUntilFinished / 1000).toInt())
        }

        override fun onFinish() {
            // -1 tells observers the countdown has ended, which is distinct from -2 for a failed
            // request.
            countdownTime.postValue(-1)
        }
    }

    fun authorizedLogin(encryptCode: String) {
        FenrofenUser.getInstance().authorizedLogin(encryptCode, object : IStringResultCallback {
            override fun onSuccess(result: String?) {
                // Unlike the other SDK results, this one uses postValue, so it can be delivered
                // from any thread.
                authorizedLoginData.postValue(1001)
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                authorizedLoginData.postValue(errorCode)
            }
        })
    }

    /**
     * 验证邮箱
     * @param code
     */
    fun verificationEmail(code: String) {
        FenrofenUser.getInstance().changeEmailVerificationStatus(code, object : IStringResultCallback {
            override fun onSuccess(result: String?) {
                bindEmailResult.value = 1001
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                bindEmailResult.value = errorCode
            }
        })
    }
}
