/*
 * Routes clicks from many screens and playback controls through one View.OnClickListener. The
 * constructor pairs a target object with a case number, and onClick casts the target to the type
 * that case expects and runs that case's action. Several activity cases first call
 * CommonUtils3.isFastClick to drop rapid repeat taps. Many then show a loading state and start an
 * asynchronous request through the DeviceManager or UserRequestManager singletons, passing a
 * callback built from the same activity plus a kind number so the reply lands back in that
 * activity. Playback-control cases forward to the view's playControlImp only when it is set, and
 * the fallback case toggles intercom state from the clicked view's tag.
 */
package app.baby

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.provider.OooO0o_2
import app.zaldavo.CallbackAdapter
import app.callback11.AppConfig2
import app.callback11.DeviceManager
import app.callback11.SessionTimer as ErrorCallbackWrapper
import app.callback11.UserRequestManager
import app.callback15.ViewCallbacks
import app.callback15.WeightAddCallback
import app.cloud.callback.ResultCallback
import app.device.FileLogger
import app.dialog2.PermissionSelectDialog
import app.dispatch6.TaskDispatcher
import app.dispatch7.CallbackDispatcher
import app.valvivia.ValviViaPlanInfoHandler
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.DialogUtils
import api.config.ApiConfig
import com.velrizo.smarteye.R
import com.fenrofen.base.view.widget.playcontrolview.huntplaycontrol.HuntBellIntercomView
import com.fenrofen.cloudconfig.CloudConfigLoader
import com.fenrofen.device.common.IoTDeviceBindActivity
import com.fenrofen.sdk.bean.CameraInfo
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.baby.growthrecord.BabyGrowthRecordListActivity
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageFragment
import com.dormelin.weeye.view.activity.customer.HelpAndProblemFeedBackActivity
import com.dormelin.weeye.view.activity.customer.HelpSelectDeviceActivity
import com.dormelin.weeye.view.activity.customer.PlayVideoFailedHelpActivity
import com.dormelin.weeye.view.activity.customer.PreViewShortRecordActivity
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity
import com.dormelin.weeye.view.activity.device.transfer.TransferIllustrationActivity
import com.dormelin.weeye.view.activity.pet.PetListActivity
import com.dormelin.weeye.view.activity.pet.add.PetAddAgeActivity
import com.dormelin.weeye.view.activity.pet.add.PetAddTypeActivity
import com.dormelin.weeye.view.activity.pet.add.PetAddWeightActivity
import com.dormelin.weeye.view.activity.pet.case_.PetCaseDetailActivity
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanInfoActivity
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity
import com.dormelin.weeye.view.activity.setting.photography.PhotographyVideoInfoActivity
import com.dormelin.weeye.view.activity.setting.photography.PlayPhotographyVideoActivity
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity
import com.dormelin.weeye.view.activity.setting.ixnelix.IxneLixSettingActivity
import com.dormelin.weeye.view.newplaycontrol.NewDeleteVideoPlayCloudControlView
import com.dormelin.weeye.view.newplaycontrol.NewDeviceAlbumCloudControlView
import com.dormelin.weeye.view.newplaycontrol.NewRecordVideoPlayCloudControlView
import com.dormelin.weeye.view.newplaycontrol.NewScreenShotPlayCloudControlView
import com.dormelin.weeye.view.playcontrol.DeleteVideoPlayCloudControlView
import com.dormelin.weeye.view.playcontrol.PictureVideoPlayCloudControlView
import com.dormelin.weeye.view.playcontrol.RecordVideoPlayCloudControlView
import com.dormelin.weeye.view.playcontrol.ScreenShotPlayCloudControlView
import com.dormelin.weeye.view.playcontrol.SwitchCloudVersionView
import java.util.Locale
import com.fenrofen.sdk.http.RequestParams
import http.HttpRequest
import app.fenrofen.http.StringResponseHandler
import lists.ListUtils
import app.device3.IoTBindPresenter

