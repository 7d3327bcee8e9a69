/*
 * Runs one of fifteen deferred UI actions, picked by an integer id, against an object passed in as
 * untyped `target`. Each branch casts `target` to the screen, fragment or callback it expects,
 * then changes views, shows a dialog, navigates, or sends a request. The device-transfer branch
 * builds and sends a status request whose reply goes to a `TransferReceiveCallback`. Two branches
 * reach the activity through a wrapping callback's own target, so callers must pass the wrapper,
 * not the activity.
 */
package app.alarm.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.core.provider.OooO0o_2
import app.account.TransferReceiveCallback
import api.config.ApiConfig
import app.callback11.ApiResponseHandler2
import app.callback11.DeviceManager
import app.callback11.SettingsHelper
import app.cloud.callback.BasePaymentActivity
import app.cloud.callback.DelayedUiTask
import app.cloud.devices.CloudPayBaseActivity
import app.cloud.devices.CloudPayPresenter
import logging.AppLogger
import app.dispatch6.ChimeRingCallback
import app.fenrofen.http.StringResponseHandler as AiSelectionListener
import app.main.callback.DialogClickListener
import app.photography.PlayBackMediaCallback
import app.photography.PlaybackStartCallback
import http.ApiRequest
import app.text2.MiscUtils
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryCustomActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageActivity
import com.dormelin.weeye.view.activity.cloud.web.DiscountsCouponPageFragment
import com.dormelin.weeye.view.activity.device.transfer.TransferQRCodeActivity
import com.dormelin.weeye.view.activity.device.transfer.TransferReceiveActivity
import com.dormelin.weeye.view.activity.setting.cloud_storage.DiscountsPageActivity
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePlayBackActivity

/**
 * Each id needs its matching target type because every branch casts with `as`, so a mismatched
 * pair throws `ClassCastException` when run. An id outside 0–14 matches no branch and does
 * nothing.
 */
class ActionRunnable(@JvmField val target: Any, @JvmField val actionId: Int) : Runnable {

