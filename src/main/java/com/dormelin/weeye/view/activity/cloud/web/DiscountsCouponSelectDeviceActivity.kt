/*
 * Lets the user pick which cameras a chosen cloud service package will be bound to, showing that
 * package's price, any discount or free trial, and a running count of checked devices. onCreate
 * inflates the binding, then onBeforeLoad prepares the view model's pay items and billing
 * connection and reads the device limit and filter flag from the intent, then runAfterLoad wires
 * the adapter, the device observer and the buttons. updateDeviceCount reads the adapter's checked
 * count, so it works only after runAfterLoad has created the adapter.
 */
package com.dormelin.weeye.view.activity.cloud.web

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.provider.OooO0o_2
import app.cloud.select.CloudDeviceSelectAdapter
import app.settings.ActivityDeviceBinding
import app.cloud.callback.CloudPackageUtils
import app.cloud.callback.ServiceCallbackHandler
import app.nvr.settings.ObserverFunctionAdapter
import app.cloud.web.DeviceSelectClickListener
import app.cloud.devices.CloudPayBaseActivity
import app.cache2.EventReporter
import app.text2.MiscUtils as StringConcat
import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.DisplayUtils
import app.cloud.web.DeviceSelectClickListener as SelectDeviceClickHandler
import com.velrizo.smarteye.R
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import java.util.Locale

class DiscountsCouponSelectDeviceActivity : CloudPayBaseActivity() {
    /**
     * lateinit, so reading it before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityDeviceBinding
    lateinit var adapterSelectDevice: CloudDeviceSelectAdapter
    /**
     * Starts empty; runAfterLoad builds the adapter over this same list instance.
     */
    val deviceList = ArrayList<CameraInfo>()

    /**
     * Handed to the adapter as its item listener in runAfterLoad.
     */
    val itemClickListener = app.dispatch7.CallbackDispatcher(this, 10)

    override fun onBeforeLoad() {
        super.onBeforeLoad()
        viewModel.buildPayItems(this)
        viewModel.connectBilling(this, loadCallback)

        // getInt returns 0 for an absent key, so a missing limit gives bindDeviceNum 0, which
        // runAfterLoad passes on as the adapter's maxCount; with no extras at all the block is
        // skipped and the field keeps its current value.
        intent.extras?.let {
            bindDeviceNum = it.getInt("bindDeviceNum")
        }

        intent.extras?.let {
            noFilter = it.getInt("noFilter")
        }

        viewModel.pageLoading.value = true
    }

    override fun runAfterLoad() {
        title?.text = getString(R.string.cloud_service_bind_select_device)
        showPackageInfo(viewModel.getSelectedPackage())
        adapterSelectDevice = CloudDeviceSelectAdapter(this, deviceList)
        adapterSelectDevice.mode = viewModel.getMode()
        adapterSelectDevice.listener = itemClickListener
        adapterSelectDevice.maxCount = bindDeviceNum

        OooO0o_2.OooOoO0(binding.recyclerView)
        binding.recyclerView.adapter = adapterSelectDevice

        // Must follow the adapter's creation above, since the count comes from the adapter.
        updateDeviceCount()
        setTransparentToolbar(R.color.color_main)
        backPressCallback.isEnabled = true

        // The noFilter value from the intent reaches the view model before the devices observer is
        // attached below.
        viewModel.setDeviceNo(noFilter)
        viewModel.devices.observe(this, ObserverFunctionAdapter(ServiceCallbackHandler(this, 5) as (Any?) -> Unit, 18))
        // Both buttons use one listener class, told apart by the second argument: 0 for the
        // empty-state layout, 1 for subscribe.
        binding.layoutEmpty.setOnClickListener(SelectDeviceClickHandler(this, 0))
        binding.btnSubscribe.setOnClickListener(SelectDeviceClickHandler(this, 1))
    }

