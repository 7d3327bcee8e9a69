/*
 * Acts as one callback object for many device, dialog and resource requests. It picks its
 * behaviour from the integer kind it was built with and acts on the untyped target it holds.
 * Results arrive through onSuccess, onError, onError2 (also reached through onFailure),
 * onDeviceParams, onError8 and onChoice. Each of these switches on kind, casts target to the
 * screen or helper that kind expects, and then updates that screen directly or posts work or a
 * message to its handler. The flag field works as a per-kind switch, and the casts are unchecked,
 * so each kind must be paired with a target of the matching type before any callback fires.
 */
package app.dispatch

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.preference.OooO00o_2

import com.velrizo.smarteye.R
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.o0000O0_2
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.view.widget.SnackbarMessageCallback
import com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol.PanoramicDefenseView
import com.fenrofen.device.hunting.view.HuntImageSetupActivity
import com.fenrofen.device.hunting.view.HuntPowerOnSetActivity
import com.fenrofen.device.hunting.view.HuntSoundSetActivity
import com.fenrofen.device.hunting.view.HuntTimeLapseActivity
import com.fenrofen.device.hunting.view.MonitorTimeActivity
import com.fenrofen.device.hunting.view.MonitoringPeriodActivity
import com.fenrofen.device.hunting.view.RecordMgrActivity
import com.fenrofen.device.hunting.view.TimeSettingActivity
import com.fenrofen.device.nvr.MultiWatchPositionActivity
import com.fenrofen.device.quabenia.QuabeNiaPreviewActivity
import com.fenrofen.scene.view.activity.SceneDialogClickListener
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.MultiAngleBean
import com.dormelin.weeye.view.activity.device.ZaldaVoActivity
import com.dormelin.weeye.view.activity.device.CameraPlayActivity
import com.dormelin.weeye.view.activity.device.CameraPlayDialogListener
import com.dormelin.weeye.view.activity.device.DialogActionListener
import com.dormelin.weeye.view.activity.device.DismissDialogClickListener
import com.dormelin.weeye.view.activity.device.PairVideoPreviewActivity
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity
import com.dormelin.weeye.view.activity.device.SingleVideoPlayDialogClickListener
import com.dormelin.weeye.view.activity.setting.BatteryManagerSwitchListener
import com.dormelin.weeye.view.activity.setting.RelayManageActivity
import com.dormelin.weeye.view.fragment.BasePairControlFragmentNew

import app.text2.MiscUtils
import app.EventBus
import app.ResultCallback
import app.callback.device.ResultCallback as DeviceResultCallback
import app.util.ActivityHolder
import app.util.ChoiceDialogListener
import app.util.CommonUtils2
import app.util.DispatchTask
import app.control.view.PlayControlViews
import app.device.DeviceState
import app.device.FileLogger
import app.device.PreferenceStore
import app.device.callbacks.UiActionRunnable
import app.hunting.listener.MonitorTimeToggleTask
import app.hunting.listener.MonitoringPeriodToggleTask
import app.hunting.listener.PowerOnSetCheckListener
import app.hunting.listener.RecordMgrRunnable
import app.hunting.listener.TimeSettingToggleTask
import app.quabenia.ui.QuabeNiaPreviewViewModel as PreviewDeviceHolder
import app.callback11.CallbackDispatcher6
import app.callback11.DeviceManager
import app.callback.device.CompleteCallback
import app.callback.device.DeviceActionCallback
import app.callback.device.DeviceParamsCallback
import app.playback.PlaybackController2
import app.playback.PlaybackCloudControlMode as CloudPlaybackPlayer
import app.playback.ui.BaseViewBindingActivity
import app.dispatch6.DeviceSettingActions as DeviceInfoContext
import app.dispatch2.UiUpdateRunnable
import app.zaldavo.ZaldaVoPresenter
import app.ui.binding2.CameraPanelBinding
import app.tasks.DispatchRunnable
import app.flags.FlagValueProvider
import app.adddevice.TaskDispatcher
import app.state.AppUpdater
import app.player.callback.PlayerCallbackHub
import maps.delegate.CallbackDispatcher
import com.bumptech.glide.load.engine.Resource
import app.devicesetup.adapter.CommonHelper

import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList
import java.util.Objects

/**
 * One class implements six callback interfaces so the same instance can be handed to requests of
 * different shapes. Which methods make sense depends on kind. A method called with a kind it does
 * not list falls through to its else branch, which casts target to that branch's type.
 */
