/*
 * Routes results from many callback interfaces to a single owner object. The constructor fixes
 * routerType and stores the owner in managerRef. Each override then casts managerRef to the
 * presenter, activity, view model or statement list that the chosen branch expects, and forwards
 * the result: finishing or dismissing screens, setting or posting LiveData values, queuing Handler
 * messages, starting activities or running SQL. Some callbacks branch on routerType; others assume
 * one owner class whatever the type. If the owner's class differs from what the branch casts to,
 * the cast throws ClassCastException at call time.
 */
package app.zaldavo

import android.content.Context
import android.content.res.Configuration
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Message

import androidx.camera.camera2.internal.o00O0O_2

import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.sdk.VideoInfo
import com.fenrofen.sdk.bean.AllDeviceServiceInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.FenrofenFamilyToJoin
import com.fenrofen.sdk.bean.SDCardInfo
import com.dormelin.ppsplayer.PrtpCameraPlayer
import com.dormelin.weeye.bean.AppConfigData
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlanActivity
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity
import com.dormelin.weeye.view.activity.customer.ShortVideoActivity
import com.dormelin.weeye.view.activity.device.transfer.TransferQRCodeActivity
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanInfoActivity
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity
import com.dormelin.weeye.view.activity.setting.share.InputShareAccountActivity
import com.dormelin.weeye.view.activity.user.InputAccountActivity
import com.dormelin.weeye.widget.media.IjkVideoView

import java.util.ArrayList

import app.core.RecentContactStore

import app.callback.device.ResultCallback

import app.callback7.ModeCallback
import app.callback7.GooglePayHelper
import app.callback7.ModeInfo


import app.util.CommonUtils2
import app.util.DialogUtils

import app.device.callbacks.UiActionRunnable

import app.hunting.listener.DispatchTask

import app.callback11.MainThreadResultRelay
import app.callback11.DeviceManager

import app.callback.device.ObjectCallback
import app.callback.device.ErrorCallback
import app.callback.device.SdCardCallback
import app.callback.device.DeviceParamsCallback
import app.callback.device.EmptySuccessCallback
import app.callback.device.AllDeviceServiceCallback
import app.callback.device.CameraAndListCallback
import app.callback.device.ItemsCallback

import app.fenrofen.http.ResponseData

import app.json.SafeJsonObject

import app.callback13.StringCallback

import app.playback.CloudPlaybackController


import app.chime.DialogActionHandler
import app.chime.ChimeSdFormatPresenter

import app.player.NetworkDiagnosticPresenter

import app.customer.FragmentHolder

import ai.elvetix.DetectionCallback

import app.cloud.callback.AiSettingUtils
import app.cloud.callback.ModeIndexTable
import app.cloud.callback.CloudViewModel

import app.cloud.select.ItemClickCallback
import app.cloud.select.ItemSelectListener

import app.cloud.devices.CloudPackageViewModel

import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshSource
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import app.device.CameraInfoUtils
import app.device.FileLogger

import io.reactivex.ObservableOnSubscribe

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.Observable
import io.reactivex.ObservableEmitter


import provider.SchedulerProvider

import app.dispatch3.DispatchRunnable as DeferredUiAction

import org.json.JSONException
import permission.PermissionCallback

/**
 * One instance serves one owner. Only the callbacks whose branches match that owner's class may be
 * invoked on it, because every override casts without checking.
 */
