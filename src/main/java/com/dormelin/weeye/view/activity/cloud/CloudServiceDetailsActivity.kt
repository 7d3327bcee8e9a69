/*
 * Shows one cloud service order and carries out the actions on it. The "orderInfo" extra is put
 * into the view model's bindDeviceNumData, and showOrder then draws from viewModel.orderInfo. It
 * fills the name, the term and the bound devices, and it wires each button to a
 * CloudServiceDetailsClickListener built around that same order. Check changes in the device list
 * come back through EnableCallback 0, and reload keeps the bind button in step. Answers to re-bind
 * and refund requests arrive on four view model LiveData fields observed here. onOperationSuccess
 * hands the end of a successful operation to CloudServiceMenuClickListener 0.
 */
package com.dormelin.weeye.view.activity.cloud

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.o000O00O_2
import androidx.recyclerview.widget.LinearLayoutManager
import app.cloud.callback.CloudDetailsResultHandler
import app.cloud.callback.CloudServiceDetailsClickListener
import app.cloud.callback.CloudServiceMenuClickListener
import app.cloud.callback.CloudViewModel
import app.cloud.callback.DeviceSelectAdapter
import app.cloud.callback.RefundResultCallback
import app.nvr.settings.ClickDispatcher
import app.util.CommonUtils
import com.dormelin.weeye.databinding.ActivityCloudServiceDetailsBinding
import com.dormelin.weeye.view.pop.BottomPopup
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.ServiceDevice
import com.fenrofen.sdk.bean.ServiceOrderInfo
import dispatch6.EnableCallback
import com.velrizo.smarteye.R

/**
 * 云服务详情
 * One cloud service order: its term and devices, re-binding its devices (one device: move it to
 * another; several: add and remove), refund (apply, revoke) and cancelling the subscription.
 */
class CloudServiceDetailsActivity : BaseActivity() {
    /**
     * Renamed JVM getter so it does not clash with the explicit getViewModel below.
     */
    @get:JvmName("viewModelValue")
    val viewModel: CloudViewModel by lazy { o000O00O_2(this, 28).invoke() as CloudViewModel }

    fun getViewModel(): CloudViewModel = viewModel

