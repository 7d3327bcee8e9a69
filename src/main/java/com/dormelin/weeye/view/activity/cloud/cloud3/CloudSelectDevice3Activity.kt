/*
 * Lets the user choose which cameras a cloud service package is bought for or bound to, shows that
 * package's price, and starts payment. onCreate inflates the binding and runs the load hooks, and
 * runAfterLoad builds two adapters over selectDeviceList and disabledDeviceList, then asks
 * viewModel for purchasable devices and observes the reply. updateSelection decides which devices
 * start checked and whether tipsText is enabled. updateServiceInfo and bindServicePackage render
 * the selected package and an optional ten-device package row from viewModel's package data.
 * onConfirmClick checks the auto-deduction checkbox before paying, and the whole flow shares the
 * two device lists, the binding and the viewModel held by the base class.
 */
package com.dormelin.weeye.view.activity.cloud.cloud3

import app.text2.MiscUtils

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.provider.OooO0o_2
import androidx.recyclerview.widget.RecyclerView

import com.velrizo.smarteye.R
import com.elvifen.module_add_device.view.AddSeriesTypeActivity
import com.elvifen.module_add_device.view.AddSeriesTypeByServerActivity
import com.elvifen.module_add_device.view.ScanAndBleAddDeviceActivity
import com.fenrofen.base.entity.app_bean.SeriesTypeInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.ServiceDeviceCanBePurchased
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo

import java.util.Locale

import app.util.CommonUtils2
import app.util.CommonUtils3
import app.util.ConfigUtils
import app.util.DisplayUtils

import app.nvr.settings.ClickDispatcher as ItemClickListener2
import app.nvr.settings.ObserverFunctionAdapter

import app.ui.binding.EmptyLayoutBinding as PlaybackCallbacks

import app.ui.binding.CloudSelectDeviceBinding

import app.dispatch6.CallbackDispatcher

import app.cloud.callback.CloudPackageUtils
import app.cloud.callback.FunctionObserver
import app.cloud.callback.ServiceCallbackHandler

import app.cloud.select.CloudDeviceSelectAdapter

import app.cloud.devices.CloudPayBaseActivity
import app.cloud.devices.DeviceSelectClickListener
import app.cloud.devices.PaymentResultCallback

import app.cache2.EventReporter

/**
 * Fills the base class's view hooks from this layout; binding fields are cast to the widget type
 * each hook needs.
 */
class CloudSelectDevice3Activity : CloudPayBaseActivity() {

    /**
     * Assigned in onCreate before any hook below reads it; reading a hook earlier would throw
     * because the property is lateinit.
     */
    lateinit var binding: CloudSelectDeviceBinding

    /**
     * Used as the selectable adapter's listener in runAfterLoad; the numeric argument is passed
     * through as is.
     */
    val selectCallback: CallbackDispatcher = CallbackDispatcher(this, 18)

    lateinit var adapterSelectDevice: CloudDeviceSelectAdapter
    lateinit var adapterDisabledDevice: CloudDeviceSelectAdapter

    /**
     * Both lists are val, so the instances handed to the adapters in runAfterLoad are never
     * replaced, and their contents change in place.
     */
    val selectDeviceList = ArrayList<CameraInfo>()
    val disabledDeviceList = ArrayList<CameraInfo>()

    /**
     * Keeps payResultEvent at a single observer; each tap on confirm would otherwise add another
     * LiveData observer, and every one of them would receive each result.
     */
    private var payResultObserverAdded = false

    override val firstPolicyCheckBox: CheckBox? get() = binding.cardLayout as CheckBox

    /**
     * This layout has no second policy checkbox, left text, price hint or cloud hint, so those
     * hooks return null.
     */
    override val secondPolicyCheckBox: CheckBox? get() = null

    override val rightHintView: TextView? get() = binding.toServiceIcon as TextView

    override val leftTextView: TextView? get() = null

    override val cloudPanelView: View get() = binding.layoutCard

    override val statusTextView: TextView? get() = binding.usedDataText

    override val priceHintView: TextView? get() = null

    override val cloudHintView: View? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CloudSelectDeviceBinding.inflate(layoutInflater)
        setContentView(binding.root as RelativeLayout)
        onBeforeLoad()
        runAfterLoad()

