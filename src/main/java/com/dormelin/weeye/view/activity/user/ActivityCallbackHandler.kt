/*
 * Sends the results of user-account requests back to the screen or view model passed in as host,
 * casting host to the type that each callback, and in several methods each callbackType value,
 * expects. A host of the wrong type for the path that runs throws ClassCastException at the cast.
 * One instance implements many callback interfaces, so the method the caller invokes picks the
 * screen. Many paths first dismiss the host's loading indicator, then update views, start a resend
 * countdown, post a result code or navigate. Failure callbacks go through onFailure into onError,
 * so the per-kind error handling sits in one when block.
 */
package com.dormelin.weeye.view.activity.user

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.animation.LinearInterpolator
import api.config.ApiConfig
import app.callback11.DeviceManager
import app.callback11.DeviceManager2
import app.IntBoolPair
import io.reactivex.ObservableOnSubscribe
import app.callback.device.CountCallback
import app.callback.device.DeviceCallback
import app.callback.device.IndexCallback
import app.callback.device.MessageCallback
import app.callback.device.ObjectCallback
import app.callback.device.ThirdLoginCallback
import permission.PermissionCallback
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.lock.CollectCountDownTimer
import com.fenrofen.base.push.PushTokenListener
import com.fenrofen.sdk.bean.FenrofenDevice
import com.fenrofen.sdk.bean.ThirdLoginStatus
import com.dormelin.weeye.SplashActivity
import com.dormelin.weeye.bean.AppConfigData
import com.dormelin.weeye.view.CommonWebViewActivity
import app.util.function.ValueConsumer
import app.device.CameraInfoUtils
import app.json.SafeJsonObject
import org.json.JSONException
import app.cache2.EventReporter
import io.reactivex.ObservableEmitter
import app.util.ToastLogUploader as AppLogger
import app.util.AppUtils
import app.util.CommonUtils2
import app.util.SettingsStore
import app.util.StorageManager
import java.io.File
import java.util.HashMap

/**
 * Dispatches callbacks to the host activity or view model selected by [callbackType].
 */