class ApiCallback : ResultCallback, DeviceResultCallback, DeviceParamsCallback, ChoiceDialogListener, CompleteCallback, DeviceActionCallback {
    // Selects which of the shared callback behaviours this instance performs.
    @JvmField
    var kind = 0
    /**
     * The object that is acted on: an activity, a listener or settings object holding one, a
     * main-looper Handler (no-argument constructor) or a synchronized list of futures (Boolean
     * constructor). Its type must match what the branch for kind casts to, or the cast throws.
     */
    @JvmField
    var target: Any? = null
    /**
     * Its meaning depends on the caller: start or stop voice talk, which of two handler messages
     * to send, the value placed in a message's obj, a capture interval of 1 or 0, or, in
     * postOrRun, a marker that a recycle is in progress.
     */
    @JvmField
    var flag = false

    /**
     * Leaves target null and flag false. That suits branches that read neither target nor flag,
     * such as kind 12 in onSuccess. Kind 13 there always notifies, because flag stays false.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Leaves flag false. For kinds 15 and 16 in onSuccess this selects messages 222 and 223, and
     * for the talk kinds it means onError8 stops talk.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Sets all three fields, so flag carries the per-call choice. For example, flag true with kind
     * 4 makes onError8 start voice talk once permission is granted.
     */
    constructor(target: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.flag = flag
    }

    /**
     * Sets up the recycling role used by postOrRun: kind 9 and a Handler on the main looper, built
     * with SnackbarMessageCallback(2). postOrRun sends the resources it defers to this handler as
     * message what 1.
     */
    constructor() {
        kind = 9
        target = Handler(Looper.getMainLooper(), SnackbarMessageCallback(2))
    }

    /**
     * Sets up the future-tracking role used by cancelAllFutures. target becomes a list wrapped by
     * Collections.synchronizedList, so single add and remove calls from several threads are
     * serialised on the list.
     */
    constructor(flag: Boolean) {
        kind = 0
        target = Collections.synchronizedList(ArrayList<Any?>())
        this.flag = flag
    }

    /**
     * The failure of a request that takes a CompleteCallback (the switch kinds hand this adapter to
     * DeviceManager as one): it takes the same error path as onError2.
     */
    override fun onFailure(code: Int, message: String) = onError2(code, message)

