/*
 * Dispatches each broadcast to one owner chosen at construction by receiverType, casting owner to
 * the matching presenter, fragment host or activity. Types 0 and 1 parse a property-refresh
 * payload from the mqttData extra and post the integer at items.114.value to the owner's UI
 * handler as message 4181. Types 3 to 8 react to the pay action by reading the code extra: 0 hands
 * the owner's pending id to a static follow-up call, while -2 and every other value show a toast,
 * cancel that order and blank the stored id. Any other type treats the broadcast as a connectivity
 * change for the customer-service screen.
 */
package playback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Message
import android.view.View
import app.zaldavo.EventHandler
import app.callback11.DeviceManager
import app.playback.DeviceController2
import app.playback.PlaybackPresenter
import app.cloud.callback.BasePaymentActivity
import app.cloud.devices.CloudPayBaseActivity
import app.cloud.devices.CloudPayPresenter
import com.velrizo.smarteye.R
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity
import com.dormelin.weeye.view.activity.cloud.DiscountSelectDeviceActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudSelectDevice2Activity
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity
import app.device.FileLogger
import app.json.SafeJsonObject
import org.json.JSONException
import app.util.CommonUtils2

/**
 * Broadcast receiver shared by several screens; [receiverType] selects which owner handles the broadcast.
 */
class ListenerAdapter(@JvmField val owner: Any, @JvmField val receiverType: Int) : BroadcastReceiver() {

