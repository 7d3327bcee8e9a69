/*
 * Drives a subscription plan screen for a 4G camera: on creation it copies intent extras into the
 * shared viewModel, builds four lists (Plus benefits, a 15-row spacer column, Base benefits and a
 * horizontal row of purchasable packages) and requests package info. When a tab is chosen,
 * selectTab calls loadPackagesForTab, which filters the loaded packages into
 * viewModel.payListLiveData for the "PLUS" or "BASE" level, refills the package row, picks the
 * first entry as the purchase selection and enables or disables the subscribe button. It then
 * restyles the tabs and resizes the columns. The leftItems list is rebuilt from the selected
 * package's aiCapabilityList whenever a Plus package is selected.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.zaldavo.CallbackRouter
import app.cache2.EventReporter as AnalyticsHub
import app.cloud.callback.BasePaymentActivity
import app.cloud.callback.CloudPackageUtils
import app.cloud.callback.MultiCallbackHandler
import app.cloud.callback.ServiceCallbackHandler
import app.cloud.select.Hunting4gItemAdapter
import app.cloud.select.LineAdapter
import app.cloud.select.ServicePackageAdapter
import app.cloud.select.ServicePlanClickListener
import app.nvr.settings.ObserverFunctionAdapter
import app.ui.binding.HuntingServicePlanBinding
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.ServicePackageBean

/**
 * 套餐选择页
 * 使用ViewModel管理数据
 */
class Hunting4gServicePlanActivity : BasePaymentActivity() {
    /**
     * Inflated in onCreate before onBeforeLoad and runAfterLoad run, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HuntingServicePlanBinding

    // ====== 列表数据 ======
    val leftItems = arrayListOf<BaseItemInfo>()
    /**
     * Holds 15 empty BaseItemInfo rows, used only as a divider column between the two benefit
     * lists.
     */
    val middleItems = arrayListOf<BaseItemInfo>()
    val rightItems = arrayListOf<BaseItemInfo>()
    /**
     * Packages of the active tab; cleared and refilled by loadPackagesForTab on every tab change.
     */
    val servicePackageItems = arrayListOf<ServicePackageBean>()

    /**
     * Created in runAfterLoad; selectTab and updateLeftItemsForPlus touch these adapters, so both
     * must run after it.
     */
    lateinit var leftAdapter: Hunting4gItemAdapter
    lateinit var middleAdapter: LineAdapter
    lateinit var rightAdapter: Hunting4gItemAdapter
    lateinit var adapterServicePackage: ServicePackageAdapter

    // ====== Tab 切换时的布局权重 ======
    val weightPlusLeft = 5f   // Plus 卡片左半部分权重
    /**
     * The same weight pair is applied to the tab buttons, the two benefit lists and the two
     * pointers so that their columns line up; with Plus active, the left side gets 5/(5+4), about
     * 56% of the row.
     */
    val weightPlusRight = 4f  // Plus 卡片右半部分权重
    val weightBaseLeft = 8f   // Base 卡片左半部分权重
    /**
     * With Base active, the left side gets 8/(8+9), about 47% of the row, so the right column
     * becomes wider.
     */
    val weightBaseRight = 9f  // Base 卡片右半部分权重

    /**
     * Copies the launch extras into the viewModel before any view is configured; a missing
     * "servicePackageType" makes Bundle.getInt return 0, and the boolean extras default to false.
     */
    override fun onBeforeLoad() {
        intent.extras?.let { bundle ->
            viewModel.payTypeData.value = bundle.getInt("servicePackageType")
        }
        intent.extras?.let { bundle ->
            viewModel.autoRenewData.value = bundle.getBoolean("formSetting", false)
        }
        // A missing extras bundle makes the safe call yield null, which the elvis operator turns
        // into false.
        viewModel.setAutoRenew(intent.extras?.getBoolean("showGuid", false) ?: false)
        // 从意图获取相机信息
        intent.extras?.let { bundle ->
            bundle.getSerializable("cameraInfo")?.let { ser ->
                val cameraInfo = ser as CameraInfo
                // The "cameraInfo" extra has to hold a CameraInfo, because the unchecked cast
                // throws for any other Serializable.
                viewModel.firstDeviceData.value = cameraInfo
                // Wraps a single camera as the device list; when the extra is absent, this step is
                // skipped entirely.
                viewModel.setDeviceList(arrayListOf(viewModel.currentCamera!!))
            }
        }
        // The payment connection is set up here, before runAfterLoad issues the package request.
        viewModel.startPaymentConnection(this, onPayTypeSelected)
        viewModel.buildPaymentMethods(this)
    }

