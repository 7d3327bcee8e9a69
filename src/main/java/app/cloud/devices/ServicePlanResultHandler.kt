/*
 * Turns results from cloud-plan requests into screen state on CloudServicePlan3Activity. One
 * ServicePlanResultHandler is built per result kind and called with the raw result. Kind 0 lays
 * out the SIM traffic card from a Traffic4gInfo. Kind 1 toggles the buy button. Kind 2 rebuilds
 * the plan tabs, sub tabs and package list. Kinds 3 and above refresh only the package list.
 * Everything goes through the activity's binding, adapters and viewModel, so results must arrive
 * on the main thread. Kind 2 reads the secondaryList visibility that kind 0 sets, so their order
 * changes which image shows.
 */
package app.cloud.devices

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cloud.callback.MultiCallbackHandler
import app.callback11.DeviceManager
import app.callback11.UserRequestManager
import app.cloud.callback.CloudPackageUtils
import app.cloud.callback.FunctionObserver
import app.cloud.callback.TrafficPackageAdapter as PackageInfoAdapter
import app.device.CameraInfoUtils
import app.encoding.StringFormatter as TrafficTextUtils
import app.util.CommonUtils
import app.util.CommonUtils2
import app.util.ConfigUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.fenrofen.sdk.bean.Traffic4gInfo
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudServicePlan3Activity
import com.tencent.mm.opensdk.channel.OooO00o_2
import java.util.Locale

/**
 * A callable handler with no state of its own: the kind fixed at construction picks the branch,
 * and every branch returns Unit. Kind 0 builds a kind 1 handler as an observer, and listeners and
 * runnables get the same activity passed on.
 */
