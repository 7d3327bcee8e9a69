/*
 * Routes callbacks from many unrelated async sources to one target object. The kind value fixes
 * which class target is cast to and, in several methods, which branch runs. The payment-mode
 * callbacks drive a BasePaymentActivity, ending in a dialog, toast, success task or a new Google
 * Pay launch. Service package results go to CloudPlanViewModel for kind 3 and to
 * CloudPackageViewModel otherwise, and the remaining methods each serve one screen. A kind that
 * does not match the target's real class fails with ClassCastException at the first cast.
 */
package app.cloud.callback

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.camera.camera2.internal.StringBuilderUtil
import permission.DenyCallback
import permission.GrantCallback
import app.cache2.EventReporter
import app.callback.device.ObjectCallback
import app.callback.device.ServicePackageCallback
import app.callback.device.ResultCallback as DeviceResultCallback
import app.callback7.CompletionCallback
import app.callback7.GooglePayHelper
import app.callback7.ModeCallback
import app.callback7.ModeInfo
import app.chime.DialogActionHandler
import app.cloud.devices.CloudPackageViewModel
import app.cloud.select.CloudPlanViewModel
import app.cloud.select.ItemSelectListener
import app.dispatch3.DispatchRunnable
import app.dispatch6.TaskDispatcher
import viewfactory.ViewFactory
import app.util.CommonUtils2
import app.util.DialogUtils
import app.util.function.ValueConsumer
import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.chime.ChimeDialogClickListener
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.MqttFinishCustomMessageChatBean
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.dormelin.weeye.bean.AppConfigData
import com.dormelin.weeye.view.activity.cloud.CloudServiceSelectActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServicePlanActivity
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity
import com.dormelin.weeye.view.activity.pet.feed.ValviViaPlanListActivity
import com.dormelin.weeye.view.activity.setting.share.CameraInitListener
import com.dormelin.weeye.view.activity.setting.share.ScanQRCodeActivity
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/**
 * Shared callback implementation; [kind] selects the type of [target] and the behaviour of each callback.
 */