    /**
     * Error path for the settings screens. Kinds 5 and 7 ignore the error, and kind 6 only logs
     * it. Kinds 14 to 19 hand the error text to a runnable posted on the screen's handler, and
     * kinds 20 to 23 post their toggle task with argument 1. Kind 24 updates on the UI thread, and
     * every other kind reports to the relay screen.
     */
    override fun onError2(code: Int, message: String) {
        when (kind) {
            5 -> {
                return
            }
            6 -> {
                FileLogger.logError("pvdebug", "pair preview getDeviceParams errorMsg")
                return
            }
            7 -> {
                return
            }
            14 -> {
                // Here target is an OooO00o_2, and its OooO0O0 field is cast to the activity, so
                // this kind depends on that field holding a HuntImageSetupActivity.
                val activity: BaseActivity = (target as OooO00o_2).OooO0O0 as HuntImageSetupActivity
                val defaultIndex = HuntImageSetupActivity.defaultIndex
                val handler = activity.handler
                // With no handler the error is dropped and nothing is retried.
                if (handler == null) {
                    return
                }
                // The runnable gets code 26, this callback and the error text. Kinds 15 and 16
                // also use code 26 with other runnable classes, and kinds 17 to 19 use 27.
                handler.post(DispatchRunnable(26, this, message, false))
                return
            }
            15 -> {
                // Kinds 15 and 16 both reach the activity through a PowerOnSetCheckListener and
                // differ here only in the runnable class posted; onSuccess tells them apart by
                // message numbers.
                val activity: BaseActivity = (target as PowerOnSetCheckListener).activity
                val defaultInt = HuntPowerOnSetActivity.DEFAULT_INT
                val handler = activity.handler
                if (handler != null) {
                    handler.post(o0000O0_2(26, this, message, false))
                }
                return
            }
            16 -> {
                val activity: BaseActivity = (target as PowerOnSetCheckListener).activity
                val defaultInt = HuntPowerOnSetActivity.DEFAULT_INT
                val handler = activity.handler
                if (handler != null) {
                    handler.post(DispatchTask(26, this, message))
                }
                return
            }
            17 -> {
                // Kind 17 takes the activity itself as target, while kind 18 reaches the same
                // activity type through an OooO00o_2 holder.
                val activity: BaseActivity = target as HuntSoundSetActivity
                val defaultFlag = HuntSoundSetActivity.DEFAULT_FLAG
                val handler = activity.handler
                if (handler != null) {
                    handler.post(DispatchRunnable(27, this, message, false))
                }
                return
            }
            18 -> {
                val activity: BaseActivity = (target as OooO00o_2).OooO0O0 as HuntSoundSetActivity
                val defaultFlag = HuntSoundSetActivity.DEFAULT_FLAG
                val handler = activity.handler
                if (handler != null) {
                    handler.post(o0000O0_2(27, this, message, false))
                }
                return
            }
            19 -> {
                val activity: BaseActivity = (target as OooO00o_2).OooO0O0 as HuntTimeLapseActivity
                val defaultIndex = HuntTimeLapseActivity.defaultIndex
                val handler = activity.handler
                if (handler != null) {
                    handler.post(DispatchTask(27, this, message))
                }
                return
            }
            20 -> {
                val activity: BaseActivity = target as MonitorTimeActivity
                val defaultValue = MonitorTimeActivity.defaultValue
                val handler = activity.handler
                if (handler != null) {
                    // For kinds 20 to 23, the only difference between the two paths is the task's
                    // argument: 1 here and 0 in onSuccess.
                    handler.post(MonitorTimeToggleTask(this, 1))
                }
                return
            }
            21 -> {
                val activity = target as MonitoringPeriodActivity
                val defaultValue = MonitoringPeriodActivity.defaultValue
                activity.handler.post(MonitoringPeriodToggleTask(this, 1))
                return
            }
            22 -> {
                val activity: BaseActivity = target as RecordMgrActivity
                val defaultValue = RecordMgrActivity.defaultValue
                val handler = activity.handler
                if (handler != null) {
                    handler.post(RecordMgrRunnable(this, 1))
                }
                return
            }
            23 -> {
                val activity: BaseActivity = target as TimeSettingActivity
                val defaultValue = TimeSettingActivity.defaultValue
                val handler = activity.handler
                if (handler != null) {
                    handler.post(TimeSettingToggleTask(this, 1))
                }
                return
            }
            24 -> {
                val activity: Activity = target as MultiWatchPositionActivity
                val enabled = flag
                // flag is passed to UiUpdateRunnable together with 10. runOnUiThread runs it at
                // once when already on the UI thread and otherwise posts it.
                activity.runOnUiThread(UiUpdateRunnable(activity, enabled, 10))
                return
            }
            else -> {
                // This branch expects a DeviceInfoContext whose value is the screen's Handler and
                // whose activity is a RelayManageActivity. The message is sent only while that
                // handler exists and the view is not closed.
                val info = target as DeviceInfoContext
                if ((info.value as Handler?) != null && !(info.activity as RelayManageActivity).isViewClose()) {
                    val msg = Message.obtain()
                    // Failure sends what 1001 and success sends 1000, and both carry flag as obj.
                    // Message.obtain reuses a pooled Message instead of allocating one.
                    msg.what = 1001
                    msg.obj = flag
                    (info.value as Handler).sendMessage(msg)
                }
                return
            }
        }
    }

    fun isFlagSet(): Boolean {
        return flag
    }