    /**
     * Each branch casts owner before it tests the action, so a mismatched pair such as
     * receiverType 3 with a PlaybackPresenter throws ClassCastException on any broadcast. A
     * matching owner with an unrelated action gets no further than the cast and does nothing.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (receiverType) {
            0 -> {
                val presenter = owner as PlaybackPresenter
                // A finished presenter ignores the broadcast entirely, so neither DeviceManager's
                // params nor the UI handler are touched once it is done.
                if (presenter.isFinished) return
                val data = intent.getStringExtra("mqttData")
                if ("fenrofen.device.refresh.property" == intent.action) {
                    try {
                        // Only a JSONException from SafeJsonObject or its lookups is caught and
                        // printed below; any other exception reaches the caller. The refresh is
                        // acted on only when items holds a 114 key, so refreshes of other keys are
                        // dropped without a log line.
                        val items = SafeJsonObject(data, 0).optSafeJSONObject("items")
                        if (items.has("114")) {
                            FileLogger.logWarn(presenter.tag, "--->iot-接收刷新数据：" + data)
                            val value = items.optSafeJSONObject("114").optInt("value")
                            // The value (property 114, the SD card state) is stored in the device's
                            // params before posting, so they hold the same value as arg1.
                            DeviceManager.getInstance().deviceParams?.sdStatus = value
                            // When the presenter has no handler, the params update above has
                            // already happened, but no message is sent.
                            val handler = presenter.uiHandler
                            if (handler != null) {
                                // forward the new property value to the UI thread
                                val message = Message.obtain()
                                // Receivers of 4181 read the new value from arg1, so a payload
                                // whose items.114.value is 2 arrives as a message with arg1 equal
                                // to 2.
                                message.what = 4181
                                message.arg1 = value
                                handler.sendMessage(message)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            1 -> {
                // Same parsing as branch 0, with three differences: there is no finished check,
                // DeviceManager's params are not written, and the handler is read before the
                // action is tested. Only the UI handler learns of the value.
                val controller = owner as app.playback.DeviceFragmentHost
                val handler = controller.handler
                val data = intent.getStringExtra("mqttData")
                if ("fenrofen.device.refresh.property" == intent.action) {
                    try {
                        val items = SafeJsonObject(data, 0).optSafeJSONObject("items")
                        if (items.has("114")) {
                            FileLogger.logWarn(controller.tag, "--->iot-接收刷新数据：$data")
                            val value = items.optSafeJSONObject("114").optInt("value")
                            if (handler != null) {
                                val message = Message.obtain()
                                message.what = 4181
                                message.arg1 = value
                                handler.sendMessage(message)
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            3 -> {
                val activity = owner as BasePaymentActivity
                if ("fenrofen.user.wechart.pay" == intent.action) {
                    val extras = intent.extras
                    if (extras != null) {
                        // A missing code extra defaults to 0, so it takes the success path exactly
                        // like an explicit 0.
                        val code = extras.getInt("code", 0)
                        when (code) {
                            -2 -> {
                                CommonUtils2.showToast(context.getString(R.string.com_cancel), true)
                                // The note is cancelled first and cleared afterwards; clearing it
                                // means a later pay broadcast passes an empty string instead of
                                // this order's note.
                                activity.viewModel.cancelOrder(activity.paymentNote)
                                activity.paymentNote = ""
                            }

                            // On success the note is kept and passed with the activity to the
                            // static processPaymentOrder; nothing in this receiver clears it.
                            0 -> BasePaymentActivity.processPaymentOrder(activity, activity.paymentNote)

                            else -> {
                                // Every code other than 0 and -2, for example -1, takes the same
                                // cancel-and-clear path as -2 but shows the failure string.
                                CommonUtils2.showToast(context.getString(R.string.toast_fail), true)
                                activity.viewModel.cancelOrder(activity.paymentNote)
                                activity.paymentNote = ""
                            }
                        }
                    }
                }
            }

            4 -> {
                // Handles the code exactly like branch 3, but keyed on pendingOrderId, and
                // finishes with the static requestPay on success.
                val activity = owner as CloudServiceSelectActivity
                if ("fenrofen.user.wechart.pay" == intent.action) {
                    val extras = intent.extras
                    if (extras != null) {
                        val code = extras.getInt("code", 0)
                        when (code) {
                            -2 -> {
                                CommonUtils2.showToast(context.getString(R.string.com_cancel), true)
                                activity.viewModel.cancelOrder(activity.pendingOrderId)
                                activity.pendingOrderId = ""
                            }

                            0 -> CloudServiceSelectActivity.requestPay(activity, activity.pendingOrderId)

                            else -> {
                                CommonUtils2.showToast(context.getString(R.string.toast_fail), true)
                                activity.viewModel.cancelOrder(activity.pendingOrderId)
                                activity.pendingOrderId = ""
                            }
                        }
                    }
                }
            }

            5 -> {
                // Same code handling again, on DiscountSelectDeviceActivity's pendingOrderId.
                val activity = owner as DiscountSelectDeviceActivity
                if ("fenrofen.user.wechart.pay" == intent.action) {
                    val extras = intent.extras
                    if (extras != null) {
                        val code = extras.getInt("code", 0)
                        when (code) {
                            -2 -> {
                                CommonUtils2.showToast(context.getString(R.string.com_cancel), true)
                                activity.viewModel.cancelOrder(activity.pendingOrderId)
                                activity.pendingOrderId = ""
                            }

                            0 -> DiscountSelectDeviceActivity.requestPay(activity, activity.pendingOrderId)

                            else -> {
                                CommonUtils2.showToast(context.getString(R.string.toast_fail), true)
                                activity.viewModel.cancelOrder(activity.pendingOrderId)
                                activity.pendingOrderId = ""
                            }
                        }
                    }
                }
            }

            6 -> {
                // The pending id here is saleId, which the success path passes to
                // requestPaymentOrder without clearing it.
                val activity = owner as CloudSelectDevice2Activity
                if ("fenrofen.user.wechart.pay" == intent.action) {
                    val extras = intent.extras
                    if (extras != null) {
                        val code = extras.getInt("code", 0)
                        when (code) {
                            -2 -> {
                                CommonUtils2.showToast(context.getString(R.string.com_cancel), true)
                                val viewModel = activity.viewModel
                                val orderId = activity.saleId
                                // Unlike the other payment branches, this cancels (closeOrder) through
                                // DeviceManager directly, using the view model's selectedPayType and
                                // cloudType with saleId as the order id.
                                DeviceManager.getInstance().closeOrder(viewModel.selectedPayType, viewModel.cloudType, orderId, EventHandler(11))
                                // saleId is blanked only after closeOrder has been issued with it.
                                // The failure path below does the same, so both non-zero outcomes
                                // leave an empty saleId.
                                activity.saleId = ""
                            }

                            0 -> CloudSelectDevice2Activity.requestPaymentOrder(activity, activity.saleId)

                            else -> {
                                CommonUtils2.showToast(context.getString(R.string.toast_fail), true)
                                val viewModel = activity.viewModel
                                val orderId = activity.saleId
                                DeviceManager.getInstance().closeOrder(viewModel.selectedPayType, viewModel.cloudType, orderId, EventHandler(11))
                                activity.saleId = ""
                            }
                        }
                    }
                }
            }

            7 -> {
                // Here the stored string named pendingCurrency is what cancelOrder and requestPay
                // receive, in the place where the other branches pass an order id.
                val activity = owner as CloudPayBaseActivity
                if ("fenrofen.user.wechart.pay" == intent.action) {
                    val extras = intent.extras
                    if (extras != null) {
                        val code = extras.getInt("code", 0)
                        when (code) {
                            -2 -> {
                                CommonUtils2.showToast(context.getString(R.string.com_cancel), true)
                                activity.viewModel.cancelOrder(activity.pendingCurrency)
                                activity.pendingCurrency = ""
                            }

                            0 -> CloudPayBaseActivity.requestPay(activity, activity.pendingCurrency)

                            else -> {
                                CommonUtils2.showToast(context.getString(R.string.toast_fail), true)
                                activity.viewModel.cancelOrder(activity.pendingCurrency)
                                activity.pendingCurrency = ""
                            }
                        }
                    }
                }
            }

            8 -> {
                // The only pay branch whose owner is a presenter; its view model comes from
                // getViewModel(), and its pending id lives in orderId.
                val presenter = owner as CloudPayPresenter
                if ("fenrofen.user.wechart.pay" == intent.action) {
                    val extras = intent.extras
                    if (extras != null) {
                        val code = extras.getInt("code", 0)
                        when (code) {
                            -2 -> {
                                CommonUtils2.showToast(context.getString(R.string.com_cancel), true)
                                // As in the activity branches, the id is handed to cancelOrder
                                // before it is replaced with an empty string.
                                presenter.getViewModel().cancelOrder(presenter.orderId)
                                presenter.orderId = ""
                            }

                            // queryPaySaleStatus is a static member that takes the presenter, not an
                            // instance call.
                            0 -> CloudPayPresenter.queryPaySaleStatus(presenter, presenter.orderId)

                            else -> {
                                CommonUtils2.showToast(context.getString(R.string.toast_fail), true)
                                presenter.getViewModel().cancelOrder(presenter.orderId)
                                presenter.orderId = ""
                            }
                        }
                    }
                }
            }

            else -> {
                // Reached for every receiverType not listed above, including 2 and negative
                // values. This branch never looks at the intent's action, so any broadcast
                // delivered to this receiver triggers the network check.
                val activity = owner as CustomerServiceActivity
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetworkInfo is null when there is no default network, and then the tip
                // keeps its current visibility. This branch only hides the tip and never shows it.
                val networkInfo = connectivityManager.activeNetworkInfo
                // hide the offline hint once a network is available again
                if (networkInfo != null && networkInfo.isAvailable && activity.networkTipView.visibility == View.VISIBLE) activity.networkTipView.visibility = View.GONE
            }
        }
    }
}
