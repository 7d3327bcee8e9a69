package com.dormelin.weeye.view.activity.cloud.cloud3

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.cloud.callback.VisibleItemScrollListener
import app.cloud.devices.CloudPayBaseActivity
import app.cloud.devices.PlanActivityListener
import app.cloud.devices.PlanLambdaFunction
import app.cloud.devices.ServicePackageAdapter
import com.velrizo.smarteye.R
import com.dormelin.weeye.databinding.ActivityCloudServicePlan3Binding
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.view.widget.CloudSubTabLayout
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.fenrofen.sdk.FenrofenSmartSdk
import app.device.SdkUtils

/**
 * The cloud plan screen: sub tabs by storage type (event / continuous), the packages of the chosen
 * tab, and the price of the chosen package.
 */
class CloudServicePlan3Activity : CloudPayBaseActivity() {
    lateinit var binding: ActivityCloudServicePlan3Binding

    // The sub tabs; a tab's position indexes this list (MultiTypeClickListener kind 1).
    val items = ArrayList<BaseItemInfo>()
    val packageItems = ArrayList<ServicePackageBean>()
    lateinit var packageAdapter: ServicePackageAdapter

    // The top tabs (plan kinds); PlanActivityListener indexes it by tab position.
    val tabItems = ArrayList<BaseItemInfo>()

    // Set while a purchase of the service is under way (PlanActionClickListener).
    var isPayingService = false

    // Whether the user confirmed the choice dialog before paying (PlanActivityListener mode 2).
    var choiceConfirmed = false

    // Whether a device already has the service; back then returns to it (PlanActionClickListener).
    var hasServiceDevice = false

    // Set while the web content's height is awaited (WebViewJsBridge clears it).
    var waitingWebHeight = false
    var currentStep = 0

    override val priceHintView: TextView? get() = null

    override val leftTextView: TextView? get() = null

    override val rightHintView: TextView? get() = null

    override val cloudPanelView: View? get() = null

    override val cloudHintView: View? get() = null

    override val statusTextView: TextView? get() = null

    override val firstPolicyCheckBox: CheckBox? get() = binding.agreeCheckBox

    override val secondPolicyCheckBox: CheckBox? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCloudServicePlan3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        val content = binding.contentBinding
        packageAdapter = ServicePackageAdapter(this, packageItems)
        content.mainList.layoutManager = LinearLayoutManager(this)
        content.mainList.adapter = packageAdapter
        content.mainList.addOnScrollListener(VisibleItemScrollListener(PlanLambdaFunction(this, 0)))
        items.add(BaseItemInfo(0, getString(R.string.my_service_cloud_event), ""))
        items.add(BaseItemInfo(1, getString(R.string.my_service_cloud_continuous), ""))
        val subTabs = content.secondList as CloudSubTabLayout
        subTabs.setItems(items)
        // A sub tab's click (MultiTypeClickListener kind 1) reads only the listener's activity.
        subTabs.setOnItemClickListener(PlanActivityListener(this, 0))
    }

    /** Keeps the packages of info whose storage type is the tab's type as the view model's list. */
    fun applyServicePackage(type: Int, info: ServicePackageInfo) {
        val list = ArrayList<ServicePackageBean>()
        info.packageList?.forEach { if (it.storageType == type) list.add(it) }
        viewModel.setPackageList(list)
    }

    /** Shows the chosen package's price; with none chosen the price is cleared. */
    fun onPackageSelected(pkg: ServicePackageBean?) {
        binding.contentBinding.priceText.text =
            if (pkg == null) "" else viewModel.symbolText + viewModel.displayPrice
    }

    /** Step 1 is choosing a package (the package list shows); any later step shows the web content. */
    fun showStep(step: Int) {
        currentStep = step
        val content = binding.contentBinding
        content.mainList.visibility = if (step == 1) View.VISIBLE else View.GONE
        content.contentHost.visibility = if (step == 1) View.GONE else View.VISIBLE
    }

    /**
     * The web content's plan page, as CloudIntroduceActivity loads the package introduction: service
     * kind 1 (AI) opens ai.html and any other kind cloudStorage.html, for app source 8 in the app's
     * language; the pay item type and [extra] (getUrlExtra) follow in the query.
     */
    fun buildPlanUrl(mode: Int, type: Int, extra: String?): String {
        val page = if (mode == 1) "ai.html" else "cloudStorage.html"
        return FenrofenSmartSdk.apiServer + "/html/source_cloudstorage_new/dist/" + page +
            "?sourceapp=8&language=" + SdkUtils.getLangType(this) + "&type=" + type + (extra ?: "")
    }

    /** The plan page's device part of the query: "&sn=" and the plan's camera serial, "" without a camera. */
    fun getUrlExtra(): String {
        val camera = viewModel.getCameraInfo() ?: return ""
        return "&sn=" + camera.snNum
    }

    /**
     * The packages of the chosen plan kind: the cached package answer's packages of that type
     * (applyServicePackage) become the view model's list.
     */
    fun updateForType(type: Int) {
        val info = (viewModel.packageInfoData.value as BaseData<*>?)?.data as ServicePackageInfo? ?: return
        packageAdapter.packageInfo = info
        applyServicePackage(type, info)
    }

    /**
     * Shows the view model's package list with its first package chosen; with none, the meal
     * packages in the adapter's empty mode (as ServicePlanResultHandler refills it).
     */
    fun refreshPlanList() {
        packageItems.clear()
        if (viewModel.packageList.size > 0) {
            packageItems.addAll(viewModel.packageList)
            packageAdapter.emptyMode = false
            viewModel.selectedPackage = viewModel.packageList[0]
            packageAdapter.ensureFirstChecked()
        } else {
            packageItems.addAll(viewModel.mealPackageList)
            packageAdapter.emptyMode = true
            viewModel.selectedPackage = null
        }
        viewModel.applyPackageSettings(viewModel.selectedPackage)
        packageAdapter.notifyDataSetChanged()
        onPackageSelected(viewModel.selectedPackage)
    }
}
