/*
 * Routes calls from many listener interfaces to one target object, and the integer kind picks the
 * cast and the target method for each call. One instance can be handed out as several callback
 * types. Each method casts target to the type it expects, so a dispatcher used as a callback its
 * kind does not match fails with ClassCastException. Several methods ignore kind and assume a
 * single target type. Some results are posted to the main thread through FenrofenExecutors as
 * tasks that receive this dispatcher. The secondary constructor makes a file-backed instance for
 * loadCachedSettings.
 */
package app.device.upgrade

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.camera.core.impl.o000OOo0_2

import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.DeviceTokenCallback
import com.elvifen.module_add_device.view.ResultDispatcher
import com.kongzue.dialogx.util.views.ProgressView
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.KeyValue
import com.fenrofen.base.entity.app_bean.MqttCustomMessageChatBean
import com.fenrofen.device.hunting.view.HuntAlarmMoveActivity
import com.fenrofen.device.hunting.view.HuntCameraSettingActivity
import com.fenrofen.device.hunting.view.HuntPowerOnPwdSetActivity
import com.fenrofen.device.hunting.view.HuntSdCardActivity
import com.fenrofen.device.hunting.view.HuntSleepTimeAddActivity
import com.fenrofen.device.hunting.view.HuntVersionActivity
import com.fenrofen.device.hunting.view.MonitoringPeriodActivity
import com.fenrofen.device.hunting.view.MoreChooseOneActivity
import com.fenrofen.device.hunting.view.RecordMgrActivity
import com.fenrofen.device.hunting.view.TakePhotosMgrActivity
import com.fenrofen.device.quabenia.QuabeNiaPreviewActivity
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.SleepTimeInfo
import com.dormelin.ppsplayer.CameraPlayerListener
import com.dormelin.utils.FenrofenExecutors
import com.dormelin.weeye.view.activity.user.DialogClickListener3
import com.dormelin.weeye.view.fragment.DialogDismissListener

import java.io.File
import java.io.FileInputStream
import java.util.ArrayList

import app.callback10.DataCallback
import app.core.BleLogger
import app.core.GsonUtil
import app.bridge.StreamUtils
import storage.DeploymentTimeBinding
import listener.DispatchListener
import action.ActionCallback
import app.ResultCallback as AppResultCallback
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.hunting.listener.DispatchTask
import app.quabenia.ui.QuabeNiaPreviewViewModel as PreviewDeviceHolder
import app.scene.adapter.SceneHomeAdapter
import app.callback10.ResultListener
import app.ble.TokenFetchCallback
import app.ble.BleSessionManager
import app.callback11.ErrorCallback
import app.callback11.UserRequestManager
import app.callback11.ThumbnailResultTask
import app.callback11.DeviceParamCallback2
import app.callback11.ParamSetCallback2
import app.callback11.DeviceManager
import app.callback.device.ResultCallback as ResultCallback2
import app.callback.device.DeviceParamsCallback
import app.callback.device.CompleteCallback
import app.callback.device.EmptySuccessCallback
import app.fenrofen.http.NetworkClient
import app.fenrofen.http.ResponseData
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import app.callback13.StringCallback
import app.device.DeviceJsonParser
import app.device.FileLogger
import io.reactivex.ObservableOnSubscribe
import app.util.function.ValueConsumer
import app.ui.binding2.CameraPanelBinding
import io.reactivex.ObservableEmitter
import app.devicecontrol.ConnectHelper
import app.ui.adapter.OnIndexClickListener