class ActivityCallbackHandler(
    val host: Any,
    val callbackType: Int
) : ValueConsumer,
    PushTokenListener, CountCallback, ObjectCallback, ObservableOnSubscribe<Any>,
    MessageCallback, IndexCallback, DeviceCallback, ThirdLoginCallback, PermissionCallback, NicknameCallback  {

    private fun ignoreResult(code: Int, message: String?) {}

    private fun ignoreError(code: Int, message: String?) {}

    /**
     * The failure side of the count, device-list and third-login requests; each kind's failure is
     * handled where [onError] handles it.
     */
    override fun onFailure(code: Int, message: String?) {
        onError(code, message)
    }

    /**
     * A cancel leaves the host as it is; the loading indicator is not dismissed here.
     */
    fun onCancel() {

    }

    /**
     * Only kind 7 reacts: the privacy-policy screen hides its loading indicator and shows the raw
     * message str as a toast. Every other kind ignores this error.
     */
    override fun onError2(i: Int, str: String?) {
        val instance: Any? = host
        when (this.callbackType) {
            7 -> {
                val privacyPolicyActivity = instance as PrivacyPolicyActivity
                privacyPolicyActivity.dismissLoading()
                privacyPolicyActivity.showToastMessage(str)
            }
        }
    }

    /**
     * Sums the app cache dir, then the external cache dir and the storage manager's alert image dir
     * only while external storage reports "mounted"; the formatted total is the single value
     * emitted.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // This path needs a SettingActivity host. The internal cache dir is counted whether or not
        // external storage is present.
        val settingActivity = host as SettingActivity
        var totalSize = CommonUtils2.getFolderSize(settingActivity.cacheDir)
        // "mounted" is the value of Environment.MEDIA_MOUNTED. When storage is removed or
        // read-only the external dirs are skipped, and externalCacheDir can be null in that state.
        if (Environment.getExternalStorageState() == "mounted") {
            totalSize += CommonUtils2.getFolderSize(settingActivity.externalCacheDir)
            val file = File(StorageManager.getInstance().getAlertImageDir())
            totalSize += CommonUtils2.getFolderSize(file)
        }
        // This is the only emission, and onComplete is not called here, so a subscriber receives
        // one formatted total.
        emitter.onNext(CommonUtils2.formatFileSize(totalSize))
    }

    /**
     * Applies an IntBoolPair to the screenshot screen: flag becomes the initialized state and
     * value becomes the current tab. While initialized, every radio button is made unclickable so
     * the tab cannot change, and the submit icon shows the cancel drawable. Otherwise the tabs
     * become clickable again and the album menu icon comes back.
     */
    override fun accept(anyValue: Any?) {
        val playbackLifecycleHandler = anyValue as IntBoolPair
        val activity = this.host as ScreenShotsHuntActivity
        activity.initialized = playbackLifecycleHandler.flag
        activity.currentTab = playbackLifecycleHandler.value
        if (activity.initialized) {
            val radioGroup = activity.radioGroup
            for (i in 0 until radioGroup.childCount) {
                val child = radioGroup.getChildAt(i)
                child.isClickable = false
            }
        } else {
            val radioGroup2 = activity.radioGroup
            for (j in 0 until radioGroup2.childCount) {
                val child2 = radioGroup2.getChildAt(j)
                child2.isClickable = true
            }
        }
        val imageView = activity.ivSubmit
        val isInitialized = activity.initialized
        // 0 is View.VISIBLE, so the submit icon is shown in both states.
        imageView.setVisibility(0)
        if (!isInitialized) {
            imageView.setImageResource(R.mipmap.ic_album_menu)
        } else {
            imageView.setImageResource(R.drawable.btn_cancel)
        }
    }

    /**
     * Handles the loaded app config: its privacyPolicy URL opens in the common web view with type
     * 1 and the localized privacy-policy title. A value that is not AppConfigData throws at the
     * cast.
     */
    override fun onData(o: Any?) {
        val activity = host as PrivacyPolicyActivity
        val appConfigData = o as AppConfigData
        activity.dismissLoading()
        CommonWebViewActivity.startWebViewWithType(
            1, activity,
            appConfigData.privacyPolicy, activity.getString(R.string.com_privacy_policy)
        )
    }

    /**
     * i is a countdown length in seconds; i = 60 gives a 60000 ms CollectCountDownTimer. Kind 6 is
     * the password screen, 8 is registration, 11 is the email view model, and any other kind is
     * the account-withdrawal flow, where i is only reported.
     */
    override fun onCode(i: Int) {
        val anyValue: Any? = host
        when (callbackType) {
            6 -> {
                val activity2 = anyValue as PasswordActivity
                activity2.dismissLoading()
                val passwordForm = activity2.pageState
                // A zero or negative i skips the timer, but the verify dialog is still closed
                // below.
                if (i > 0) {
                    // Restart the resend countdown
                    (passwordForm.countDownTimer as CollectCountDownTimer?)?.cancel()
                    val timer = CollectCountDownTimer(
                        passwordForm,
                        11,
                        (i * 1000).toLong()
                    )
                    // Keeping the timer on the form lets the next positive code cancel it before a
                    // new one starts, so two timers never tick on the same form.
                    passwordForm.countDownTimer = timer
                    timer.start()
                    (passwordForm.view as PasswordActivity).updateCountdown(i)
                }
                val verifyDialog = activity2.verifyDialog
                // The dialog field is null when no verify dialog was created, so it is checked
                // before dismiss.
                if (verifyDialog != null && verifyDialog.isShowing) {
                    activity2.verifyDialog.dismiss()
                }
            }
            8 -> {
                val activity3 = anyValue as RegisterActivity
                activity3.dismissLoading()
                val registerForm = activity3.registerForm
                if (i > 0) {
                    // Restart the resend countdown
                    registerForm.lock?.cancel()
                    val timer = CollectCountDownTimer(
                        registerForm,
                        12,
                        (i * 1000).toLong()
                    )
                    registerForm.lock = timer
                    timer.start()
                    registerForm.registerActivity.updateCountdown(i)
                }
                val verifyDialog = activity3.verifyDialog
                if (verifyDialog != null && verifyDialog.isShowing) {
                    activity3.verifyDialog.dismiss()
                }
                val e = HashMap<String?, String?>()
                e["account"] = registerForm.text
                e["phonecode"] = registerForm.region.phoneCode
                e["countrycode"] = registerForm.region.countryCode
                e["resultcode"] = "1001"
                com.android.billingclient.api.OooO00o_2.OooO00o()
                // The region is sent as countryCode, a dash, then phoneCode; countryCode "X" with
                // phoneCode "1" gives "X-1". The account text goes with it.
                EventReporter.reportLoginCode(
                    1001,
                    registerForm.region.countryCode + "-" + registerForm.region.phoneCode,
                    registerForm.text
                )
            }
            11 -> {
                val emailViewModel = anyValue as EmailViewModel
                // Kind 11 starts the timer without the i > 0 check and without cancelling an
                // earlier one, then keeps it in lockDevice.
                val imei = CollectCountDownTimer(
                    emailViewModel,
                    2,
                    (i * 1000).toLong()
                )
                imei.start()
                emailViewModel.lockDevice = imei
            }
            else -> {
                // Withdrawal succeeded: the user is logged out, and user data and the device list
                // are cleared. SettingsStore is then initialized with the activity so that its
                // preferences exist before false is written under agree_policy.
                DeviceManager2.getInstance()
                DeviceManager.logout()
                CommonUtils2.clearUserData()
                DeviceManager2.getInstance().clearDevices()
                SettingsStore.init(anyValue as WithdrawalAgreeActivity)
                androidx.core.provider.OooO0o_2.OooOo(
                    SettingsStore.preferences,
                    "agree_policy",
                    false
                )
                val activity4 = anyValue as WithdrawalAgreeActivity
                activity4.dismissLoading()
                // Splash is started before the exit_app broadcast (msgId 0) is sent and this
                // screen finishes, so the app reopens at the splash screen.
                val intent = Intent()
                intent.setClass(activity4, SplashActivity::class.java)
                activity4.startActivity(intent)
                val intent2 = Intent()
                intent2.putExtra("msgId", 0)
                intent2.setAction("com.fenrofen.test.exit_app")
                activity4.sendBroadcast(intent2)
                activity4.finish()
                EventReporter.reportResultCode(i)
            }
        }
    }

    /**
     * Error code 1268 is not shown to the user on the password, register and email paths; it
     * triggers a captcha image request or the -3 result instead.
     */
    override fun onError(i: Int, msg: String?) {
        // Kinds map to the same hosts as in onCode, plus 3 for the nickname editor and 5 for
        // online help. Kind 0 ignores every error.
        val anyValue: Any? = host
        when (callbackType) {
            0 -> {}
            3 -> {
                val activity2 = anyValue as EditNicknameActivity
                activity2.dismissLoading()
                // Code 1006 on a nickname change gets its own name-format text. Every other code
                // goes through CommonUtils2.getErrorMessage.
                if (i == 1006) {
                    activity2.showToastMessage(activity2.getString(R.string.toast_name_format_error))
                    return
                } else {
                    activity2.showToastMessage(CommonUtils2.getErrorMessage(i, activity2))
                }
            }

            5 -> {
                val activity3 = anyValue as OnlineHelpSelectActivity
                activity3.dismissLoading()
            }
            6 -> {
                val activity4 = anyValue as PasswordActivity
                // On 1268 the loading indicator stays up and requestVerificationCode runs in place
                // of a toast.
                if (i == 1268) {
                    activity4.requestVerificationCode()
                } else {
                    activity4.dismissLoading()
                    activity4.showToastMessage(CommonUtils2.getErrorMessage(i, activity4))
                }
            }
            8 -> {
                val activity5 = anyValue as RegisterActivity
                if (i == 1268) {
                    activity5.sendVerifyCode()
                    return
                }
                // The loading indicator stays up on the 1268 path because fetching the captcha
                // image starts a new request.
                activity5.dismissLoading()
                activity5.showToastMessage(CommonUtils2.getErrorMessage(i, activity5))
                val registerForm = activity5.registerForm
                val linkedHashMap: HashMap<String, String?> = HashMap<String, String?>()
                linkedHashMap.put("account", registerForm.text)
                linkedHashMap.put("phonecode", registerForm.region.phoneCode)
                linkedHashMap.put("countrycode", registerForm.region.countryCode)
                linkedHashMap.put("resultcode", i.toString())
                com.android.billingclient.api.OooO00o_2.OooO00o()
            }
            11 -> {
                // Errors become negative codes for observers: 1268 posts -3, 1008 posts -4, and
                // anything else posts -2. postValue hands the value to the main thread, so this
                // may run on any thread.
                val resultLiveData = (anyValue as EmailViewModel).errorResult
                if (i == 1268) {
                    resultLiveData.postValue(-3)
                    return
                } else if (i == 1008) {
                    resultLiveData.postValue(-4)
                    return
                } else {
                    resultLiveData.postValue(-2)
                    return
                }
            }
            else -> {
                // The withdrawal error goes out through the logger's toast channel with type 0.
                // The code is reported with the same reportResultCode call as on success.
                val logger = AppLogger.getInstance()
                val activity6 = anyValue as WithdrawalAgreeActivity
                logger.sendToastMessage(0, CommonUtils2.getErrorMessage(i, activity6))
                activity6.dismissLoading()
                EventReporter.reportResultCode(i)
            }
        }
    }

    /**
     * -1 is Activity.RESULT_OK; the success toast is shown before the screen finishes.
     */
    override fun onSuccess() {
        val editNicknameActivity = this.host as EditNicknameActivity
        editNicknameActivity.dismissLoading()
        editNicknameActivity.showToastMessage(editNicknameActivity.getString(R.string.toast_modify_success))
        editNicknameActivity.setResult(-1)
        editNicknameActivity.finish()
    }

    /**
     * The email row appears only when binding is enabled; a null status or a false bindEnable
     * leaves the row unchanged. A bound account is checked first as an email, then as a phone
     * number for the user's country code, and tv_email gets the matching label. A bound account
     * that is neither leaves the text as it was, and an unbound one shows the confirm-email
     * prompt.
     */
    override fun onThirdLogin(thirdLoginStatus: ThirdLoginStatus?) {
        val myInformationActivity = this.host as MyInformationActivity
        if (thirdLoginStatus != null && thirdLoginStatus.bindEnable) {
            // 0 is View.VISIBLE.
            myInformationActivity.email_layout.visibility = 0
            myInformationActivity.emailReceived = thirdLoginStatus.bindState
            if (myInformationActivity.emailReceived) {
                myInformationActivity.email = thirdLoginStatus.emailAccount
                if (AppUtils.isEmail(myInformationActivity.email)) {
                    myInformationActivity.tv_email.text =
                        myInformationActivity.getString(R.string.user_email)
                    return
                } else {
                    DeviceManager2.getInstance()
                    if (AppUtils.isValidPhone(
                            myInformationActivity.email,
                            DeviceManager2.getUserInfo().countryCode
                        )
                    ) {
                        myInformationActivity.tv_email.text =
                            myInformationActivity.getString(R.string.com_after_phone)
                        return
                    }
                }
            } else {
                myInformationActivity.tv_email.text =
                    myInformationActivity.getString(R.string.third_login_email_confirm)
            }
        }
    }

    /**
     * Kind 9: the camera permission that ScanMainActivity asks for once its scanner is ready;
     * granting it starts the camera and the scan line.
     */
    override fun onPermissionGranted() {
        startScanAnimation()
    }

    /** Without the camera permission the scanner is simply not started. */
    override fun onPermissionDenied() {
    }

    /**
     * Starts the camera and shows the scan line, then sets the host's single objectAnimator to
     * 3000 ms per sweep, repeating forever at a constant speed. The same animator is fetched four
     * times under different static types only to reach its setters.
     */
    fun startScanAnimation() {
        val activity = host as ScanMainActivity
        val scanController = activity.scanController
        scanController.startCamera()
        activity.scanLineView.visibility = View.VISIBLE
        val scanAnimator: ObjectAnimator = activity.objectAnimator
        scanAnimator.duration = 3000
        val repeatCount: ValueAnimator = activity.objectAnimator
        repeatCount.repeatCount = ValueAnimator.INFINITE
        val linearInterpolator: Animator = activity.objectAnimator
        linearInterpolator.interpolator = LinearInterpolator()
        val scanAnimator2: ObjectAnimator = activity.objectAnimator
        scanAnimator2.start()
    }

    /**
     * deviceList is rebuilt from scratch on every response. The My Device section is made visible
     * only when at least one device was added, and an empty result does not hide it here.
     */
    override fun onDevice(fenrofenDevice: FenrofenDevice?) {
        val activity = host as OnlineHelpSelectActivity
        activity.dismissLoading()
        val list = activity.deviceList
        list.clear()
        CameraInfoUtils.addAllDevicesTo(list, fenrofenDevice)
        if (list.size > 0) {
            activity.llMyDevice.visibility = View.VISIBLE
        }
        activity.deviceAdapter.notifyDataSetChanged()
    }

    /**
     * Only the object under key "1000" is pretty-printed into tvIot. The server URL label is set
     * whenever parsing succeeds, and a JSONException skips both views and is only printed.
     */
    override fun onSuccess(str: String?) {
        val activity = host as ViewIotActivity
        try {
            val jSONObject = SafeJsonObject(str, 0)
            if (jSONObject.has("1000")) {
                val data = jSONObject.optJSONObject("1000").toString()
                activity.tvIot.text =
                    ViewIotActivity.formatJson(activity, data)
            }
            activity.tvIotUrl.text =
                "FENROFEN IOT 域名：" + ApiConfig.serverUrl
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

}
