/*
 * Routes callbacks from many screens through one class. Each interface method switches on the
 * constructor's type code, casts target to the class that code expects, and acts on it: finishing
 * a wizard step, reloading data, starting a request or updating a dialog. The two constructor
 * values are the only state the instance holds, and they never change after construction. All
 * effects land on target or on the objects it reaches. If the type and target don't match, the
 * cast throws ClassCastException.
 */
package app.listener2

import app.callback11.AppConfig2
import app.result.ActivityResultListener
import app.text2.MiscUtils
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.core.provider.OooO0o_2
import com.android.billingclient.api.OooO00o_2
import com.fenrofen.base.entity.app_bean.DevicePermissionBean
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.LockUserInfo
import com.fenrofen.sdk.bean.OperationPointInfo
import com.fenrofen.sdk.bean.ShareDeviceInfo
import com.dormelin.weeye.test.CaseSelectDeviceActivity
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.baby.add.BabyAddGenderActivity
import com.dormelin.weeye.view.activity.baby.add.BabyAddInfoActivity
import com.dormelin.weeye.view.activity.baby.growthrecord.BabyGrowthRecordEditActivity
import com.dormelin.weeye.view.activity.baby.growthrecord.BabyGrowthRecordListActivity
import com.dormelin.weeye.view.activity.cloud.CloudSelectDeviceActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServiceStatusActivity
import com.dormelin.weeye.view.activity.cloud.cloud3.BasePayFragment
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudSelectDevice3Activity
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity
import com.dormelin.weeye.view.activity.customer.ShortVideoActivity
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity
import com.dormelin.weeye.view.activity.device.transfer.AccountVerificationActivity
import com.dormelin.weeye.view.activity.pet.add.PetAddAgeActivity
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity
import com.dormelin.weeye.view.activity.user.ResultCallback
import com.dormelin.weeye.view.adapter.AiSettingListener
import com.dormelin.weeye.view.fragment.BasePlayBackFragment
import app.devicesetup.adapter.CommonHelper
import callbacks.CallbackRouter
import app.EventBus
import app.util.CommonUtils
import app.util.ChoiceDialogListener
import app.util.OperationPointHelper
import app.util.CommonUtils3
import app.cache2.EventReporter as PointReporter
import app.guide.GuideCallback
import app.dialog2.OnPermissionsChangedListener
import app.dialog2.StringResultListener
import app.callback11.CallbackDispatcher
import app.callback11.UserRequestManager
import api.config.ApiConfig
import app.callback11.DeviceManager as SdkManager
import app.json.JsonObjectWrapper
import app.playback.PlaybackPresenter
import app.playback.DeviceController
import app.playback.CloudPlaybackPresenter
import app.playback.DeviceController2
import app.playback.PlaybackCloudControlMode as CloudPlaybackPlayer
import app.playback.DeviceFragmentHost
import app.dispatch6.DeviceShareLoader
import app.zaldavo.MessageSearchLoader
import app.player.ClientSettings
import app.bravorio.ActivityRunnable
import com.dormelin.weeye.test.TestCaseType
import app.alarm.ui.SharePermissionDialog
import app.main.callback.FreeFlowCallback
import app.cloud.callback.OrderCallback
import app.baby.BabyGrowthRecordCallback
import app.device.FileLogger
import app.util.function.ValueConsumer
import app.util.function.Action
import http.HttpRequest
import app.fenrofen.http.StringResponseHandler

/**
 * Shared callback for many screens; [type] selects which target and branch handle an event.
 * onItemClick's type 9, which no file constructs, stands in the second copy under
 * src/main/java-extra.
 */