// Shared click listener; caseIndex selects which target type and action apply.
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val caseIndex: Int,
) : View.OnClickListener {
    /**
     * Each branch casts target with a plain as, so a target whose type does not match what its
     * caseIndex expects throws ClassCastException on the first click rather than being ignored.
     */
    override fun onClick(view: View?) {
        // There is no case 24, so caseIndex 24 and any other number not listed here take the else
        // branch and are cast to HuntBellIntercomView.
        when (caseIndex) {
            0 -> {
                val activity = target as BabyGrowthRecordListActivity
                // isFastClick is true for a tap that follows the previous one too closely; such
                // taps are dropped so the add-record screen is not opened twice.
                if (!CommonUtils3.isFastClick()) {
                    // The explicit null as String? chooses the nullable-String parameter, so the
                    // add screen opens with no existing record.
                    activity.openAddRecord(null as String?)
                }
            }
            1 -> {
                (target as DiscountsCouponPageFragment).refreshOnUiThread()
            }
            2 -> {
                val activity = target as HelpAndProblemFeedBackActivity
                // The web view title is the baby-camera device string, and the page address is
                // whatever buildHelpUrl returns for argument 7.
                CommonWebViewActivity.startWebView(
                    activity,
                    activity.buildHelpUrl(7),
                    activity.getString(R.string.device_baby_camera),
                )
            }
            3 -> {
                val activity = target as HelpSelectDeviceActivity
                val adapter = activity.adapter
                val devices = adapter.devices
                val selectedPosition = adapter.selectedPosition
                // The range check turns an out-of-range position into null instead of an
                // IndexOutOfBoundsException. For example, with 3 devices and selectedPosition -1
                // nothing is selected, so the user gets the select-a-device toast further down.
                val selectedDevice = if (selectedPosition in 0 until devices.size) {
                    devices[adapter.selectedPosition] as CameraInfo
                } else {
                    null
                }
                if (selectedDevice != null) {
                    val deviceSn = selectedDevice.snNum
                    val deviceType = selectedDevice.tp
                    // The special-type flag is derived from devTypeID and sent with the request,
                    // so the server-side choice can depend on the device family.
                    val isSpecialDevice = ApiConfig.isSpecialDeviceType(selectedDevice.devTypeID)
                    // When customer service is supported, the customer-service choice is fetched
                    // first and the TaskDispatcher callback receives the device details needed to
                    // carry on; otherwise the help screen opens straight away for the selected
                    // device.
                    if (CloudConfigLoader.isCustomerServiceSupported(activity)) {
                        // Loading is shown before the request starts; hiding it is left to the
                        // TaskDispatcher callback, since this method returns right after the
                        // request is queued.
                        activity.setLoadingVisible(true)
                        // The DeviceManager singleton is only used as the request tag here, tying
                        // the request to that object rather than to the activity.
                        val requestTag = DeviceManager.getInstance()
                        val callback = TaskDispatcher(activity, deviceSn, deviceType, selectedDevice)
                        UserRequestManager.getInstance()
                        UserRequestManager.requestCustomerChoose(
                            requestTag,
                            deviceSn,
                            deviceType,
                            isSpecialDevice,
                            callback,
                        )
                    } else {
                        activity.openProblemList(selectedDevice)
                    }
                } else {
                    // Reached when the list is empty or no row is selected.
                    activity.showToastMessage(activity.getString(R.string.cloud_service_bind_select_device_toast))
                }
            }
            4 -> {
                val activity = target as PlayVideoFailedHelpActivity
                if (!CommonUtils3.isFastClick()) {
                    // Loading is raised before the asynchronous leave-judge request. The
                    // CallbackAdapter of kind 16 receives the reply for this activity.
                    activity.setLoadingVisible(true)
                    DeviceManager.getInstance().getCustomerLeaveJudge(
                        activity.deviceSn,
                        activity.deviceTp,
                        CallbackAdapter(activity, 16),
                    )
                }
            }
            5 -> {
                (target as PreViewShortRecordActivity).finish()
            }
            6 -> {
                val activity = target as SeeHelpActivity
                if (!CommonUtils3.isFastClick()) {
                    activity.setLoadingVisible(true)
                    // This is the same leave-judge request as case 4, but the reply goes to a
                    // CallbackDispatcher of kind 13, so each help screen handles the answer its
                    // own way.
                    DeviceManager.getInstance().getCustomerLeaveJudge(
                        activity.deviceSn,
                        activity.deviceTp,
                        CallbackDispatcher(activity, 13),
                    )
                }
            }
            7 -> {
                val activity = target as TransferIllustrationActivity
                if (!CommonUtils3.isFastClick()) {
                    val requestTag = DeviceManager.getInstance()
                    // cameraInfo is read without a null check, so the activity must have its
                    // camera set before this button can be tapped.
                    val deviceID = activity.cameraInfo.deviceID
                    val callback = ResultCallback(activity, 5)
                    UserRequestManager.getInstance()
                    val params = RequestParams(5)
                    params.put("deviceID", deviceID)
                    // The request address is AppConfig2.userId with the transfer-check path
                    // appended, and deviceID is the only parameter put in.
                    val request = HttpRequest(AppConfig2.userId + "/v1/app/device/transfer/check")
                    // OooO0o_2.OooOo00 receives the path, the request and the parameters, and its
                    // return value becomes the request's parameters. Sending the raw RequestParams
                    // would skip that step.
                    request.setParams(OooO0o_2.OooOo00("/v1/app/device/transfer/check", request, params))
                    request.tag = requestTag
                    // The reply goes through a StringResponseHandler, then through
                    // ErrorCallbackWrapper of kind 13, and finally reaches ResultCallback kind 5
                    // on the activity.
                    request.execute(StringResponseHandler(ErrorCallbackWrapper(callback, 13)))
                }
            }
            8 -> {
                val activity = target as PetAddAgeActivity
                if (!CommonUtils3.isFastClick()) {
                    // A non-null petInfo means an existing pet is being edited. In that case only
                    // the birth date is saved, and every other field is passed as null so that
                    // field is left out of the save.
                    if (activity.petInfo != null) {
                        val year = activity.petYear
                        val month = activity.petMonth
                        val day = activity.petDay
                        // petInfo is checked again together with isFinishing, so no request starts
                        // while the screen is closing.
                        if (!activity.isFinishing && activity.petInfo != null) {
                            activity.setLoadingVisible(true)
                            // The date parts are sent as decimal strings, so year 2021, month 3,
                            // day 7 become "2021", "3" and "7".
                            DeviceManager.getInstance().savePetInfo(
                                null as String?,
                                null as String?,
                                null as String?,
                                year.toString(),
                                month.toString(),
                                day.toString(),
                                null as String?,
                                null as String?,
                                null as String?,
                                activity.petInfo!!.id,
                                ResultCallback(activity, 6),
                            )
                        }
                    } else {
                        // For a new pet nothing is saved yet. Every value gathered so far travels
                        // in the bundle to the weight screen, which is where the full save for a
                        // new pet is made.
                        val intent = Intent(activity, PetAddWeightActivity::class.java)
                        val bundle = Bundle()
                        bundle.putInt("petType", activity.petType)
                        bundle.putSerializable("petBreed", activity.petBreed)
                        bundle.putInt("petGender", activity.petGender)
                        bundle.putInt("petNeutered", activity.petNeutered)
                        bundle.putString("petAvatar", activity.petAvatar)
                        bundle.putString("petNick", activity.petNick)
                        bundle.putInt("petYear", activity.petYear)
                        bundle.putInt("petMonth", activity.petMonth)
                        bundle.putInt("petDay", activity.petDay)
                        intent.putExtras(bundle)
                        // Using resultLauncher lets this screen receive whatever the weight screen
                        // returns.
                        activity.resultLauncher.launch(intent)
                    }
                }
            }
            9 -> {
                val activity = target as PetAddWeightActivity
                if (!CommonUtils3.isFastClick()) {
                    // The weight is taken as the literal text of the bound view, with no parsing,
                    // and it is stored on the activity before either save path runs.
                    val weight = (activity.binding.Ooooo0o as TextView).text.toString()
                    activity.petWeight = weight
                    if (activity.petInfo != null) {
                        if (!activity.isFinishing && activity.petInfo != null) {
                            activity.setLoadingVisible(true)
                            // When editing, only the weight is sent together with the pet id.
                            // WeightAddCallback kind 1 marks this as an update.
                            DeviceManager.getInstance().savePetInfo(
                                null as String?,
                                null as String?,
                                null as String?,
                                null as String?,
                                null as String?,
                                null as String?,
                                weight,
                                null as String?,
                                null as String?,
                                activity.petInfo!!.id,
                                WeightAddCallback(activity, 1),
                            )
                        }
                    } else if (!activity.isFinishing) {
                        activity.setLoadingVisible(true)
                        // For a new pet every collected field is sent and the id is null, so this
                        // request creates the pet; WeightAddCallback kind 0 handles that reply. A
                        // missing breed sends a null breed id.
                        DeviceManager.getInstance().savePetInfo(
                            activity.petBreed?.id,
                            activity.petType.toString(),
                            activity.petNick,
                            activity.petYear.toString(),
                            activity.petMonth.toString(),
                            activity.petDay.toString(),
                            weight,
                            activity.petGender.toString(),
                            activity.petNeutered.toString(),
                            null as String?,
                            WeightAddCallback(activity, 0),
                        )
                    }
                }
            }
            10 -> {
                val activity = target as PetListActivity
                if (!CommonUtils3.isFastClick()) {
                    // Launching through addPetLauncher lets the list get a result back from the
                    // add flow, which starts at the type screen.
                    activity.addPetLauncher.launch(Intent(activity, PetAddTypeActivity::class.java))
                }
            }
            11 -> {
                val activity = target as PetCaseDetailActivity
                // Both the fast-click check and isFinishing must pass before loading is shown, so
                // a closing screen never starts a removal.
                if (!CommonUtils3.isFastClick() && !activity.isFinishing) {
                    activity.setLoadingVisible(true)
                    // The pet id and the case id are both read through safe calls; a null id is
                    // still sent as null or, inside the quotes, as the text null.
                    DeviceManager.getInstance().removePetInfo(
                        activity.petInfo?.id,
                        ListUtils.toArrayList(
                            *arrayOf(
                                "\"" + activity.petCase?.id + "\"",
                            ),
                        ).toString(),
                        ResultCallback(activity, 11),
                    )
                }
            }
            12 -> {
                val activity = target as ValviViaPlanInfoActivity
                if (!CommonUtils3.isFastClick()) {
                    // The dialog offers two actions. ValviViaPlanInfoHandler kind 2 is tied to the
                    // other-day label and kind 3 to the only-this-day label, and both messages
                    // name the selected weekday.
                    DialogUtils.showValviViaTipDialog(
                        activity,
                        activity.getString(R.string.privacy_policy_kind_tips),
                        String.format(
                            Locale.CHINA,
                            activity.getString(R.string.com_new_feed_plan_save_tip),
                            *arrayOf(
                                (activity.weekDayNames.value as Array<*>)[activity.selectedDayIndex],
                            ),
                        ),
                        activity.getString(R.string.com_new_feed_plan_other_day),
                        ValviViaPlanInfoHandler(activity, 2),
                        String.format(
                            Locale.CHINA,
                            activity.getString(R.string.com_new_feed_plan_only_day),
                            *arrayOf(
                                (activity.weekDayNames.value as Array<*>)[activity.selectedDayIndex],
                            ),
                        ),
                        ValviViaPlanInfoHandler(activity, 3),
                        true,
                    )
                }
            }
            13 -> {
                val activity = target as PlayPhotographyVideoActivity
                activity.startActivity(Intent(activity, PhotographyVideoInfoActivity::class.java))
            }
            14 -> {
                val activity = target as PaypalCheckoutActivity
                // Inside the checkout web page, the close button first steps back through the page
                // history and only closes the screen once there is no history left.
                if (activity.webView.canGoBack()) {
                    activity.webView.goBack()
                } else {
                    activity.finish()
                }
            }
            15 -> {
                val activity = target as ChimeMainActivity
                // The presenter's camera is copied into the shared DeviceManager state before the
                // settings screen opens.
                DeviceManager.getInstance().cameraInfo = activity.presenter.cameraInfo as CameraInfo
                // The list's player is released before leaving this screen.
                activity.adapter.releasePlayer()
                activity.startActivity(Intent(activity, ChimeSettingActivity::class.java))
            }
            16 -> {
                val activity = target as IxneLixSettingActivity
                // A confirm dialog for deletion: confirming runs deviceCallback and cancelling
                // runs callback. The final true is passed on to createMessageDialog.
                CommonUtils2.createMessageDialog(
                    activity,
                    activity.getString(R.string.alert_tips),
                    activity.getString(R.string.alert_delete),
                    activity.getString(R.string.com_ok),
                    activity.deviceCallback,
                    activity.getString(R.string.com_cancel),
                    activity.callback,
                    true,
                )
            }
            17 -> {
                val activity = target as ContactSearchResultActivity
                // The dialog lists the activity's permissionList, and ViewCallbacks kind 14
                // receives the user's choice.
                PermissionSelectDialog(activity, activity.permissionList).apply {
                    permissionListener = ViewCallbacks(activity, 14)
                }.show()
            }
            18 -> {
                val controlView = target as NewDeleteVideoPlayCloudControlView
                // Each control view does nothing while playControlImp is unset, which keeps clicks
                // made before a player is attached from throwing.
                if (controlView.playControlImp != null) {
                    controlView.playControlImp.deleteSdRecord()
                }
            }
            19 -> {
                val controlView = target as NewDeviceAlbumCloudControlView
                if (controlView.playControlImp != null) {
                    controlView.playControlImp.openDeviceAlbum()
                }
            }
            20 -> {
                val controlView = target as NewRecordVideoPlayCloudControlView
                if (controlView.playControlImp != null) {
                    // selected reflects whether recording is currently running, so the same button
                    // stops an ongoing recording and starts a new one otherwise.
                    if (controlView.selected) {
                        controlView.playControlImp.stopRecordVideo()
                    } else {
                        controlView.playControlImp.startRecordVideo()
                    }
                }
            }
            21 -> {
                val controlView = target as NewScreenShotPlayCloudControlView
                if (controlView.playControlImp != null) {
                    controlView.playControlImp.screenshot()
                }
            }
            22 -> {
                val controlView = target as DeleteVideoPlayCloudControlView
                // The cloud page's delete asks to delete the day's recordings (confirmDelete).
                val page = controlView.playControlImp
                // Any other non-null page falls back to deleting the SD-card recording, the same
                // action as case 18.
                if (page is com.dormelin.weeye.view.fragment.PlaybackCloudFragmentNew) {
                    page.confirmDelete()
                } else if (page != null) {
                    page.deleteSdRecord()
                }
            }
            23 -> {
                val controlView = target as PictureVideoPlayCloudControlView
                if (controlView.playControlImp != null) {
                    controlView.playControlImp.openDeviceAlbum()
                }
            }
            25 -> {
                val controlView = target as RecordVideoPlayCloudControlView
                if (controlView.playControlImp != null) {
                    // This is the same start and stop toggle as case 20, for the older control
                    // view.
                    if (controlView.selected) {
                        controlView.playControlImp.stopRecordVideo()
                    } else {
                        controlView.playControlImp.startRecordVideo()
                    }
                }
            }
            26 -> {
                val controlView = target as ScreenShotPlayCloudControlView
                if (controlView.playControlImp != null) {
                    controlView.playControlImp.screenshot()
                }
            }
            27 -> {
                val controlView = target as SwitchCloudVersionView
                if (controlView.playControlImp != null && controlView.playControlImp != null) {
                    controlView.playControlImp.switchCloudVersion()
                }
            }
            28 -> {
                val activity = target as IoTDeviceBindActivity
                // The view model is cast to IoTBindPresenter, so this case works only when the
                // activity's view model has that type.
                with(activity.viewModel as IoTBindPresenter) {
                    // The loading state is raised before the bind request; IoTBindCallback kind 0
                    // hides it with the result.
                    loadingLiveData.value = true
                    bindDevice()
                }
            }
            else -> {
                val intercomView = target as HuntBellIntercomView
                var ret = true
                // The clicked view's tag holds the current intercom state as a Boolean; a null
                // view or a non-Boolean tag throws here.
                val isOpen = view!!.tag as Boolean
                // ret starts as true, so when no playControlImp is attached the icon is still
                // updated below even though no intercom call was made.
                if (intercomView.playControlImp != null) {
                    FileLogger.logWarn(
                        "PrtpDeviceController",
                        "isOpen:$isOpen",
                    )
                    if (!isOpen) {
                        // Only the start path can fail. If startIntercom returns false, ret stays
                        // false and the talking flag and icon are left unchanged.
                        ret = intercomView.playControlImp.startIntercom()
                    } else {
                        intercomView.playControlImp.stopIntercom()
                    }
                }
                // In both arms talking becomes !isOpen: when isOpen is true stopping clears it, and
                // when isOpen is false startIntercom has just succeeded and !isOpen is true.
                // Stopping clears talking here.
                if (ret) {
                    if (isOpen) {
                        // For example, with isOpen true, isT becomes false and updateIcon(true,
                        // false) shows the idle icon.
                        intercomView.isT = !isOpen
                        intercomView.updateIcon(true, intercomView.isT)
                    } else {
                        intercomView.isT = !isOpen
                        intercomView.updateIcon(true, intercomView.isT)
                    }
                }
            }
        }
    }
}
