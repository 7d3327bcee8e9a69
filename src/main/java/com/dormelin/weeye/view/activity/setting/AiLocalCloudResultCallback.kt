/*
 * Acts as a function callback that receives a result expected to be a BaseData and updates
 * AiAnalyzeLocalCloudActivity. Type 0 only reports a setting save with a success or failure
 * message. Any other type needs a successful result with non-null data, which it treats as an
 * AiAnalyzeProjectBean. When packageAiType is "0" it shows the buy texts, and if the device's dai
 * array is non-empty it rebuilds activity.playPager from the device AI flags and installs a new
 * two-column AiSettingAdapter. The cai array then decides between loading choices, binding the
 * project or hiding the plan area. Other package types show the already-bought texts and bind the
 * project. In both cases the action button gets a SettingClickListener carrying the bean.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.View

import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.dormelin.weeye.view.adapter.AiSettingAdapter
import app.callback11.DeviceManager
import app.callback11.SettingsHelper
import app.device.SdkUtils as AppUtils

// Type 0 handles the result of saving a setting, any other type fills the page from the AI project info.
class AiLocalCloudResultCallback(
    val activity: AiAnalyzeLocalCloudActivity,
    val callbackType: Int,
) :
    (Any?) -> Unit {
    /**
     * The result is cast without a check, so a value that is not a BaseData throws
     * ClassCastException here.
     */
    override fun invoke(result: Any?) {
        when (callbackType) {
            0 -> {
                // The Int type argument is erased at runtime; only the BaseData type and isSuccess
                // are read, so the payload type is never checked.
                val baseData = result as BaseData<Int>
                if (baseData.isSuccess) {
                    activity.showMessage(
                        activity.getString(R.string.toast_set_success)
                    )
                } else {
                    activity.showMessage(
                        activity.getString(R.string.toast_setting_fail)
                    )
                }
                Unit
            }
            else -> {
                // A failed result or one with null data leaves the page unchanged and shows no
                // message.
                val baseData = result as BaseData<*>
                if (baseData.isSuccess) {
                    baseData.data?.let {
                        val deviceBinding = activity.binding
                        deviceBinding.planLayout.visibility = View.VISIBLE
                        deviceBinding.planContainer.visibility = View.VISIBLE

                        // This cast smart-casts it to AiAnalyzeProjectBean for the rest of the
                        // block, and throws if data is another type.
                        it as AiAnalyzeProjectBean
                        deviceBinding.planLayout.visibility = View.VISIBLE
                        // Only the exact string "0" takes this path; any other value, including
                        // null, gets the already-bought texts.
                        if (it.packageAiType == "0") {
                            // getDeviceInfo() must be non-null here and in the cai checks below,
                            // or the !! throws.
                            if (AppUtils.isNonEmptyJsonArray(activity.viewModel.getDeviceInfo()!!.dai)) {
                                deviceBinding.titleView.visibility = View.VISIBLE
                                deviceBinding.itemList.visibility = View.VISIBLE
                                // playPager is cleared before refilling, so repeated results do
                                // not stack duplicate items.
                                activity.playPager.clear()
                                val aiType = DeviceManager.getInstance().deviceParams.deviceAiType
                                // Each flag works the same way for items 1 to 12, in order person,
                                // pet, car, package, cry, bark, wildlife, birds, shot,
                                // glassBroken, babyCoverFace, babyLieDown. A flag of -1 skips the
                                // item, and so does isItemEnabled returning false. Otherwise the
                                // last argument is true only when the flag is 1. For example,
                                // personEnable 1 gives setItemState(0, 1, 0, true, true),
                                // petEnable 0 gives setItemState(0, 2, 0, true, false), and
                                // carEnable -1 adds nothing.
                                if (aiType.personEnable != -1) {
                                    if (activity.isItemEnabled(1)
                                    )
                                        activity.setItemState(0, 1, 0, true, aiType.personEnable == 1)
                                }
                                if (aiType.petEnable != -1) {
                                    if (activity.isItemEnabled(2))
                                        activity.setItemState(0, 2, 0, true, aiType.petEnable == 1)
                                }
                                if (aiType.carEnable != -1) {
                                    if (activity.isItemEnabled(3))
                                        activity.setItemState(0, 3, 0, true, aiType.carEnable == 1)
                                }
                                if (aiType.packageEnable != -1
                                ) {
                                    if (activity.isItemEnabled(4))
                                        activity.setItemState(
                                            0,
                                            4,
                                            0,
                                            true,
                                            aiType.packageEnable == 1,
                                        )
                                }
                                if (aiType.cryEnable != -1) {
                                    if (activity.isItemEnabled(5))
                                        activity.setItemState(0, 5, 0, true, aiType.cryEnable == 1)
                                }
                                if (aiType.barkEnable != -1) {
                                    if (activity.isItemEnabled(6))
                                        activity.setItemState(0, 6, 0, true, aiType.barkEnable == 1)
                                }
                                if (aiType.wildlifeEnable != -1) {
                                    if (activity.isItemEnabled(7))
                                        activity.setItemState(
                                            0,
                                            7,
                                            0,
                                            true,
                                            aiType.wildlifeEnable == 1,
                                        )
                                }
                                if (aiType.birdsEnable != -1) {
                                    if (activity.isItemEnabled(8))
                                        activity.setItemState(0, 8, 0, true, aiType.birdsEnable == 1)
                                }
                                if (aiType.shotEnable != -1) {
                                    if (activity.isItemEnabled(9))
                                        activity.setItemState(0, 9, 0, true, aiType.shotEnable == 1)
                                }
                                if (aiType.glassBrokenEnable != -1
                                ) {
                                    if (activity.isItemEnabled(10))
                                        activity.setItemState(
                                            0,
                                            10,
                                            0,
                                            true,
                                            aiType.glassBrokenEnable == 1,
                                        )
                                }
                                if (aiType.babyCoverFaceEnable != -1
                                ) {
                                    if (activity.isItemEnabled(11))
                                        activity.setItemState(
                                            0,
                                            11,
                                            0,
                                            true,
                                            aiType.babyCoverFaceEnable == 1,
                                        )
                                }
                                if (aiType.babyLieDownEnable != -1) {
                                    if (activity.isItemEnabled(12))
                                        activity.setItemState(
                                            0,
                                            12,
                                            0,
                                            true,
                                            aiType.babyLieDownEnable == 1,
                                        )
                                }
                                // A new adapter replaces the previous one on every result.
                                // showGuide and fixedCheck are set before it is attached to the
                                // list.
                                activity.localItemAdapter = AiSettingAdapter(
                                    R.layout.intelligent_detection_item,
                                    activity.playPager,
                                )
                                activity.localItemAdapter.showGuide = true
                                activity.localItemAdapter.fixedCheck = true
                                SettingsHelper.setGridSpanCount(deviceBinding.itemList, 2)
                                deviceBinding.itemList.adapter = activity.localItemAdapter
                                // The item adapter's listener is a type-2 check listener bound to
                                // the same activity.
                                activity.localItemAdapter.listener = AiLocalCloudCheckListener(activity, 2)
                                // With a non-empty cai array, the choice list is shown and filled
                                // by loadItems. Otherwise the plan layout made visible above is
                                // hidden again, together with the hint, choice list and empty
                                // layout, which leaves only the dai items.
                                if (AppUtils.isNonEmptyJsonArray(activity.viewModel.getDeviceInfo()!!.cai)
                                ) {
                                    deviceBinding.hintView.visibility = View.VISIBLE
                                    deviceBinding.choiceList.visibility = View.VISIBLE
                                    activity.loadItems()
                                } else {
                                    deviceBinding.planLayout.visibility = View.GONE
                                    deviceBinding.hintView.visibility = View.GONE
                                    deviceBinding.choiceList.visibility = View.GONE
                                    deviceBinding.emptyLayout.visibility = View.GONE
                                }
                            } else {
                                // With an empty dai array the local item grid is hidden and
                                // playPager is not rebuilt. Whether choices load or the project is
                                // bound depends only on cai.
                                deviceBinding.titleView.visibility = View.GONE
                                deviceBinding.itemList.visibility = View.GONE
                                if (AppUtils.isNonEmptyJsonArray(activity.viewModel.getDeviceInfo()!!.cai)
                                ) {
                                    deviceBinding.hintView.visibility = View.VISIBLE
                                    deviceBinding.choiceList.visibility = View.VISIBLE
                                    activity.loadItems()
                                } else {
                                    // With both arrays empty, the hint gets the project-choices
                                    // text and the page is filled from the bean through
                                    // bindProject.
                                    deviceBinding.hintView.visibility = View.VISIBLE
                                    deviceBinding.hintView.text = activity.getString(R.string.ai_project_choices)
                                    deviceBinding.choiceList.visibility = View.VISIBLE
                                    deviceBinding.emptyLayout.visibility = View.GONE
                                    activity.bindProject(it)
                                }
                            }
                            // The buy texts are set after either dai branch whenever packageAiType
                            // is "0".
                            deviceBinding.buyTipView.text = activity.getString(R.string.ai_analysis_service_buy_tip)
                            deviceBinding.actionButton.text = activity.getString(R.string.cloud_service_go_buy)
                        } else {
                            deviceBinding.buyTipView.text =
                                activity.getString(R.string.ai_analysis_service_already_buy)
                            deviceBinding.actionButton.text = activity.getString(R.string.cloud_service_go_view)
                            deviceBinding.titleView.visibility = View.GONE
                            deviceBinding.itemList.visibility = View.GONE
                            deviceBinding.hintView.visibility = View.VISIBLE
                            // The hint text changes only when cai is empty; otherwise it keeps
                            // whatever text it already had.
                            if (!AppUtils.isNonEmptyJsonArray(activity.viewModel.getDeviceInfo()!!.cai)) {
                                deviceBinding.hintView.text = activity.getString(R.string.ai_project_choices)
                            }

                            deviceBinding.choiceList.visibility = View.VISIBLE
                            activity.bindProject(it)
                        }
                        // The listener is attached for every package type and receives the bean
                        // from this result, so a later result replaces it with that result's bean.
                        deviceBinding.actionButton.setOnClickListener(
                            SettingClickListener(1, it, activity),
                        )
                    }
                }
            }
        }

    }
}