class CallbackRouter : ObjectCallback, StringCallback, ErrorCallback, SdCardCallback,
    DeviceParamsCallback, EmptySuccessCallback, ObservableOnSubscribe<Any>, DetectionCallback,
    AllDeviceServiceCallback, ItemClickCallback, ItemSelectListener, CameraAndListCallback, ResultCallback,
    ItemsCallback, OnRefreshListener, PermissionCallback {

    // Selects which owner managerRef holds and which branch each callback takes
    @JvmField
    val routerType: Int

    /**
     * Stays untyped because its class changes with the branch. Type 0 expects ZaldaVoPresenter, 1
     * ZaldaVoCallback, 2 EventVideoPresenter, 4 AlertMessagePresenter, 7 ChimeSdFormatPresenter, 9
     * FragmentHolder, 13 CloudViewModel, 17 CustomerServiceActivity, 19 ProblemFeedbackActivity
     * and 21 ValviViaPlanInfoActivity. For subscribe it is a List of SQL strings.
     */
    @JvmField
    var managerRef: Any? = null

    /**
     * Stores both values as given and does not validate them; a mismatch only shows up later, when
     * a callback casts the owner.
     */
    constructor(o: Any?, type: Int) {
        this.routerType = type
        this.managerRef = o
    }

    private fun ignoreError(code: Int, message: String?) {}

    /**
     * Uses NetworkDiagnosticPresenter whatever routerType is, and reports the network mode
     * together with the signal strength formatted as a percentage, e.g. 72 becomes "72%".
     */
    override fun onDeviceParams(params: DeviceParams) {
        val wifiStrength = params.wifiStrength
        val netMode = params.netMode
        val host = managerRef as NetworkDiagnosticPresenter
        host.activity.onResultReceived(netMode, "" + wifiStrength + "%")
        // The NVR has no preview start, so the firmware check that follows it runs now.
        host.activity.onPlayStarted()
    }

    override fun onFailure(errorStatus: Int, errorMsg: String) {
        if (routerType == 0) {
            FileLogger.log("ZaldaVo", "ZaldaVo--BellHangUp--\u6302\u65ad\u63a5\u53e3\u8fd4\u56de\u5931\u8d25")
            // Finishes the hang-up screen only while its view is still open, so a screen the user
            // already closed is not finished a second time.
            val presenter = managerRef as ZaldaVoPresenter?
            val host = presenter!!.hostActivity
            if (!host.isViewClose()) {
                host.finish()
            }
        } else if (routerType == 2) {
            val presenter = managerRef as EventVideoPresenter?
            (presenter!!.activity as PlayerListener).onRetry()
        } else if (routerType == 5) {
            throw NullPointerException()
        } else if (routerType == 6) {
            throw NullPointerException()
        } else if (routerType == 13) {
            // Sends an empty list rather than null with the error, so observers of recordListData
            // always receive a list. setValue requires the main thread.
            val host = managerRef as CloudViewModel
            host.recordListData.setValue(BaseData(ArrayList<Any>(), errorStatus, errorMsg))
        } else {
            // Any type not matched above falls here, and its error arrives as BaseData with null
            // data. postValue lets this run off the main thread.
            val host = managerRef as CloudPackageViewModel
            host.serviceData.postValue(BaseData<AllDeviceServiceInfo>(null, errorStatus, errorMsg))
        }
    }

    /**
     * Three paths: type 4 parses alert message texts, type 9 opens the privacy policy page, and
     * every other type handles a family-join lookup result.
     */
    override fun onData(o: Any?) {
        if (routerType == 4) {
            try {
                // Expects a body shaped like {"result":{"msg":[...]}}; any missing key surfaces as
                // a JSONException, which is printed and reported to the view as null items.
                val messages = SafeJsonObject((o as ResponseData).body, 0).getObject("result").getArray("msg")
                // Each array element goes through toString, so non-string entries reach the view
                // as text; an empty array yields an empty list, not null.
                val list = ArrayList<String>()
                for (i in 0 until messages.length()) {
                    list.add(messages.get(i).toString())
                }
                ((managerRef as AlertMessagePresenter).fragment as HuntingPreviewView).onItemsLoaded(list)
            } catch (e: JSONException) {
                e.printStackTrace()
                ((managerRef as AlertMessagePresenter).fragment as HuntingPreviewView).onItemsLoaded(null)
            }
            return
        }
        if (routerType == 9) {
            val data = o as AppConfigData
            val holder = managerRef as FragmentHolder
            val context = holder.activity as InputAccountActivity
            // Opens the policy URL from the fetched app config in a web view of type 1, titled
            // with the register-protocol privacy string. Loading is dismissed only after the
            // launch.
            CommonWebViewActivity.startWebViewWithType(
                1, context, data.privacyPolicy,
                context.getString(R.string.user_register_protocol_privacy)
            )
            (holder.activity as InputAccountActivity).dismissLoading()
            return
        }
        // Treats the result as the account found for sharing and opens the contact search result
        // page with it.
        val join = o as FenrofenFamilyToJoin
        val activity = managerRef as InputShareAccountActivity
        activity.dismissLoading()
        InputShareAccountActivity.shareDeviceWithAccount(activity, join.userName, join.userAccount, join.imageUrl)
        // Both extras must be written before startPage, which sends this same extras bundle to
        // ContactSearchResultActivity.
        activity.extras.putSerializable("key_home_share_data", join)
        activity.extras.putInt("activityType", 71)
        activity.startPage(ContactSearchResultActivity::class.java, activity.extras)
    }

    /**
     * Type 1 drives the bell presenter's Handler; any other type restarts the hunting camera
     * connection. That second path repeats the one in onSuccess(String).
     */
    override fun onName(o: String) {
        if (routerType == 1) {
            val bell = managerRef as ZaldaVoCallback
            val handler = bell.presenter.handler
            if (handler != null) {
                // Both messages go to the same Handler in sequence, so 4103 is handled before
                // 4113. The second carries the received name as obj and 2 in arg1.
                handler.sendEmptyMessage(4103)
                val playMsg = Message.obtain()
                playMsg.what = 4113
                playMsg.obj = o
                playMsg.arg1 = 2
                bell.presenter.handler!!.sendMessage(playMsg)
            }
        } else {
            // Reconnects only while sound is off. When the holder has no player, the listener gets
            // "CameraPlayer is null" through onName instead of a connection attempt.
            val recorder = managerRef as HuntingRecorder?
            if (!recorder!!.soundOn) {
                val holder = recorder.playerHolder
                val listener = PrtpConnectListener(recorder, 1)
                val player: PrtpCameraPlayer? = holder.cameraPlayer
                if (player == null) {
                    FileLogger.log(holder.tag, "--->startScan--CameraPlayer is null")
                    listener.onName("CameraPlayer is null")
                } else {
                    // The relay wraps the listener so that the connect result comes back through
                    // MainThreadResultRelay instead of reaching the listener directly.
                    player.connect(null, MainThreadResultRelay(listener, 1))
                }
            }
        }
    }

    override fun onRefresh(o0_: RefreshSource) {
        // Resets paging to page 1 before onBeforeLoad, so a pull-to-refresh reloads the feedback
        // list from its start.
        val host = managerRef as ProblemFeedBackListActivity?
        host!!.currentPage = 1
        host.onBeforeLoad()
    }

    /**
     * Three outcomes per row: a sound toggle updates and saves the push config, an open request
     * only prompts, and any other change updates the AI enable settings.
     */
    override fun onFlagsChanged(pos: Int, isCheck: Boolean, isOpen: Boolean, isSound: Boolean) {
        val receiver = managerRef as AiAnalyzeCategoryCustomActivity?
        val mutableList = receiver!!.aiItems
        if (isSound) {
            // Creates the push config lazily on first use, so the first toggle starts from an
            // empty JSON object.
            if (receiver.pushConfig == null) {
                receiver.pushConfig = SafeJsonObject()
            }
            val config = receiver.pushConfig
            if (config != null) {
                // Maps the row's aiType to its push key. For example, aiType 3 with isCheck true
                // stores "#pet": 1. Types without a case, including 1, fall back to "#people", and
                // 99 uses "!other_motion".
                val keys = when ((mutableList[pos] as SettingAiItemBean).aiType) {
                    2 -> "#car"
                    3 -> "#pet"
                    4 -> "#package"
                    5 -> "#cry"
                    6 -> "#bark"
                    7 -> "#wild_animal"
                    8 -> "#bird"
                    9 -> "#shot"
                    10 -> "#glassbroken"
                    11 -> "#babyfaceocc"
                    12 -> "#babyfacedown"
                    13 -> "#deer"
                    14 -> "#turkey"
                    15 -> "#wolf"
                    16 -> "#bear"
                    17 -> "#wild_cat"
                    18 -> "#wild_boar"
                    19 -> "#fire"
                    20 -> "#fall"
                    21 -> "#babysmile"
                    22 -> "#baby"
                    23 -> "#babyvomit"
                    99 -> "!other_motion"
                    else -> "#people"
                }
                config.put(keys, if (isCheck) 1 else 0)
            }
            FileLogger.log("tttttt----", receiver.pushConfig.toString())
            (mutableList[pos] as SettingAiItemBean).setPushCheck(isCheck)
            // Saves the whole config as one JSON string, not just the changed key, so every
            // earlier toggle is written again.
            receiver.savePushConfig(receiver.pushConfig.toString())
            return
        }
        if (isOpen) {
            AiAnalyzeCategoryCustomActivity.promptEnable(receiver)
            return
        }
        // The check flag is set on the bean before buildEnableJson runs, because that call reads
        // the same list and must see the new state.
        receiver.showLoadingDialog(true)
        (mutableList[pos] as SettingAiItemBean).setCheck(isCheck)
        receiver.aiViewModel().updateAiSettings(AiSettingUtils.buildEnableJson(receiver.aiConfig, mutableList))
    }

    /**
     * Runs managerRef's SQL strings in one transaction and emits true only when all of them
     * succeed.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val database = RecentContactStore.getDatabase()
        val statements = managerRef as List<*>
        var succeeded = false
        // Locks on the database holder, so this batch is serialized with any other code that
        // synchronizes on the same object.
        synchronized(database) {
            val open = (database.database as SQLiteDatabase).isOpen
            // If the database is closed, nothing runs and false is emitted.
            if (open) {
                (database.database as SQLiteDatabase).beginTransaction()
                // Any failing statement skips setTransactionSuccessful, so endTransaction rolls
                // back the whole batch and false is emitted. An empty list commits nothing and
                // emits true.
                try {
                    for (statement in statements) {
                        (database.database as SQLiteDatabase).execSQL(statement as String)
                    }
                    (database.database as SQLiteDatabase).setTransactionSuccessful()
                    succeeded = true
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    (database.database as SQLiteDatabase).endTransaction()
                }
            }
        }
        emitter.onNext(succeeded)
    }

    /**
     * Only position 0 reacts, by showing the tip dialog (type 14, the plan list of
     * CloudServicePlan2Activity, which no file constructs, stands in the second copy).
     */
    override fun onItemClick(pos: Int) {
        if (pos == 0) {
            val context = managerRef as Hunting4gServicePlanActivity
            // Shows a notice dialog with a purchased-data tip and a single acknowledge button,
            // handled by DialogActionHandler with action 2.
            DialogUtils.showTipDialogWithNotice(
                context,
                context.getString(R.string.privacy_policy_kind_tips),
                context.getString(R.string.service_hunt_data_purchased_tip),
                context.getString(R.string.com_i_see),
                DialogActionHandler(2)
            )
        }
    }

    /**
     * Type 0 handles a successful hang-up; any other type handles a saved feed plan on
     * ValviViaPlanInfoActivity.
     */
    override fun onSuccess() {
        if (routerType == 0) {
            FileLogger.log("ZaldaVo", "ZaldaVo--BellHangUp--\u6302\u65ad\u63a5\u53e3\u8fd4\u56de\u6210\u529f")
            val presenter = managerRef as ZaldaVoPresenter
            val host = presenter.hostActivity
            if (!host.isViewClose()) {
                host.dismissLoading()
                host.finish()
            }
            return
        }
        val host = managerRef as ValviViaPlanInfoActivity
        host.dismissLoading()
        val deviceInfo = host.deviceInfo
        // Sets a process-wide system property keyed by the device serial as a changed flag. A null
        // deviceInfo gives the key "petNewFeedPlanChangenull".
        System.setProperty("petNewFeedPlanChange" + deviceInfo?.snNum, "true")
        host.finish()
    }

    override fun onSuccess(s2: MutableList<*>) {
        // Wraps the fetched records in a success BaseData. setValue requires the main thread.
        val host = managerRef as CloudViewModel
        host.recordListData.setValue(BaseData(s2))
    }

    override fun onPermissionGranted() {
        // Types 17 and 19 open ShortVideoActivity with request code 1, so each host gets the
        // recording back in its own activity result. All other types save the transfer QR code.
        if (routerType == 17) {
            (managerRef as CustomerServiceActivity).startActivityForResultTo(ShortVideoActivity::class.java, 1)
        } else if (routerType == 19) {
            val host = managerRef as ProblemFeedbackActivity?
            host!!.startActivityForResultTo(ShortVideoActivity::class.java, 1)
        } else {
            val host = managerRef as TransferQRCodeActivity?
            host!!.saveQrCode()
        }
    }

    /**
     * Types 17 and 19 only show a permission toast (the storage refusal of other types stands in the
     * second copy: no file hands in a router of another type as a PermissionCallback).
     */
    override fun onPermissionDenied() {
        if (routerType == 17) {
            val host = managerRef as CustomerServiceActivity?
            host!!.showToast(R.string.toast_need_permission)
        } else if (routerType == 19) {
            val host = managerRef as ProblemFeedbackActivity?
            host!!.showToast(R.string.toast_need_permission)
        }
    }

    override fun onSdCard(o0_: SDCardInfo?) {
        val host = managerRef as ChimeSdFormatPresenter?
        host!!.handler.post(DispatchTask(16, this, o0_))
    }

    override fun onServiceInfo(info: AllDeviceServiceInfo) {
        val host = managerRef as CloudPackageViewModel
        // Posts a success BaseData from any thread; failures reach the same LiveData through
        // onFailure's final branch.
        host.serviceData.postValue(BaseData(info))
    }

    /**
     * Sets up event video playback from the camera and its alarm list. Only the first list entry
     * is read, so the list must not be empty; a null first entry makes the player retry instead.
     */
    override fun onCameraList(info: CameraInfo, list: ArrayList<*>) {
        val presenter = managerRef as EventVideoPresenter
        val activity = presenter.activity
        presenter.cameraInfo = info
        presenter.supportsPlayback = CameraInfoUtils.hasFourMscEntries(info)
        val message = list[0] as DeviceAlarmMessage?
        presenter.alarmMessage = message
        if (message == null) {
            (activity as PlayerListener).onRetry()
            return
        }
        // Marks the message as fetched from the server before the device record is refreshed and
        // the playback controller is built.
        message.setFromServer(true)
        DeviceManager.getInstance().refreshDeviceByInfo(info, ListCodec())
        val createDate = message.createDate
        presenter.timeText = createDate
        presenter.parseTimeString(createDate)
        val soundPrefs = presenter.context.getSharedPreferences("SOUNDINFOS", 0)
        presenter.soundPrefs = soundPrefs
        // The sound preference is stored per device serial in SOUNDINFOS and defaults to off for
        // unseen devices.
        presenter.isSoundEnabled = soundPrefs.getBoolean(info.snNum, false)
        @Suppress("UNCHECKED_CAST")
        val videoUrl = message.videoUrl as ArrayList<VideoInfo>?
        val videoList = videoUrl ?: ArrayList<VideoInfo>()
        presenter.videoDuration = message.videoDuration
        // Treats the cloud service as active only while cloudEndTime is later than the current
        // time in milliseconds.
        presenter.cloudServiceEnabled = info.cloudEndTime > System.currentTimeMillis()
        // For example, a difference of 61 sets needCache to true, while exactly 60 leaves it
        // false.
        val diffTime = CommonUtils2.secondsSince(message.createDate)
        FileLogger.log("diffTime", "" + diffTime)
        // A message older than 60 by the elapsed-time helper's unit is cached (needCache).
        val expired = diffTime > 60L
        presenter.needCache = expired
        val view = presenter.activity
        // A multi-view player gets all its video views (getSurfaceViews, the multi layout's
        // views); otherwise a single-element array wraps the one view.
        presenter.videoController = CloudPlaybackController(
            presenter, view as PlayerListener, presenter.context, expired, message, videoList,
            if ((view as LockLogView).isMultiScreen()) (activity as PlayerListener).getSurfaceViews()
            else arrayOf<IjkVideoView>((activity as PlayerListener).getVideoView())
        )
        // The record options wait for the camera, which a push launch learns only here.
        presenter.loadRecordOptions()
    }

    /**
     * Error paths per type: 4 reports null items, 7 posts UI action 26 to the Handler, 8 ignores
     * the error, 21 shows the raw message, 9 shows it and stops loading, and any other type falls
     * back to the share screen.
     */
    override fun onError2(status: Int, errorMsg: String?) {
        if (routerType == 4) {
            val dataTask = managerRef as AlertMessagePresenter
            (dataTask.fragment as HuntingPreviewView).onItemsLoaded(null)
            return
        }
        if (routerType == 7) {
            val dataTask = managerRef as ChimeSdFormatPresenter?
            dataTask!!.handler.post(UiActionRunnable(this, 26))
            return
        }
        if (routerType == 8) {
            return
        }
        if (routerType == 21) {
            val dataTask = managerRef as ValviViaPlanInfoActivity?
            dataTask!!.dismissLoading()
            CommonUtils2.showToast(errorMsg, true)
            return
        }
        if (routerType == 9) {
            val dataTask = managerRef as FragmentHolder
            val dialog = dataTask.activity as InputAccountActivity?
            dialog!!.showMessage(errorMsg)
            val loading = dataTask.activity as InputAccountActivity?
            loading!!.dismissLoading()
            return
        }
        val dataTask = managerRef as InputShareAccountActivity?
        dataTask!!.dismissLoading()
        // Builds the shown text from the status code only; errorMsg is not used on this path.
        dataTask.showMessage(CommonUtils2.getErrorMessage(status, dataTask))
    }

    override fun onSuccess(s2: String) {
        // Type 1 queues message 4112 only when the bell presenter still has a Handler; every other
        // type restarts the hunting camera connection, as in onName.
        if (routerType == 1) {
            val bell = managerRef as ZaldaVoCallback
            val handler = bell.presenter.handler
            if (handler != null) {
                handler.sendEmptyMessage(4112)
            }
            return
        }
        val host = managerRef as HuntingRecorder?
        if (host!!.soundOn) {
            return
        }
        val holder = host.playerHolder
        val listener = PrtpConnectListener(host, 1)
        val player: PrtpCameraPlayer? = holder.cameraPlayer
        if (player == null) {
            FileLogger.log(holder.tag, "--->startScan--CameraPlayer is null")
            listener.onName("CameraPlayer is null")
            return
        }
        player.connect(null, MainThreadResultRelay(listener, 1))
    }
}