    lateinit var binding: ActivityCloudServiceDetailsBinding
    lateinit var adapter: DeviceSelectAdapter
    /**
     * The rows the adapter shows; showOrder refills it from the order with every row checked.
     */
    val serviceDevices = ArrayList<ServiceDevice>()
    /** The devices bound to the order now, and the ones checked for re-binding. */
    val boundDeviceIds = ArrayList<String>()
    val selectedDeviceIds = ArrayList<String>()
    /** The order's (first) bound device, and the device it moves to (one-device orders). */
    var deviceId = ""
    var toDeviceId = ""
    /** Comma lists sent with a multi re-bind: the device ids and their "ADD"/"DEL". */
    var deviceIdList = ""
    var deviceOps = ""
    var menuPopup: BottomPopup? = null
    /**
     * The refund dialog last built by showRefundDialog; the read-only dialog property exposes it.
     */
    var refundDialog: Dialog? = null
    val dialog: Dialog?
        get() = refundDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCloudServiceDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Called right after setContentView so the binding exists before runAfterLoad touches any
        // view.
        runAfterLoad()
    }

    override fun runAfterLoad() {
        binding.toolBar.tvTitle.text = getString(R.string.cloud_storage_service)
        binding.toolBar.ivBack.setOnClickListener { finish() }
        (intent.extras?.getSerializable("orderInfo") as ServiceOrderInfo?)?.let {
            viewModel.bindDeviceNumData.value = it
        }
        adapter = DeviceSelectAdapter(this, serviceDevices)
        adapter.selectionListener = EnableCallback(this, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Answers of the order's requests (OrderCallback): 1 multi re-bind, 2 re-bind.
        viewModel.selectedPackageData.observe(this) { CloudDetailsResultHandler(this, 3).invoke(it) }
        viewModel.currencySymbolData.observe(this) { CloudDetailsResultHandler(this, 3).invoke(it) }
        showOrder()
    }

    /** The order's name, term, devices and the actions it allows. */
    private fun showOrder() {
        // With no order nothing below runs. The list stays empty, the buttons keep their layout
        // state, and the refund observers are never attached.
        val info = viewModel.orderInfo ?: return
        binding.tvServiceName.text = info.mealType
        // Both ends of the term are epoch milliseconds, printed as year/month/day and joined with
        // a dash.
        binding.tvServiceTime.text = CommonUtils.formatEpochMillisWithPattern(info.startTime, "yyyy/MM/dd") +
            " - " + CommonUtils.formatEpochMillisWithPattern(info.endTime, "yyyy/MM/dd")
        // Bound count over allowed count; for example, 1/4 when one of four device places is used.
        binding.tvServiceDevice.text = "${info.bindedNum}/${info.bindDeviceNum}"
        serviceDevices.clear()
        boundDeviceIds.clear()
        info.bindedDeviceList?.let { list ->
            for (device in list) {
                // Every bound device starts checked, so the adapter's selection begins as the
                // current binding.
                device.isCheck = true
                serviceDevices.add(device)
                boundDeviceIds.add(device.deviceId.toString())
            }
        }
        // An order with no bound device leaves deviceId empty.
        deviceId = boundDeviceIds.firstOrNull() ?: ""
        adapter.limit = info.bindDeviceNum
        adapter.notifyDataSetChanged()
        // The re-bind button shows only when the order allows re-binding; listener 3 handles its
        // tap.
        binding.btnBind.visibility = if (info.isReBindDeviceSupport) View.VISIBLE else View.GONE
        binding.btnBind.setOnClickListener(CloudServiceDetailsClickListener(this, info, 3))
        // supportCancelSub 1 is the only value that shows a cancel control, both here and on
        // ivSubmit below.
        binding.subscribeButton.visibility = if (info.supportCancelSub == 1) View.VISIBLE else View.GONE
        binding.subscribeButton.setOnClickListener(CloudServiceDetailsClickListener(this, info, 0))
        binding.freeTrialText.visibility = View.GONE
        val refundInfo = info.refundInfo
        // A refund in status 1 is under review. The request text switches to the review text and
        // is disabled, left1 and right1 show (right1 goes to listener 2), and left2 hides. Any
        // other status keeps the request text tappable.
        val reviewing = refundInfo != null && refundInfo.status == 1
        // With no refund info the refund text is hidden entirely.
        binding.packageSubText.visibility = if (refundInfo != null) View.VISIBLE else View.GONE
        binding.packageSubText.text = getString(if (reviewing) R.string.refund_status_review else R.string.refund_request)
        binding.packageSubText.isEnabled = !reviewing
        binding.packageSubText.setOnClickListener(CloudServiceDetailsClickListener(info, this))
        binding.left1Text.visibility = if (reviewing) View.VISIBLE else View.GONE
        binding.right1Text.visibility = if (reviewing) View.VISIBLE else View.GONE
        binding.right1Text.setOnClickListener(CloudServiceDetailsClickListener(this, info, 2))
        binding.left2Text.visibility = if (reviewing) View.GONE else View.VISIBLE
        // ivSubmit may be null, so it is only touched when present.
        ivSubmit?.visibility = if (info.supportCancelSub == 1) View.VISIBLE else View.GONE
        ivSubmit?.setOnClickListener(CloudServiceMenuClickListener(this, 2))
        // Answers of the refund requests (OrderCallback): 3 apply, 4 revoke.
        viewModel.payListData.observe(this) { RefundResultCallback(this, info, 0).invoke(it as BaseData<*>?) }
        viewModel.priceData.observe(this) { RefundResultCallback(this, info, 1).invoke(it as BaseData<*>?) }
    }

    /** A device was checked or unchecked: the bind button follows the checked count. */
    fun reload() {
        // Zero checked devices disable the bind button; the rows are then redrawn with their new
        // check state.
        binding.btnBind.isEnabled = adapter.countChecked() > 0
        adapter.notifyDataSetChanged()
    }

    /** Asks for the refund's reason; ClickDispatcher 23 sends it. */
    fun showRefundDialog() {
        // A new dialog is built on each call, and refundDialog then points at the newest one.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_cloud_refund)
        val reason = dialog.findViewById<EditText>(R.id.et_refund_reason)
        val submit = dialog.findViewById<TextView>(R.id.tv_refund_submit)
        val cancel = dialog.findViewById<TextView>(R.id.tv_refund_cancel)
        submit.text = getString(R.string.refund_request)
        cancel.text = getString(R.string.com_cancel)
        // ClickDispatcher 23 is given the reason field itself and this activity.
        submit.setOnClickListener(ClickDispatcher(23, reason, this))
        // Cancel only dismisses the dialog; refundDialog still holds it afterwards.
        cancel.setOnClickListener { dialog.dismiss() }
        refundDialog = dialog
        dialog.show()
    }

    /** A re-bind or cancel went through: the screen closes and the order list reloads. */
    fun onOperationSuccess() {
        // Calls CloudServiceMenuClickListener 0 with a null view, so that listener's code must not
        // depend on the view it receives.
        CloudServiceMenuClickListener(this, 0).onClick(null)
    }

    /**
     * Base-class loading requests go to setLoadingVisible with cancelable as its flag.
     */
    override fun showLoading(cancelable: Boolean) {
        setLoadingVisible(cancelable)
    }
}