class ActivityCallbacks(val target: Any, val type: Int) :
    ValueConsumer,
    BaseQuickAdapter.OnItemClickListener,
    ActivityResultListener,
    OnPermissionsChangedListener,
    ChoiceDialogListener,
    StringResultListener,
    AiSettingListener,
    Action,
    GuideCallback {

    /**
     * Only types 0 and 1 use obj; they invoke the target with it. Every other branch ignores the
     * value and acts on the target alone.
     */
    override fun accept(obj: Any?) {
        when (type) {
            0 -> {
                val callback = target as FamilySettingsCallback

                callback.invoke(obj)
            }
            1 -> {
                val resultHandler = target as RoomManagerResultHandler

                resultHandler.invoke(obj)
            }
            11 -> {
                val dispatcher = target as CallbackDispatcher
                val owner = dispatcher.target

            }
            6 -> {
                val deviceController = target as DeviceFragmentHost
                val deviceState = deviceController.deviceState;
            }
            // Types 2 and 7 tell the player of a local or cloud playback presenter that a
            // screenshot has finished. Types 4 and 3 instead hide the screenshot views on the
            // fragment behind the presenter.
            2 -> {
                val playBackView = target as PlaybackPresenter
                playBackView.player.onScreenshotDone()
            }
            7 -> {
                val cloudPlaybackView = target as CloudPlaybackPlayer
                cloudPlaybackView.player.onScreenshotDone()
            }
            4 -> {
                val playBackView = target as DeviceController2
                // The presenter must really be a BasePlayBackFragment here; any other presenter
                // makes this cast throw ClassCastException.
                val basePlayFragment = playBackView.presenter as BasePlayBackFragment
                basePlayFragment.hideScreenShotViews()
            }
            3 -> {
                val playBackView = target as CloudPlaybackPresenter
                val basePlayFragment = playBackView.presenter as BasePlayBackFragment
                basePlayFragment.hideScreenShotViews()
            }
            5 -> {
                val controller = target as DeviceController
                // Same rule as above: the controller's presenter must be the pair-preview
                // activity, or the cast fails.
                val pairVideoPreviewActivity = controller.presenter as PairVideoPreviewActivity
                pairVideoPreviewActivity.hideScreenShot()
            }
            // Type 12: a device distribution went through, so the chime screen's presenter loads
            // its sub-device list again.
            else -> {
                // Any type not matched above lands here, so the target must be a ClientSettings.
                val binding = target as ClientSettings
                binding.load()
            }
        }
    }

    /**
     * position indexes adapter.getData() directly, so it must fall inside the current data list or
     * get() throws.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            8 -> {
                val deviceShareLoader = target as DeviceShareLoader
                val shareDeviceInfo = adapter.getData().get(position) as ShareDeviceInfo
                val fragment = deviceShareLoader.fragment

                // Logs the device name and ID before opening the share settings screen.
                FileLogger.logWarn("tag", "shareDevice--DeviceName: " + shareDeviceInfo.getDeviceName() + "; DeviceID: " + shareDeviceInfo.getDeviceID())
                val cameraInfo = CameraInfo()
                cameraInfo.setDeviceID("" + shareDeviceInfo.getDeviceID())
                cameraInfo.setDeviceName(shareDeviceInfo.getDeviceName())
                // The intent is built from the fragment's context and started through the
                // fragment. It carries a CameraInfo with only the ID and name, passed as a
                // Serializable under the key cameraInfo.
                val intent = Intent(fragment.getContext(), DeviceSettingShareActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("cameraInfo", cameraInfo)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
                val map = HashMap<String, String>()
                map.put("deviceid", cameraInfo.getDeviceID())
                OooO00o_2.OooO00o()
            }
            else -> {
                // Any other type is a message-search list tap. It toggles the row's selection only
                // while the adapter is in select mode, and otherwise the tap does nothing.
                val searchLoader = target as MessageSearchLoader
                val isEditable = searchLoader.adapter.selectMode
                if (isEditable) {
                    searchLoader.fragment.toggleItemSelected(position, view)
                }
            }
        }
    }

    /**
     * The cast of result differs by type: an ActivityResult for most types, a nullable Uri for
     * types 26 and 16. It must match what the launcher delivers, or it throws ClassCastException.
     */
    override fun onActivityResult(result: Any?) {
        when (type) {
            // Types 14 and 13 and the default branch share one pattern. On RESULT_OK the step
            // activity passes RESULT_OK back to its own caller and finishes, so an OK from a later
            // step closes this one too. A cancel leaves it open.
            14 -> {
                val addInfoActivity = target as BabyAddInfoActivity
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    addInfoActivity.setResult(Activity.RESULT_OK)
                    addInfoActivity.finish()
                }
            }
            26 -> {
                val feedbackActivity = target as ProblemFeedbackActivity
                // A null Uri is ignored; otherwise the feedback screen receives the picked Uri.
                val uri = result as Uri?
                if (uri != null) {
                    feedbackActivity.handlePickedUri(uri)
                }
            }
            22 -> {
                val babyGrowthRecordListActivity = target as BabyGrowthRecordListActivity
                val activityResult = result as ActivityResult
                // Type 22 reloads regardless of the result code, but skips the reload once the
                // activity is finishing. Loading is shown before getBabyInfoList, which gets a
                // BabyGrowthRecordCallback bound to the activity.
                if (!babyGrowthRecordListActivity.isFinishing()) {
                    babyGrowthRecordListActivity.setLoading(true)
                    SdkManager.getInstance().getBabyInfoList(BabyGrowthRecordCallback(babyGrowthRecordListActivity, 0))
                }
            }
            24 -> {
                val payFragment = target as BasePayFragment
                val activityResult = result as ActivityResult
                val intent = activityResult.data
                // Type 24 acts only on RESULT_OK with a data intent, and the source extra picks
                // the branch. For PaypalCheckout, the code and msg extras and the whole bundle go
                // to the fragment's payment helper.
                if (activityResult.resultCode == Activity.RESULT_OK && intent != null) {
                    val source = intent.getStringExtra("source")
                    if ("PaypalCheckout" == source) {
                        val extras = intent.extras
                        // Without an extras bundle the payment result is dropped.
                        if (extras != null) {
                            val payResultCode = extras.getInt("code")
                            val msg = extras.getString("msg")
                            val paymentHelper = payFragment.payment
                            paymentHelper.onPayResult(payResultCode, msg, extras)
                        }
                    } else if ("ScanExchange" == source) {
                        val stringExtra = intent.getStringExtra("scanResult")
                        TextUtils.isEmpty(stringExtra)
                    }
                }
            }
            13 -> {
                val genderActivity = target as BabyAddGenderActivity
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    genderActivity.setResult(Activity.RESULT_OK)
                    genderActivity.finish()
                }
            }
            15 -> {
                val caseSelectDeviceActivity = target as CaseSelectDeviceActivity
                val activityResult = result as ActivityResult
                // Type 15 continues a test run only when three things hold: the device pick
                // returned OK, it carried data, and testTimes is above zero. Otherwise nothing
                // happens.
                if (activityResult.resultCode == Activity.RESULT_OK && activityResult.data != null && caseSelectDeviceActivity.testTimes > 0) {
                    val currentCase = caseSelectDeviceActivity.currentCase
                    if (currentCase == null) {
                        // Without a current case it logs a warning and launches nothing.
                        FileLogger.logWarn(caseSelectDeviceActivity.className, "testCase-launcher---caseEntity is null")
                    } else {
                        val deviceId = currentCase.deviceId
                        val inputText = caseSelectDeviceActivity.testCaseType.getName()
                        var formatDateTimeFull: String? = null
                        // currentCase is read again for the creation time; if that read is null,
                        // the time stays null and appears as null in the log line.
                        val currentCase2 = caseSelectDeviceActivity.currentCase
                        if (currentCase2 != null) {
                            formatDateTimeFull = CommonUtils.formatDateTimeFull(currentCase2.createTime)
                        }
                        val testTimes = caseSelectDeviceActivity.testTimes
                        val testIntervalSeconds = caseSelectDeviceActivity.testIntervalSeconds
                        FileLogger.logWarn("TestCaseManager", "testCase--launcher--deviceId: " + deviceId + " testCaseType: " + inputText + "; caseCreateTime: " + formatDateTimeFull + "; times: " + testTimes + "interval:  " + testIntervalSeconds + ";")
                        val testCaseType = caseSelectDeviceActivity.testCaseType
                        // The three single-view "and exit" case types post ActivityRunnable mode
                        // 0, and MULTI_AND_EXIT posts mode 1. Both wait 300 ms on the activity's
                        // handler. Any other case type posts nothing.
                        if (testCaseType == TestCaseType.PREVIEW_AND_EXIT || testCaseType == TestCaseType.PLAYBACK_AND_EXIT || testCaseType == TestCaseType.CLOUD_PLAYBACK_AND_EXIT) {
                            val runnable = ActivityRunnable(caseSelectDeviceActivity, 0)
                            caseSelectDeviceActivity.handler.postDelayed(runnable, 300)
                        } else if (testCaseType == TestCaseType.MULTI_AND_EXIT) {
                            val runnable = ActivityRunnable(caseSelectDeviceActivity, 1)
                            caseSelectDeviceActivity.handler.postDelayed(runnable, 300)
                        }
                    }
                }
            }
            16 -> {
                val webViewActivity = target as CommonWebViewActivity
                val uri = result as Uri?
                if (uri != null) {
                    // As with type 26, only a non-null Uri reaches the web view screen.
                    webViewActivity.handleSelectedUri(uri)
                }
            }
            else -> {
                // Every unmatched type is taken as the pet age step and follows the finish-on-OK
                // pattern.
                val addAgeActivity = target as PetAddAgeActivity
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    addAgeActivity.setResult(Activity.RESULT_OK)
                    addAgeActivity.finish()
                }
            }
        }
    }

    /**
     * No branch uses value. Only type 20 tolerates a null dialogInterface; the other branches
     * dereference it with !! and throw NullPointerException.
     */
    override fun onChoice(dialogInterface: DialogInterface?, vararg value: String?) {
        when (type) {
            20 -> {
                val cloudSelectDeviceActivity = target as CloudSelectDeviceActivity

                // Type 20 closes the dialog, then finishes the device selection screen.
                dialogInterface?.dismiss()
                cloudSelectDeviceActivity.finish()
            }
            19 -> {
                // Type 19 closes the dialog and opens the cloud service list from the callback's
                // activity. It then reports a true result to the EventBus instance through
                // CommonHelper.
                val callback = target as FreeFlowCallback
                dialogInterface!!.dismiss()
                val context = callback.activity
                val intent = Intent(context, CloudServiceListActivity::class.java)
                context.startActivity(intent)
                CommonHelper.notifyResult(true, EventBus.getInstance())
            }
            18 -> {
                // Type 18's target is the operation point itself. The point is closed and the
                // dialog dismissed, then PointReporter reports selection type 3 with the point's
                // id.
                val id = target as OperationPointInfo
                OperationPointHelper.closePoint(id)
                dialogInterface!!.dismiss()
                PointReporter.reportOperationSelType(3, id.getId())
            }
            else -> {
                val selector = target as CloudSelectDevice3Activity

                // Type 25: the unexpired-plan warning was confirmed, so the payment goes ahead.
                selector.onConfirmClick()
                // The dismiss runs after onConfirmClick, so if that call throws, the dialog stays
                // open.
                dialogInterface!!.dismiss()
            }
        }
    }

    /**
     * A disabled switch changes nothing. An enabled one stores the new state on its bean, then
     * sends the whole on/off set for the current camera.
     */
    override fun onItemCheckedChanged(position: Int, button: CompoundButton, isChecked: Boolean) {
        val activity = target as Hunting4gServiceStatusActivity
        val items = activity.list
        val isEnabled = button.isEnabled
        if (isEnabled) {
            // position must index activity.list, and every entry must be a SettingAiItemBean, or
            // the cast throws.
            val aiItemBean = items.get(position) as SettingAiItemBean
            aiItemBean.setCheck(isChecked)
            val basePresenter = activity.getPresenter()
            val jsonObjectWrapper = JsonObjectWrapper()
            // Every item except the one whose cloud tag is sports is written as its tag mapped to
            // "1" if checked, "0" if not. So the request carries the full state, not just the
            // toggled item. Example: tag a checked and tag b unchecked put a=1 and b=0. Toggling
            // the sports item updates its bean but leaves it out of the request.
            val it = items.iterator()
            while (true) {
                if (!it.hasNext()) break
                val bean = it.next() as SettingAiItemBean
                val bool = bean.getAiModel().getCloudTag().equals("sports")
                if (!bool) {
                    val cloudTag = bean.getAiModel().getCloudTag()
                    var obj = "0"
                    if (bean.getCheck()) {
                        obj = "1"
                    }
                    jsonObjectWrapper.put(cloudTag, obj)
                }
            }
            val jsonString = jsonObjectWrapper.toString()
            val instance = SdkManager.getInstance()
            val currentCamera = basePresenter.currentCamera
            // With no current camera the device ID is null, and the update is still sent.
            val deviceID = currentCamera?.getDeviceID()
            val callback = OrderCallback(basePresenter, 6)
            instance.updateAiProjects(jsonString, deviceID, callback)
        }
    }

    /**
     * The recording flag is cleared only after stopRecording returns, so code reading recording
     * during the stop still sees true.
     */
    override fun run() {
        val activity = target as ShortVideoActivity
        activity.stopRecording()
        activity.recording = false
    }

    /**
     * The share-access string is rebuilt from the whole list on each change. Each
     * DevicePermissionBean adds its permission key mapped to its enable value. An empty list still
     * produces and sends a wrapper with no entries.
     */
    override fun onPermissionsChanged(permissions: List<*>) {
        val permissionDialog = target as SharePermissionDialog
        val jsonObjectWrapper = JsonObjectWrapper()
        var i = 0
        while (true) {
            val size = permissions.size
            if (i >= size) {
                break
            }
            val bean = permissions.get(i) as DevicePermissionBean
            val permission = bean.getPermission()
            val enable = bean.getEnable()
            jsonObjectWrapper.put(permission, enable)
            i++
        }
        val jsonString = jsonObjectWrapper.toString()
        OooO0o_2.OooOoOO("自定义权限更新: = ", jsonString, "wwk")
        // The string is stored on the dialog before any listener runs, so listeners that read
        // shareAccessSign see the new value.
        permissionDialog.shareAccessSign = jsonString
        val listener = permissionDialog.listener
        // The listener field is read separately for each of the two calls, and a null listener
        // skips both calls without error. onSelected gets selection code 3, the dialog's
        // extraValue and the stored string.
        listener?.onNotice(jsonString)
        val selectionCallback = permissionDialog.listener
        if (selectionCallback != null) {
            val shareAccessSign = permissionDialog.shareAccessSign
            val extraValue = permissionDialog.extraValue
            selectionCallback.onSelected(3, extraValue, shareAccessSign)
        }
    }

    override fun onResult(result: String?) {
        val accountVerificationActivity = target as AccountVerificationActivity
        // Loading is cleared first. A null result then throws NullPointerException at the !! check
        // before any request is built.
        accountVerificationActivity.setLoading(false)
        val userViewModel = accountVerificationActivity.userViewModel
        result!!
        val instance = SdkManager.getInstance()
        val callback = ResultCallback(userViewModel, 5)
        val instance2 = UserRequestManager.getInstance()
        val params = OooO0o_2.OooOo0O(instance2, 5, "verificationCode", result)
        FileLogger.logWarn("tag", "--->transferVerificationStatus: verificationCode received")
        val builder = StringBuilder()
        // The URL comes from MiscUtils.appendTwo, which is given AppConfig2.userId, the auth path
        // and a fresh builder. The same path is passed again when setting the request params.
        val url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/device/transfer/email/auth", builder)
        val httpRequest = HttpRequest(url)
        httpRequest.setParams(OooO0o_2.OooOo00("/v1/app/device/transfer/email/auth", httpRequest, params))
        httpRequest.manager = instance
        // The string response passes through CallbackRouter mode 23 with the request manager, then
        // reaches ResultCallback mode 5, which holds the activity's user view model.
        httpRequest.execute(StringResponseHandler(CallbackRouter(23, instance2, callback)))
    }

    override fun onResult3(result: String?) {
        val dateSelectionActivity = target as BabyGrowthRecordEditActivity
        val value = result
        // A null date is ignored. Otherwise the parsed millis and the shown text are set together
        // from the same string, so they stay in step.
        if (value != null) {
            dateSelectionActivity.dateMillis = CommonUtils.parseDateMillis(value)
            // The binding's nameView is cast to TextView before the picked date string is set on
            // it.
            val editTextField = dateSelectionActivity.binding.nameView as TextView
            editTextField.setText(value)
        }
    }
}