    /**
     * Success path that mirrors onError2 for kinds 14 to 24 and the else branch. It also covers
     * the talk kinds: 4 and 25 run the granted actions in onError8, and 12 does nothing.
     */
    override fun onSuccess() {
        when (kind) {
            // The talk permission granted through subscribeAfterPermission: the actions kept in onError8.
            4 -> onError8()
            // Kind 25, the picture doorbell preview's talk switch (QuabeNia ToggleCheckListener): the same.
            25 -> onError8()
            // Kind 12, the microphone granted as the picture doorbell preview opens: nothing to start (kind 25, the talk switch, starts the talk).
            12 -> return
            // Kind 13 reports success through EventBus only when flag is false; with flag true the
            // success produces no notification.
            13 -> {
                if (!flag) {
                    CommonHelper.notifyResult(true, EventBus.getInstance())
                }
                return
            }
            14 -> {
                val activity: BaseActivity = (target as OooO00o_2).OooO0O0 as HuntImageSetupActivity
                val defaultIndex = HuntImageSetupActivity.defaultIndex
                val handler = activity.handler
                if (handler != null) {
                    // TaskDispatcher carries this callback and a code. The code is 26 here, 27 and
                    // 28 for the two sound-set kinds and 29 for time lapse, so each screen's
                    // success stays distinct.
                    handler.post(TaskDispatcher(this, 26))
                }
                return
            }
            15 -> {
                val handler = (target as PowerOnSetCheckListener).activity.handler
                if (handler != null) {
                    // Kind 15 sends 111 when flag is set and 222 when not, and kind 16 uses 112
                    // and 223. The activity's handler can therefore tell both the kind and the
                    // flag from the message number alone.
                    if (flag) {
                        handler.sendEmptyMessage(111)
                    } else {
                        handler.sendEmptyMessage(222)
                    }
                    return
                }
                return
            }
            16 -> {
                val handler = (target as PowerOnSetCheckListener).activity.handler
                if (handler != null) {
                    if (flag) {
                        handler.sendEmptyMessage(112)
                    } else {
                        handler.sendEmptyMessage(223)
                    }
                    return
                }
                return
            }
            17 -> {
                val activity: BaseActivity = target as HuntSoundSetActivity
                val defaultFlag = HuntSoundSetActivity.DEFAULT_FLAG
                val handler = activity.handler
                if (handler != null) {
                    handler.post(TaskDispatcher(this, 27))
                }
                return
            }
            18 -> {
                val activity: BaseActivity = (target as OooO00o_2).OooO0O0 as HuntSoundSetActivity
                val defaultFlag = HuntSoundSetActivity.DEFAULT_FLAG
                val handler = activity.handler
                if (handler != null) {
                    handler.post(TaskDispatcher(this, 28))
                }
                return
            }
            19 -> {
                val activity: BaseActivity = (target as OooO00o_2).OooO0O0 as HuntTimeLapseActivity
                val defaultIndex = HuntTimeLapseActivity.defaultIndex
                val handler = activity.handler
                if (handler != null) {
                    handler.post(TaskDispatcher(this, 29))
                }
                return
            }
            20 -> {
                val activity: BaseActivity = target as MonitorTimeActivity
                val defaultValue = MonitorTimeActivity.defaultValue
                val handler = activity.handler
                if (handler != null) {
                    handler.post(MonitorTimeToggleTask(this, 0))
                }
                return
            }
            21 -> {
                val activity = target as MonitoringPeriodActivity
                // Checks handler19 but posts through handler.
                if (activity.handler19 != null) {
                    activity.handler.post(MonitoringPeriodToggleTask(this, 0))
                }
                return
            }
            22 -> {
                val activity: BaseActivity = target as RecordMgrActivity
                val defaultValue = RecordMgrActivity.defaultValue
                val handler = activity.handler
                if (handler != null) {
                    handler.post(RecordMgrRunnable(this, 0))
                }
                return
            }
            23 -> {
                val activity: BaseActivity = target as TimeSettingActivity
                val defaultValue = TimeSettingActivity.defaultValue
                val handler = activity.handler
                if (handler != null) {
                    handler.post(TimeSettingToggleTask(this, 0))
                }
                return
            }
            24 -> {
                val activity: Activity = target as MultiWatchPositionActivity
                // Success runs UiActionRunnable with 13 instead of the UiUpdateRunnable used on
                // the error path, and it does not pass flag.
                activity.runOnUiThread(UiActionRunnable(activity, 13))
                return
            }
            else -> {
                // Same conditions as the else branch of onError2, but the message is what 1000.
                val info = target as DeviceInfoContext
                if ((info.value as Handler?) != null && !(info.activity as RelayManageActivity).isViewClose()) {
                    val msg = Message.obtain()
                    msg.what = 1000
                    msg.obj = flag
                    (info.value as Handler).sendMessage(msg)
                }
                return
            }
        }
    }

    /**
     * Whatever was chosen, the dialog is closed first. The capture interval sent is then fixed by
     * flag at construction: 1 when true, 0 when false. The choices argument is not read.
     */
    override fun onChoice(dialog: DialogInterface, vararg choices: String) {
        dialog.dismiss()
        (target as BatteryManagerSwitchListener).activity.sendCaptureInterval(if (flag) 1 else 0)
    }

