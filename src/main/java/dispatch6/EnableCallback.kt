/*
 * Routes the answers of many asynchronous callback interfaces to one host object. The integer kind
 * picks which host type target is cast to and which reaction runs. Each method casts target to the
 * type it expects, so a callback built with a kind that does not fit its target fails with
 * ClassCastException on its first call. Several methods switch on the same kind values. Kinds 0
 * and 1 turn success and failure into handler messages, kind 6 drives PreviewService's single
 * retry, and kind 2 feeds the cloud message presenter. Most reactions write the host's fields
 * directly, so the order of those writes is what the host's UI sees.
 */
package dispatch6

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.callback.device.AlarmListCallback
import app.callback.device.CodeErrorCallback
import app.callback.device.DeviceParamsCallback
import app.callback.device.ObjectCallback
import app.callback.device.PurchasableDeviceCallback
import app.callback.device.ResultCallback
import app.cloud.devices.CloudPayPresenter
import app.cloud.select.CloudPayResultRunnable
import app.cloud.select.ItemClickCallback
import app.cloud.select.OrientationMap
import app.cloud.callback.AiSettingUtils
import app.cloud.callback.CloudViewModel
import app.cloud.callback.ServiceDeviceCallback
import com.velrizo.smarteye.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.sdk.bean.CustomerStatusBean
import com.fenrofen.sdk.bean.DeviceAlarmMessage
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.ServiceDevice
import com.fenrofen.sdk.bean.ServiceDeviceCanBePurchased
import com.dormelin.weeye.bean.DeviceShareInfoForMultiSelect
import com.dormelin.weeye.service.PreviewService
import com.dormelin.weeye.view.PlaybackCloudNewBlackFragment
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceDetailsActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlan2Activity
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackTopicActivity
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmActivity
import com.dormelin.weeye.view.activity.setting.WirelessChimeSettingActivity
import com.dormelin.weeye.view.activity.setting.chime.ChimeDeviceHealthActivity
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity
import com.dormelin.weeye.view.fragment.AlarmQueryParams as AiSummaryListFragmentCallback
import com.dormelin.weeye.view.fragment.SdFileCallback
import com.tencent.mm.opensdk.channel.OooO00o_2
import app.device.CameraInfoUtils
import app.device.FileLogger
import app.device.PreferenceStore
import app.util.function.ValueConsumer
import app.customer.CustomerPageHolder
import app.chime.DialogActionHandler
import app.callback7.CompletionCallback
import app.callback7.GooglePayHelper
import app.callback7.ModeCallback
import app.callback7.ModeInfo
import kotlin.NoWhenBranchMatchedException
import logging.LogUtil
import app.zaldavo.AlertMessagePresenter
import app.zaldavo.CameraPlayPresenter as CloudAlertMessagePresenter
import app.zaldavo.PlayVideoControlMode
import app.zaldavo.PlayerListener
import app.zaldavo.HuntingPreviewView
import app.callback11.SettingsHelper as ChannelUtils
import app.callback11.MainThreadResultRelay as DownloadCallbackAdapter
import app.playback.PlaybackCloudControlMode
import app.dispatch3.DispatchRunnable as ErrorCodeRunnable
import app.AppSession
import app.device.callbacks.UiActionRunnable as CountdownRunnable
import app.callback13.StringCallback
import app.photography.PlayBackDownloadCallback
import app.photography.PlayBackMediaPlayerListener
import app.photography.TimeLapseViewModel
import app.dispatch6.DeviceSettingPage as ActivityHolder2
import app.dispatch6.DeviceSettingActions as DeviceParamsHolder
import ai.elvetix.ToggleCallback
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.ConfigUtils
import app.util.DialogUtils

/**
 * Shared callback whose behaviour is chosen by [kind]; [target] is the object it acts on.
 */
