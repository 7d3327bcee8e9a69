package app.dispatch

import android.app.Activity
import android.content.DialogInterface
import android.hardware.camera2.CameraCaptureSession
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

import androidx.appcompat.app.o000000_2
import androidx.appcompat.view.menu.MenuBuilder as Oooo0_2
import androidx.appcompat.view.menu.MenuPresenter.Callback as o0OO00O_2
import androidx.appcompat.widget.ActionMenuView
import androidx.preference.OooO00o_2

import com.velrizo.smarteye.R
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.o0O00o0_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.o0000O0_2
import com.fenrofen.base.app.FenrofenApplication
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

import app.text2.ConfigHandler
import app.text2.MiscUtils
import app.rollout.LogUtil
import app.EventBus
import app.ResultCallback
import app.callback.device.ResultCallback as DeviceResultCallback
import app.util.ActivityHolder
import app.util.ChoiceDialogListener
import app.util.CommonUtils2
import app.util.DispatchTask
import app.util.ToastLogUploader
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
import app.dispatch6.CallbackAdapter2
import app.dispatch6.DeviceSettingActions as DeviceInfoContext
import app.dispatch2.UiUpdateRunnable
import app.zaldavo.ZaldaVoPresenter
import app.ui.binding2.CameraPanelBinding
import app.billing.SerialExecutor
import app.billing.TaskExecutor
import app.devicecontrol.MainExecutors
import app.tasks.AlarmQueryParamsPlaceholder
import app.tasks.CameraFutureUtils
import app.tasks.DispatchRunnable
import app.tasks.ItemClickListener2
import app.pay.wechat.CaptureCallbackHolder
import app.pay.wechat.CaptureRequestListener
import app.flags.FlagValueProvider
import app.adddevice.TaskDispatcher
import app.state.AppUpdater
import app.player.callback.PlayerCallbackHub
import maps.delegate.CallbackDispatcher
import app.io.FileListener
import app.storage.ConcatHelper
import app.checks.StateChecks
import app.alarm.AlarmQueryParams
import app.textdir.ConnectFailDialogListener
import app.textdir.OpenHelperConfig
import app.logevent.BillingLogEvent
import app.logevent.PlaybackCallback
import app.transport.EventTransport
import com.bumptech.glide.load.engine.Resource as RecyclableResource
import app.futures.FutureHolder
import app.devicesetup.adapter.CommonHelper
import work.data.WorkDataConverter

import java.io.File
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Objects

/**
 * One class that serves many unrelated callback roles. The kind field picks the branch in each
 * multi-kind callback. What target holds and what flag means depend on the constructor and kind,
 * so each branch casts target to the type that its constructor stored.
 */