    // Recycling that starts while another one is running is posted to the handler instead.
    @Synchronized
    fun postOrRun(task: Resource<*>) {
        // @Synchronized locks are reentrant. A recycle that leads back into postOrRun on the same
        // thread therefore passes the lock and finds flag true, and that resource is sent to the
        // main-looper handler as message what 1 instead of recursing. Another thread simply waits
        // for the lock.
        if (flag) {
            (target as Handler).obtainMessage(1, task).sendToTarget()
            return
        }
        // flag is true exactly while this instance is inside recycle. If recycle throws, flag
        // stays true and every later call is posted to the handler.
        flag = true
        task.recycle()
        flag = false
    }

    /**
     * Cancels the futures held in the list from the Boolean constructor. It passes true, so tasks
     * that are already running may be interrupted.
     */
    fun cancelAllFutures() {
        // The copy is a snapshot taken once: futures added while cancelling are not seen, and the
        // shared list keeps its entries.
        val pending = LinkedList(target as List<*>)
        while (!pending.isEmpty()) {
            // A null or non-future entry throws here and stops the loop, which leaves the later
            // futures uncancelled.
            val future = pending.poll() as ListenableFuture<*>
            Objects.requireNonNull(future)
            (future as ListenableFuture<*>).cancel(true)
        }
    }

    /**
     * Failure of the talk permission or switch. Kind 4 clears the ZaldaVo talk state, and every
     * other kind clears the picture doorbell preview's. Neither path starts or stops voice talk.
     */
    override fun onError() {
        when (kind) {
            4 -> {
                val activity = target as ZaldaVoActivity
                activity.talkEnabled = false
                // The checkbox is unchecked while disabled and then enabled again, which leaves it
                // unchecked but still tappable.
                activity.cbxTalk.setEnabled(false)
                activity.cbxTalk.setChecked(false)
                activity.cbxTalk.setEnabled(true)
                return
            }
            else -> {
                // initialized on the view model is set false here and true in onError8, in the
                // same way talkEnabled is handled for kind 4.
                val activity: BaseViewBindingActivity = target as QuabeNiaPreviewActivity
                val initialMode = QuabeNiaPreviewActivity.MODE_ORIGINAL
                (activity.viewModel as PreviewDeviceHolder).initialized = false
                (activity.binding as CameraPanelBinding).secondCheckBox.setEnabled(false)
                (activity.binding as CameraPanelBinding).secondCheckBox.setChecked(false)
                (activity.binding as CameraPanelBinding).secondCheckBox.setEnabled(true)
                return
            }
        }
    }