    override fun run() {
        when (this.actionId) {
            0 -> {
                // Both focusable flags are set first because `requestFocus` gives no focus to a
                // view that cannot take it, for example in touch mode.
                val v = target as EditText
                v.setFocusable(true)
                v.setFocusableInTouchMode(true)
                v.requestFocus()
            }

            // Ids 1 to 5 each pass the constant 2 to a dialog method on a different payment or
            // cloud-service target.
            1 -> (target as BasePaymentActivity).showAgreementDialog(2)
            2 -> {
                val activity = target as CloudServiceSelectActivity
                val playController: Int = CloudServiceSelectActivity.playController
                activity.showAgreementDialog(2)
            }

            3 -> {
                val activity = target as CloudSelectDevice2Activity
                val DEFAULT_SERVICE_TYPE: Int = CloudSelectDevice2Activity.DEFAULT_SERVICE_TYPE
                activity.showDeductionConfirm(2)
            }

            4 -> (target as CloudPayBaseActivity).showAutoDeductionDialog(2)
            5 -> (target as CloudPayPresenter).showAgreementDialog(2)
            6 -> {
                val activity = target as DiscountsCouponPageActivity
                val webView = activity.webView
                // Back goes through the web view's history first and only closes the screen once
                // there is no earlier page.
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    activity.finish()
                }
            }

            7 -> {
                val fragment = target as DiscountsCouponPageFragment
                val fWebView = fragment.webView
                if (fWebView.canGoBack()) {
                    fWebView.goBack()
                } else {
                    // The fragment cannot finish itself, so it hands off to its listener; when
                    // `listener` is null nothing happens.
                    fragment.listener?.execute()
                }
            }

            8 -> {
                val qrActivity = target as TransferQRCodeActivity
                // Swaps the time label's text for the transfer QR code timeout message.
                qrActivity.timeText.text = qrActivity.getString(R.string.device_setting_transfer_qrcode_timeout)
            }

            9 -> {
                val receiveActivity = target as TransferReceiveActivity
                // The request is sent only when both the pending transfer text and the cached
                // token are non-empty; otherwise this id has no effect.
                if (!TextUtils.isEmpty(receiveActivity.pendingText) && !TextUtils.isEmpty(receiveActivity.tokenCache)) {
                    val dm = DeviceManager.getInstance()
                    val pend = receiveActivity.pendingText
                    val tokenVal = receiveActivity.tokenCache
                    val reqHandler = TransferReceiveCallback(receiveActivity, 1)

                    // The pending text is sent as "deviceTransferKey" and the token as "deviceID",
                    // with the number 5 passed between the two pairs.
                    val reqParams = SettingsHelper.createWithPairs(
                        "deviceTransferKey",
                        pend,
                        5,
                        "deviceID",
                        tokenVal
                    )

                    val sb = StringBuilder()
                    // The URL is built from `ApiConfig.userId` and the transfer-status path, using
                    // a new builder.
                    val url = MiscUtils.appendTwo(
                        ApiConfig.userId,
                        "/v1/app/device/transfer/status", sb
                    )
                    val apiReq = ApiRequest(url)
                    val requestId = "/v1/app/device/transfer/status"
                    // Headers come from the path, the request and the parameters together, and are
                    // set before `send`, so the request carries them.
                    val headers = OooO0o_2.OooOo00(requestId, apiReq, reqParams)
                    apiReq.setHeaders(headers)
                    apiReq.deviceManager = dm
                    // The reply goes through `AiSelectionListener` into `ApiResponseHandler2` with
                    // code 24, and that handler reaches `TransferReceiveCallback` built with the
                    // activity and 1.
                    apiReq.send(
                        AiSelectionListener(
                            ApiResponseHandler2(
                                24,
                                reqHandler
                            )
                        )
                    )
                }
            }

            10 -> {
                val callback = target as PlayBackMediaCallback
                val playback = callback.activity
                // The video view is shown only if the activity is still alive, the view exists and
                // it is hidden with GONE; INVISIBLE is left unchanged.
                if (!playback.isFinishing && playback.videoView != null && playback.videoView.visibility == View.GONE) {
                    playback.videoView.visibility = View.VISIBLE
                }
            }

            11 -> {
                val outer = target as ChimeRingCallback
                // The activity is the wrapped callback's own `target`, so `target` here must be a
                // `ChimeRingCallback` holding a `TimeLapsePlayBackActivity`.
                val pl1 = outer.target as TimeLapsePlayBackActivity
                pl1.videoView.stopPlayback()
                pl1.updatePlaybackState(4)
                // Playback is stopped and set to state 4 before the re-download prompt opens.
                // Confirm calls `ChimeDialogClickListener` with the outer callback and 21; cancel
                // uses `DialogClickListener(9)`.
                CommonUtils2.createMessageDialog(
                    pl1,
                    pl1.getString(R.string.alert_tips),
                    pl1.getString(R.string.com_video_re_download_tip),
                    pl1.getString(R.string.com_video_re_download),
                    ChimeDialogClickListener(
                        outer,
                        21
                    ),
                    pl1.getString(R.string.com_cancel),
                    DialogClickListener(9),
                    false
                )
            }

            12 -> {
                val playbackCallback = target as PlaybackStartCallback
                val activity = playbackCallback.playbackActivity
                // Turns the pause button back on once the playback callback fires.
                activity.pauseButton.isEnabled = true
            }

            13 -> {
                val timelapse = (target as DelayedUiTask).target as TimeLapsePlayBackActivity
                // Nothing changes while the activity is finishing or after its first load; only a
                // first load hides the controls.
                if (timelapse.isFinishing || !timelapse.isFirstLoad) {
                } else {
                    timelapse.controlTools.visibility = View.GONE
                    if (timelapse.loadingView.visibility == View.GONE && timelapse.refreshButton.visibility == View.GONE) {
                        timelapse.playingCheckBox.visibility = View.GONE
                    } else {
                        timelapse.playingCheckBox.visibility = View.GONE
                    }
                }
            }

            14 -> {
                val dactivity = target as DiscountsPageActivity
                val defVal: Int = DiscountsPageActivity.defaultValue
                dactivity.dismissLoading()
                // The camera and the promotion id, under the key "saleId", are passed as
                // serializable extras, then this screen finishes so it drops out of the back
                // stack.
                val intent = Intent(dactivity, AiAnalyzeCategoryCustomActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("cameraInfo", dactivity.cameraInfo)
                bundle.putSerializable("saleId", dactivity.promotionId)
                intent.putExtras(bundle)
                dactivity.startActivity(intent)
                dactivity.finish()
            }
        }
    }
}