class MultiCallbackHandler(var target: Any?, val kind: Int) : ModeCallback, CompletionCallback, ObjectCallback, ServicePackageCallback, ItemSelectListener, ValueConsumer, ViewFactory, DeviceResultCallback, GrantCallback, DenyCallback, OnLoadMoreListener {
    override fun onError2(resultCode: Int, errorMsg: String) {
        when (kind) {
            // Kind 2 posts an empty string, so observers of phoneCodeData still get a value on
            // failure; kind 8 ignores the error.
            2 -> (target as CloudViewModel).phoneCodeData.postValue("")
            8 -> { }
            else -> (target as ValviViaPlanListActivity).run { dismissLoading(); CommonUtils2.showToast(errorMsg, true) }
        }
    }
    override fun onFailure(resultCode: Int, errCode: String?) {
        // For the package view model the failure is first reported with an empty payload and
        // errCode, or an empty string when it is null; then the LiveData are set.
        when (kind) {
            // Failure publishes two things: no bound device, and a BaseData with null data
            // carrying the code and message; setValue requires the main thread.
            3 -> { val planViewModel = target as CloudPlanViewModel; planViewModel.bindDeviceLive.setValue(false); planViewModel.packageInfoLive.setValue(BaseData(null, resultCode, errCode)) }
            else -> { val packageViewModel = target as CloudPackageViewModel; EventReporter.reportServerPay(packageViewModel.getOrderType(), "", errCode ?: "", packageViewModel.getCurrentPayType(), resultCode); packageViewModel.deviceStatusData.setValue(false); packageViewModel.packageInfoData.setValue(BaseData(null, resultCode, errCode)) }
        }
    }
    override fun onData(data2: Any?) {
        when (kind) {
            // A missing config yields an empty agreement text, the same value the error path
            // posts.
            2 -> { val cfg = data2 as AppConfigData?; (target as CloudViewModel).phoneCodeData.postValue(cfg?.userAgreement ?: "") }
            else -> { val result = data2 as String?; (target as ProblemFeedbackActivity).resultHandler.sendMessage(Message.obtain().apply { what = 1001; obj = result }) }
        }
    }
    override fun onComplete() { (target as CloudServiceSelectActivity).dismissLoading() }
    override fun onModeError(type: Int) {
        val act = target as BasePaymentActivity; act.dismissLoading()
        // runOnUiThread runs the DispatchRunnable at once when already on the main thread and
        // queues it otherwise.
        act.runOnUiThread(DispatchRunnable(type, act, 14))
    }
    override fun onModeCleared() {
        val act = target as BasePaymentActivity; act.dismissLoading()
        // The Google Pay service's current order number is stored as the sale id before the
        // success task is queued.
        act.viewModel.setSaleId(GooglePayHelper.getGooglePayService().currencyOrderNum)
        val bundle = Bundle()
        // Package type 2 selects PaySuccessTask variant 0, and every other type selects variant 1;
        // the bundle is passed empty.
        if (act.viewModel.packageType == 2) act.runOnUiThread(PaySuccessTask(act, bundle, 0))
        else act.runOnUiThread(PaySuccessTask(act, bundle, 1))
    }
    override fun onModeResult(resultCode: Int, errorMsg: String) {
        val act = target as BasePaymentActivity; act.dismissLoading()
        // Code 1203 shows the existing-subscription text and 1243 its own error text; any other
        // code, for example 500, shows the create-order failure text.
        val msg = when (resultCode) {
            1203 -> act.getString(R.string.apple_pay_subscription_exist)
            1243 -> act.getString(R.string.error_1243)
            else -> act.getString(R.string.apple_pay_create_order_failed)
        }
        DialogUtils.showSimpleDialog(act, null, msg, DialogActionHandler(14))
    }
    override fun onModeProgress(type: Int) {
        val act = target as BasePaymentActivity; act.dismissLoading()
        // The type does not affect the message; this always shows the payment-failed dialog.
        DialogUtils.showSimpleDialog(act, null, act.getString(R.string.apple_pay_payment_failed), DialogActionHandler(13))
    }
    override fun onModeLoaded(type: Int, googlePurchase: ModeInfo) {
        // Unlike the other mode callbacks this one does not dismiss loading, and indices 1 and 3
        // turn loading on again to relaunch Google Pay.
        val act = target as BasePaymentActivity
        // Type 0 skips the table lookup and gives -1, the failure toast. Other types are converted
        // by StringBuilderUtil.toIndex and looked up in ModeIndexTable3, and any index outside
        // -1..5 reaches the else branch and throws.
        val index = if (type != 0) ModeIndexTable3.indexMap[StringBuilderUtil.toIndex(type)] else -1
        when (index) {
            -1 -> act.showToastMessage(act.getString(R.string.apple_pay_payment_failed))
            1 -> { act.setLoadingVisible(true); act.viewModel.launchGooglePay(googlePurchase) }
            2 -> act.showToastMessage("Purchase.PurchaseState.PENDING")
            3 -> { act.setLoadingVisible(true); act.viewModel.launchGooglePay(googlePurchase) }
            4 -> act.showToastMessage(act.getString(R.string.apple_pay_payment_cancelled))
            5 -> act.showToastMessage(act.getString(R.string.apple_pay_payment_failed))
            else -> throw NoWhenBranchMatchedException()
        }
    }
    /** Load-more of ProblemFeedBackListActivity's list (kind 7): the next page, as onFeedbackSubmitted. */
    override fun onLoadMore(refreshLayout: RefreshLayout) { val act = target as ProblemFeedBackListActivity; act.currentPage++; act.onBeforeLoad() }
    override fun onSuccess2() { }
    override fun onSuccess() {
        // Kind 1 only hides loading, while any other kind also makes ValviViaPlanListActivity load
        // its plan list again.
        when (kind) {
            1 -> (target as CloudServiceSelectActivity).dismissLoading()
            else -> (target as ValviViaPlanListActivity).run { dismissLoading(); loadPlanList() }
        }
    }
    override fun onError8() {
        val act = target as ScanQRCodeActivity
        // A new scanner fragment is added into layout_scan on each call. Because commit only
        // schedules the transaction, the camera-init callback set right after it is in place
        // before the fragment attaches.
        CaptureFragment().also { fragment -> fragment.setAnalyzeCallback(act.mUserScanHelper); act.supportFragmentManager.beginTransaction().add(R.id.layout_scan, fragment, null).commit(); fragment.setCameraInitCallBack(CameraInitListener(act)) }
    }
    override fun onServicePackage(servicePackageReq: ServicePackageInfo?) {
        when (kind) {
            3 -> { val planViewModel = target as CloudPlanViewModel
                // A null package list leaves bindDeviceLive unchanged, and a list sets it true
                // only when non-empty; a null servicePackageReq throws here.
                servicePackageReq!!.getPackageList()?.let { planViewModel.bindDeviceLive.setValue(it.size > 0) }
                if (planViewModel.selectedPayType != 1) {
                    // For any pay type other than 1, regular and discount packages are merged for
                    // the store query. For example, 2 regular and 1 discount package give 3
                    // products, and the TaskDispatcher of kind 9 receives the reply.
                    val all = ArrayList<ServicePackageBean>(servicePackageReq.getPackageList() ?: emptyList()); if (servicePackageReq.discountsPackageList.size > 0) all.addAll(servicePackageReq.discountsPackageList)
                    GooglePayHelper.getGooglePayService().queryProductListDetails(all, TaskDispatcher(9, servicePackageReq, planViewModel, false))
                } else planViewModel.packageInfoLive.setValue(BaseData(servicePackageReq))
            }
            else -> { val packageViewModel = target as CloudPackageViewModel; EventReporter.reportServerPay(packageViewModel.getOrderType(), servicePackageReq!!.toString(), "", packageViewModel.getCurrentPayType(), 1001)
                servicePackageReq.getPackageList()?.let { packageViewModel.deviceStatusData.setValue(it.size > 0) }
                // This follows the same split by pay type as kind 3, but the lookup goes through
                // the view model's queryProductList.
                if (packageViewModel.getCurrentPayType() != 1) packageViewModel.queryProductList(servicePackageReq) else packageViewModel.packageInfoData.setValue(BaseData(servicePackageReq))
            }
        }
    }
    override fun accept(data2: Any?) {
        val data = data2 as MqttFinishCustomMessageChatBean
        val act = target as CustomerServiceActivity
        // Only message id 227 for this activity's own work order raises the close notice. A dialog
        // is created only when none exists or the current one is not showing, so repeated messages
        // do not stack dialogs.
        if (data.getMsgid().equals("227") && data.getWorkOrderNo().equals(act.workOrderNo)) {
            if (act.messageDialog == null || act.messageDialog?.isShowing != true) act.messageDialog = CommonUtils2.createMessageDialog(act, act.getString(R.string.alert_tips), act.getString(R.string.user_customer_service_close), act.getString(R.string.com_ok), ChimeDialogClickListener(this, 20), null, null, false)
        }
    }
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet?): View? {
        // The parent view is dropped, and the call goes to target's three-argument Factory method.
        return (target as LayoutInflater.Factory).onCreateView(name, context, attrs)
    }
    /**
     * Positions at or beyond the pay list size are ignored. Otherwise the item becomes
     * purchaseSelectData, selectedPackage is applied, and the list and left items are redrawn.
     */
    override fun onItemClick(position: Int) { val act = target as Hunting4gServicePlanActivity; if (act.viewModel.getPayList().size > position) { act.viewModel.purchaseSelectData.setValue(act.viewModel.getPayList()[position] as ServicePackageBean); act.viewModel.applyPackage(act.viewModel.selectedPackage); act.adapterServicePackage.notifyDataSetChanged(); act.updateLeftItemsForPlus() } }

    private fun notifyError(errorCode: Int, msg: String) { }

}