class ServicePlanResultHandler(
    private val activity: CloudServicePlan3Activity,
    private val kind: Int,
) : (Any?) -> Any {

    /**
     * Casts the result without checking its type, so a result of the wrong type for the kind
     * throws ClassCastException. A null result throws for kinds 0, 1, 3 and above, and the !! in
     * updatePackageTabs throws for kind 2.
     */
    override fun invoke(result: Any?): Any {
        return when (kind) {
            0 -> {
                val baseData = result as BaseData<*>
                // On failure the content stays hidden and only the loading layout with its retry
                // handler is shown. The early return skips the card setup below.
                if (!baseData.isSuccess) {
                    // 加载失败
                    activity.dismissLoading()
                    activity.binding.loadingLayout.visibility = View.VISIBLE
                    activity.binding.retryText.setOnClickListener(PlanActionClickListener(activity, 8))
                    return Unit
                }
                activity.binding.loadingLayout.visibility = View.GONE
                activity.showContent()
                // 流量查询成功
                if (CommonUtils2.isFreeFlowDevice(activity.viewModel.selectedCamera?.deviceID)) {
                    activity.dismissLoading()
                    activity.binding.selectDeviceBinding.secondaryList.visibility = View.VISIBLE
                    val trafficData = baseData.data as Traffic4gInfo
                    activity.binding.unavailableText.visibility = View.GONE
                    activity.rightText?.visibility = View.GONE
                    activity.binding.cardInfoLayout.visibility = View.GONE
                    activity.binding.selectDeviceBinding.secondaryList.visibility = View.VISIBLE
                    activity.binding.selectDeviceBinding.cardLayout.visibility = View.VISIBLE
                    // Locale.CHINA fixes the locale used by the format. The expiry placeholder
                    // gets the traffic_lots_of text in place of a formatted date.
                    val timeStr = String.format(
                        Locale.CHINA,
                        activity.getString(R.string.cloud_service_expire_date),
                        activity.getString(R.string.traffic_lots_of),
                    )
                    activity.binding.selectDeviceBinding.serviceDateText.text = timeStr
                    activity.binding.selectDeviceBinding.cardNumText.text = trafficData.simID
                    activity.binding.selectDeviceBinding.copyIcon.setOnClickListener(SimIdCopyListener(activity, trafficData, 0))
                    activity.binding.selectDeviceBinding.toServiceIcon.setOnClickListener(PlanActionClickListener(activity, 0))
                    (activity.binding.selectDeviceBinding.tipsLayout as LinearLayout).visibility = View.GONE
                    // Rebinds the basic-cloud switch row on both the free-flow and paid paths, so
                    // both show it.
                    activity.bindCloudSwitch(activity.binding.selectDeviceBinding.basicCloudLayout, activity.binding.selectDeviceBinding.baseCheck as SwitchButton, activity.binding.selectDeviceBinding.tipsText)
                    activity.binding.selectDeviceBinding.layout4gOld.visibility = View.GONE
                    activity.binding.bottomTip.visibility = View.GONE
                } else if (activity.viewModel.isNeedVerify) {
                    activity.showLoginRequired()
                    activity.viewModel.setCardType(0)
                } else {
                    // model and expireInfo are the same cast object. The check passes when a
                    // current package exists or there is at least one earlier package, so the data
                    // is non-null inside the block.
                    val model = baseData.data as Traffic4gInfo?
                    val expireInfo = baseData.data as Traffic4gInfo?
                    if (model?.currentPackageInfo != null || expireInfo != null && expireInfo.prePackageInfoList != null && expireInfo.prePackageInfoList.isNotEmpty()) {
                        val baseExpireInfo = baseData.data as Traffic4gInfo?
                        val currentPackageInfo1 = baseExpireInfo?.currentPackageInfo
                        // A current trial package (trialType 1) counts as no paid plan:
                        // subscribing is disabled, the no-plan view is shown and the method
                        // returns before any buy buttons are bound.
                        if (baseExpireInfo != null && currentPackageInfo1 != null && currentPackageInfo1.trialType == 1) {
                            // 试用期
                            if (activity.viewModel.isNeedVerify) {
                                activity.showLoginRequired()
                            } else {
                                activity.viewModel.setSubscribeEnabled(false)
                                activity.binding.noDataImage.visibility = View.VISIBLE
                                activity.binding.huntingBinding.noPlanLayout.visibility = View.VISIBLE
                            }
                            activity.viewModel.setCardType(0)
                            return Unit
                        }
                        activity.viewModel.setSubscribeEnabled(true)
                        activity.binding.selectDeviceBinding.secondaryList.visibility = View.VISIBLE
                        activity.binding.cardInfoLayout.visibility = View.VISIBLE
                        // The cast to non-null is safe here because the check above ensured the
                        // data is present.
                        val currentPackageInfo = baseData.data as Traffic4gInfo
                        activity.bindCloudSwitch(activity.binding.selectDeviceBinding.basicCloudLayout, activity.binding.selectDeviceBinding.baseCheck as SwitchButton, activity.binding.selectDeviceBinding.tipsText)
                        activity.binding.buyButton.text = activity.getString(R.string.add_continue_buy)
                        // the buy button follows the order-enabled state
                        activity.viewModel.isOrderEnabledData.observe(activity, FunctionObserver(ServicePlanResultHandler(activity, 1), 5))
                        // Enabled right away so the button works before the observer first
                        // delivers.
                        activity.setBuyEnabled(true)
                        activity.binding.buyButton.setOnClickListener(PlanActionClickListener(activity, 1))
                        activity.binding.secondButton.setOnClickListener(PlanActionClickListener(activity, 2))
                        // The second button is made INVISIBLE rather than GONE in the South Asia
                        // region, so it still takes up its layout space.
                        if (ConfigUtils.isSouthAsiaRegion()) {
                            activity.binding.secondButton.visibility = View.INVISIBLE
                        }
                        activity.ivBack?.setOnClickListener(PlanActionClickListener(activity, 3))

                        // 流量套餐信息
                        activity.binding.selectDeviceBinding.secondaryList.visibility = View.VISIBLE
                        activity.binding.selectDeviceBinding.cardNumText.text = currentPackageInfo.simID
                        activity.binding.selectDeviceBinding.copyIcon.setOnClickListener(SimIdCopyListener(activity, currentPackageInfo, 1))
                        OooO00o_2.OooOo0("*", activity.getString(R.string.device_service_basic_cloud_storage_tip), activity.binding.selectDeviceBinding.tipsText)
                        activity.binding.selectDeviceBinding.toServiceIcon.setOnClickListener(PlanActionClickListener(activity, 4))
                        // Sorts earlier packages by the unlimited flag. For example, flags [1, 0,
                        // 0] give one unlimited package, which drives the card, and two old ones,
                        // which go into the expandable list. A null list counts as empty.
                        val unlimitedPackageList: MutableList<Traffic4gInfo.PackageInfo> = ArrayList()
                        val oldPackageList: MutableList<Traffic4gInfo.PackageInfo> = ArrayList()
                        for (packageInfo in currentPackageInfo.prePackageInfoList ?: emptyList()) {
                            if (packageInfo.unlimited == 1) {
                                unlimitedPackageList.add(packageInfo)
                            } else {
                                oldPackageList.add(packageInfo)
                            }
                        }
                        // The top card appears when the current package is unlimited or any
                        // earlier package is. Otherwise it is hidden, which also stops the delayed
                        // runnable at the end.
                        if (currentPackageInfo.currentPackageInfo != null && currentPackageInfo.currentPackageInfo.unlimited == 1 || unlimitedPackageList.size > 0) {
                            activity.binding.selectDeviceBinding.cardLayout.visibility = View.VISIBLE
                            if (currentPackageInfo.currentPackageInfo != null && currentPackageInfo.currentPackageInfo.unlimited == 1) {
                                // 4g+云服务套餐
                                (activity.binding.selectDeviceBinding.tipsLayout as LinearLayout).visibility = View.GONE
                                // A positive expireTime means the plan is active with a date. Zero
                                // or less shows the waiting-for-activation texts instead.
                                if (currentPackageInfo.currentPackageInfo.expireTime > 0) {
                                    // Builds the name from the flags: cloudType 1 alone gives
                                    // "4G+cloud event", and cloudType 1 with aiType 1 gives
                                    // "4G+cloud event+AI". Any other cloudType gives the 4G name
                                    // alone, whatever aiType is.
                                    if (currentPackageInfo.currentPackageInfo.cloudType == 1) {
                                        activity.binding.selectDeviceBinding.serviceNameText.text = activity.getString(R.string.com_4g_data_package) + "+" + activity.getString(R.string.cloud_storage_event)
                                        if (currentPackageInfo.currentPackageInfo.aiType == 1) {
                                            activity.binding.selectDeviceBinding.serviceNameText.text = activity.getString(R.string.com_4g_data_package) + "+" + activity.getString(R.string.cloud_storage_event) + "+" + activity.getString(R.string.ai_plan_high_grade)
                                        }
                                    } else {
                                        activity.binding.selectDeviceBinding.serviceNameText.text = activity.getString(R.string.com_4g_data_package)
                                    }
                                    val timeString = String.format(
                                        Locale.CHINA,
                                        activity.getString(R.string.cloud_service_expire_date),
                                        CommonUtils.formatEpochMillisWithPattern(currentPackageInfo.currentPackageInfo.expireTime, "yyyy.MM.dd"),
                                    )
                                    activity.binding.selectDeviceBinding.serviceDateText.text = timeString
                                } else {
                                    activity.binding.selectDeviceBinding.serviceNameText.text = activity.getString(R.string.com_4g_info_wait_active)
                                    activity.binding.selectDeviceBinding.serviceDateText.text = activity.getString(R.string.com_check_purchase_info_later)
                                }
                            } else if (unlimitedPackageList.size > 0) {
                                // Reached only when the current package is absent or limited but
                                // some unlimited package is waiting. The card gets the invalid
                                // background, and the date row is hidden.
                                activity.binding.selectDeviceBinding.cardLayout.setBackgroundResource(R.drawable.bg_4g_info_invalid)
                                activity.binding.selectDeviceBinding.serviceNameText.text = activity.getString(R.string.com_4g_info_wait_unactive)
                                // Since the current package here is never unlimited, the tips show
                                // only when a limited current package exists next to the pending
                                // unlimited one.
                                if (currentPackageInfo.currentPackageInfo != null) {
                                    (activity.binding.selectDeviceBinding.tipsLayout as LinearLayout).visibility = View.VISIBLE
                                } else {
                                    (activity.binding.selectDeviceBinding.tipsLayout as LinearLayout).visibility = View.GONE
                                }
                                activity.binding.selectDeviceBinding.serviceDateText.visibility = View.GONE
                            }
                        } else {
                            activity.binding.selectDeviceBinding.cardLayout.visibility = View.GONE
                        }
                        // The limited-plan section is considered when the current package is
                        // limited or old packages exist. It is still hidden while the current
                        // package is unlimited.
                        if (currentPackageInfo.currentPackageInfo != null && currentPackageInfo.currentPackageInfo.unlimited == 0 || oldPackageList.size > 0) {
                            if (currentPackageInfo.currentPackageInfo != null && currentPackageInfo.currentPackageInfo.unlimited == 1) {
                                activity.binding.selectDeviceBinding.layout4gOld.visibility = View.GONE
                            } else {
                                activity.binding.selectDeviceBinding.layout4gOld.visibility = View.VISIBLE
                            }
                            // A limited current package shows its expiry date and its total,
                            // remaining and used traffic, each followed by "MB".
                            if (currentPackageInfo.currentPackageInfo != null && currentPackageInfo.currentPackageInfo.unlimited == 0) {
                                activity.binding.selectDeviceBinding.layoutCard.visibility = View.VISIBLE
                                val dateStr = CommonUtils.formatDateOnly(currentPackageInfo.currentPackageInfo.expireTime)
                                activity.binding.selectDeviceBinding.trafficDateText.text = dateStr + " " + activity.getString(R.string.device_cloud_expire)
                                TrafficTextUtils.setConcatText(currentPackageInfo.currentPackageInfo.qtavalue, "MB", activity.binding.selectDeviceBinding.totalDataText)
                                TrafficTextUtils.setConcatText(currentPackageInfo.currentPackageInfo.qtabalance, "MB", activity.binding.selectDeviceBinding.residualDataText)
                                TrafficTextUtils.setConcatText(currentPackageInfo.currentPackageInfo.qtaconsumption, "MB", activity.binding.selectDeviceBinding.usedDataText)
                            } else {
                                activity.binding.selectDeviceBinding.layoutCard.visibility = View.GONE
                            }
                            if (oldPackageList.size > 0) {
                                activity.binding.selectDeviceBinding.expandIcon.visibility = View.VISIBLE
                                // Old packages are shown expanded only when there is no current
                                // limited card. Otherwise the list starts collapsed behind the
                                // expand icon.
                                if (activity.binding.selectDeviceBinding.layoutCard.visibility == View.GONE) {
                                    (activity.binding.selectDeviceBinding.secondaryList as LinearLayout).visibility = View.VISIBLE
                                } else {
                                    (activity.binding.selectDeviceBinding.secondaryList as LinearLayout).visibility = View.GONE
                                }
                                (activity.binding.selectDeviceBinding.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(activity)
                                val expiredPackageAdapter = PackageInfoAdapter(activity, oldPackageList)
                                (activity.binding.selectDeviceBinding.recyclerView as RecyclerView).adapter = expiredPackageAdapter
                                // The false tag goes with the expand-more icon set just after it.
                                // The kind 5 click listener receives clicks on this icon.
                                activity.binding.selectDeviceBinding.expandIcon.tag = false
                                (activity.binding.selectDeviceBinding.expandIcon as ImageView).setImageResource(R.drawable.ic_traffic_manager_expand_more)
                                activity.binding.selectDeviceBinding.expandIcon.setOnClickListener(PlanActionClickListener(activity, 5))
                            } else {
                                activity.binding.selectDeviceBinding.expandIcon.visibility = View.GONE
                                (activity.binding.selectDeviceBinding.secondaryList as LinearLayout).visibility = View.GONE
                            }
                        } else {
                            activity.binding.selectDeviceBinding.layout4gOld.visibility = View.GONE
                        }
                        // Reads the card visibility decided above. Handler() is tied to the looper
                        // of the calling thread, and the kind 1 runnable runs 300 ms later.
                        if (activity.binding.selectDeviceBinding.cardLayout.visibility == View.VISIBLE) {
                            Handler().postDelayed(PlanActivityRunnable(activity, 1), 300L)
                        }
                    } else if (activity.viewModel.isNeedVerify) {
                        activity.showLoginRequired()
                    } else {
                        activity.viewModel.setSubscribeEnabled(false)
                        activity.binding.noDataImage.visibility = View.VISIBLE
                        activity.binding.huntingBinding.noPlanLayout.visibility = View.VISIBLE
                    }
                    // Resets card type on every path except free-flow and the trial return, which
                    // resets it itself.
                    activity.viewModel.setCardType(0)
                }
                Unit
            }
            1 -> {
                val buyButtonEnable = result as Boolean
                // The button stays enabled for traffic packages even when the order flag is false.
                // For example, false with isTrafficPackage true still enables it.
                activity.binding.buyButton.isEnabled = buyButtonEnable || activity.viewModel.isTrafficPackage
                Unit
            }
            2 -> {
                // Returns Unit from updatePackageTabs, as every other branch does.
                return updatePackageTabs(result)
            }
            3 -> {
                // Like the fallback branch, except that altPackageInfo is stored on every success,
                // even when payItemInfo.type is not 2. On failure this kind only dismisses
                // loading.
                val baseData = result as BaseData<*>
                activity.dismissLoading()
                val packageItems = activity.packageItems
                if (baseData.isSuccess) {
                    activity.packageAdapter.altPackageInfo = baseData.data as ServicePackageInfo?
                    if (activity.viewModel.payItemInfo.type == 2) {
                        // applyServicePackage has to run before packageList is read, because the
                        // list shown comes from it.
                        activity.applyServicePackage(activity.viewModel.payItemInfo.type, baseData.data as ServicePackageInfo)
                        packageItems.clear()
                        // With packages, the first one is selected and checked. With none, the
                        // meal list is shown in empty mode with nothing selected. Settings and the
                        // selection callback then run with that choice, even a null one.
                        if (activity.viewModel.packageList.size > 0) {
                            packageItems.addAll(activity.viewModel.packageList)
                            activity.packageAdapter.emptyMode = false
                            activity.viewModel.selectedPackage = activity.viewModel.packageList[0]
                            activity.packageAdapter.ensureFirstChecked()
                        } else {
                            packageItems.addAll(activity.viewModel.mealPackageList)
                            activity.packageAdapter.emptyMode = true
                            activity.viewModel.selectedPackage = null
                        }
                        activity.viewModel.applyPackageSettings(activity.viewModel.selectedPackage)
                        activity.packageAdapter.notifyDataSetChanged()
                        activity.onPackageSelected(activity.viewModel.selectedPackage)
                    }
                }
                Unit
            }
            else -> {
                // Handles all other kinds. packageInfo is set only when payItemInfo.type is 2, and
                // no other type changes anything.
                val baseData = result as BaseData<*>
                activity.dismissLoading()
                val packageItems = activity.packageItems
                if (baseData.isSuccess) {
                    if (activity.viewModel.payItemInfo.type == 2) {
                        activity.packageAdapter.packageInfo = baseData.data as ServicePackageInfo?
                        activity.applyServicePackage(activity.viewModel.payItemInfo.type, baseData.data as ServicePackageInfo)
                        packageItems.clear()
                        if (activity.viewModel.packageList.size > 0) {
                            packageItems.addAll(activity.viewModel.packageList)
                            activity.packageAdapter.emptyMode = false
                            activity.viewModel.selectedPackage = activity.viewModel.packageList[0]
                            activity.packageAdapter.ensureFirstChecked()
                        } else {
                            packageItems.addAll(activity.viewModel.mealPackageList)
                            activity.packageAdapter.emptyMode = true
                            activity.viewModel.selectedPackage = null
                        }
                        activity.viewModel.applyPackageSettings(activity.viewModel.selectedPackage)
                        activity.packageAdapter.notifyDataSetChanged()
                        activity.onPackageSelected(activity.viewModel.selectedPackage)
                    }
                }
                Unit
            }
        }
    }

    /**
     * Rebuilds the plan tabs from a ServicePackageInfo result and fills both panels. It can also
     * build duration sub tabs, request AI package info for orderType 0, and either switch to plan
     * type 2 or rebuild the package list. On failure it shows the unavailable state.
     */
    private fun updatePackageTabs(result: Any?): Any {
        val baseData = result as BaseData<*>?
        activity.dismissLoading()
        val packageItems = activity.packageItems
        // A null result throws NullPointerException here, before any UI change except dismissing
        // loading.
        if (baseData!!.isSuccess) {
            val notSupportTabs = (baseData.data as ServicePackageInfo).mergeNotSupportTabList
            val items = activity.tabItems
            val model = activity.viewModel.selectedCamera
            // For pet model 2 in the test region, the not-supported list is replaced with exactly
            // [2, 3]. This clears the list object held by the result data.
            if (model != null && model.pet == 2 && ConfigUtils.isRegionTest()) {
                notSupportTabs.clear()
                notSupportTabs.add(2)
                notSupportTabs.add(3)
            }
            // Tabs are added in tabSortList order, then any supported tab still missing is added
            // in a fixed order. For example, with orderType 2, no unsupported tabs, has4g true and
            // tabSortList ["6", "4"], the result is [4G only, worry-free, universal].
            items.clear()
            // orderType 2 uses tab codes "4", "5" and "6", blocked by not-supported values 4, 5
            // and 6, for item ids 0, 1 and 2.
            if (activity.viewModel.orderType == 2) {
                // has4g stays true when no package data is cached. With data, applyServicePackage
                // must run first so that packageList reflects it, and an empty packageList hides
                // the worry-free tab.
                var has4g = true
                // Reads the viewModel's cached package data, not the result passed in.
                // applyServicePackage runs with it here so that has4g can come from the list it
                // produces.
                val packageInfo = activity.viewModel.packageInfoData.value as BaseData<*>?
                val info = packageInfo?.data as ServicePackageInfo?
                if (info != null) {
                    activity.applyServicePackage(activity.viewModel.payItemInfo.type, info)
                    has4g = !activity.viewModel.packageList.isEmpty()
                }
                val item4g = BaseItemInfo(0, activity.getString(R.string.service_worry_free_version), "${activity.getString(R.string.com_4g)}+${activity.getString(R.string.com_cloud)}+${activity.getString(R.string.com_ai)}")
                val itemCloud = BaseItemInfo(1, activity.getString(R.string.service_universal_version), "${activity.getString(R.string.com_4g)}+${activity.getString(R.string.com_cloud)}")
                val item4gOnly = BaseItemInfo(2, activity.getString(R.string.service_basic_version), activity.getString(R.string.com_4g))
                val secondPageInfo = activity.viewModel.packageInfoData.value as BaseData<*>?
                val info2 = secondPageInfo?.data as ServicePackageInfo?
                if (info2 != null) {
                    for (tab in info2.tabSortList ?: emptyList()) {
                        // The continue stops a single code from being checked against later tabs.
                        // An unknown code adds nothing.
                        if (!notSupportTabs.contains(4) && tab == "4" && has4g) {
                            items.add(item4g)
                            continue
                        }
                        if (!notSupportTabs.contains(5) && tab == "5") {
                            items.add(itemCloud)
                            continue
                        }
                        if (!notSupportTabs.contains(6) && tab == "6") {
                            items.add(item4gOnly)
                        }
                    }
                }
                // contains finds the same instance added in the loop, so each tab appears at most
                // once.
                if (!notSupportTabs.contains(4) && !items.contains(item4g) && has4g) {
                    items.add(item4g)
                }
                if (!notSupportTabs.contains(5) && !items.contains(itemCloud)) {
                    items.add(itemCloud)
                }
                if (!notSupportTabs.contains(6) && !items.contains(item4gOnly)) {
                    items.add(item4gOnly)
                }
            } else {
                // Other order types use codes "1", "2" and "3", blocked by not-supported values 1,
                // 2 and 3. itemCloud and itemAi share the basic-version title but have different
                // subtitles.
                val itemPlus = BaseItemInfo(0, activity.getString(R.string.service_plus), "${activity.getString(R.string.com_cloud)}+${activity.getString(R.string.com_ai)}")
                var cloudName = activity.getString(R.string.com_cloud)
                // When the app language code is "zh", the cloud subtitle uses the device-settings
                // cloud string instead.
                if ("zh" == CommonUtils2.getAppLanguageCode(activity)) {
                    cloudName = activity.getString(R.string.device_setting_cloud)
                }
                val itemCloud = BaseItemInfo(1, activity.getString(R.string.service_basic_version), cloudName)
                val itemAi = BaseItemInfo(2, activity.getString(R.string.service_basic_version), activity.getString(R.string.com_ai))
                val cameraModel = activity.viewModel.selectedCamera
                // devTypeID 3 renames the plus and AI tabs with the baby-care strings. Names are
                // set before the tabs are added.
                if (cameraModel != null && cameraModel.devTypeID == 3) {
                    itemPlus.name = activity.getString(R.string.service_baby_buy_professional_care)
                    itemAi.name = activity.getString(R.string.service_baby_buy_professional_testing)
                }
                val packageInfo = activity.viewModel.packageInfoData.value as BaseData<*>?
                val info = packageInfo?.data as ServicePackageInfo?
                if (info != null) {
                    for (tab in info.tabSortList ?: emptyList()) {
                        if (!notSupportTabs.contains(1) && tab == "1") {
                            items.add(itemPlus)
                            continue
                        }
                        if (!notSupportTabs.contains(2) && tab == "2") {
                            items.add(itemCloud)
                            continue
                        }
                        if (!notSupportTabs.contains(3) && tab == "3") {
                            items.add(itemAi)
                        }
                    }
                }
                if (!notSupportTabs.contains(1) && !items.contains(itemPlus)) {
                    items.add(itemPlus)
                }
                if (!notSupportTabs.contains(2) && !items.contains(itemCloud)) {
                    items.add(itemCloud)
                }
                if (!notSupportTabs.contains(3) && !items.contains(itemAi)) {
                    items.add(itemAi)
                }
                // Detailed titles are turned off only when both the plus and the cloud tabs are
                // unsupported. Nothing sets them back to true here.
                if (notSupportTabs.contains(1) && notSupportTabs.contains(2)) {
                    activity.packageAdapter.showDetailedTitle = false
                }
            }
            // Zero tabs shows the unavailable state. Two or more shows the left tab panel and
            // hides the single price text. Exactly one does the reverse.
            if (items.isEmpty()) {
                activity.binding.unavailableText.text = activity.getString(R.string.service_package_unavailable)
                activity.title?.visibility = View.VISIBLE
                activity.showEmptyState()
            } else if (items.size > 1) {
                // secondaryList visibility is left over from the kind 0 traffic result, so whether
                // this image shows depends on that having run first.
                if (activity.binding.selectDeviceBinding.secondaryList.visibility == View.VISIBLE) {
                    activity.binding.noDataImage.visibility = View.GONE
                } else {
                    activity.binding.noDataImage.visibility = View.VISIBLE
                }
                activity.binding.unavailableText.visibility = View.GONE
                activity.binding.huntingBinding.leftPanel.visibility = View.VISIBLE
                activity.binding.huntingBinding.priceText.visibility = View.GONE
            } else {
                if (activity.binding.selectDeviceBinding.secondaryList.visibility == View.VISIBLE) {
                    activity.binding.noDataImage.visibility = View.GONE
                } else {
                    activity.binding.noDataImage.visibility = View.VISIBLE
                }
                activity.binding.unavailableText.visibility = View.GONE
                activity.binding.huntingBinding.leftPanel.visibility = View.GONE
                activity.binding.huntingBinding.priceText.visibility = View.VISIBLE
            }
            // Selection always starts at the first tab. Cloud AI is enabled exactly when
            // payItemInfo.type is 2. Both panels get the same items list but different listener
            // kinds.
            activity.viewModel.setSelectedTabIndex(0)
            items.firstOrNull()?.let { activity.viewModel.setPlanStatus(it) }
            activity.viewModel.setCloudAiEnabled(activity.viewModel.payItemInfo.type == 2)
            activity.binding.huntingBinding.leftPanel.setItems(items)
            activity.binding.huntingBinding.leftPanel.setThemeModel(true)
            activity.binding.huntingBinding.leftPanel.setSelectedPosition(0)
            activity.binding.huntingBinding.leftPanel.setOnItemClickListener(PlanActivityListener(activity, 3))
            activity.binding.huntingBinding.rightPanel.setItems(items)
            activity.binding.huntingBinding.rightPanel.setThemeModel(true)
            activity.binding.huntingBinding.rightPanel.setSelectedPosition(0)
            activity.binding.huntingBinding.rightPanel.setOnItemClickListener(PlanActivityListener(activity, 4))
            if (activity.subTabsEnabled) {
                val packages = activity.subTabItems
                packages.clear()
                // Each sub tab is labelled by getCloudDescription with a day count and a 0 or 1
                // flag. Tab keys in tabSortList have the form "days_flag", for example "30_1".
                val monthly = BaseItemInfo(0, CommonUtils2.getCloudDescription(activity, 30, 0), "")
                val threeMonth = BaseItemInfo(1, CommonUtils2.getCloudDescription(activity, 7, 0), "")
                val threeMonth4g = BaseItemInfo(2, CommonUtils2.getCloudDescription(activity, 7, 1), "")
                val monthly4g = BaseItemInfo(3, CommonUtils2.getCloudDescription(activity, 30, 1), "")
                val yearly = BaseItemInfo(4, CommonUtils2.getCloudDescription(activity, 15, 0), "")
                val packageInfo = activity.viewModel.packageInfoData.value as BaseData<*>?
                val info = packageInfo?.data as ServicePackageInfo?
                if (info != null) {
                    val monthlyData = CloudPackageUtils.hasPackages(info, activity.viewModel.getCurrentPayType(), 0)
                    val threeMonthData = CloudPackageUtils.hasPackages(info, activity.viewModel.getCurrentPayType(), 1)
                    // Ids 2 and 3 (flag 1) are offered only when the camera does not require a SIM
                    // card. Id 4 is offered only when it does. Every id also needs hasPackages to
                    // report packages for the current pay type.
                    val threeMonth4gData = !activity.viewModel.isSimCardRequired(activity.viewModel.selectedCamera) && CloudPackageUtils.hasPackages(info, activity.viewModel.getCurrentPayType(), 2)
                    val monthly4gData = !activity.viewModel.isSimCardRequired(activity.viewModel.selectedCamera) && CloudPackageUtils.hasPackages(info, activity.viewModel.getCurrentPayType(), 3)
                    val yearlyData = activity.viewModel.isSimCardRequired(activity.viewModel.selectedCamera) && CloudPackageUtils.hasPackages(info, activity.viewModel.getCurrentPayType(), 4)
                    for (tab in info.tabSortList ?: emptyList()) {
                        when (tab) {
                            "30_0" -> {
                                if (monthlyData) {
                                    packages.add(monthly)
                                }
                            }
                            "7_0" -> {
                                if (threeMonthData) {
                                    packages.add(threeMonth)
                                }
                            }
                            "7_1" -> {
                                if (threeMonth4gData) {
                                    packages.add(threeMonth4g)
                                }
                            }
                            "30_1" -> {
                                if (monthly4gData) {
                                    packages.add(monthly4g)
                                }
                            }
                            "15_0" -> {
                                if (yearlyData) {
                                    packages.add(yearly)
                                }
                            }
                        }
                    }
                    // The fallback order differs from the id order: 30_0, 15_0, 7_0, 7_1, 30_1.
                    // For example, with tabSortList ["7_0"] and ids 0 and 1 available, the result
                    // is [7_0, 30_0].
                    if (monthlyData && !packages.contains(monthly)) {
                        packages.add(monthly)
                    }
                    if (yearlyData && !packages.contains(yearly)) {
                        packages.add(yearly)
                    }
                    if (threeMonthData && !packages.contains(threeMonth)) {
                        packages.add(threeMonth)
                    }
                    if (threeMonth4gData && !packages.contains(threeMonth4g)) {
                        packages.add(threeMonth4g)
                    }
                    if (monthly4gData && !packages.contains(monthly4g)) {
                        packages.add(monthly4g)
                    }
                }
                // Sub tabs are shown only when there are at least two. With one or none, for
                // example when no package data is cached, the scroll view holding them is hidden.
                if (packages.size > 1) {
                    activity.viewModel.setOrderStatus(packages[0])
                    activity.binding.huntingBinding.subTabs.setItems(packages)
                    activity.binding.huntingBinding.subTabs.setSelectedPosition(0)
                    activity.binding.huntingBinding.subTabs.setOnItemClickListener(PlanActivityListener(activity, 7))
                } else {
                    activity.binding.huntingBinding.scrollView.visibility = View.GONE
                }
                activity.updateSubTabs()
            }
            // orderType 0 also requests package info for the camera list. The count sent is 10
            // when the AI package flag is true, and otherwise the number of cameras. A null camera
            // list throws here.
            if (activity.viewModel.orderType == 0) {
                val requestManager = UserRequestManager.getInstance()
                val deviceIds = CameraInfoUtils.toDeviceIdJsonArray(activity.viewModel.cameraListData.value)
                val aiSize = if ((activity.viewModel.isAiPackageData.value as Boolean?) ?: false) {
                    10
                } else {
                    activity.viewModel.cameraListData.value!!.size
                }
                requestManager.requestPackageInfo(1, deviceIds, aiSize, 0, activity.viewModel.payUrl, "", "", activity.viewModel.validActivityId, MultiCallbackHandler(activity.viewModel, 14), DeviceManager.getInstance())
            }
            // For pay types above 1 outside orderType 2, the refresh is left pending, the tab is
            // selected, plan type 2 is set, and the method returns before the package list below
            // is rebuilt.
            if (activity.viewModel.payItemInfo.type > 1 && activity.viewModel.orderType != 2) {
                activity.pendingRefresh = true
                activity.updateTabSelection(activity.viewModel.payItemInfo.type)
                activity.setPlanType(2)
                return Unit
            }
            // Same rebuild as kinds 3 and above, but it runs for any pay type that reaches this
            // point.
            activity.packageAdapter.packageInfo = baseData.data as ServicePackageInfo?
            activity.applyServicePackage(activity.viewModel.payItemInfo.type, baseData.data as ServicePackageInfo)
            packageItems.clear()
            if (activity.viewModel.packageList.size > 0) {
                packageItems.addAll(activity.viewModel.packageList)
                activity.packageAdapter.emptyMode = false
                activity.viewModel.selectedPackage = activity.viewModel.packageList[0]
                activity.packageAdapter.ensureFirstChecked()
            } else {
                packageItems.addAll(activity.viewModel.mealPackageList)
                activity.packageAdapter.emptyMode = true
                activity.viewModel.selectedPackage = null
            }
            activity.viewModel.applyPackageSettings(activity.viewModel.selectedPackage)
            activity.packageAdapter.notifyDataSetChanged()
            activity.onPackageSelected(activity.viewModel.selectedPackage)
            val payType = activity.viewModel.payItemInfo.type
            // The tab selection and plan type follow the pay type after the list is rebuilt, so
            // the selection callback has already seen the new package.
            activity.updateTabSelection(payType)
            activity.setPlanType(payType)
            val cameraModel = activity.viewModel.selectedCamera
            // devTypeID 3 on pay type 0 changes the left header to the baby-purchase title.
            if (cameraModel != null && cameraModel.devTypeID == 3 && payType == 0) {
                activity.binding.huntingBinding.leftText.text = activity.getString(R.string.service_baby_buy_title)
            }
        } else {
            // The failure code goes to handleError, and the list falls back to the meal packages
            // in empty mode. The tabs are left as they were, because items is cleared only on
            // success.
            activity.handleError(baseData.code)
            packageItems.clear()
            packageItems.addAll(activity.viewModel.mealPackageList)
            activity.packageAdapter.emptyMode = true
            activity.viewModel.selectedPackage = null
            activity.packageAdapter.notifyDataSetChanged()
            activity.onPackageSelected(activity.viewModel.selectedPackage)
            activity.binding.unavailableText.text = activity.getString(R.string.service_package_unavailable)
            activity.title?.visibility = View.VISIBLE
            activity.showEmptyState()
        }
        return Unit
    }
}