class ApiCallback : o0OO00O_2, ResultCallback, DeviceResultCallback, DeviceParamsCallback, ChoiceDialogListener, FileListener, LogUtil, CompleteCallback, DeviceActionCallback {
    // Selects which of the shared callback behaviours this instance performs.
    @JvmField
    var kind = 0
    @JvmField
    var target: Any? = null
    @JvmField
    var flag = false

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.target = target
        this.flag = flag
    }

    /**
     * Kind 9 keeps a Handler on the main looper in target, and postOrRun sends reentrant recycle
     * requests to it.
     */
    constructor() {
        kind = 9
        target = Handler(Looper.getMainLooper(), SnackbarMessageCallback(2))
    }

    /**
     * Kind 0 keeps a synchronized list of futures in target. It is shared by wrapCaptureCallback,
     * cancelAllFutures and combineFutures. The flag turns request monitoring on.
     */
    constructor(flag: Boolean) {
        kind = 0
        target = Collections.synchronizedList(ArrayList<Any?>())
        this.flag = flag
    }

    constructor(camera2Control: androidx.camera.camera2.internal.OooOOOO_2, executor: SerialExecutor) {
        kind = 2
        flag = false
        target = CallbackAdapter2(6)
    }

    /**
     * Kind 10 is used by isRtlText. Here the flag is the answer returned when no direction is
     * decided.
     */
    constructor(config: OpenHelperConfig, flag: Boolean) : this(config, 10) {
        this.flag = flag
    }

    /**
     * Kind 12 starts with flag true so the first appendValue writes no separator. Appending 3, 5
     * and 7 produces "3, 5, 7".
     */
    constructor(builder: StringBuilder) {
        kind = 12
        target = builder
        flag = true
    }

    /**
     * The flag is raised before the popup is dismissed and cleared only after the panel-closed
     * callback. A close that arrives again during that window returns at once instead of
     * dismissing twice.
     */
    override fun onCloseMenu(menu: Oooo0_2, isClosing: Boolean) {
        val host = target as o000000_2
        // Guards against re-entry while the menu is being closed.
        if (flag) {
            return
        }
        flag = true
        val menuView: ActionMenuView? = host.OooO00o.OooO00o.o000oOoO
        if (menuView != null) {
            val actionMenuPresenter = menuView.o00Ooo
            if (actionMenuPresenter != null) {
                actionMenuPresenter.OooOO0o()
                val popup = actionMenuPresenter.o00o0O
                if (popup != null && popup.OooO0O0()) {
                    popup.OooO.dismiss()
                }
            }
        }
        // The window callback is told the panel closed only after the overflow popup has been
        // dismissed.
        host.OooO0O0.onPanelClosed(108, menu)
        flag = false
    }

    private fun logLoadStart(code: Int, message: String) {
    }

    private fun logLoadEnd(code: Int, message: String) {
    }

    /**
     * Error path for each kind. Kinds 5 and 7 ignore errors, and kind 6 only logs them. The
     * hunting-settings kinds post to the activity's handler, so the UI update runs on that
     * handler's thread. The error is dropped when the handler is null.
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
                val activity: BaseActivity = (target as OooO00o_2).OooO0O0 as HuntImageSetupActivity
                val defaultIndex = HuntImageSetupActivity.defaultIndex
                val handler = activity.handler
                if (handler == null) {
                    return
                }
                handler.post(DispatchRunnable(26, this, message, false))
                return
            }
            15 -> {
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
                // The flag is passed as the enabled state of the UI update, which runs on the UI
                // thread.
                val activity: Activity = target as MultiWatchPositionActivity
                val enabled = flag
                activity.runOnUiThread(UiUpdateRunnable(activity, enabled, 10))
                return
            }
            else -> {
                // The relay page gets message 1001 on error and 1000 on success, each carrying
                // flag as obj. Nothing is sent after the page is closed or when no handler is set.
                val info = target as DeviceInfoContext
                if ((info.value as Handler?) != null && !(info.activity as RelayManageActivity).isViewClose()) {
                    val msg = Message.obtain()
                    msg.what = 1001
                    msg.obj = flag
                    (info.value as Handler).sendMessage(msg)
                }
                return
            }
        }
    }

    /**
     * While flag is false, every file except the root directory is deleted. Once flag is set by
     * onFileModified, files are kept until versionDirectory is seen again, and that clears the
     * flag.
     */
    override fun onFileCreated(file: File) {
        val helper = target as ConcatHelper
        if (!helper.rootDirectory.equals(file) && !flag) {
            file.delete()
        }
        if (flag && file.equals(helper.versionDirectory)) {
            flag = false
        }
    }

    /**
     * Ignores code and message and always shows the same deal message. Target must be the
     * application instance.
     */
    override fun showDealToast(code: Int, message: String) {
        ToastLogUploader.getInstance()
            .sendToastMessage(0, (target as FenrofenApplication).getString(R.string.com_message_deal))
    }

    /**
     * The params argument is ignored, and only the value is appended. The flag is cleared after
     * the first value, so every later value is preceded by ", ".
     */
    override fun appendValue(params: AlarmQueryParams, value: Int) {
        val builder = target as StringBuilder
        if (flag) {
            flag = false
        } else {
            builder.append(", ")
        }
        builder.append(value)
    }

    /**
     * When flag is false, or the file has no entry from getFileInfo, the file is always deleted.
     */
    override fun onFileDeleted(file: File) {
        if (flag) {
            val helper = target as ConcatHelper
            val multiTypeHandler = ConcatHelper.getFileInfo(helper, file)
            if (multiTypeHandler != null) {
                val s = multiTypeHandler.secondary as String
                // Identity comparison against the shared extension constants.
                if (s !== ".tmp") {
                    StateChecks.verify(s === ".cnt")
                    return
                }
                val lastModified = file.lastModified()
                helper.clock.javaClass
                // A ".tmp" file modified within the last tempFileMaxAge milliseconds is kept, and
                // older ones fall through to deletion.
                if (lastModified > System.currentTimeMillis() - ConcatHelper.tempFileMaxAge) {
                    return
                }
            }
        }
        file.delete()
    }

    /**
     * Sets flag on reaching versionDirectory, which switches onFileCreated and onFileDeleted to
     * keeping files.
     */
    override fun onFileModified(file: File) {
        if (!flag && file.equals((target as ConcatHelper).versionDirectory)) {
            flag = true
        }
    }

    /**
     * When flag is false, the given callback is returned unchanged and nothing is tracked.
     * Otherwise each call adds one future to target and returns a callback that feeds both the
     * monitoring holder and the original callback.
     */
    fun wrapCaptureCallback(arg: CameraCaptureSession.CaptureCallback): CameraCaptureSession.CaptureCallback {
        if (flag) {
            val holder = CaptureCallbackHolder(1)
            val future = holder.futureHolder as FutureHolder
            (target as MutableList<Any?>).add(future)
            Log.d("RequestMonitor", "RequestListener " + holder + " monitoring " + this)
            val listener = CaptureRequestListener(this, holder, future, 1)
            val executor: TaskExecutor = MainExecutors.getExecutor()
            // The listener runs on the main executor when the holder's future completes.
            future.listenableFuture.addListener(listener, executor)
            val callbacks = Arrays.asList<CameraCaptureSession.CaptureCallback>(holder, arg)
            return androidx.camera.camera2.internal.o0OO00O_2(callbacks)
        }
        return arg
    }

    fun isFlagSet(): Boolean {
        return flag
    }

    /**
     * Success path for each kind. The numbers passed to the posted tasks and the message codes
     * tell the receiving activity which result arrived.
     */
    override fun onSuccess() {
        when (kind) {
            // The talk permission granted through subscribeAfterPermission: the actions kept in onError8.
            4 -> onError8()
            13 -> {
                // Kind 13 notifies the event bus only when flag is false.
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
                    handler.post(TaskDispatcher(this, 26))
                }
                return
            }
            15 -> {
                val handler = (target as PowerOnSetCheckListener).activity.handler
                if (handler != null) {
                    // Kind 15 sends 111 when flag is set and 222 otherwise. Kind 16 uses 112 and
                    // 223, so the receiver can tell the two sources apart.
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
                activity.runOnUiThread(UiActionRunnable(activity, 13))
                return
            }
            else -> {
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
     * The dialog is dismissed first. The applied state comes from flag as 1 or 0, whatever the
     * selected choices are.
     */
    override fun onChoice(dialog: DialogInterface, vararg choices: String) {
        dialog.dismiss()
        (target as BatteryManagerSwitchListener).activity.sendCaptureInterval(if (flag) 1 else 0)
    }

    // Recycling that starts while another one is running is posted to the handler instead.
    @Synchronized
    fun postOrRun(task: RecyclableResource<*>) {
        if (flag) {
            (target as Handler).obtainMessage(1, task).sendToTarget()
            return
        }
        flag = true
        task.recycle()
        flag = false
    }

    /**
     * Iterates over a copy, so cancelling can safely add to or remove from the shared list. A null
     * entry makes requireNonNull throw and stops the remaining cancellations.
     */
    fun cancelAllFutures() {
        val pending = LinkedList(target as List<*>)
        while (!pending.isEmpty()) {
            val future = pending.poll() as ListenableFuture<*>
            Objects.requireNonNull(future)
            (future as ListenableFuture<*>).cancel(true)
        }
    }

    /**
     * An empty list returns the shared empty future without scheduling anything. Otherwise the
     * current list is snapshotted, so futures added later are not part of the combined result.
     */
    fun combineFutures(): ListenableFuture<*> {
        val futures = target as List<*>
        if (futures.isEmpty()) {
            return AlarmQueryParamsPlaceholder.EMPTY_FUTURE
        }

        val futureList = ArrayList(futures)
        val combiner = ItemClickListener2(ArrayList(futureList), false, MainExecutors.getExecutor())
        val config = ConfigHandler(5)
        val executor: TaskExecutor = MainExecutors.getExecutor()
        return CameraFutureUtils.wrapFuture(
            CameraFutureUtils.transform(
                combiner,
                AiProjectClickListener(config, 1),
                executor
            )
        )
    }

    /**
     * Returns true when the first strongly directional character among the first i characters is
     * right-to-left. Returns false when it is left-to-right. When no such character is found, or
     * when no OpenHelperConfig is set, it returns flag. The index i must be in 0..length,
     * otherwise IllegalArgumentException is thrown. For example, "abc" gives false, a Hebrew
     * letter first gives true, and "123" gives flag.
     */
    fun isRtlText(sequence: CharSequence?, i: Int): Boolean {
        if (sequence == null || i < 0 || sequence.length - i < 0) {
            throw IllegalArgumentException()
        }
        val helper = target as OpenHelperConfig?
        if (helper == null) {
            return isFlagSet()
        }
        helper.javaClass
        // 0: right-to-left found, 1: left-to-right found, 2: still undecided
        var state = 2
        // The loop stops at the first decisive character, so later characters never override an
        // earlier decision.
        for (index in 0 until i) {
            if (state != 2) break
            val directionality = Character.getDirectionality(sequence[index])
            val apiCallback = ConnectFailDialogListener.defaultDirection
            // The byte values are java.lang.Character DIRECTIONALITY_* constants. 0 is
            // LEFT_TO_RIGHT, 1 and 2 are RIGHT_TO_LEFT and RIGHT_TO_LEFT_ARABIC, 14 and 15 are the
            // LRE and LRO embeddings and overrides, and 16 and 17 are RLE and RLO.
            if (directionality != 0.toByte()) {
                if (directionality == 1.toByte() || directionality == 2.toByte()) {
                    state = 0
                    continue
                }
                when (directionality) {
                    // LRE and LRO leave the when and reach state = 1 below, so they count as
                    // left-to-right just like directionality 0.
                    14.toByte(), 15.toByte() -> {
                    }
                    16.toByte(), 17.toByte() -> {
                        state = 0
                        continue
                    }
                    else -> {
                        // Weak and neutral characters such as digits, spaces and punctuation keep
                        // the scan undecided, so the next character is examined.
                        state = 2
                        continue
                    }
                }
            }
            state = 1
        }
        if (state != 0) {
            if (state != 1) {
                return isFlagSet()
            }
            return false
        }
        return true
    }

    /**
     * Reports the menu opening to the window callback and always returns true.
     */
    override fun onOpenSubMenu(menu: Oooo0_2): Boolean {
        (target as o000000_2).OooO0O0.onMenuOpened(108, menu)
        return true
    }

    /**
     * Kind 4 is the bell-call talk switch, and every other kind is the picture doorbell preview.
     * Both mark talk as off and leave the checkbox unchecked but enabled.
     */
    override fun onError() {
        when (kind) {
            4 -> {
                val activity = target as ZaldaVoActivity
                activity.talkEnabled = false
                activity.cbxTalk.setEnabled(false)
                activity.cbxTalk.setChecked(false)
                activity.cbxTalk.setEnabled(true)
                return
            }
            else -> {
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
     * Kind 5 is live camera play, kind 6 is pair preview, and any other kind is single video play.
     * Each branch may show screen-connect, low-power and cloud-video tip dialogs based on the
     * reported params.
     */
    override fun onDeviceParams(params: DeviceParams?) {
        when (kind) {
            5 -> {
                val activity = target as CameraPlayActivity
                if (!activity.closePreview && activity.deviceController.cameraInfo.getDis() > 0 && params != null && params.getScreenConnectStatus() == 1) {
                    // The screen-connect dialog is created once and reused. It is shown only when
                    // it is not already showing.
                    if (activity.screenConnectDialog == null) {
                        activity.screenConnectDialog = CommonUtils2.showScreenConnectStatus(activity)
                    }
                    val dialog = activity.screenConnectDialog
                    if (dialog != null && !dialog.isShowing()) {
                        activity.screenConnectDialog.show()
                    }
                }
                if (!activity.closePreview && activity.deviceController.cameraInfo.getLem() > 0 && params != null && params.getPlugLowPowerMode() == 1) {
                    // Pet value 2 shows the pet-food low-power notice, and other devices get the
                    // generic alert.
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
                // The cloud-video tip is skipped when there is no user info and for one fixed
                // account.
                if (CommonHelper.getUserInfo() != null) {
                    DeviceManager.getInstance().javaClass
                    if (!DeviceManager.getUserInfo().getUserAccount()
                            .equals("test_account@vendor.example")
                    ) {
                        if (params != null && params.getUploadVideo() == 0 && activity.deviceController.cameraInfo.isMaster()) {
                            val s = PreferenceStore.CLOUD_ALERT_VIDEO_TIPS_KEY
                            // The tip needs evt2 > 0 plus either flag with evt > 0 and cst > 0, or
                            // evt3 > 0 with a SIM inserted. The preference key is the tip key
                            // followed by the device ID.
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
                                // Recording the key after showing limits the tip to once per
                                // device. For example, device ID "A1" stores the tip key followed
                                // by "A1" as true.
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
                        // Panoramic defense state is synced in all three account paths, whenever
                        // params is non-null. Each angle bean is selected only when its type
                        // equals the reported value.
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
                        // The current player is stopped or destroyed before the pet low-power
                        // notice.
                        val player = activity.playController.getPlayMode(activity.getCurrentPosition())
                        if (player != null) {
                            if (player is PlaybackController2) {
                                player.stopPreview(false)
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
     * Marks talk as available again. It then starts talk when flag is set and stops it otherwise,
     * but only while the device is connected. With no connection only the availability changes.
     */
    override fun onError8() {
        when (kind) {
            4 -> {
                val activity = target as ZaldaVoActivity
                activity.talkEnabled = true
                val presenter: ZaldaVoPresenter = activity.presenter
                val flagValue = flag
                val controller = presenter.previewManager
                if (controller != null && controller.isConnected()) {
                    if (flagValue) {
                        presenter.previewManager
                            .startTalk(2, CallbackDispatcher6(presenter, 27), AppUpdater(29))
                    } else {
                        presenter.previewManager.stopVoiceTalk(FlagValueProvider(29))
                    }
                }
                return
            }
            else -> {
                val activity: BaseViewBindingActivity = target as QuabeNiaPreviewActivity
                val initialMode = QuabeNiaPreviewActivity.MODE_ORIGINAL
                (activity.viewModel as PreviewDeviceHolder).initialized = true
                val holder = activity.viewModel as PreviewDeviceHolder
                val flagValue = flag
                val controller = holder.deviceController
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

    /**
     * When flag is set, initialization failed, so every event is skipped. Any Throwable from
     * scheduling is caught and logged, so billing logging never throws to the caller.
     */
    fun logBillingEvent(event: o0O00o0_2) {
        if (flag) {
            zzb.zzo("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        try {
            (target as EventTransport).schedule(
                BillingLogEvent(
                    event,
                    PlaybackCallback.DEFAULT,
                    null
                ),
                WorkDataConverter(28)
            )
        } catch (e: Throwable) {
            zzb.zzo("BillingLogger", "logging failed.")
        }
    }
}