    /**
     * Builds all lists and listeners; onCreate calls it after onBeforeLoad, so the viewModel
     * already holds the intent data.
     */
    override fun runAfterLoad() {
        // title is nullable, so the text is only set when the base activity provides a title view.
        title?.text = getString(R.string.service_value_added)
        setupRightAction()
        // 默认选中 Plus
        viewModel.packageSelectData.value = 0


        // Tab buttons pass 1 and 2, while the subscribe button below passes 0, to the same
        // listener type.
        binding.plusButton.setOnClickListener(
            ServicePlanClickListener(this, 1)
        )
        binding.baseButton.setOnClickListener(
            ServicePlanClickListener(this, 2)
        )

        // ===== 左侧列表数据（Plus 权益）=====
        leftItems.clear()
        // Default Plus benefits: six fixed rows that updateLeftItemsForPlus later trims to match
        // the selected package.
        leftItems.add(
            BaseItemInfo(
                R.drawable.icon_4g_data,
                getString(R.string.four_g_traffic)+"("+getString(R.string.four_g_unlimited)+")",
                true
            )
        )
        leftItems.add(
            BaseItemInfo(
                R.drawable.icon_4g_event_video,
                getString(R.string.service_hunt_event_video),
                false
            )
        )
        leftItems.add(
            BaseItemInfo(
                R.drawable.ionc_4g_ai_detction,
                getString(R.string.service_hunt_ai_detection),
                true
            )
        )
        leftItems.add(
            BaseItemInfo(
                R.drawable.icon_4g_weather_forecast,
                getString(R.string.service_hunt_weather_forecast),
                false
            )
        )
        leftItems.add(
            BaseItemInfo(
                R.drawable.icon_4g_map_service,
                getString(R.string.service_hunt_map_service),
                false
            )
        )
        leftItems.add(
            BaseItemInfo(
                R.drawable.icon_4g_hd_images,
                getString(R.string.service_hunt_hd_images)+"("+getString(R.string.com_view_online)+")",
                true
            )
        )

        // ===== 中间列表数据（占位）=====
        middleItems.clear()
        // Fifteen blank rows for the spacer column.
        repeat(15) { middleItems.add(BaseItemInfo()) }

        // ===== 右侧列表数据（Base 权益）=====
        rightItems.clear()
        rightItems.add(
            BaseItemInfo(
                R.drawable.icon_4g_data,
                getString(R.string.four_g_traffic)+"("+getString(R.string.four_g_unlimited)+")",
                true
            )
        )
        rightItems.add(
            BaseItemInfo(
                R.drawable.icon_4g_event_image,
                getString(R.string.service_hunt_event_image),
                false
            )
        )
        rightItems.add(
            BaseItemInfo(
                R.drawable.icon_4g_motion_detected,
                getString(R.string.device_setting_motion_detection),
                false
            )
        )

        // ===== 左侧 Adapter =====
        leftAdapter = Hunting4gItemAdapter(this, leftItems, R.layout.item_hunting_rights_left).apply {
            // tabIndex stays fixed per adapter, while selectTab swaps sideIndex between 0 and 1 to
            // mirror the active tab.
            tabIndex = 0
            sideIndex = 0
        }
        // Each list needs both an adapter and a LinearLayoutManager; a RecyclerView with no layout
        // manager shows no rows.
        binding.leftList.adapter = leftAdapter
        binding.leftList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Left and right lists get separate router ids, 13 and 15, so their clicks can be told
        // apart.
        leftAdapter.clickListener = CallbackRouter(this, 13)

        // ===== 中间 Adapter =====
        middleAdapter = LineAdapter(this, middleItems)
        // The spacer column is made visible explicitly before its adapter is attached.
        binding.iconView.visibility = View.VISIBLE
        (binding.iconView as RecyclerView).adapter = middleAdapter
        (binding.iconView as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // ===== 右侧 Adapter =====
        rightAdapter = Hunting4gItemAdapter(this, rightItems, R.layout.item_hunting_rights_right).apply {
            tabIndex = 1
            sideIndex = 1
        }
        (binding.cardRight as RecyclerView).adapter = rightAdapter
        (binding.cardRight as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Like the left list, taps on the right list go to a CallbackRouter, here with id 15.
        rightAdapter.clickListener = CallbackRouter(this, 15)

        // ===== 类型套餐列表（横向）=====
        servicePackageItems.clear()
        adapterServicePackage = ServicePackageAdapter(this, servicePackageItems).apply {
            // Set once, at the moment the package adapter is created.
            isHunting4g = true
        }
        (binding.cardLeft as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        (binding.cardLeft as RecyclerView).adapter = adapterServicePackage
        // The package row reports its events through a handler with id 4.
        adapterServicePackage.listener = MultiCallbackHandler(this, 4)

        // The loading indicator is switched on before the request; the result comes back through
        // packageData, observed below.
        setLoadingVisible(true)

        // The package types are sent as one JSON array string.
        viewModel.requestPackageInfo("[\"Y\", \"X\", \"S\", \"M\"]")

        // 初始化按钮状态为可用（数据加载完成后会更新）
        binding.subscribeButton.isEnabled = true

        // The subscribe button is routed through the same listener class as the tabs, with id 0.
        binding.subscribeButton.setOnClickListener(
            ServicePlanClickListener(this, 0)
        )

        // 监听套餐数据
        viewModel.packageData.observe(this, ObserverFunctionAdapter(ServiceCallbackHandler(this, 2) as (Any?) -> Unit, 16))


        // 描述中的 PLUS 高亮
        val content = getString(R.string.service_hunt_plus_desc)
        // Matching is case-insensitive: for "Try Plus now", the uppercase copy "TRY PLUS NOW"
        // gives index 4, and characters 4 to 8 ("Plus") are colored.
        val spannableString = android.text.SpannableStringBuilder(content)

        val keyword = "PLUS"
        val contentUpper = content.uppercase()
        val startIndex = contentUpper.indexOf(keyword)
        if (startIndex != -1) {
            val endIndex = startIndex + keyword.length
            // Uppercasing can change the string's length (for example, "ß" becomes "SS"), so the
            // end index is checked against the original text before the span is set.
            if (endIndex <= content.length) {
                val redSpan = android.text.style.ForegroundColorSpan(
                    resources.getColor(R.color.color_main)
                )
                // SPAN_INCLUSIVE_INCLUSIVE lets the color also spread to text inserted at either
                // edge of the keyword.
                spannableString.setSpan(
                    redSpan,
                    startIndex,
                    endIndex,
                    android.text.Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        // The text is set only after the optional span has been applied.
        binding.yearDiscountText.text = spannableString
    }

    /** Tab切换 */
    fun selectTab(tabIndex: Int) {
        // Tab切换时加载对应类型套餐
        loadPackagesForTab(tabIndex)
        // Only 0 gives the Plus look; any other index gets the Base look, while loadPackagesForTab
        // filters only for 0 or 1.
        when (tabIndex) {
            0 -> {
                binding.plusButton.setBackgroundResource(R.drawable.shape_corner8_fill_main2)
                // A resource id of 0 removes the background from the tab that is not selected.
                binding.baseButton.setBackgroundResource(0)
                binding.plusButton.setTextColor(resources.getColor(R.color.font_white))
                binding.baseButton.setTextColor(resources.getColor(R.color.font_new_dark))

                val plusLayoutParams = binding.plusButton.layoutParams as android.widget.LinearLayout.LayoutParams
                val baseLayoutParams = binding.baseButton.layoutParams as android.widget.LinearLayout.LayoutParams
                plusLayoutParams.weight = weightPlusLeft
                baseLayoutParams.weight = weightPlusRight
                // layoutParams is assigned back to the view because setLayoutParams triggers a new
                // layout, which editing the weight alone does not.
                binding.plusButton.layoutParams = plusLayoutParams
                binding.baseButton.layoutParams = baseLayoutParams

                val leftLayoutParams = binding.leftList.layoutParams as android.widget.LinearLayout.LayoutParams
                val rightLayoutParams = binding.cardRight.layoutParams as android.widget.LinearLayout.LayoutParams
                leftLayoutParams.weight = weightPlusLeft
                rightLayoutParams.weight = weightPlusRight
                binding.leftList.layoutParams = leftLayoutParams
                binding.cardRight.layoutParams = rightLayoutParams

                // The adapters swap side indices on each tab change and must be notified to rebind
                // rows that are already visible.
                leftAdapter.sideIndex = 0
                leftAdapter.notifyDataSetChanged()
                rightAdapter.sideIndex = 1
                rightAdapter.notifyDataSetChanged()

                val pointerleftLayoutParams = binding.pointerLeft.layoutParams as android.widget.LinearLayout.LayoutParams
                val pointerrightLayoutParams = binding.pointerRight.layoutParams as android.widget.LinearLayout.LayoutParams
                pointerleftLayoutParams.weight = weightPlusLeft
                pointerrightLayoutParams.weight = weightPlusRight
                binding.pointerLeft.layoutParams = pointerleftLayoutParams
                binding.pointerRight.layoutParams = pointerrightLayoutParams
                // Each label pair always has exactly one visible member: Plus shows left1 and
                // right2, and Base shows left2 and right1.
                binding.left1Text.visibility = View.VISIBLE
                binding.left2Text.visibility = View.GONE
                binding.right1Text.visibility = View.GONE
                binding.right2Text.visibility = View.VISIBLE
            }
            else -> {
                binding.plusButton.setBackgroundResource(0)
                binding.baseButton.setBackgroundResource(R.drawable.shape_corner8_fill_main2)
                binding.plusButton.setTextColor(resources.getColor(R.color.font_new_dark))
                binding.baseButton.setTextColor(resources.getColor(R.color.font_white))
                // In this branch, the variable named baseLayoutParams holds the Plus button's
                // params and takes the left weight.
                val baseLayoutParams = binding.plusButton.layoutParams as android.widget.LinearLayout.LayoutParams
                val plusLayoutParams = binding.baseButton.layoutParams as android.widget.LinearLayout.LayoutParams
                baseLayoutParams.weight = weightBaseLeft
                plusLayoutParams.weight = weightBaseRight
                binding.plusButton.layoutParams = baseLayoutParams
                binding.baseButton.layoutParams = plusLayoutParams

                val leftLayoutParams = binding.leftList.layoutParams as android.widget.LinearLayout.LayoutParams
                val rightLayoutParams = binding.cardRight.layoutParams as android.widget.LinearLayout.LayoutParams
                leftLayoutParams.weight = weightBaseLeft
                rightLayoutParams.weight = weightBaseRight
                binding.leftList.layoutParams = leftLayoutParams
                binding.cardRight.layoutParams = rightLayoutParams

                // This is the reverse of the Plus branch: the left adapter gets side 1 and the
                // right adapter gets side 0.
                leftAdapter.sideIndex = 1
                leftAdapter.notifyDataSetChanged()
                rightAdapter.sideIndex = 0
                rightAdapter.notifyDataSetChanged()
                val pointerleftLayoutParams = binding.pointerLeft.layoutParams as android.widget.LinearLayout.LayoutParams
                val pointerrightLayoutParams = binding.pointerRight.layoutParams as android.widget.LinearLayout.LayoutParams
                pointerleftLayoutParams.weight = weightBaseLeft
                pointerrightLayoutParams.weight = weightBaseRight
                binding.pointerLeft.layoutParams = pointerleftLayoutParams
                binding.pointerRight.layoutParams = pointerrightLayoutParams
                binding.left1Text.visibility = View.GONE
                binding.left2Text.visibility = View.VISIBLE
                binding.right1Text.visibility = View.VISIBLE
                binding.right2Text.visibility = View.GONE
            }
        }

    }

    /**
     * The binding must be set before onBeforeLoad and runAfterLoad, which both use it through the
     * viewModel and the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HuntingServicePlanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This order matters: the intent data has to be in the viewModel before runAfterLoad
        // builds the UI and sends the request.
        this.onBeforeLoad()
        this.runAfterLoad()
        // 埋点：记录套餐类型
        AnalyticsHub.reportSerpageOnly(viewModel.packageType)
    }

    /**
     * Filters the loaded packages by tab level, refreshes the package row and the purchase
     * selection, and then updates the Plus benefits.
     */
    fun loadPackagesForTab(tabType: Int) {
        // 从viewModel获取原始数据并按套餐等级过滤
        val baseData = viewModel.packageData.value
        val rawInfo = baseData?.data
        // Until packageData holds a response, or when tabType is neither 0 nor 1, no filtering
        // happens and the row shows whatever getPayList already returns.
        if (rawInfo != null) {
            val paying = viewModel.payType
            when (tabType) {
                0 -> {
                    val source = CloudPackageUtils.filterPackagesByLevel(
                        rawInfo,
                        paying,
                        "PLUS"
                    )
                    // Tab 0 keeps only packages at the "PLUS" level for the current pay type.
                    viewModel.payListLiveData.value = source
                }
                1 -> {
                    val source = CloudPackageUtils.filterPackagesByLevel(
                        rawInfo,
                        paying,
                        "BASE"
                    )
                    // Tab 1 keeps only packages at the "BASE" level for the current pay type.
                    viewModel.payListLiveData.value = source
                }
            }
        }
        // 使用过滤后的列表刷新UI
        servicePackageItems.clear()
        // isSingleMode is cleared only when the list has entries; an empty list keeps the previous
        // mode.
        if (viewModel.getPayList().isNotEmpty()) {
            servicePackageItems.addAll(viewModel.getPayList() as List<ServicePackageBean>)
            adapterServicePackage.isSingleMode = false
        }
        if (viewModel.getPayList().isNotEmpty()) {
            // The first filtered package becomes the default purchase choice, and the subscribe
            // button is enabled.
            var firstBean = viewModel.getPayList()[0] as ServicePackageBean
            viewModel.purchaseSelectData.value = firstBean
            adapterServicePackage.selectFirstIfNone()
            binding.subscribeButton.isEnabled = true
        } else {
            // With no packages, both the selection and the subscribe button are cleared.
            viewModel.purchaseSelectData.value = null
            binding.subscribeButton.isEnabled = false
        }
        // The selected package is applied before the row is redrawn and before the Plus benefits
        // are rebuilt from it.
        viewModel.applyPackage(viewModel.selectedPackage)
        adapterServicePackage.notifyDataSetChanged()
        updateLeftItemsForPlus()
    }

    /**
     * Runs only when the selected package is at the "PLUS" level; for any other level, leftItems
     * keeps its current rows.
     */
    fun updateLeftItemsForPlus() {
        if (viewModel.selectedPackage?.level != "PLUS") return

        leftItems.clear()
        // Three rows are always present; each remaining row depends on a code in aiCapabilityList.
        leftItems.add(
            BaseItemInfo(
                R.drawable.icon_4g_data,
                getString(R.string.four_g_traffic) + "(" + getString(R.string.four_g_unlimited) + ")",
                true
            )
        )
        leftItems.add(
            BaseItemInfo(
                R.drawable.icon_4g_event_video,
                getString(R.string.service_hunt_event_video),
                false
            )
        )

        leftItems.add(
            BaseItemInfo(
                R.drawable.ionc_4g_ai_detction,
                getString(R.string.service_hunt_ai_detection),
                true
            )
        )
        val aiCapabilityList = viewModel.selectedPackage?.aiCapabilityList

        // For example, [14, 16] yields five rows (data, event video, AI detection, map service and
        // HD images) with no weather row, while a null list leaves only the three fixed rows.
        if (aiCapabilityList != null && aiCapabilityList.contains(15)) {
            leftItems.add(
                BaseItemInfo(
                    R.drawable.icon_4g_weather_forecast,
                    getString(R.string.service_hunt_weather_forecast),
                    false
                )
            )
        }
        if (aiCapabilityList != null && aiCapabilityList.contains(14)) {
            leftItems.add(
                BaseItemInfo(
                    R.drawable.icon_4g_map_service,
                    getString(R.string.service_hunt_map_service),
                    false
                )
            )
        }
        // AI能力包含16时，添加高清图片服务
        if (aiCapabilityList != null && aiCapabilityList.contains(16)) {
            leftItems.add(
                BaseItemInfo(
                    R.drawable.icon_4g_hd_images,
                    getString(R.string.service_hunt_hd_images) + "(" + getString(R.string.com_view_online) + ")",
                    true
                )
            )
        }
        // The left adapter is told to rebind after leftItems has been rebuilt.
        leftAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Matches the index that selectTab treats as the Plus tab and the default value of
         * packageSelectData.
         */
        const val TAB_PLUS = 0
    }
}