        // Runs after runAfterLoad has called viewModel.loadData; the package fields are read with
        // safe calls, so a missing selectedPackage sends nulls instead of failing.
        EventReporter.reportServicePage(
            viewModel.getMealType4(), viewModel.selectedPackage?.id, viewModel.selectedPackage?.packageName,
            viewModel.region, viewModel.selectedPackage?.saleId, 2
        )

    }

    /**
     * The order matters: adapterSelectDevice must be assigned before updateSelectedCount reads it,
     * and the observer is registered after the request has been sent.
     */
    override fun runAfterLoad() {
        title?.text = getString(R.string.cloud_service_bind_select_device)
        binding.tipsText.isEnabled = false
        viewModel.loadData()
        bindServicePackage()
        adapterSelectDevice = CloudDeviceSelectAdapter(this, selectDeviceList)
        adapterSelectDevice.mode = viewModel.bindType
        adapterSelectDevice.listener = selectCallback
        // Bind mode caps checked devices at bindDeviceNum and bindType 2 caps them at 3; any other
        // mode keeps the adapter's own maxCount.
        if (viewModel.isBindMode()) {
            adapterSelectDevice.maxCount = bindDeviceNum
        } else if (viewModel.bindType == 2) {
            adapterSelectDevice.maxCount = 3
        }
        OooO0o_2.OooOoO0(binding.recyclerView as RecyclerView)
        (binding.recyclerView as RecyclerView).adapter = adapterSelectDevice

        // Reads adapterSelectDevice.countChecked, so it can only run after that adapter exists.
        updateSelectedCount()

        adapterDisabledDevice = CloudDeviceSelectAdapter(this, disabledDeviceList)
        OooO0o_2.OooOoO0(binding.secondaryList as RecyclerView)
        (binding.secondaryList as RecyclerView).adapter = adapterDisabledDevice

        setTransparentToolbar(R.color.color_main)

        // While selectDeviceList is still empty, this only hides layout4gOld.
        updateServiceInfo(viewModel.selectedPackage)
        setLoadingVisible(true)

        // The reply arrives through deviceCanBuyData; LiveData delivers the latest value to an
        // observer that becomes active, so registering on the next line loses no result.
        viewModel.requestDeviceCanBuy(noFilter)

        viewModel.deviceCanBuyData.observe(this,
            ObserverFunctionAdapter(ServiceCallbackHandler(this, 3) as (Any?) -> Unit, 17))

        ((binding.emptyLayout as PlaybackCallbacks).rootLayout as RelativeLayout)
            .setOnClickListener(DeviceSelectClickListener(this, 0))
        ((binding.tipsLayout as PlaybackCallbacks).rootLayout as RelativeLayout)
            .setOnClickListener(DeviceSelectClickListener(this, 1))
        binding.tipsText.setOnClickListener(DeviceSelectClickListener(this, 2))
    }

    /**
     * Sets each device's isCheck and the enabled state of tipsText; an empty list only disables
     * tipsText. In bind mode with bindDeviceNum 2 and four devices, indices 0 and 1 are checked,
     * and 2 and 3 are unchecked and disabled, while devices under the limit keep their earlier
     * isEnable.
     */
    fun updateSelection() {
        if (selectDeviceList.isNotEmpty()) {
            if (viewModel.isBindMode()) {
                // Only the first bindDeviceNum devices can be bound; the rest are checked off and disabled
                val cameraInfoList = selectDeviceList
                for (i in cameraInfoList.indices) {
                    cameraInfoList[i].isCheck = i < bindDeviceNum
                    if (i >= bindDeviceNum) {
                        cameraInfoList[i].isEnable = false
                    }
                }
                // In bind mode tipsText is enabled whenever the list is non-empty.
                binding.tipsText.isEnabled = true
            } else {
                var hasCheck = false

                if (viewModel.selectedDevice == null) {
                    // Without a preselected device, the first one is checked by default
                    val cameraInfoList = selectDeviceList
                    for (i in cameraInfoList.indices) {
                        if (i == 0) {
                            cameraInfoList[0].isCheck = true
                            hasCheck = true
                        } else {
                            cameraInfoList[i].isCheck = false
                        }
                    }
                } else {

                    // Matches on deviceID, so several entries with the same ID are all checked,
                    // and if none matches nothing is checked and hasCheck stays false.
                    val cameraInfoList = selectDeviceList
                    for (cameraInfo in cameraInfoList) {
                        cameraInfo.isCheck = viewModel.selectedDevice != null &&
                                cameraInfo.deviceID == viewModel.selectedDevice?.deviceID

                        if (cameraInfo.isCheck) {
                            hasCheck = true
                        }
                    }
                }

                // Outside bind mode, confirming is allowed only when at least one device ended up
                // checked.
                binding.tipsText.isEnabled = hasCheck
            }
        } else {
            binding.tipsText.isEnabled = false
        }

    }

    /**
     * Chooses the add-device screen by region. South Asia goes to the scan/BLE flow with a preset
     * camera series and type extras; other regions go to the server-driven series list in the test
     * region, or to the local list otherwise.
     */
    fun openAddDevice() {
        val intent = Intent()
        if (ConfigUtils.isSouthAsiaRegion()) {
            intent.setClass(this, ScanAndBleAddDeviceActivity::class.java)
            val bundle = Bundle()
            val info = SeriesTypeInfo()
            info.seriesId = 1
            info.seriesName = getString(R.string.com_camera)
            bundle.putSerializable("seriesTypeID", info)
            bundle.putInt("deviceTypeID", 2)
            bundle.putInt("DistributionType", 1)
            intent.putExtras(bundle)
            startActivity(intent)
        } else {
            if (ConfigUtils.isRegionTest()) {
                intent.setClass(this, AddSeriesTypeByServerActivity::class.java)
            } else {
                intent.setClass(this, AddSeriesTypeActivity::class.java)
            }
            startActivity(intent)
        }
    }

    /**
     * Builds the optional ten-device row, basicCloudLayout, from the selected package. The row is
     * hidden in bind mode, with an empty device list, without package data, when the filter finds
     * nothing, or when the purchasable-device reply reports isTenOrder. Every path that builds the
     * row returns early, so the last line of the method only hides the row when the outer checks
     * fail.
     */
    fun bindServicePackage() {
        if (!viewModel.isBindMode() && selectDeviceList.isNotEmpty()) {
            val dataInfo = viewModel.packageData.value?.data as ServicePackageInfo?
            if (dataInfo != null) {
                // The ten-device row mirrors the selected package: it is filtered by that
                // package's attributes.
                val pkg = viewModel.selectedPackage
                // Every branch asks for packages with 10 as the third argument. bindType 2 filters
                // by cloud and AI type, hasServiceFlag filters otherPackageData by belongType, and
                // the default branch matches the storage attributes as well.
                val filterPackages =
                    if (viewModel.bindType == 2) {
                        CloudPackageUtils.filterPackagesByCloudAi(
                            viewModel.packageData.value?.data as ServicePackageInfo,
                            pkg.payType, 10,
                            pkg.cloudType,
                            pkg.aiType,
                            pkg.mealType, pkg.isSubscribe
                        )
                    } else if (viewModel.hasServiceFlag) {
                        // In the hasServiceFlag branch the row depends on otherPackageData, so if
                        // that is missing the row is hidden at once.
                        if (viewModel.otherPackageData.value?.data as ServicePackageInfo? == null) {
                            binding.basicCloudLayout.visibility = View.GONE
                            return
                        }
                        CloudPackageUtils.filterPackagesByBelong(
                            viewModel.otherPackageData.value?.data as ServicePackageInfo,
                            pkg.payType, 10,
                            pkg.mealType,
                            pkg.isSubscribe,
                            pkg.mealQuantity,
                            pkg.belongType
                        )
                    } else {
                        CloudPackageUtils.filterPackagesFull(
                            viewModel.packageData.value?.data as ServicePackageInfo,
                            pkg.payType,
                            10,
                            pkg.storageType,
                            pkg.aiType,
                            pkg.storageTime,
                            pkg.mealType,
                            pkg.isSubscribe,
                            pkg.mealQuantity,
                            pkg.belongType
                        )
                    }

                if (filterPackages.isEmpty()) {
                    binding.basicCloudLayout.visibility = View.GONE
                    return
                }
                // If the purchasable-device reply has not arrived yet, the value is null and the
                // row stays visible.
                val deviceCanBePurchased = viewModel.deviceCanBuyData.value?.data as ServiceDeviceCanBePurchased?
                binding.basicCloudLayout.visibility = if (deviceCanBePurchased != null && deviceCanBePurchased.isTenOrder) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                // Clears the loading flag once a row has been built.
                viewModel.loadingFlag.value = false

                // Only the first filtered package is shown and passed to the click listener.
                val servicePackageBean = filterPackages[0]

                val mealUnitText = CloudPackageUtils.getMealUnitText(this, servicePackageBean)
                // The price text joins the currency symbol, the original price and the meal unit.
                // The three spans cover index 0 up to the first "/": for "$9.99/month", indexOf
                // returns 5 and "$9.99" gets the bold, 16sp and font_main styling.
                val concat = MiscUtils.concat3(servicePackageBean.currencySymbol,
                    CloudPackageUtils.getDisplayOriginalPrice(
                        servicePackageBean
                    ), mealUnitText)

                // The price part before "/" is shown bold, larger and in the main font color
                val spannableStringBuilder = SpannableStringBuilder(concat)
                spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD),
                    0, concat.indexOf("/", 0, false), Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                spannableStringBuilder.setSpan(AbsoluteSizeSpan(DisplayUtils.spToPx(this, 16f)),
                    0, concat.indexOf("/", 0, false), Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                spannableStringBuilder.setSpan(ForegroundColorSpan(resources.getColor(R.color.font_main)),
                    0, concat.indexOf("/", 0, false), Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                binding.trafficDateText.text = spannableStringBuilder

                // A non-empty discount text is shown with a strikethrough across the whole string;
                // otherwise serviceNameText is hidden.
                if (CloudPackageUtils.getDiscountPriceText(servicePackageBean) != "") {
                    val concat2 = MiscUtils.concat3(servicePackageBean.currencySymbol,
                        CloudPackageUtils.getDiscountPriceText(
                            servicePackageBean
                        ), mealUnitText)

                    val strikeThroughSpannableStringBuilder = SpannableStringBuilder(concat2)

                    strikeThroughSpannableStringBuilder.setSpan(StrikethroughSpan(),
                        0, concat2.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    binding.serviceNameText.text = strikeThroughSpannableStringBuilder
                    binding.serviceNameText.visibility = View.VISIBLE
                } else {
                    binding.serviceNameText.visibility = View.GONE
                }

                // The check icon's tag holds the ten-device state as a Boolean, starting unchecked
                // each time the row is rebuilt.
                binding.copyIcon.tag = false
                binding.copyIcon.setImageResource(R.drawable.ic_mode_select)
                // The listener receives the same package that this row displays.
                binding.copyIcon.setOnClickListener(
                                    ItemClickListener2(28, this, servicePackageBean))
                return
            }
        }
        binding.basicCloudLayout.visibility = View.GONE
    }

    /**
     * Renders the selected package into layout4gOld, or hides that layout when there are no
     * devices. A null package disables tipsText and shows "--" in both price fields.
     */
    fun updateServiceInfo(packageBean: ServicePackageBean?) {
        if (selectDeviceList.isNotEmpty()) {
            binding.layout4gOld.visibility = View.VISIBLE
            if (packageBean == null) {
                binding.tipsText.isEnabled = false
                binding.totalDataText.text = "--"
                binding.serviceDateText.text = "--"
                return
            }

            val mealUnitText = CloudPackageUtils.getMealUnitText(this, packageBean)
            val concat = MiscUtils.concat3(packageBean.currencySymbol,
                CloudPackageUtils.getDisplayOriginalPrice(
                    packageBean
                ), mealUnitText)

            val spannableStringBuilder = SpannableStringBuilder(concat)

            spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD),
                0, concat.indexOf("/", 0, false), Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            spannableStringBuilder.setSpan(AbsoluteSizeSpan(DisplayUtils.spToPx(this, 16f)),
                0, concat.indexOf("/", 0, false), Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            spannableStringBuilder.setSpan(ForegroundColorSpan(resources.getColor(R.color.font_main)),
                0, concat.indexOf("/", 0, false), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.serviceDateText.text = spannableStringBuilder

            // The extra line shows when there is a discount text or a free trial. The free-trial
            // text wins; otherwise it shows money minus discountMoney, so 10.00 and 2.00 give 8.00
            // before the meal unit.
            if ((CommonUtils3.isValidString(CloudPackageUtils.getDiscountPriceText(packageBean))
                        || CloudPackageUtils.hasFreeTrial(packageBean))
            ) {
                (binding.baseCheck as RelativeLayout).visibility = View.VISIBLE

                val str = if (CloudPackageUtils.hasFreeTrial(packageBean)) {
                    CommonUtils2.getFreeQuotaText(this, packageBean)
                } else {
                    packageBean.currencySymbol + packageBean.money.subtract(packageBean.discountMoney) + mealUnitText
                }
                binding.totalDataText.text = str
            } else {
                (binding.baseCheck as RelativeLayout).visibility = View.GONE
            }


            // Chooses the package label: the package name in bind mode, the ten-device label when
            // bindDeviceNum is 10, then one of three forms by mealType.
            if (viewModel.isBindMode()) {
                binding.residualDataText.text = packageBean.packageName
            } else {
                if (packageBean.bindDeviceNum == 10) {
                    binding.residualDataText.text = getString(R.string.service_ten_devices_package)
                } else {
                    if (viewModel.mealType == 2) {


                        // For mealType 2 the prefix is "4G" or "4G+" plus the cloud label when
                        // cloudType is 1, and "+AI" is added when aiType is 1; for example, both
                        // flags give "4G+<cloud>+AI <description>".
                        var desc = if (packageBean.cloudType == 1) {
                            "4G+" + getString(R.string.com_cloud)
                        } else {
                            "4G"
                        }

                        if (packageBean.aiType == 1) {
                            desc = MiscUtils.concat(desc, "+AI")
                        }


                        val getMealDescription =
                            CommonUtils2.getMealDescription(this, packageBean, viewModel.isCloudAiEnabled)

                        binding.residualDataText.text = MiscUtils.newBuilderPair(
                                desc, " ").append(getMealDescription).toString()
                    } else if (viewModel.mealType == 1) {

                        val concat1 = if ("ai_vision" == packageBean.belongType) {
                            getString(R.string.com_ai_vision)
                        } else {
                            getString(R.string.com_basic_ai)
                        }
                        // Unlike the mealType 2 path, this description always passes false for the
                        // cloud-AI argument.
                        val getMealDescription =
                            CommonUtils2.getMealDescription(this, packageBean, false)

                        binding.residualDataText.text = MiscUtils.newBuilderPair(
                               concat1, " ").append(getMealDescription).toString()
                    } else {
                        binding.residualDataText.text = CommonUtils2.getCloudServiceSummary(this, packageBean)
                    }
                }
            }
        } else {
            binding.layout4gOld.visibility = View.GONE
        }
    }

    /**
     * A subscribed package needs the cardLayout checkbox ticked; otherwise the auto-deduction
     * dialog opens and payment stops here.
     */
    fun onConfirmClick() {
        if (viewModel.isPackageSubscribed()) {

            if (!(binding.cardLayout as CheckBox).isChecked) {
                showAutoDeductionDialog(0)
                return
            }
        }
        // At the second step of the pay process the pay type is PayPal (8) and the default package
        // is chosen before the result observer is attached and the pay type is processed, as the
        // discount page's payment (PaymentRunnable) does.
        if (viewModel.isPayProcessStepTwo()) {
            viewModel.setPayType(8)
            viewModel.selectDefaultPackage()
            if (!payResultObserverAdded) {
                viewModel.payResultEvent.observe(this, FunctionObserver(PaymentResultCallback(this, 1), 4))
                payResultObserverAdded = true
            }
            processPayType()
            return
        }
        this.showPaymentDialog()
    }

    /**
     * Appends "(%d)" to the label and fills in the checked count, so two checked devices give
     * "<label>(2)". The fixed locale keeps the format from depending on the device locale.
     */
    fun updateSelectedCount() {
        (binding.expandIcon as TextView).text = String.format(Locale.CHINA,
            MiscUtils.concat(getString(R.string.cloud_service_bind_select_device_num), "(%d)")
            , adapterSelectDevice.countChecked()
        )
    }

    companion object {

        const val DEFAULT_VALUE = 0

    }

}
