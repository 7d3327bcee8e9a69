/*
 * Runs a screen for choosing and paying for a 4G service package, with a PLUS tab and a BASE tab
 * that show different package lists and feature columns. onCreate inflates the binding, then
 * onBeforeLoad copies intent extras into viewModel and starts billing, then runAfterLoad builds
 * the three feature lists, the package list and their adapters, and starts the package query.
 * switchTab calls refreshPackageList, which filters viewModel's package data by level and selects
 * the first package; updatePackageDescription and updateLeftItems then redraw from that selection.
 * The item lists are cleared and refilled in place and their adapters are notified afterwards,
 * with viewModel.selectedPackage as the shared selection.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache2.EventReporter
import app.cloud.callback.CloudPackageUtils
import app.cloud.callback.ServiceCallbackHandler
import app.cloud.devices.CloudPayBaseActivity
import app.cloud.select.Hunting4gItemAdapter
import app.cloud.select.LineAdapter
import app.cloud.select.ServicePackageAdapter
import dispatch6.EnableCallback as ActivityTask
import app.dispatch6.CallbackDispatcher2
import app.dispatch7.CallbackDispatcher
import app.nvr.settings.ObserverFunctionAdapter
import app.ui.binding.HuntingServicePlanBinding
import app.util.CommonUtils
import app.util.CommonUtils2
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import java.util.Locale

class Hunting4gServicePlan2Activity : CloudPayBaseActivity() {
    /**
     * Feature rows of the left column: six rows set in runAfterLoad, rebuilt by updateLeftItems
     * only while a PLUS package is selected.
     */
    val leftItems: ArrayList<BaseItemInfo> = ArrayList<BaseItemInfo>()
    /**
     * Filled with 15 empty items in runAfterLoad for the middle column.
     */
    val middleItems = ArrayList<BaseItemInfo>()
    /**
     * Three fixed rows; nothing after runAfterLoad changes them.
     */
    val rightItems = ArrayList<BaseItemInfo>()
    /**
     * The adapters are assigned in runAfterLoad, so switchTab, refreshPackageList or
     * updateLeftItems called before it throws UninitializedPropertyAccessException.
     */
    lateinit var adapterServicePackage: ServicePackageAdapter
    lateinit var leftAdapter: Hunting4gItemAdapter
    lateinit var rightAdapter: Hunting4gItemAdapter
    lateinit var middleAdapter: LineAdapter

    /**
     * Copy of viewModel.packageList shown in the horizontal package list; empty until
     * refreshPackageList fills it.
     */
    val servicePackageItems = ArrayList<ServicePackageBean>()
    /**
     * Set in onCreate before onBeforeLoad and runAfterLoad, which both depend on it.
     */
    lateinit var binding: HuntingServicePlanBinding

    // Layout weights of the plus/base columns while the PLUS tab is selected
    val plusTabPlusWeight = 5f
    /**
     * The plus weight goes to the plus button, leftList and pointerLeft, and the base weight to
     * their partners; at 5 and 4 the plus side gets 5/9 of each row.
     */
    val plusTabBaseWeight = 4f

    // Layout weights of the plus/base columns while the BASE tab is selected
    val baseTabBaseWeight = 9f
    /**
     * At 8 and 9 the plus side gets 8/17 of the row, about 47%, so the base side is the wider one.
     */
    val baseTabPlusWeight = 8f


    companion object {
        /**
         * Card type passed to viewModel.setCardType in runAfterLoad.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each of these base-class view hooks returns null, because this layout supplies none of those
     * views.
     */
    override val priceHintView: TextView? get() = null

    override val leftTextView: TextView? get() = null

    override val rightHintView: TextView? get() = null

    override val cloudPanelView: View? get() = null

    override val cloudHintView: View? get() = null

    override val statusTextView: TextView? get() = null

    override val firstPolicyCheckBox: CheckBox? get() = null

    override val secondPolicyCheckBox: CheckBox? get() = null

    /**
     * Each extra is read on its own; keys absent from the Bundle yield 0 or false, and with no
     * extras at all orderType stays unchanged and showGuide is set to false.
     */
    override fun onBeforeLoad() {
        super.onBeforeLoad()
        intent.extras?.let {
            val orderType = it.getInt("servicePackageType")
            viewModel.orderType = orderType
        }
        intent.extras?.let {
            viewModel.fromSetting.postValue(it.getBoolean("formSetting"))
        }
        intent.extras?.let {
            viewModel.setShowGuide(it.getBoolean("showGuid"))
        } ?: run {
            viewModel.setShowGuide(false)
        }
        intent.extras?.let {
            // Yields null when the extra is absent, and then neither camera nor device list is
            // posted.
            val cameraInfo = it.getSerializable("cameraInfo") as CameraInfo?
            cameraInfo?.let { it ->
                viewModel.cameraInfoData.postValue(it)

                // The device list is built from viewModel.selectedCamera, not from the posted
                // cameraInfo, and it must be non-null here or the !! throws.
                val devices = mutableListOf(@Suppress("DEPRECATION") viewModel.selectedCamera!!)
                viewModel.deviceListData.postValue(devices)
            }
        }


        // Runs after the extras have been written to viewModel, and runs even when there were no
        // extras.
        viewModel.connectBilling(this, loadCallback)
        viewModel.buildPayItems(this)


    }

    /**
     * Builds every list and adapter; binding must already be inflated.
     */
    override fun runAfterLoad() {
        title?.text = getString(R.string.service_value_added)
        setupActivationCodeEntry()
        viewModel.setCardType(DEFAULT_INDEX)

        // Tab 0 filters packages to level PLUS and tab 1 to BASE, as refreshPackageList shows.
        binding.plusButton.setOnClickListener {
            switchTab(0)
        }
        binding.baseButton.setOnClickListener {
            switchTab(1)
        }

        // Initial left column, replaced later by updateLeftItems when a PLUS package is selected.
        leftItems.clear()
        leftItems.add(BaseItemInfo(R.drawable.icon_4g_data, "${getString(R.string.four_g_traffic)}(${getString(R.string.four_g_unlimited)})", true))
        leftItems.add(BaseItemInfo(R.drawable.icon_4g_event_video, getString(R.string.service_hunt_event_video), false))
        leftItems.add(BaseItemInfo(R.drawable.ionc_4g_ai_detction, getString(R.string.service_hunt_ai_detection), true))
        leftItems.add(BaseItemInfo(R.drawable.icon_4g_weather_forecast, getString(R.string.service_hunt_weather_forecast), false))
        leftItems.add(BaseItemInfo(R.drawable.icon_4g_map_service, getString(R.string.service_hunt_map_service), false))
        leftItems.add(BaseItemInfo(R.drawable.icon_4g_hd_images, "${getString(R.string.service_hunt_hd_images)}(${getString(R.string.com_view_online)})", true))

        middleItems.clear()
        for (index in 0 until 15) {
            middleItems.add(BaseItemInfo())
        }

        rightItems.clear()
        rightItems.add(BaseItemInfo(R.drawable.icon_4g_data, "${getString(R.string.four_g_traffic)}(${getString(R.string.four_g_unlimited)})", true))
        rightItems.add(BaseItemInfo(R.drawable.icon_4g_event_image, getString(R.string.service_hunt_event_image), false))
        rightItems.add(BaseItemInfo(R.drawable.icon_4g_motion_detected, getString(R.string.device_setting_motion_detection), false))

        // The left adapter starts at sideIndex 0 and the right at 1; switchTab swaps these values
        // per tab.
        leftAdapter = Hunting4gItemAdapter(this, leftItems, R.layout.item_hunting_rights_left)
        leftAdapter.tabIndex = 0
        leftAdapter.sideIndex = 0
        binding.leftList.adapter = leftAdapter
        binding.leftList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        leftAdapter.clickListener = CallbackDispatcher2(this, 23)

        middleAdapter = LineAdapter(this, middleItems);
        binding.iconView.visibility = View.VISIBLE
        (binding.iconView as RecyclerView).adapter = middleAdapter
        (binding.iconView as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        rightAdapter = Hunting4gItemAdapter(this, rightItems, R.layout.item_hunting_rights_right)
        rightAdapter.tabIndex = 1
        rightAdapter.sideIndex = 1
        (binding.cardRight as RecyclerView).adapter = rightAdapter
        (binding.cardRight as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rightAdapter.clickListener = ActivityTask(this, 16)


        servicePackageItems.clear()
        // The package adapter starts with an empty list; rows appear only after refreshPackageList
        // copies viewModel.packageList in.
        adapterServicePackage = ServicePackageAdapter(this, servicePackageItems)
        adapterServicePackage.isHunting4g = true
        adapterServicePackage.isFourGMode = true
        (binding.cardLeft as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        (binding.cardLeft as RecyclerView).adapter = adapterServicePackage
        adapterServicePackage.listener = CallbackDispatcher(this, 8)

        //获取服务套餐
        setLoadingVisible(true)
        viewModel.queryOrderPayment(7)
        binding.subscribeButton.isEnabled = true
        binding.subscribeButton.setOnClickListener {
            confirmPayment()
        }

        // Query results arrive through packageInfoData, the same LiveData value that
        // refreshPackageList reads.
        viewModel.packageInfoData.observe(this@Hunting4gServicePlan2Activity, ObserverFunctionAdapter(ServiceCallbackHandler(this, 1) as (Any?) -> Unit, 15))

        val fullText = getString(R.string.service_hunt_plus_desc)
        val text = SpannableStringBuilder(fullText)
        val highlight = "PLUS"
        // The search runs on the uppercased text so that any casing matches, e.g. "Go Plus" gives
        // start 3 and a span over 3..7.
        val start = fullText.uppercase().indexOf(highlight)
        // Uppercasing can lengthen text (e.g. "ß" becomes "SS"), so the index is checked against
        // the original length before the span is set.
        if (start != -1 && start + highlight.length <= fullText.length) {
            val end = start + highlight.length
            val highlightColor = resources.getColor(R.color.color_main)
            text.setSpan(ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        binding.yearDiscountText.setText(text)

    }
    /**
     * All three texts are hidden first, so a branch shows only its own texts; a free trial wins
     * over a discount, and with neither both texts stay hidden even though packageSubText is still
     * written.
     */
    fun updatePackageDescription(bean: ServicePackageBean?) {
        binding.freeTrialText.isVisible = false
        binding.discount4gText.isVisible = false
        binding.packageSubText.isVisible = false

        bean?.let { packageBean ->
            val hasFreeTrial = CloudPackageUtils.hasFreeTrial(packageBean)
            when {
                hasFreeTrial -> {
                    binding.freeTrialText.isVisible = true
                    binding.packageSubText.isVisible = true
                    val meals = CommonUtils2.parseMealQuantity(packageBean.freeMealType, packageBean.freeMealQuantity)
                    val days = String.format(Locale.CHINA,getString(R.string.cloud_service_days), meals)
                    val freeText = String.format(Locale.CHINA,getString(R.string.service_free_trial_added_desc), "$days")
                    binding.freeTrialText.text = freeText
                }
                // A discount counts as present unless the string is exactly "", "0" or "0.00".
                packageBean.discount != "" && packageBean.discount != "0" && packageBean.discount != "0.00" -> {
                    binding.discount4gText.isVisible = true
                    binding.packageSubText.isVisible = true
                    val discountNum = CommonUtils.formatDiscountText(this, packageBean.discount)
                    val discount = CommonUtils.getActiveDiscount()
                    // The end time comes from the active discount, else from
                    // viewModel.discountEndTime, else 0.
                    val v = discount?.endTime ?: ((viewModel.discountEndTime.value as Long?) ?: 0L)
                    // The same-day test uses that end time, but the date printed otherwise is the
                    // package's endTime when positive, else the endTime of the discount matching
                    // viewModel.paymentMode.
                    val timeText = if (CommonUtils.isSameDay(v)){ getString(R.string.com_camera_setting_battery_management_today)
                     } else {
                        CommonUtils.formatEpochMillisWithPattern(packageBean.endTime.takeIf { t -> t > 0 } ?: CommonUtils.findDiscountByPackageType(
                            viewModel.paymentMode
                        ).endTime, "yyyy.MM.dd HH:mm ")
                    }

                    val discountText = String.format(Locale.CHINA,getString(R.string.service_limited_time_discount_4g), "$discountNum", "$timeText")
                    binding.discount4gText.text = discountText
                }
            }
            // For orderType 2, users outside China and meal type Y or X, the text is written as
            // subscribed whatever packageBean.isSubscribe says.
            val isSubscribed = if (viewModel.orderType == 2 && !CommonUtils2.isChinaUser() && (packageBean.mealType == "Y" || packageBean.mealType == "X")) {
                // 全球用户
                true
            } else {
                packageBean.isSubscribe
            }
            binding.packageSubText.text = CloudPackageUtils.getBuyDescription(this,isSubscribed,packageBean.mealType)

        } ?: run {
            binding.freeTrialText.isVisible = false
            binding.discount4gText.isVisible = false
            binding.packageSubText.isVisible = false
        }

    }
    /** [passCode] Pass the tab index*/
    @SuppressLint("NotifyDataSetChanged")
    fun refreshPackageList(passCode: Int) {
        (viewModel.packageInfoData.value?.data as com.fenrofen.sdk.bean.ServicePackageInfo?)?.let { servicePackageInfo ->
            viewModel.setPayType(viewModel.resolvePayType())

            when (passCode) {
                0 -> {
                    viewModel.setPackageList(CloudPackageUtils.filterPackagesByLevel(servicePackageInfo, viewModel.payType, "PLUS"))
                }
                1 -> {
                    viewModel.setPackageList(CloudPackageUtils.filterPackagesByLevel(servicePackageInfo, viewModel.payType, "BASE"))
                }
            }
        }

        servicePackageItems.clear()
        // isSingleMode is only cleared here; an empty list keeps whatever value it had.
        if (viewModel.packageList.size > 0) {
            servicePackageItems.addAll(viewModel.packageList)
            adapterServicePackage.isSingleMode = false
        }


        // A non-empty list always selects its first entry, so a previous selection is dropped on
        // each refresh; an empty list clears the selection and disables the pay button.
        if (viewModel.packageList.size > 0) {
            viewModel.setSelectedPackage(viewModel.packageList[0])
            adapterServicePackage.selectFirstIfNone()
            binding.subscribeButton.isEnabled = true
        } else {
            viewModel.setSelectedPackage(null)
            binding.subscribeButton.isEnabled = false
        }
        // Settings, description and left column all follow the new selection, so they must run
        // after setSelectedPackage.
        viewModel.applyPackageSettings(viewModel.selectedPackage)
        updatePackageDescription(viewModel.selectedPackage)
        adapterServicePackage.notifyDataSetChanged()

        updateLeftItems()
    }

    /**
     * Refreshes the package data first, then restyles the tab buttons, column weights, adapter
     * sides and header texts for the chosen tab.
     */
    fun switchTab(index: Int) {
        refreshPackageList(index)
        if (index == 0) {
            binding.plusButton.setBackgroundResource(R.drawable.shape_corner8_fill_main2)
            binding.baseButton.setBackgroundResource(0)
            binding.plusButton.setTextColor(resources.getColor(R.color.font_white))
            binding.baseButton.setTextColor(resources.getColor(R.color.font_new_dark))

            var layoutParamsPlus = binding.plusButton.layoutParams as LinearLayout.LayoutParams
            var layoutParamsBase = binding.baseButton.layoutParams as LinearLayout.LayoutParams
            layoutParamsPlus.weight = plusTabPlusWeight;
            layoutParamsBase.weight = plusTabBaseWeight;
            binding.plusButton.setLayoutParams(layoutParamsPlus)
            binding.baseButton.setLayoutParams(layoutParamsBase)

            var layoutParamsLeft = binding.leftList.layoutParams as LinearLayout.LayoutParams
            var layoutParamsRight = (binding.cardRight as RecyclerView).layoutParams as LinearLayout.LayoutParams
            layoutParamsLeft.weight = plusTabPlusWeight;
            layoutParamsRight.weight = plusTabBaseWeight;
            binding.leftList.setLayoutParams(layoutParamsLeft)
            (binding.cardRight as RecyclerView).setLayoutParams(layoutParamsRight)

            // On the PLUS tab the adapters keep their starting sides; the BASE branch swaps them
            // to 1 and 0.
            leftAdapter.sideIndex = 0;
            leftAdapter.notifyDataSetChanged();
            rightAdapter.sideIndex = 1;
            rightAdapter.notifyDataSetChanged();

            var layoutParamsPointLeft = binding.pointerLeft.layoutParams as LinearLayout.LayoutParams
            var layoutParamsPointRight = (binding.pointerRight as RelativeLayout).layoutParams as LinearLayout.LayoutParams
            layoutParamsPointLeft.weight = plusTabPlusWeight;
            layoutParamsPointRight.weight = plusTabBaseWeight;
            binding.pointerLeft.setLayoutParams(layoutParamsPointLeft)
            (binding.pointerRight as RelativeLayout).setLayoutParams(layoutParamsPointRight)

            // Each tab shows one text of each left and right pair: PLUS shows left1 and right2,
            // BASE shows left2 and right1.
            binding.left1Text.setVisibility(View.VISIBLE);
            binding.left2Text.setVisibility(View.GONE);
            binding.right1Text.setVisibility(View.GONE);
            binding.right2Text.setVisibility(View.VISIBLE);


        } else {
            binding.plusButton.setBackgroundResource(0)
            binding.baseButton.setBackgroundResource(R.drawable.shape_corner8_fill_main2)
            binding.plusButton.setTextColor(resources.getColor(R.color.font_new_dark))
            binding.baseButton.setTextColor(resources.getColor(R.color.font_white))


            var layoutParamsPlus = binding.plusButton.layoutParams as LinearLayout.LayoutParams
            var layoutParamsBase = binding.baseButton.layoutParams as LinearLayout.LayoutParams
            layoutParamsPlus.weight = baseTabPlusWeight;
            layoutParamsBase.weight = baseTabBaseWeight;
            binding.plusButton.setLayoutParams(layoutParamsPlus)
            binding.baseButton.setLayoutParams(layoutParamsBase)

            var layoutParamsLeft = binding.leftList.layoutParams as LinearLayout.LayoutParams
            var layoutParamsRight = (binding.cardRight as RecyclerView).layoutParams as LinearLayout.LayoutParams
            layoutParamsLeft.weight = baseTabPlusWeight;
            layoutParamsRight.weight = baseTabBaseWeight;
            binding.leftList.setLayoutParams(layoutParamsLeft)
            (binding.cardRight as RecyclerView).setLayoutParams(layoutParamsRight)

            leftAdapter.sideIndex = 1
            leftAdapter.notifyDataSetChanged()
            rightAdapter.sideIndex = 0
            rightAdapter.notifyDataSetChanged()

            var layoutParamsPointLeft = binding.pointerLeft.layoutParams as LinearLayout.LayoutParams
            var layoutParamsPointRight = (binding.pointerRight as RelativeLayout).layoutParams as LinearLayout.LayoutParams
            layoutParamsPointLeft.weight = baseTabPlusWeight;
            layoutParamsPointRight.weight = baseTabBaseWeight;
            binding.pointerLeft.setLayoutParams(layoutParamsPointLeft)
            (binding.pointerRight as RelativeLayout).setLayoutParams(layoutParamsPointRight)

            binding.left1Text.setVisibility(View.GONE);
            binding.left2Text.setVisibility(View.VISIBLE);
            binding.right1Text.setVisibility(View.VISIBLE);
            binding.right2Text.setVisibility(View.GONE);


        }


    }

    /**
     * A package picked in the list (CallbackDispatcher kind 8): the pay button follows the
     * selection, and the left feature list is rebuilt from the selected package.
     */
    fun refreshPayButton() {
        binding.subscribeButton.isEnabled = viewModel.selectedPackage != null
        updateLeftItems()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateLeftItems() {

        // Nothing happens unless the selected package has level PLUS; otherwise leftItems keeps
        // its last rows, either the six from runAfterLoad or the last PLUS build.
        val currentPackage = viewModel.selectedPackage
        //初始化左侧产品列表
        if (currentPackage?.level == "PLUS") {
            leftItems.clear()
            leftItems.add(BaseItemInfo(R.drawable.icon_4g_data, "${getString(R.string.four_g_traffic)}(${getString(R.string.four_g_unlimited)})", true))
            leftItems.add(BaseItemInfo(R.drawable.icon_4g_event_video, getString(R.string.service_hunt_event_video), false))
            leftItems.add(BaseItemInfo(R.drawable.ionc_4g_ai_detction, getString(R.string.service_hunt_ai_detection), true))

            // The last three rows are added per capability code; a list holding only 14 gives four
            // rows, and a null list gives just the three fixed rows.
            val aiCap = viewModel.selectedPackage?.aiCapabilityList

            if (aiCap?.contains(15) == true) {
                leftItems.add(BaseItemInfo(R.drawable.icon_4g_weather_forecast, getString(R.string.service_hunt_weather_forecast), false))
            }
            if (aiCap?.contains(14) == true) {
                leftItems.add(BaseItemInfo(R.drawable.icon_4g_map_service, getString(R.string.service_hunt_map_service), false))
            }
            if (aiCap?.contains(16) == true) {
                leftItems.add(BaseItemInfo(R.drawable.icon_4g_hd_images, "${getString(R.string.service_hunt_hd_images)}(${getString(R.string.com_view_online)})", true))
            }
            leftAdapter.notifyDataSetChanged()
        }


    }

    /**
     * The binding is inflated before both load steps, and the report runs last so it sees the
     * orderType read from the extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HuntingServicePlanBinding.inflate(layoutInflater)
        setContentView(binding.contentRoot)
        onBeforeLoad()
        runAfterLoad()
        EventReporter.reportSerpageOnly(viewModel.orderType)
    }

}