import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback adapter: [kind] selects how a call is routed to [target].
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    DispatchListener, ActionCallback,
    ValueConsumer, DeviceParamsCallback, OnIndexClickListener, ResultCallback2,
    AppResultCallback, StringCallback, ResultListener, CompleteCallback,
    ObservableOnSubscribe<Any>, CameraPlayerListener, EmptySuccessCallback, ErrorCallback, NetworkClient {

  /**
   * Sets target to a File named "com.crashlytics.settings.json" under the binding's rootDir, with
   * kind 1; loadCachedSettings is the method that reads target as a File.
   */
  constructor(logFileManager: DeploymentTimeBinding) : this(
      File(logFileManager.rootDir as File?, "com.crashlytics.settings.json"),
      1
  )

  /**
   * Kinds 8 and 14 update the UI directly, and 15 and 19 forward to the target. Every other kind,
   * including the file-backed kind 1, is cast to EmptySuccessCallback.
   */
  override fun onSuccess() {
    when (kind) {
      8 -> {
        val activity = target as HuntPowerOnPwdSetActivity
        activity.dismissLoading()
        activity.showToast(R.string.toast_set_success)
        // For kind 8 the password screen first dismisses its loading indicator, then shows the
        // success toast, then closes.
        activity.finish()
      }

      14 -> {
        // The adapter's context must be a BaseActivity, or this cast throws.
        val activity1 = (target as SceneHomeAdapter).context as BaseActivity
        activity1.showToast(R.string.toast_set_success)
      }

      15 -> (target as ResultListener).onSuccess()
      19 -> (target as ResultCallback2).onSuccess()
      else -> (target as EmptySuccessCallback).onSuccess()
    }
  }

  /**
   * Kinds 6 and 8 to 11 show the error text as a toast, and kind 8 also dismisses loading. Kind 19
   * and the default forward code and error unchanged.
   */
  override fun onError2(code: Int, error: String?) {
    when (kind) {
      // For kind 6 the target is an o000OOo0_2 whose OooO0o field is cast to
      // HuntSleepTimeAddActivity.
      6 -> {
        ((target as o000OOo0_2).OooO0o as HuntSleepTimeAddActivity).showToastMessage(
            error
        )
      }

      8 -> {
        val activity = target as HuntPowerOnPwdSetActivity
        activity.dismissLoading()
        activity.showToastMessage(error)
      }

      9 -> (target as HuntVersionActivity).showToastMessage(error)
      10 -> (target as MonitoringPeriodActivity).showToastMessage(error)
      11 -> (target as RecordMgrActivity).showToastMessage(error)
      19 -> (target as ResultCallback2).onError2(code, error)
      else -> (target as EmptySuccessCallback).onError2(code, error)
    }
  }

  /**
   * Ignores kind: sets audioMuted false and checks secondCheckBox, the reverse of onSuccess2; the
   * box is disabled while its state changes and re-enabled afterwards.
   */
  override fun onError() {
    (target as QuabeNiaPreviewActivity).also {
      (it.viewModel as PreviewDeviceHolder).audioMuted=false
      (it.binding as CameraPanelBinding).also {binding ->
        binding.secondCheckBox.isEnabled=false
        binding.secondCheckBox.isChecked=true
        binding.secondCheckBox.isEnabled=true
      }
    }
  }

  override fun onSuccess2() {
    (target as QuabeNiaPreviewActivity).also {
      (it.viewModel as PreviewDeviceHolder).audioMuted=true
      (it.binding as CameraPanelBinding).also {binding ->
        binding.secondCheckBox.isEnabled=false
        // Unchecked here while audioMuted is set true, so the box and the view model agree
        // after audio is turned off.
        binding.secondCheckBox.isChecked=false
        binding.secondCheckBox.isEnabled=true
        // The audio-permission tip is shown only on this path, not in onError.
        it.showToast(R.string.alert_tip_audio_permission)
      }
    }
  }

  /**
   * Ignores code and error and shows the generic failure toast.
   */
  override fun onError7(code: String, error: String) {
    val activity = (target as SceneHomeAdapter).context
    (activity as BaseActivity).showToast(R.string.toast_fail)
  }

  override fun onIndexClick(index: Int) {
    // A click that isFastClick reports as too quick is dropped before index is read.
    if (CommonUtils3.isFastClick()) {
      return
    }

    // Ignores kind; indexes 0 to 3 open a settings screen, and any other index does nothing.
    val huntCameraSettingActivity =target as HuntCameraSettingActivity

    when (index) {
      0-> {
        val bundle: Bundle = Bundle()
        bundle.putString(
            "MORE_CHOOSE_ONE_SEND_TITLE",
            huntCameraSettingActivity.getString(R.string.device_setting_operating_mode)
        )
        bundle.putString(
            "MORE_CHOOSE_ONE_SEND_INTRO",
            huntCameraSettingActivity.getString(R.string.device_setting_camera_operatingmode)
        )
        // MoreChooseOneActivity receives the title, intro, the fixed "246" value and the option
        // list through these bundle keys.
        bundle.putString(
            "MORE_CHOOSE_ONE_DP",
            "246"
        )
        val work_mode = huntCameraSettingActivity.getResources().getStringArray(R.array.hunt_work_mode)
        val list = ArrayList<KeyValue>()
        // Values run opposite to the array order: value 0 takes work_mode[2], 1 takes work_mode[1]
        // and 2 takes work_mode[0], so hunt_work_mode needs at least three entries.
        list.add(
            KeyValue(
                work_mode[2],
                0,
                false
            )
        )
        list.add(
            KeyValue(
                work_mode[1],
                1,
                false
            )
        )
        list.add(
            KeyValue(
                work_mode[0],
                2,
                false
            )
        )
        // Only the entry whose value equals deviceParams.shotType is checked. For example,
        // shotType 2 checks work_mode[0]; a shotType outside 0 to 2 leaves all unchecked.
        for (i in 0 until list.size) {
          list[i].setCheck(false)
          if (list[i].getValue() == huntCameraSettingActivity.deviceParams.shotType) {
            list[i].setCheck(true)
          }
        }
        bundle.putSerializable(
            "MORE_CHOOSE_ONE_SEND_LIST",
            list
        )
        huntCameraSettingActivity.startPage(
            MoreChooseOneActivity::class.java,
            bundle
        )
        return
      }
      1-> {
        huntCameraSettingActivity.startPage(
            TakePhotosMgrActivity::class.java,
            Bundle()
        )
        return
      }
      2-> {
        huntCameraSettingActivity.startPage(
            HuntAlarmMoveActivity::class.java,
            Bundle()
        )
        return
      }
      3-> {
        huntCameraSettingActivity.startPage(
            HuntSdCardActivity::class.java,
            Bundle()
        )
        return
      }
      else-> return
    }
  }

  /**
   * A null deviceParams does nothing in every branch: kind 10 tests it explicitly and the others
   * use ?.also.
   */
  override fun onDeviceParams(deviceParams: DeviceParams?) {
    when (kind) {
      6-> {
        val sleepTimeAddActivity = target as o000OOo0_2
        deviceParams?.also {
          val monitorTime = it.getMonitorTime()
          // An empty or null monitorTime leaves OooO0o0 untouched.
          if (!TextUtils.isEmpty(monitorTime)) {
            try {
              // The JSON array text is parsed into SleepTimeInfo entries, and each startTime and
              // endTime is then replaced by formatHourMinute of its integer value.
              sleepTimeAddActivity.OooO0o0=
                  app.device.JsonListParser.parseSleepTimeInfoList(SafeJsonArray(monitorTime, 0))

              for (i in 0 until (sleepTimeAddActivity.OooO0o0 as ArrayList<*>).size) {
                ((sleepTimeAddActivity.OooO0o0 as ArrayList<*>)[i] as SleepTimeInfo).startTime =
                    CommonUtils2.formatHourMinute(
                        ((sleepTimeAddActivity.OooO0o0 as ArrayList<*>)[i] as SleepTimeInfo).startTime.toInt()
                    )
                ((sleepTimeAddActivity.OooO0o0 as ArrayList<*>)[i] as SleepTimeInfo).endTime =
                    CommonUtils2.formatHourMinute(
                        ((sleepTimeAddActivity.OooO0o0 as ArrayList<*>)[i] as SleepTimeInfo).endTime.toInt()
                    )
              }
            } catch (exception: Exception) {
              // A parse failure or a non-integer time is caught here. Entries converted before the
              // failing one keep their new text, since the list is assigned before the loop.
              exception.printStackTrace()
            }
          }
        }
      }

      9 ->
        deviceParams?.also {
          // For kind 9 the params go to a DispatchTask of type 1 that runs on the main thread with
          // this dispatcher.
          FenrofenExecutors.runOnMainThread(DispatchTask(1, this, it))
        }

      10 -> {
        val monitoringPeriodActivity = target as MonitoringPeriodActivity
        // Kind 10 does nothing unless handler19 exists.
        if (deviceParams != null && monitoringPeriodActivity.handler19 != null) {
          FileLogger.logWarn(
              "PrtpDeviceController",
              GsonUtil.toJson(deviceParams)
          )
          // The params are stored before message 100 is sent, so whatever handles 100 finds the
          // new params on the activity.
          monitoringPeriodActivity.deviceParams = deviceParams
          var message1=monitoringPeriodActivity.handler19
          message1?.sendEmptyMessage(100)
        }
      }

      else -> {
        val recordMgrActivity = target as RecordMgrActivity
        deviceParams?.also {
          // Unlike kind 10, the params are stored even when handler20 is null; only the message
          // depends on the handler.
          recordMgrActivity.deviceParams = deviceParams
          FileLogger.logWarn(
              "PrtpDeviceController",
              GsonUtil.toJson(deviceParams)
          )

          var message=recordMgrActivity.handler20
          message?.run {
            message?.sendEmptyMessage(100)
          }
        }
      }

    }
  }

  /**
   * Kind 13 posts 4113 to the view model's main handler unless it is destroyed. Other kinds read a
   * numeric code out of errorMsg.
   */
  override fun onName(errorMsg: String) {
    when (kind) {
      13 -> {
        (target as PreviewDeviceHolder).also {
          if (!it.destroyed) {
            it.mainHandler.sendEmptyMessage(4113)
          }
        }
      }

      else -> {

        val connectHelper = target as ConnectHelper

        val type = connectHelper.strokeColor as DeviceTokenCallback
        // Stays -1 when errorMsg is not JSON or has no code, which leads to the error branch.
        var code = -1

        try {
          val json = SafeJsonObject(errorMsg, 0)
          code = json.optInt("code", -1)
        } catch (e: JSONException) {
          e.printStackTrace()
        }

        // code -25 sends the bind request again
        if (code == -25) {
          // Retries with the same pending id, text, id map and token callback as
          // onSuccess(String).
          val um = connectHelper.session as UserRequestManager?
          um!!.bindWirelessChime(
              connectHelper.pendingId,
              connectHelper.textColor as String?, connectHelper.idMap as DeviceManager?, type
          )
        } else {
          // The callback gets -1 and the raw errorMsg, not the parsed code.
          type.onError(-1, errorMsg)
        }
      }
    }
  }

  /**
   * Ignores kind; target must implement ResultCallback2.
   */
  override fun onResponse(response: ResponseData) {
    val pushDialog= target as ResultCallback2
    val code = response.resultCode
    // Result code 1001 is the only one treated as success; any other code, with the response
    // message, goes to onError2.
    if (code == 1001) {
      pushDialog.onSuccess()
    } else {
      pushDialog.onError2(code, response.getMessage())
    }
  }

  /**
   * Forwards unchanged, so the result is delivered to the target activity.
   */
  override fun startActivityForResult(intent: Intent, request: Int) {
    (target as Activity).startActivityForResult(intent, request)
  }

  /**
   * Ignores kind. Every message is logged under the activity's class name, but the two-button
   * dialog appears only while the activity is resumed and the msgid is "226".
   */
  override fun accept(force: Any?) {
    val forceUpgrade= target as BaseActivity
    val message = force as MqttCustomMessageChatBean
    FileLogger.logWarn(forceUpgrade.className, "accept: $message")
    if (forceUpgrade.isResumed && message.getMsgid() == "226") {
      // The view button gets DialogClickListener3 with type 2, this dispatcher and the message;
      // the ignore button gets DialogDismissListener 25.
      CommonUtils2.showTwoButtonDialog(
          forceUpgrade,
          forceUpgrade.getString(R.string.com_customer_msg),
          forceUpgrade.getString(R.string.com_customer_unread_tip),
          forceUpgrade.getString(R.string.com_view),
          DialogClickListener3(2, this, message),
          forceUpgrade.getString(R.string.com_ignore),
          DialogDismissListener(25),
          true
      )
    }
  }


  /**
   * Success and failure post the same ThumbnailResultTask to the main thread, told apart only by
   * the last argument: 0 with the result, 1 with the error text.
   */
  override fun PPSuccessHandler(result: String?) {
    FenrofenExecutors.runOnMainThread(ThumbnailResultTask(this, result, 0))
  }

  override fun PPFailureError(error: String?) {
    FenrofenExecutors.runOnMainThread(
        ThumbnailResultTask(
            this,
            error,
            1
        )
    )
  }

  /**
   * Progress updates for a view not attached to a window are dropped.
   */
  override fun setProgress(offset: Float) {
    (target as ProgressView).also {
      if (!it.isAttachedToWindow) {
        return
      }

      it.progress(offset)
      // Invalidating after progress asks the view to redraw with the new value.
      it.invalidate()
    }
  }

  /**
   * Kind 13 posts 4112, the success counterpart of 4113 in onName. Other kinds ignore successMsg
   * and call bindWirelessChime with the ConnectHelper's stored values.
   */
  override fun onSuccess(successMsg: String) {
    when (kind) {
      13 -> {
        (target as PreviewDeviceHolder).also {
          if (!it.destroyed) {
            it.mainHandler.sendEmptyMessage(4112)
          }
        }
      }

      else -> {
        val connectHelper = target as ConnectHelper

        val um = connectHelper.session as UserRequestManager?
        um!!.bindWirelessChime(
            connectHelper.pendingId,
            connectHelper.textColor as String?, connectHelper.idMap as DeviceManager?, connectHelper.strokeColor as DeviceTokenCallback
        )
      }
    }
  }

  /**
   * The integer code becomes a string for both targets: kind 15 goes to ResultListener.onError7
   * and every other kind to DataCallback.onError6.
   */
  override fun onFailure(code: Int, errorMsg: String) {
    when(kind){
      15->{
        target as ResultListener
        target.onError7(code.toString(),errorMsg)
      }
      else->{
        target as DataCallback
        target.onError6(code.toString(),errorMsg)
      }
    }

  }

  /**
   * A disposed emitter gets nothing.
   */
  override fun subscribe(callback: ObservableEmitter<Any>) {
    val sessionManager = target as BleSessionManager
    if (callback.isDisposed()) {
      return
    }
    // When playOnLoad is false, an empty string is emitted and the stream completes at once, with
    // no BLE request.
    if (!sessionManager.session.playOnLoad) {
      callback.onNext("")
      callback.onComplete()
      return
    }
    // On this path the emitter is passed to TokenFetchCallback and nothing is emitted here.
    BleLogger.log("need get token from ble!")
    // command 274 asks the device for the token over BLE
    sessionManager.sendRequest(274, null, TokenFetchCallback(this, callback))
  }

  /**
   * The code passed on is always -1. Kinds 21, 23 and 27 go to DeviceParamCallback2, kind 24 to
   * ResultDispatcher, and kinds 25, 26 and the default to ParamSetCallback2.
   */
  override fun onError(error: String?) {
    when (kind) {
      21 -> (target as DeviceParamCallback2).onError(-1, error)
      23 -> (target as DeviceParamCallback2).onError(-1, error)
      24 -> (target as ResultDispatcher).onError(-1, error)
      25 -> (target as ParamSetCallback2).onError(-1, error)
      26 -> (target as ParamSetCallback2).onError(-1, error)
      27 -> (target as DeviceParamCallback2).onError(-1, error)
      else -> (target as ParamSetCallback2).onError(-1, error)
    }
  }

  /**
   * Returns the parsed settings file, or null when the file is missing or cannot be read or
   * parsed; exceptions are logged, not thrown.
   */
  fun loadCachedSettings(): JSONObject? {
    var fis: FileInputStream? = null
    // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE, so these messages are written only when that
    // tag is enabled at that level.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
    }
    try {
      val file = target as File
      if (!file.exists()) {
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
          Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
        }
        return null
      }
      fis = FileInputStream(file)
      val settingsStr = StreamUtils.readString(fis)
      return JSONObject(settingsStr)
    } catch (e: Exception) {
      Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
      return null
    } finally {
      // Runs on every path, including the early return for a missing file, where fis is still
      // null.
      StreamUtils.closeQuietly(fis, "Error while closing settings cache file.")
    }
  }

}
