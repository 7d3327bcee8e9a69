/*
 * Handles the async results of Hunting4gServiceStatusActivity, and the caseId fixed at
 * construction picks the behaviour. Case 0 takes the Hunting4gInfo load: it ends loading, sets the
 * AI filter flag, wires click listeners, sorts 4G packages into unlimited and other, fills the
 * package and expiry text, may show a cloud upload switch, rebuilds the AI items and reveals
 * value-added sections by capsType. Cases 1 and 2 report failed settings, and case 2 also resets
 * the upload switch. Any other caseId applies a Boolean AI filter result. Case 0 registers new
 * handlers for cases 2 and 3 as LiveData observers, so those results come only after a load.
 */
package app.cloud.select

import android.view.View
import app.callback11.DeviceManager
import app.cloud.callback.AiSettingUtils
import app.cloud.callback.FunctionObserver
import app.device.callbacks.SwitchCheckedListener
import app.nvr.settings.ClickDispatcher
import app.util.CommonUtils
import app.util.PromotionHelper
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.bean.Hunting4gInfo
import com.fenrofen.sdk.bean.Traffic4gInfo
import com.dormelin.weeye.view.activity.cloud.cloud2.Hunting4gServiceStatusActivity
import com.tencent.mm.opensdk.channel.OooO00o_2
import java.util.Locale

/**
 * Implementing the (Any?) -> Any function type lets an instance be passed wherever such a lambda
 * is expected, as with FunctionObserver below.
 */