class EnableCallback(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : ResultCallback,
    SdFileCallback,
    AlarmListCallback,
    DeviceParamsCallback,
    StringCallback,
    ObjectCallback,
    ValueConsumer,
    ToggleCallback,
    ServiceDeviceCallback,
    PurchasableDeviceCallback,
    ModeCallback,
    CompletionCallback,
    CodeErrorCallback,
    OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener,
    ItemClickCallback {

  /**
   * The no-argument form leaves target null and kind at 27, which matches no explicit branch, so
   * every kind switch takes its default path. target is a var, so it can be assigned later, and it
   * must be set before any default branch that casts it runs.
   */
  constructor() : this(null, 27)

  private fun ignoreFailure(
    code: Int,
    message: String?,
  ) {
  }

  /**
   * Failure half of the result callback; onFailure (for every kind but 4) and reportError also
   * land here. For kinds 0 and 1 the messages 2002 and 2008 pair with 2001 and 2007, which
   * onSuccess sends for the same kinds.
   */
  override fun onError2(
    errorCode: Int,
    errorMsg: String?,
  ) {
    when (kind) {
      0 -> {
        val holder = target as ActivityHolder2
        val handler = holder.handler
        // A message is sent only when a handler exists and the SoundLightAlarmActivity is not
        // finishing or destroyed; otherwise the failure is dropped without any other trace.
        if (handler != null && !(holder.activity as SoundLightAlarmActivity).isFinishingOrDestroyed) {
          handler.sendEmptyMessage(2002)
        }
      }

      1 -> {
        val holder = target as ActivityHolder2
        // Same rule as kind 0, but the holder must belong to a WirelessChimeSettingActivity, and
        // holder.handler is read twice instead of once.
        if (holder.handler != null && !(holder.activity as WirelessChimeSettingActivity).isFinishingOrDestroyed) {
          holder.handler.sendEmptyMessage(2008)
        }
      }

      // Kind 5 swallows the failure: nothing is shown, logged or stored.
      5 -> {
      }

      7 -> {
        // Kind 7 puts the customer page into its offline state with the same steps as the offline
        // branch of onData: generic title, online false, reconnection view off, adapter disabled.
        val customerPageHolder = target as CustomerPageHolder
        customerPageHolder.activity.setTitleText(customerPageHolder.context.resources.getString(R.string.com_customer_service))
        customerPageHolder.online = false
        val customerServiceActivity = customerPageHolder.activity
        customerServiceActivity.reconnectionDescView = false
        customerServiceActivity.adapter.enabled = false
        // A tip is scheduled only while tipText is empty, so a second failure that arrives after
        // tipText has been set schedules nothing more.
        if (TextUtils.isEmpty(customerPageHolder.tipText)) {
          CustomerPageHolder.scheduleTip(customerPageHolder)
        }
      }

      // Failure reaches the view model as BaseData(false, errorCode, errorMsg); onSuccess's
      // default branch writes the matching BaseData(true) to the same resultLive.
      23 -> {
        (target as TimeLapseViewModel).resultLive
          .setValue(BaseData(false, errorCode, errorMsg))
      }

      else -> {
        // Every kind without its own branch, including 27, only logs errorMsg; target is not
        // touched.
        LogUtil.logError(
          "--->getSdRecordDownloadByIdProgress--onFailed: ",
          errorMsg,
          "tag",
        )
      }
    }
  }

  /**
   * Download progress for time-lapse playback. progress is a percentage that is shown straight in
   * the loading dialog, e.g. 42 gives the downloading text followed by "...42%".
   */
  override fun onCode(progress: Int) {
    OooO00o_2.OooOOOo(
      progress,
      "--->getSdRecordDownloadByIdProgress: ",
      "tag",
    )
    val activity = target as TimeLapsePlayBackActivity
    val helper = activity.playbackManager
    activity.showLoadingDialog(activity.getString(R.string.com_downloading) + "..." + progress + "%")
    // At 100 or more the download counts as finished: the pending delayed runnable is cancelled
    // and control moves on to playback by download id.
    if (progress >= 100) {
      val downloadRunnable = activity.delayedRunnable
      if (downloadRunnable != null) {
        // The field is cleared before removeCallbacks, so a repeated progress of 100 finds null
        // and removes nothing a second time.
        activity.delayedRunnable = null
        activity.surfaceView.removeCallbacks(downloadRunnable)
      }
      // If the playback helper is not ready, the work is handed to runWhenReady with a
      // PlayBackMediaPlayerListener, and this call never reaches controlPlaybackDownloadById.
      if (!helper.isReady) {
        helper.runWhenReady(PlayBackMediaPlayerListener(activity))
        return
      }
      val downloadIndex = activity.lastState
      // A negative lastState means no download index is known, and nothing is sent to the player.
      if (downloadIndex >= 0) {
        val downloadCallback = PlayBackDownloadCallback(activity, 1)
        val player = helper.cameraPlayer
        // With no CameraPlayer the failure is logged and also reported through the same
        // PlayBackDownloadCallback's onName, so the caller gets one error path either way.
        if (player == null) {
          FileLogger.logError(helper.tag, "--->controlDownloadPlayback--CameraPlayer is null")
          downloadCallback.onName("CameraPlayer is null")
          return
        }
        player.controlPlaybackDownloadById(0, downloadIndex, 3, DownloadCallbackAdapter(downloadCallback, 0))
      }
    }
  }

  /**
   * Stores whatever list arrives, even null, as the control mode's aiFilterList, without checking
   * element types, and then always runs queryDeviceSetting. The setting query therefore starts
   * only once the list is in place.
   */
  override fun onList(items: ArrayList<*>?) {
    val controlMode = target as PlayVideoControlMode
    // The reply list is kept first; the leave-message query then appends to it (ivr > 0).
    @Suppress("UNCHECKED_CAST")
    controlMode.aiFilterList = items as ArrayList<Any?>?
    controlMode.queryDeviceSetting()
  }

  /**
   * Failure with a message. Kind 6 is PreviewService's failure path and retries at most once;
   * every other kind only shows errorMsg as a toast.
   */
  override fun onName(errorMsg: String?) {
    when (kind) {
      6 -> {
        val builder = StringBuilder("deviceController-\u6253\u6d1e\u5931\u8d25:")
        val svc = target as PreviewService
        ChannelUtils.appendAndLog(builder, svc.deviceController, "PreviewService")
        // Retrying needs a live service and reconnectCount below 1. The first failure bumps the
        // count to 1 and posts hideRunnable 2000 ms later. A second failure, or any failure after
        // destruction, stops the service.
        if (!svc.destroyed && svc.reconnectCount < 1) {
          ChannelUtils.appendAndLog(
            StringBuilder("deviceController-\u6253\u6d1e\u91cd\u8bd5:"),
            svc.deviceController,
            "PreviewService",
          )
          // The count rises before the retry is posted and before the log line, so the first retry
          // logs retryCount 1.
          svc.reconnectCount = svc.reconnectCount + 1
          svc.handler.postDelayed(svc.hideRunnable, 2000L)
          OooO00o_2.OooOo0o(
            StringBuilder("deviceController-retryCount:"),
            "PreviewService",
            svc.reconnectCount,
          )
        } else {
          // stopSelf is the only outcome once the single retry has been used.
          svc.stopSelf()
        }
      }

      else -> {
        CommonUtils2.showToast(errorMsg, true)
      }
    }
  }

  /**
   * For kind 4, a data failure still calls queryDeviceSetting, so the PlayVideoControlMode query
   * chain goes on after an error. Any other kind posts BaseData with null data plus code and
   * message to purchasableDeviceData.
   */
  fun onDataFailed(code: Int, message: String?) {
    when (kind) {
      4 -> (target as PlayVideoControlMode).queryDeviceSetting()
      else -> (target as CloudViewModel).purchasableDeviceData.postValue(BaseData<ServiceDeviceCanBePurchased>(null, code, message))
    }
  }

  /**
   * Customer service status answer; a null bean is allowed and counts as offline.
   */
  override fun onData(value: Any?) {
    val item = value as CustomerStatusBean?
    val customerPageHolder = target as CustomerPageHolder
    val customerPageHolder2 = customerPageHolder.handler
    val customerServiceActivity = customerPageHolder.activity
    // Message 300 is queued 60000 ms ahead on every answer, before the status check, so it is
    // scheduled whether the result is online or offline.
    customerPageHolder2.sendEmptyMessageDelayed(300, 60000L)
    // Only the exact string "online" counts as online. A null bean, a blank status or "Online"
    // with a capital O all take the offline branch.
    if (item == null || CommonUtils.isBlank(item.status) || item.status != "online") {
      customerServiceActivity.setTitleText(
        customerPageHolder.context.resources.getString(R.string.com_customer_service),
      )
      customerPageHolder.online = false
      customerServiceActivity.reconnectionDescView = false
      customerServiceActivity.adapter.enabled = false
      if (TextUtils.isEmpty(customerPageHolder.tipText)) {
        CustomerPageHolder.scheduleTip(customerPageHolder)
      }
    } else {
      // The online branch does not touch the title, so whatever title was set before stays.
      customerPageHolder.online = true
      customerServiceActivity.reconnectionDescView = true
      customerServiceActivity.adapter.enabled = true
    }
  }

  /**
   * Any completion closes the pay presenter's loading view, with no success or failure
   * distinction.
   */
  override fun onComplete() {
    (target as CloudPayPresenter).dismissLoading()
  }

  /**
   * Result of a device message query. Kind 2 finishes the cloud message load and shows tip as a
   * toast. Other kinds finish the fragment's load and show the error text for error.
   */
  override fun onDeviceResult(
    success: Boolean,
    eventList: AiSummaryListFragmentCallback?,
    error: Int,
    tip: String?,
  ) {
    when (kind) {
      2 -> {
        val messagePresenter = target as CloudAlertMessagePresenter
        messagePresenter.playerView.finishCloudMessageLoad(success, true, false)
        messagePresenter.playerView.showPlayToast(tip)
      }

      else -> {
        // The device message list (MessageDeviceFragment) is the presenter's HuntingPreviewView.
        val messagePresenter = target as AlertMessagePresenter
        val fragment = messagePresenter.fragment as HuntingPreviewView
        fragment.onStateChanged(success, true, false)
        val context = messagePresenter.context
        // Without a context no error text is shown, but onStateChanged above has already run.
        if (context != null) {
          fragment.onTitle(CommonUtils2.getErrorMessage(error, context))
        }
      }
    }
  }

  /**
   * Loading is dismissed first. The error code then goes to ErrorCodeRunnable with mode 17, posted
   * to the UI thread so the error display runs there.
   */
  override fun onModeError(errorCode: Int) {
    val activity = target as CloudSelectDevice2Activity
    activity.dismissLoading()
    activity.runOnUiThread(ErrorCodeRunnable(errorCode, activity, 17))
  }

  override fun onToggle(
    itemId: Int,
    isChecked: Boolean,
    invalidate: Boolean,
  ) {
    val categoryActivity = target as AiAnalyzeCategoryCustomActivity
    val items = categoryActivity.items
    if (invalidate) {
      AiAnalyzeCategoryCustomActivity.refreshAll(categoryActivity)
    } else {
      val model = items[itemId] as SettingAiItemBean
      model.setCheck(isChecked)
      categoryActivity.adapter().submit(AiSettingUtils.buildEnableJson(items, categoryActivity.enableList))
    }
  }

  override fun onDeviceParams(params: DeviceParams?) {
    val holder = target as DeviceParamsHolder
    val activity = holder.activity as ChimeDeviceHealthActivity
    // value, the online or offline text that initArgs set, may be null.
    activity.updateDeviceParams(params, holder.value as String?)
  }

  /**
   * Payment finished: loading is dismissed, the Google Pay service's current order number is
   * pushed into orderLive, and then the result screen is posted to the UI thread with an empty
   * bundle.
   */
  override fun onModeCleared() {
    val activity = target as CloudSelectDevice2Activity
    activity.dismissLoading()
    val viewModel = activity.viewModel()
    val currencyOrderNum = GooglePayHelper.getGooglePayService().currencyOrderNum
    viewModel.orderLive.setValue(currencyOrderNum)
    val bundle = Bundle()
    // Selected pay type 2 uses CloudPayResultRunnable mode 0; any other type, including the zero
    // default, uses mode 1.
    if (activity.viewModel().selectedPayTypeOrZero == 2) {
      activity.runOnUiThread(CloudPayResultRunnable(activity, bundle, 0))
    } else {
      activity.runOnUiThread(CloudPayResultRunnable(activity, bundle, 1))
    }
  }

  override fun onModeResult(errorCode: Int, errorMsg: String) {
    val activity = target as CloudSelectDevice2Activity
    activity.dismissLoading()
    // 1203 maps to the subscription-exists text and 1243 to error_1243; every other code gets the
    // order-creation failure text. errorMsg is never shown.
    val messageId =
      when (errorCode) {
        1203 -> R.string.apple_pay_subscription_exist
        1243 -> R.string.error_1243
        else -> R.string.apple_pay_create_order_failed
      }
    DialogUtils.showTipDialog(
      activity,
      null,
      activity.getString(messageId),
      DialogActionHandler(27),
      null,
    )
  }

  /**
   * Whatever errorCode is, the same payment-failed tip is shown with DialogActionHandler 26.
   */
  override fun onModeProgress(errorCode: Int) {
    val activity = target as CloudSelectDevice2Activity
    activity.dismissLoading()
    DialogUtils.showTipDialog(
      activity,
      null,
      activity.getString(R.string.apple_pay_payment_failed),
      DialogActionHandler(26),
      null,
    )
  }

  /**
   * Purchase state handling. Status 0 skips the lookup and shows payment failed. Results 1 and 3
   * show loading and submit the purchase item to the view model, 2 shows a pending text, 4 shows
   * cancelled, and -1 and 5 show failed.
   */
  override fun onModeLoaded(status: Int, item: ModeInfo) {
    val activity = target as CloudSelectDevice2Activity
    when (
      if (status == 0) {
        -1
      } else {
        // Any other status is converted by OooOOO0 and looked up in OrientationMap.indexMap. A
        // status that is missing from the map, or that maps outside -1..5, falls to the else
        // branch and throws NoWhenBranchMatchedException.
        OrientationMap.indexMap[androidx.camera.camera2.internal.o00O0O_2.OooOOO0(status)]
      }
    ) {
      -1 -> {
        activity.showMessage(activity.getString(R.string.apple_pay_payment_failed))
      }

      1 -> {
        activity.setLoadingVisible(true)
        activity.viewModel().submitGooglePurchase(item)
      }

      2 -> {
        activity.showMessage("Purchase.PurchaseState.PENDING")
      }

      3 -> {
        activity.setLoadingVisible(true)
        activity.viewModel().submitGooglePurchase(item)
      }

      4 -> {
        activity.showMessage(activity.getString(R.string.apple_pay_payment_cancelled))
      }

      5 -> {
        activity.showMessage(activity.getString(R.string.apple_pay_payment_failed))
      }

      else -> throw NoWhenBranchMatchedException()
    }
  }

  /** The feedback topic's list reached its end: the next page is loaded. */
  override fun onLoadMore(refreshLayout: RefreshLayout) = onFeedbackUpdated(refreshLayout)

  /**
   * Also reached from onLoadMore. Two calls before a page arrives advance currentPage by two,
   * because each call increments it once before onBeforeLoad.
   */
  fun onFeedbackUpdated(result: RefreshLayout?) {
    val activity = target as ProblemFeedBackTopicActivity
    // The page counter goes up before onBeforeLoad, so the next page is loaded. The result itself is
    // not read.
    activity.currentPage = activity.currentPage + 1
    activity.onBeforeLoad()
  }

  /**
   * Any ServiceDevice answer makes the details screen reload; its content is not read.
   */
  override fun onServiceDevice(obj: ServiceDevice) {
    val activity = target as CloudServiceDetailsActivity
    activity.reload()
  }

  /** The owner, under the names that callers read it by. */
  val activity: Any? get() = target
  /**
   * All three accessors return target itself, so assigning target changes every one of them at
   * once.
   */
  val host: Any? get() = target
  val owner: Any? get() = target

  /** The names that the setting and share callers use for the failure and selection answers. */
  fun reportError(code: Int, message: String?) = onError2(code, message)

  /**
   * Only kind 4 goes to onDataFailed, which re-queries the device setting. Every other kind
   * reaches onError2's kind switch, so kind 4 never gets there through onFailure.
   */
  override fun onFailure(code: Int, message: String?) = if (kind == 4) onDataFailed(code, message) else onError2(code, message)

  fun onShareSelected(position: Int, selected: Boolean) = onItemSelected(position, selected)

  fun onItemSelectChanged(position: Int, selected: Boolean) = onItemSelected(position, selected)

  /**
   * Selection change in the device-share multi-select list. It writes the item's isSelected and
   * then keeps presenter.selectAll and the loader's select-all state in step.
   */
  fun onItemSelected(position: Int, selected: Boolean) {
    val shareActivity = target as DeviceSettingShareActivity
    // When isRegionTest is true, the call becomes onMultiDeleteClick and the item's selection flag
    // is left unchanged.
    if (ConfigUtils.isRegionTest()) {
      shareActivity.onMultiDeleteClick()
      return
    }
    val presenter = shareActivity.mSharePresenter
    (presenter.adapter.data[position] as DeviceShareInfoForMultiSelect).isSelected = selected
    // With selectAll true, only a selection does anything more: the loader gets setSelectAll(true)
    // and selectAll flips to false. A deselection, or a missing loader, leaves both as they were.
    if (presenter.selectAll) {
      if (selected) {
        val shareLoader = presenter.shareLoader
        if (shareLoader != null) {
          shareLoader.setSelectAll(true)
          presenter.selectAll = false
          return
        }
      }
    } else if (!selected) {
      // With selectAll false, a deselection scans the list and stops at the first item still
      // selected. Only when none is left does the loader get setSelectAll(false) and selectAll
      // become true. E.g. after deselecting, [false, false] flips the state but [true, false] does
      // not.
      val iterator = presenter.adapter.data.iterator()
      do {
        if (!iterator.hasNext()) {
          // Nothing is selected any more.
          val shareLoader = presenter.shareLoader
          if (shareLoader != null) {
            shareLoader.setSelectAll(false)
            presenter.selectAll = true
          }
          // The return also happens when the loader is null, so selectAll stays false in that
          // case.
          return
        }
      } while (!(iterator.next() as DeviceShareInfoForMultiSelect).isSelected)
    }
  }

  /**
   * One page of alarm messages. The filter that the request used is compared by identity with the
   * presenter's current page data. A stale answer only closes the loading state and is dropped, so
   * an equal but newly built filter object still counts as stale.
   */
  @Suppress("UNCHECKED_CAST")
  override fun onListResult(
    isLoadMore: Boolean,
    isEnd: Boolean,
    filter: AiSummaryListFragmentCallback,
    list: List<*>,
  ) {
    when (kind) {
      2 -> {
        val messagePresenter = target as CloudAlertMessagePresenter
        if (filter !== messagePresenter.alarmMsgLoader.pageData) {
          messagePresenter.playerView.resetCloudLoading()
          messagePresenter.playerView.finishCloudMessageLoad(isLoadMore, false, false)
          Log.e("MessageDevicePresenter", "data changed,drop pre data! ---")
        } else {
          if (list.isNotEmpty()) {
            val message = list[0] as DeviceAlarmMessage
            val orderTime =
              messagePresenter.cameraInfo.cloudEndTime
            if (messagePresenter.cameraInfo.evt >= 1 && (message.imageAlertType != 6 || orderTime > 0)) {
              messagePresenter.playerView.showCloudHint(false)
            } else {
              messagePresenter.playerView.showCloudHint(false)
            }
          }
          // A message is marked read only when PreferenceStore holds "Y" under its msgID; a
          // missing or different value leaves the flag as it arrived.
          for (i in list.indices) {
            val message = list[i] as DeviceAlarmMessage
            val messageId = message.msgID.toString()
            val value = PreferenceStore.PasswordKeyHasher.getString(messageId)
            if (!CommonUtils.isNullOrEmptyValue(value) && value == "Y") {
              message.setIsRead("Y")
            }
          }
          LogUtil.logInfo(
            StringBuilder("dataListSize=").append(list.size).append(" isLoadMore=")
              .append(isLoadMore).append(" isEnd3="),
            isEnd,
            "dealDbData",
          )
          LogUtil.logInfo(
            StringBuilder("dataListSize2=").append(list.size)
              .append(" isLoadMore= isLoadMore=").append(isLoadMore).append(" isEnd3="),
            isEnd,
            "dealDbData",
          )
          // The adapter data is cleared and refilled even when isLoadMore is true, so after this
          // call the list shows exactly this page.
          val data = messagePresenter.playbackAdapter.data as MutableList<Any?>
          data.clear()
          data.addAll(list)
          messagePresenter.playerView.resetCloudLoading()
          messagePresenter.playerView.finishCloudMessageLoad(isLoadMore, false, isEnd)
          val adapter = messagePresenter.playbackAdapter
          adapter.cameraInfo = messagePresenter.cameraInfo
          adapter.notifyDataSetChanged()
          // Every accepted page starts a follow-up fetch for the next month, even when the page
          // was empty.
          messagePresenter.fetchAlarmMessages(messagePresenter.getNextMonth())
          if (messagePresenter.cameraInfo.isFrequentAlarm) {
            messagePresenter.playerView.showAlarmDialog(messagePresenter.cameraInfo)
          }
          // Because the data was just replaced, this check is the same as list being empty: the
          // empty view or the message list is chosen from it.
          if (messagePresenter.playbackAdapter.data.isEmpty()) {
            messagePresenter.playerView.showNoCloudEventData()
          } else {
            messagePresenter.playerView.showCloudMessageList()
          }
        }
      }

      else -> {
        val messagePresenter = target as AlertMessagePresenter
        val fragment = messagePresenter.fragment as HuntingPreviewView
        // Same identity check as kind 2, but against messageFilter.pageData, and the fragment's
        // hideLoading takes the place of resetCloudLoading.
        if (filter !== messagePresenter.messageFilter.pageData) {
          fragment.hideLoading()
          fragment.onStateChanged(isLoadMore, false, false)
          Log.e("MessageDevicePresenter", "data changed,drop pre data! ---")
        } else {
          if (list.isNotEmpty()) {
            val message = list[0] as DeviceAlarmMessage
            val orderTime =
              messagePresenter.cameraInfo.cloudEndTime
            // The cloud hint needs all of the following: evt at least 1, the first message not of
            // type 6 or cloudEndTime above 0, an NVR device or a camera not shared as a friend,
            // and not a lock log. Only the first message of the page is checked.
            if (messagePresenter.cameraInfo.evt >= 1 && (message.imageAlertType != 6 || orderTime > 0) &&
              (CameraInfoUtils.isNvrDevice(messagePresenter.cameraInfo) || !messagePresenter.cameraInfo.isAsFriend) &&
              !messagePresenter.isLockLog
            ) {
              // Even when those conditions hold, the hint shows only while the
              // TIP_NEW_CLOUD_MESSAGE day has not expired. A fragment that is not a PlayerListener
              // shows nothing in any case.
              if (!PreferenceStore.isDayExpired("TIP_NEW_CLOUD_MESSAGE")) {
                (fragment as? PlayerListener)?.showCloudHint(true)
              } else {
                (fragment as? PlayerListener)?.showCloudHint(false)
              }
            } else {
              (fragment as? PlayerListener)?.showCloudHint(false)
            }
          }
          for (i in list.indices) {
            val message = list[i] as DeviceAlarmMessage
            val messageId = message.msgID.toString()
            val value = PreferenceStore.PasswordKeyHasher.getString(messageId)
            if (!CommonUtils.isNullOrEmptyValue(value) && value == "Y") {
              message.setIsRead("Y")
            }
          }
          LogUtil.logInfo(
            StringBuilder("dataListSize=").append(list.size).append(" isLoadMore=")
              .append(isLoadMore).append(" isEnd3="),
            isEnd,
            "dealDbData",
          )
          LogUtil.logInfo(
            StringBuilder("dataListSize2=").append(list.size)
              .append(" isLoadMore= isLoadMore=").append(isLoadMore).append(" isEnd3="),
            isEnd,
            "dealDbData",
          )
          val data = messagePresenter.messageAdapter.data as MutableList<Any?>
          if (list.isNotEmpty()) {
            // markAlarmMsgRead runs only for a non-empty page, and before the adapter data is
            // replaced.
            messagePresenter.markAlarmMsgRead()
          }
          data.clear()
          data.addAll(list)
          fragment.hideLoading()
          fragment.onStateChanged(isLoadMore, false, isEnd)
          val adapter = messagePresenter.messageAdapter
          adapter.cameraInfo = messagePresenter.cameraInfo
          adapter.notifyDataSetChanged()
          // The result of querying messages for nextMonthKey is passed straight to the fragment's
          // onListLoaded on every accepted page.
          fragment.onListLoaded(messagePresenter.queryMessagesByType(messagePresenter.nextMonthKey))
          if (messagePresenter.cameraInfo.isFrequentAlarm) {
            (fragment as? PlayerListener)?.showAlarmDialog(messagePresenter.cameraInfo)
          }
          // The empty list shows the screen's empty view; a list shows its edit button.
          if (messagePresenter.messageAdapter.data.isEmpty()) {
            fragment.onPause2()
          } else {
            fragment.onResume3()
          }
        }
      }
    }
  }

  /**
   * Any throwable, or null, becomes the fixed code 1006 with the server-error text and goes to
   * target's onError2. If target is null, nothing happens.
   */
  override fun accept(any: Any?) {
    val error = any as Throwable?
    (target as ObjectCallback?)?.onError2(1006, FenrofenApplication.instance.getString(R.string.toast_server_system_error))
  }

  /**
   * A null purchasable answer is still posted, wrapped in BaseData, so observers always receive a
   * value.
   */
  override fun onPurchasable(purchased: ServiceDeviceCanBePurchased?) {
    (target as CloudViewModel).purchasableDeviceData.postValue(BaseData(purchased))
  }

  /**
   * Only position 0 reacts by opening the purchased-data tip dialog with DialogActionHandler 1;
   * other positions do nothing.
   */
  override fun onItemClick(position: Int) {
    if (position == 0) {
      val activity = target as Hunting4gServicePlan2Activity
      DialogUtils.showTipWithHintDialog(
        activity,
        activity.getString(R.string.privacy_policy_kind_tips),
        activity.getString(R.string.service_hunt_data_purchased_tip),
        activity.getString(R.string.com_i_see),
        DialogActionHandler(1),
      )
    }
  }

  override fun onRefresh() {
    val playbackCloudNewBlackFragment = target as PlaybackCloudNewBlackFragment
    // Play mode 2 of playManager must be a PlaybackCloudControlMode. 20-minute segments request
    // type 2, otherwise type 1.
    val playCloudControlMode = playbackCloudNewBlackFragment.playManager.getPlayModeAt(2) as PlaybackCloudControlMode
    // The adapter's current data is handed to refresh together with the segment type.
    playbackCloudNewBlackFragment.alarmMsgLoader.refresh(
      if (!playCloudControlMode.is20MinSegments) 1 else 2,
      playbackCloudNewBlackFragment.alarmMsgAdapter.data,
    )
  }

  /**
   * Success half of the result callback. Kinds 0 and 1 send 2001 and 2007 under the same handler
   * and finishing checks as onError2, kind 18 closes the pay loading view, and every other kind
   * writes BaseData(true) to the time-lapse view model.
   */
  override fun onSuccess() {
    when (kind) {
      0 -> {
        val holder = target as ActivityHolder2
        val handler = holder.handler
        if (handler != null && !(holder.activity as SoundLightAlarmActivity).isFinishingOrDestroyed) {
          handler.sendEmptyMessage(2001)
        }
      }

      1 -> {
        val holder = target as ActivityHolder2
        if (holder.handler != null && !(holder.activity as WirelessChimeSettingActivity).isFinishingOrDestroyed) {
          holder.handler.sendEmptyMessage(2007)
        }
      }

      18 -> {
        (target as CloudPayPresenter).dismissLoading()
      }

      else -> {
        (target as TimeLapseViewModel).resultLive.setValue(BaseData(true))
      }
    }
  }

  /**
   * Only kind 6 reacts: it logs obj and posts a CountdownRunnable built with this callback and
   * mode 29 to PreviewService's handler. Any other kind ignores the string.
   */
  override fun onSuccess(obj: String?) {
    when (kind) {
      6 -> {
        LogUtil.logError("deviceController-\u6253\u6d1e\u6210\u529f:", obj, "PreviewService")
        (target as PreviewService).handler.post(CountdownRunnable(this, 29))
      }
    }
  }
}