    /**
     * Applies fetched device parameters to a live view screen: kind 5 to CameraPlayActivity, kind
     * 6 to PairVideoPreviewActivity and every other kind to SingleVideoPlayActivity. A null params
     * skips every step that depends on params. The close flags gate the screen-connect and
     * low-power steps but not the cloud tip or the angle sync.
     */
    override fun onDeviceParams(params: DeviceParams?) {
        when (kind) {
            5 -> {
                val activity = target as CameraPlayActivity
                if (!activity.closePreview && activity.deviceController.cameraInfo.getDis() > 0 && params != null && params.getScreenConnectStatus() == 1) {
                    // The dialog is created once and stored on the activity. Later parameter
                    // results reuse it and call show only when it is not already visible.
                    if (activity.screenConnectDialog == null) {
                        activity.screenConnectDialog = CommonUtils2.showScreenConnectStatus(activity)
                    }
                    val dialog = activity.screenConnectDialog
                    if (dialog != null && !dialog.isShowing()) {
                        activity.screenConnectDialog.show()
                    }
                }
                if (!activity.closePreview && activity.deviceController.cameraInfo.getLem() > 0 && params != null && params.getPlugLowPowerMode() == 1) {
                    // Low power mode 1 with lem above 0 gives one of two warnings. A pet value of
                    // 2 selects the pet-food notice; other values get the generic message dialog
                    // with SceneDialogClickListener 10 and 11.
                    if (activity.deviceController.cameraInfo.getPet() == 2) {
                        CommonUtils2.showPetFoodLowPower(activity)
                    } else {
                        CommonUtils2.createMessageDialog(
                            activity,
                            activity.getString(R.string.alert_tips),
                            activity.getString(R.string.com_baby_outline_alert),
                            activity.getString(R.string.com_ok),
                            SceneDialogClickListener(10),
                            activity.getString(R.string.com_cancel),
                            SceneDialogClickListener(11), true
                        )
                    }
                }
                // The cloud-video tip needs signed-in user info and an account other than one
                // fixed account string. With no user info, or with that account, the method ends
                // without the tip.
                if (CommonHelper.getUserInfo() != null) {
                    DeviceManager.getInstance().javaClass
                    if (!DeviceManager.getUserInfo().getUserAccount()
                            .equals("test_account@vendor.example")
                    ) {
                        if (params != null && params.getUploadVideo() == 0 && activity.deviceController.cameraInfo.isMaster()) {
                            val s = PreferenceStore.CLOUD_ALERT_VIDEO_TIPS_KEY
                            // Shown at most once per device, keyed by CLOUD_ALERT_VIDEO_TIPS_KEY
                            // followed by the device ID. evt2 must be above 0, and either flag,
                            // evt and cst must all be set, or evt3 must be above 0 with a SIM card
                            // inserted. Example: evt2 1, flag false, evt3 1, SIM present and no
                            // stored key shows it; with evt3 0 it needs flag true, evt 1 and cst
                            // 1.
                            if (!PreferenceStore.getBoolean(s + activity.deviceController.cameraInfo.getDeviceID()) && activity.deviceController.cameraInfo.getEvt2() > 0 && (flag && activity.deviceController.cameraInfo.getEvt() > 0 && activity.deviceController.cameraInfo.getCst() > 0 || activity.deviceController.cameraInfo.getEvt3() > 0 && DeviceState.INSTANCE.isSimCardInserted(
                                    activity.deviceController.cameraInfo.getDeviceID()
                                ))
                            ) {
                                activity.tipDialog = CommonUtils2.createMessageDialog(
                                    activity,
                                    activity.getString(R.string.alert_tips),
                                    activity.getString(R.string.device_service_picture_to_video_tip),
                                    activity.getString(R.string.com_go_to_try),
                                    CameraPlayDialogListener(
                                        activity,
                                        5
                                    ),
                                    activity.getString(R.string.com_ignore),
                                    SceneDialogClickListener(9), true
                                )
                                // The key is stored as soon as the dialog is created, not when the
                                // user answers, so ignoring the dialog still counts as shown. The
                                // key built here matches the concatenation read above.
                                PreferenceStore.putBoolean(
                                    MiscUtils.newBuilderOf(s)
                                        .append(activity.deviceController.cameraInfo.getDeviceID())
                                        .toString(), true
                                )
                            }
                        }
                        return
                    }
                    return
                }
                return
            }
            // Pair preview: logs the result and shows the low-power warning (listeners 21 and 22)
            // without any screen-connect check. It then shows the cloud tip, and in every path
            // with non-null params it syncs the panoramic defense angle.
            6 -> {
                FileLogger.logError("pvdebug", "pair preview getDeviceParams onSuccess")
                val activity = target as PairVideoPreviewActivity
                if (!activity.closePreviewOnResult && activity.previewController.cameraInfo.getLem() > 0 && params != null && params.getPlugLowPowerMode() == 1) {
                    if (activity.previewController.cameraInfo.getPet() == 2) {
                        CommonUtils2.showPetFoodLowPower(activity)
                    } else {
                        CommonUtils2.createMessageDialog(
                            activity,
                            activity.getString(R.string.alert_tips),
                            activity.getString(R.string.com_baby_outline_alert),
                            activity.getString(R.string.com_ok),
                            SceneDialogClickListener(21),
                            activity.getString(R.string.com_cancel),
                            SceneDialogClickListener(22), true
                        )
                    }
                }
                if (CommonHelper.getUserInfo() != null) {
                    DeviceManager.getInstance().javaClass
                    if (!DeviceManager.getUserInfo().getUserAccount()
                            .equals("test_account@vendor.example")
                    ) {
                        // Same once-per-device rule and conditions as kind 5. The dialog is kept
                        // in dialogHelper, and DialogActionListener 2 handles its go-to-try
                        // button.
                        if (params != null && params.getUploadVideo() == 0 && activity.previewController.cameraInfo.isMaster()) {
                            val s = PreferenceStore.CLOUD_ALERT_VIDEO_TIPS_KEY
                            if (!PreferenceStore.getBoolean(s + activity.previewController.cameraInfo.getDeviceID()) && activity.previewController.cameraInfo.getEvt2() > 0 && (flag && activity.previewController.cameraInfo.getEvt() > 0 && activity.previewController.cameraInfo.getCst() > 0 || activity.previewController.cameraInfo.getEvt3() > 0 && DeviceState.INSTANCE.isSimCardInserted(
                                    activity.previewController.cameraInfo.getDeviceID()
                                ))
                            ) {
                                activity.dialogHelper = CommonUtils2.createMessageDialog(
                                    activity,
                                    activity.getString(R.string.alert_tips),
                                    activity.getString(R.string.device_service_picture_to_video_tip),
                                    activity.getString(R.string.com_go_to_try),
                                    DialogActionListener(
                                        activity,
                                        2
                                    ),
                                    activity.getString(R.string.com_ignore),
                                    SceneDialogClickListener(20), true
                                )
                                PreferenceStore.putBoolean(
                                    MiscUtils.newBuilderOf(s)
                                        .append(activity.previewController.cameraInfo.getDeviceID())
                                        .toString(), true
                                )
                            }
                        }
                        if (params != null) {
                            // Each MultiAngleBean is selected only if its type equals the reported
                            // panoramic defense. Example: defense 2 with types 1, 2 and 3 selects
                            // only the second.
                            for (bean in activity.multiAngleList as ArrayList<MultiAngleBean>) {
                                bean.setSelected(params.getPanoramicDefense() == bean.getType())
                            }
                            val fragment: BasePairControlFragmentNew? = activity.liveControlFragment
                            if (fragment != null) {
                                val panoramicDefense = params.getPanoramicDefense()
                                // The live control fragment may be absent. When it is present, the
                                // control view tagged PANORAMIC_DEFENSE, if it is a
                                // PanoramicDefenseView, is set to the same angle.
                                val view = PlayControlViews.findViewByFeaturesTag("PANORAMIC_DEFENSE", fragment.controlViews as List<com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView>)
                                if (view != null && view is PanoramicDefenseView) {
                                    (view as PanoramicDefenseView).setCurrentAngle(panoramicDefense)
                                }
                            }
                        }
                        return
                    }
                    // Reached for the one fixed account: the tip is skipped, but the angle sync
                    // still runs.
                    if (params != null) {
                        for (bean in activity.multiAngleList as ArrayList<MultiAngleBean>) {
                            bean.setSelected(params.getPanoramicDefense() == bean.getType())
                        }
                        val fragment: BasePairControlFragmentNew? = activity.liveControlFragment
                        if (fragment != null) {
                            val panoramicDefense = params.getPanoramicDefense()
                            val view = PlayControlViews.findViewByFeaturesTag("PANORAMIC_DEFENSE", fragment.controlViews as List<com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView>)
                            if (view != null && view is PanoramicDefenseView) {
                                (view as PanoramicDefenseView).setCurrentAngle(panoramicDefense)
                            }
                        }
                    }
                    return
                }
                // Reached with no user info: only the angle sync runs.
                if (params != null) {
                    for (bean in activity.multiAngleList as ArrayList<MultiAngleBean>) {
                        bean.setSelected(params.getPanoramicDefense() == bean.getType())
                    }
                    val fragment = activity.liveControlFragment
                    if (fragment != null) {
                        val panoramicDefense = params.getPanoramicDefense()
                        val view = PlayControlViews.findViewByFeaturesTag("PANORAMIC_DEFENSE", fragment.controlViews as List<com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView>)
                        if (view != null && view is PanoramicDefenseView) {
                            (view as PanoramicDefenseView).setCurrentAngle(panoramicDefense)
                        }
                    }
                }
                return
            }
            else -> {
                // Single-view playback runs the same checks as kind 5 with its own dialog fields
                // and listeners. The pet low-power case first acts on the current player.
                val activity = target as SingleVideoPlayActivity
                if (!activity.closePreview && activity.playController.cameraInfo.getDis() > 0 && params != null && params.getScreenConnectStatus() == 1) {
                    if (activity.connectStatusDialog == null) {
                        activity.connectStatusDialog = CommonUtils2.showScreenConnectStatus(activity)
                    }
                    val dialog = activity.connectStatusDialog
                    if (dialog != null && !dialog.isShowing()) {
                        activity.connectStatusDialog.show()
                    }
                }
                if (!activity.closePreview && activity.playController.cameraInfo.getLem() > 0 && params != null && params.getPlugLowPowerMode() == 1) {
                    if (activity.playController.cameraInfo.getPet() == 2) {
                        // The player for getCurrentPosition() is handled before the notice. A
                        // PlaybackController2 gets refreshPreview(false), a CloudPlaybackPlayer is
                        // destroyed, and other types are left alone.
                        val player = activity.playController.getPlayMode(activity.getCurrentPosition())
                        if (player != null) {
                            if (player is PlaybackController2) {
                                player.refreshPreview(false)
                            } else if (player is CloudPlaybackPlayer) {
                                player.destroy()
                            }
                        }
                        CommonUtils2.showPetFoodLowPower(activity)
                    } else {
                        CommonUtils2.createMessageDialog(
                            activity,
                            activity.getString(R.string.alert_tips),
                            activity.getString(R.string.com_baby_outline_alert),
                            activity.getString(R.string.com_ok),
                            SceneDialogClickListener(29),
                            activity.getString(R.string.com_cancel),
                            DismissDialogClickListener(0), true
                        )
                    }
                }
                if (CommonHelper.getUserInfo() != null) {
                    DeviceManager.getInstance().javaClass
                    if (!DeviceManager.getUserInfo().getUserAccount()
                            .equals("test_account@vendor.example")
                    ) {
                        if (params != null && params.getUploadVideo() == 0 && activity.playController.cameraInfo.isMaster()) {
                            val s = PreferenceStore.CLOUD_ALERT_VIDEO_TIPS_KEY
                            // Same once-per-device rule and conditions as kind 5. Here the created
                            // dialog is kept in fullScreenLoadingDialog.
                            if (!PreferenceStore.getBoolean(s + activity.playController.cameraInfo.getDeviceID()) && activity.playController.cameraInfo.getEvt2() > 0 && (flag && activity.playController.cameraInfo.getEvt() > 0 && activity.playController.cameraInfo.getCst() > 0 || activity.playController.cameraInfo.getEvt3() > 0 && DeviceState.INSTANCE.isSimCardInserted(
                                    activity.playController.cameraInfo.getDeviceID()
                                ))
                            ) {
                                activity.fullScreenLoadingDialog = CommonUtils2.createMessageDialog(
                                    activity,
                                    activity.getString(R.string.alert_tips),
                                    activity.getString(R.string.device_service_picture_to_video_tip),
                                    activity.getString(R.string.com_go_to_try),
                                    SingleVideoPlayDialogClickListener(
                                        activity,
                                        6
                                    ),
                                    activity.getString(R.string.com_ignore),
                                    SceneDialogClickListener(28), true
                                )
                                PreferenceStore.putBoolean(
                                    MiscUtils.newBuilderOf(s)
                                        .append(activity.playController.cameraInfo.getDeviceID())
                                        .toString(), true
                                )
                            }
                        }
                        return
                    }
                    return
                }
                return
            }
        }
    }