class Hunting4gStatusHandler(
    val activity: Hunting4gServiceStatusActivity,
    val caseId: Int
) : (Any?) -> Any {
    /**
     * p1 is cast to a different BaseData type in each case; generics are erased, so a wrong
     * payload fails only when a field is read.
     */
    override fun invoke(p1: Any?): Any {
        when (caseId) {
            0 -> { val data = p1 as BaseData<Hunting4gInfo>
                // Loading is dismissed and the title re-enabled before success is checked, so a
                // failed load still clears the spinner.
                activity.run { dismissLoading() }
                activity.run { binding.titleView.setEnabled(true) }
                if (data.isSuccess) {
                    var aiAnalyzeProjectBean = data.data.aiAnalyzeProjectBean
                    // The flag is true only when the bean is present and its isAiFilter is set.
                    activity.run { aiFilterEnabled = aiAnalyzeProjectBean != null && aiAnalyzeProjectBean.isAiFilter }
                    val camera = activity.viewModel.currentCamera
                    if (camera != null) {
                        if (camera.airp > 0) {
                            activity.binding.leftText.setVisibility(View.VISIBLE)
                            activity.binding.switchButton.setVisibility(View.VISIBLE)
                        }
                    } else {
                        activity.binding.leftText.setVisibility(View.GONE)
                        activity.binding.switchButton.setVisibility(View.GONE)
                    }
                    activity.run { refreshAiSettings() }
                    activity.binding.footerLayout.setOnClickListener(HuntingStatusClickListener(activity, 2))
                    activity.binding.checkRow.setOnClickListener(HuntingStatusClickListener(activity, 3))
                    // A handler built with caseId 3 falls to the else branch, so sale-id results
                    // are handled as a Boolean AI filter state.
                    activity.viewModel.saleIdData.observe(activity, FunctionObserver(Hunting4gStatusHandler(activity, 3), 3))
                    val pkg = data.data.traffic4gInfo
                    activity.binding.titleView.setText(activity.getString(R.string.add_continue_buy))
                    activity.binding.discountText.setText(pkg.simID)
                    activity.binding.scrollView.setOnClickListener(ClickDispatcher(26, activity, pkg))
                    activity.binding.subTabs.setOnClickListener(HuntingStatusClickListener(activity, 1))
                    val cardList = ArrayList<Traffic4gInfo.PackageInfo>()
                    val aiList = ArrayList<Traffic4gInfo.PackageInfo>()
                    // A package with unlimited == 1 goes to cardList, and any other value goes to
                    // aiList. For example, unlimited values 1, 0, 2 give one card entry and two AI
                    // entries.
                    val packagesIterator = pkg.prePackageInfoList.iterator()
                    while (packagesIterator.hasNext()) {
                        val packageInfo = packagesIterator.next()
                        if (packageInfo.unlimited == 1) {
                            cardList.add(packageInfo)
                        } else {
                            aiList.add(packageInfo)
                        }
                    }
                    // This branch runs when the current package is unlimited, or when at least one
                    // queued package is.
                    if ((pkg.currentPackageInfo != null && pkg.currentPackageInfo!!.unlimited == 1) || cardList.size > 0) {
                        if (pkg.currentPackageInfo != null && pkg.currentPackageInfo!!.unlimited == 1) {
                            activity.binding.cardRow.setVisibility(View.GONE)
                            // An expireTime above zero means the package is active and has a date;
                            // zero or less shows the waiting-for-activation texts.
                            if (pkg.currentPackageInfo!!.expireTime > 0) {
                                if (pkg.currentPackageInfo!!.cloudType == 1) {
                                    // The hint is built in steps: cloudType 1 gives the 4G package
                                    // plus the cloud event text, and aiType 1 then replaces it
                                    // with the same text plus the AI plan text, all joined by "+".
                                    activity.binding.hintText.setText(
                                        activity.getString(R.string.com_4g_data_package) +
                                            "+" +
                                            activity.getString(R.string.cloud_storage_event)
                                    )
                                    if (pkg.currentPackageInfo!!.aiType == 1) {
                                        activity.binding.hintText.setText(
                                            activity.getString(R.string.com_4g_data_package) +
                                                "+" +
                                                activity.getString(R.string.cloud_storage_event) +
                                                "+" +
                                                activity.getString(R.string.ai_plan_high_grade)
                                        )
                                    }
                                } else {
                                    activity.binding.hintText.setText(activity.getString(R.string.com_4g_data_package))
                                }
                                // The epoch-millis expiry is formatted as yyyy/MM/dd and put into
                                // the resource format string, with Locale.CHINA used for the
                                // format call.
                                val expirationDateText = activity.getString(
                                    R.string.cloud_service_expire_date
                                ).format(
                                    Locale.CHINA,
                                    CommonUtils.formatEpochMillisWithPattern(
                                        pkg.currentPackageInfo!!.expireTime,
                                        "yyyy/MM/dd"
                                    )
                                )
                                activity.binding.rightText.setText(expirationDateText)
                            } else {
                                activity.binding.hintText.setText(activity.getString(R.string.com_4g_info_wait_active))
                                activity.binding.rightText.setText(activity.getString(R.string.com_check_purchase_info_later))
                            }
                        } else {
                            // There is no unlimited current package, but one is queued: the panel
                            // gets the invalid background and the wait hint, and the expiry text
                            // is hidden.
                            if (cardList.size > 0) {
                                activity.binding.leftPanel.setBackgroundResource(R.drawable.bg_4g_info_invalid)
                                activity.binding.hintText.setText(activity.getString(R.string.com_4g_info_wait_unactive))
                                if (pkg.currentPackageInfo != null) {
                                    activity.binding.cardRow.setVisibility(View.GONE)
                                } else {
                                    activity.binding.cardRow.setVisibility(View.GONE)
                                }
                                activity.binding.rightText.setVisibility(View.GONE)
                            }
                        }
                    }
                    // With cloudType 1 only the right panel is revealed; otherwise the
                    // upload-video switch may be set up.
                    if (data.data.cloudType == 1) {
                        activity.binding.rightPanel.setVisibility(View.VISIBLE)
                    } else {
                        val vm = activity.viewModel
                        val cameraInfo = vm.currentCamera
                        // All of these must hold: a current camera, auto-renew on, evt2 above
                        // zero, cloudStatus not 3, and PromotionHelper reporting cloud storage
                        // enabled.
                        val hasCloudStorage = cameraInfo != null && vm.isAutoRenew() && (
                            vm.currentCamera!!.evt2 > 0 && vm.currentCamera!!.cloudStatus != 3 && PromotionHelper.isCloudStorageEnabled(vm.currentCamera)
                        )
                        if (hasCloudStorage) {
                            activity.binding.tabLayout.setVisibility(View.VISIBLE)
                            OooO00o_2.OooOo0(
                                "*",
                                activity.getString(R.string.device_service_basic_cloud_storage_tip),
                                activity.binding.priceText
                            )
                            (activity.binding.footnoteText as SwitchButton).setOnCheckedChangeListener(
                                SwitchCheckedListener(activity, 13)
                            )
                            val uploadSwitch = activity.binding.footnoteText as SwitchButton
                            // The switch starts from the cached device params; if they are null,
                            // it keeps its current state.
                            val deviceParams = DeviceManager.getInstance().deviceParams
                            if (deviceParams != null) {
                                activity.setSwitchState(uploadSwitch, deviceParams.uploadVideo == 1)
                            }
                            val aiTypeData = activity.viewModel.uploadVideoResult
                            val _aiAnalyzeProjectBean = Hunting4gStatusHandler(activity, 2)
                            // The results of changing the upload-video setting go to a case-2
                            // handler, which undoes the switch on failure.
                            aiTypeData.observe(activity, FunctionObserver(_aiAnalyzeProjectBean, 3))
                        }
                    }
                    val aiType = data.data.aiType
                    aiAnalyzeProjectBean = data.data.aiAnalyzeProjectBean
                    val items = activity.aiItems
                    if (aiType == 1) {
                        activity.binding.contentLayout.setVisibility(View.VISIBLE)
                        // Any packageAiType other than the string "0", including non-numeric text,
                        // counts as true; the !! throws if aiType is 1 but the bean is null.
                        val hasCloudStorage = "0" != aiAnalyzeProjectBean!!.packageAiType
                        // The shared list is cleared and refilled by collectAiItems, and only then
                        // is the adapter notified, so it never shows a half-filled list.
                        items.clear()
                        val info = activity.viewModel.currentCamera
                        AiSettingUtils.collectAiItems(
                            activity,
                            info?.cai,
                            hasCloudStorage,
                            aiAnalyzeProjectBean,
                            items
                        )
                        activity.aiAdapter.notifyDataSetChanged()
                    } else {
                        activity.binding.contentLayout.setVisibility(View.GONE)
                    }
                    val valueList = data.data.addValueList
                    // Each capsType is checked on its own: 14, 15 and 16 each reveal one section,
                    // and other values are ignored. Nothing here hides a section, so a section
                    // left out keeps its earlier visibility.
                    for (addValueBean in valueList) {
                        if (addValueBean.capsType == 14) {
                            activity.binding.bottomGroup.setVisibility(View.VISIBLE)
                        }
                        if (addValueBean.capsType == 15) {
                            activity.binding.contentHost.setVisibility(View.VISIBLE)
                        }
                        if (addValueBean.capsType == 16) {
                            activity.binding.actionView.setVisibility(View.VISIBLE)
                            // The remaining count is maxVal minus curUsedVal; for example, maxVal
                            // 100 and curUsedVal 30 display as "70/100".
                            val remainingCapacity = addValueBean.content.maxVal - addValueBean.content.curUsedVal
                            val remainingImagesText = activity.getString(
                                R.string.service_hunt_hd_images_remaining_number
                            ).format(
                                Locale.CHINA,
                                remainingCapacity.toString() + "/" + addValueBean.content.maxVal
                            )
                            activity.binding.trialText.setText(remainingImagesText)
                        }
                    }
                }
            }
            // Setting results that need no UI rollback only show a toast when they fail.
            1 -> { val data = p1 as BaseData<Any?>
                if (!data.isSuccess) {
                    activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                }
            }
            2 -> { val data = p1 as BaseData<Any?>
                activity.run { dismissLoading() }
                if (!data.isSuccess) {
                    activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                    // On failure the switch goes back to the state in the cached device params, so
                    // it matches the device again.
                    val uploadSwitch = activity.binding.footnoteText as SwitchButton
                    val deviceParams = DeviceManager.getInstance().deviceParams
                    if (deviceParams != null) {
                        activity.setSwitchState(uploadSwitch, deviceParams.uploadVideo == 1)
                    }
                }
            }
            else -> { val data = p1 as BaseData<Boolean?>
                activity.run { dismissLoading() }
                if (data.isSuccess) {
                    // On success data is expected to be non-null; the !! throws if the Boolean is
                    // missing.
                    activity.aiFilterEnabled = data.data!!
                    activity.run { refreshAiSettings() }
                } else {
                    activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                }
            }
        }
        // Unit is returned in every case, since callers use this only for its side effects.
        return Unit
    }

}