    /**
     * The base class asks for these views; this layout returns null for those it lacks, and only
     * the policy checkbox, policy panel and policy text map to real views.
     */
    override val priceHintView: TextView? get() = null

    override val secondPolicyCheckBox: CheckBox? get() = null

    override val firstPolicyCheckBox: CheckBox get() = binding.cbxUserPolicy

    override val cloudPanelView: View get() = binding.layoutUserPolicy

    override val cloudHintView: View? get() = null

    override val statusTextView: TextView? get() = null

    override val leftTextView: TextView? get() = null

    fun updateDeviceCount() {
        // The localized label is joined with "(%d)" and then formatted with the checked count, so
        // with 3 checked devices the text ends in "(3)"; Locale.CHINA is used whatever the device
        // locale.
        val total = adapterSelectDevice.countChecked()
        binding.tvServiceDevice.text = String.format(
            Locale.CHINA, StringConcat.concat(getString(R.string.cloud_service_bind_select_device_num),
                "(%d)"), total)
    }

    fun showPackageInfo(servicePackage: ServicePackageBean?) {
        // With no package, subscribe is disabled and both price fields show "--", and nothing else
        // on the screen is updated.
        if (servicePackage == null) {
            binding.btnSubscribe.isEnabled = false
            binding.tvPriceDiscount.text = "--"
            binding.tvPrice.text = "--"
            return
        }
        val unitText = CloudPackageUtils.getMealUnitText(this, servicePackage)
        // The price line is the currency symbol, the original price and the unit text, joined in
        // that order.
        val desc = StringConcat.concat3(servicePackage.currencySymbol,
            CloudPackageUtils.getDisplayOriginalPrice(servicePackage), unitText)
        val colorDesc = SpannableStringBuilder(desc)
        // These three spans (bold, 16 sp, main font color) cover only the text before the first
        // "/", so with a line like "$9.99/month" only "$9.99" is emphasised and the unit part
        // keeps the view's default style.
        colorDesc.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            desc.indexOf("/"),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        colorDesc.setSpan(
            AbsoluteSizeSpan(DisplayUtils.spToPx(this, 16f)),
            0,
            desc.indexOf("/"),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        colorDesc.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.font_main)),
            0,
            desc.indexOf("/"),
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.tvPrice.text = colorDesc
        // The discount row shows when the package has a non-empty discount price text or a free
        // trial; otherwise it is hidden.
        if (CommonUtils3.isValidString(CloudPackageUtils.getDiscountPriceText(servicePackage))
            || CloudPackageUtils.hasFreeTrial(servicePackage)) {
            binding.layoutDiscount.visibility = View.VISIBLE

            // A free trial wins: its quota text is shown even if a discount price also exists;
            // otherwise the shown price is money minus discountMoney, e.g. 10.00 and 3.00 give
            // 7.00, between the currency symbol and the unit text.
            binding.tvPriceDiscount.text = if (CloudPackageUtils.hasFreeTrial(servicePackage)) {
                CommonUtils2.getFreeQuotaText(this, servicePackage)
            } else {
                // 打折后的价格
                servicePackage.currencySymbol + servicePackage.money
                    .subtract(servicePackage.discountMoney) + unitText
            }
        } else {
            binding.layoutDiscount.visibility = View.GONE
        }
        binding.tvPackageInfo.text = servicePackage.packageName
    }

    override val rightHintView: TextView get() = binding.tvUserPolicy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before runAfterLoad, which reads binding views and builds the adapter that
        // updateDeviceCount depends on.
        binding = ActivityDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBeforeLoad()
        runAfterLoad()
        CloudPackageUtils.registerActivity(this, className)
        // Package id and name are null when no package is selected; a missing fromSource value
        // falls back to 6.
        EventReporter.reportServiceView(
            viewModel.getMode(),
            viewModel.getSelectedPackage()?.id,
            viewModel.getSelectedPackage()?.packageName,
            saleId,
            viewModel.fromSource.value ?: 6,
            1
        )
    }
}