    /**
     * Runs the actions for granted talk permission and is reached from onSuccess for kinds 4 and
     * 25. It marks talk as available, then, only while the device reports connected, starts voice
     * talk when flag is true or stops it when false.
     */
    override fun onError8() {
        when (kind) {
            4 -> {
                val activity = target as ZaldaVoActivity
                activity.talkEnabled = true
                val presenter: ZaldaVoPresenter = activity.presenter
                val flagValue = flag
                val controller = presenter.previewManager
                // With no preview manager or no connection, talkEnabled stays true but no talk
                // call is made.
                if (controller != null && controller.isConnected()) {
                    if (flagValue) {
                        presenter.previewManager
                            .startVoiceTalk(2, CallbackDispatcher6(presenter, 27), FlagValueProvider(29))
                    } else {
                        presenter.previewManager.stopVoiceTalk(FlagValueProvider(29))
                    }
                }
                return
            }
            else -> {
                // Every kind other than 4, including 25 from onSuccess, lands here and casts
                // target to QuabeNiaPreviewActivity.
                val activity: BaseViewBindingActivity = target as QuabeNiaPreviewActivity
                val initialMode = QuabeNiaPreviewActivity.MODE_ORIGINAL
                (activity.viewModel as PreviewDeviceHolder).initialized = true
                val holder = activity.viewModel as PreviewDeviceHolder
                val flagValue = flag
                val controller = holder.deviceController
                // initialized stays true even when the device is not connected and nothing is
                // started or stopped.
                if (controller.isConnected()) {
                    if (flagValue) {
                        controller.startVoiceTalk(2, CallbackDispatcher(holder, 15), PlayerCallbackHub(19))
                    } else {
                        controller.stopVoiceTalk(ActivityHolder(19))
                    }
                }
                return
            }
        }
    }

}
