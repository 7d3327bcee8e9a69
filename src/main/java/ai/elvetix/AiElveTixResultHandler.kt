/*
 * Turns asynchronous results for the custom AI detection screen into activity state and UI
 * changes; the branch fixed at construction decides how the single result argument is cast and
 * handled. Every branch writes into fields of the shared activity, such as its item lists,
 * adapters, binding views and flags. Branch 3 sets customTagUnavailable, which branch 4 later
 * reads to choose between the fetched custom list and an add-only list. A successful branch 2 ends
 * by querying the device configuration. Branch 3 leaves the loading indicator alone, while every
 * other branch dismisses it.
 */
package ai.elvetix

import android.view.View
import androidx.core.provider.OooO0o_2
import app.callback11.DeviceManager
import app.callback11.ResultCallbackDispatcher
import app.cloud.callback.AiSettingUtils
import app.core.AiFeatureHelper
import app.device.SdkUtils
// Picture list: CallbackDispatcher's ElveTix branch toggles itemList (the picture items); sound
// list: ChimeRingCallback toggles pushItems (the sound items). Both take (target, kind).
import app.dispatch6.ChimeRingCallback as ItemActionHandler
import app.dispatch6.CallbackDispatcher as ItemSelectHandler
import app.util.CommonUtils
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.fenrofen.sdk.bean.AiCapabilityStatus
import com.fenrofen.sdk.bean.CustomAiInfo
import com.dormelin.weeye.view.activity.ai.AiAnalyzeCategoryElveTixActivity

/**
 * AI 自定义侦测页的回调处理，按 branch 分派：
 * 0、1 为设置结果，2 为 AI 分析套餐信息，3 为 AI 能力状态，4 为自定义 AI 列表，其它为删除结果。
 */
class AiElveTixResultHandler(
    val activity: AiAnalyzeCategoryElveTixActivity,
    val branch: Int,
) : (Any) -> Unit {

    /**
     * Each branch casts the result without a type check, so a value whose type does not match the
     * branch throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any) {
        when (branch) {
            0 -> {
                val baseData = result as BaseData<*>
                activity.dismissLoading()
                if (baseData.isSuccess()) {
                    activity.showToast(activity.getString(R.string.toast_set_success))
                    // Branch 0 calls onSettingSaved only when the activity has set pendingRefresh,
                    // while branch 1 calls it on every success.
                    if (activity.pendingRefresh) {
                        activity.onSettingSaved()
                    }
                } else {
                    activity.showToast(activity.getString(R.string.toast_setting_fail))
                }
            }

            1 -> {
                val baseData = result as BaseData<*>
                activity.dismissLoading()
                if (baseData.isSuccess()) {
                    activity.showToast(activity.getString(R.string.toast_set_success))
                    activity.onSettingSaved()
                } else {
                    activity.showToast(activity.getString(R.string.toast_setting_fail))
                }
            }

            2 -> {
                val bean = result as BaseData<*>
                activity.dismissLoading()
                // Failure or missing data only dismisses loading, leaving the scroll view and the
                // service section untouched.
                if (bean.isSuccess() && bean.data != null) {
                    activity.binding.scrollView.visibility = View.VISIBLE
                    val projectBean = bean.data as com.fenrofen.sdk.bean.AiAnalyzeProjectBean
                    val isBasicPackage: Boolean =
                        projectBean.packageAiType == "0"

                    // A null camera info counts as ai 0 and hides the service layout.
                    if ((activity.viewModel.getCameraInfo()?.ai ?: 0) > 0) {
                        activity.binding.aiServiceLayout.visibility = View.VISIBLE
                    } else {
                        activity.binding.aiServiceLayout.visibility = View.GONE
                    }

                    // A packageAiType of "0" shows the buy prompt and a buy action; any other
                    // value shows the already-bought prompt and a view action.
                    if (isBasicPackage) {
                        activity.binding.serviceTipText.text =
                            activity.getString(R.string.ai_analysis_service_buy_tip)
                        activity.binding.serviceActionText.text =
                            activity.getString(R.string.cloud_service_go_buy)
                    } else {
                        activity.binding.serviceTipText.text = activity.getString(
                            R.string.ai_analysis_service_already_buy
                        )
                        activity.binding.serviceActionText.text =
                            activity.getString(R.string.cloud_service_go_view)
                    }

                    activity.binding.serviceActionText.setOnClickListener(
                        AiCloudClickListener(isBasicPackage, activity, 1))

                    // isNotBasicPackage is always the negation of isBasicPackage computed above.
                    activity.isNotBasicPackage =
                        projectBean.packageAiType != "0"

                    // Any packageAiType other than "0", and a "0" package whose camera has no
                    // non-empty dai array, both go through applyProjectBean; only a "0" package
                    // with a dai array rebuilds the lists here.
                    if (projectBean.packageAiType != "0") {
                        activity.applyProjectBean(projectBean)
                    } else {
                        val cameraInfo =
                            activity.viewModel.getCameraInfo()
                        if (!SdkUtils.isNonEmptyJsonArray(cameraInfo?.dai)) {
                            activity.applyProjectBean(projectBean)
                        } else {
                            // The lists are cleared before the two AiSettingUtils calls fill them,
                            // so a repeated result starts from empty lists.
                            activity.pictureItems.clear()
                            activity.soundItems.clear()
                            activity.extraItems.clear()
                            val aiType = DeviceManager.getInstance()
                                .deviceParams.getDeviceAiType()
                            val dai = activity.viewModel.getCameraInfo()?.dai
                            val cai = activity.viewModel.getCameraInfo()?.cai
                            AiSettingUtils.addAllAiItems(
                                activity,
                                dai,
                                cai,
                                aiType,
                                projectBean,
                                activity.pictureItems,
                                activity.soundItems,
                                activity.extraItems,
                            )
                            AiSettingUtils.addSportsItems(
                                activity,
                                dai,
                                cai,
                                aiType,
                                projectBean,
                                activity.pictureItems,
                                activity.soundItems,
                                activity.extraItems,
                            )
                            // Each list that comes back empty hides its section, so a camera with
                            // no picture items shows neither the picture title nor its recycler.
                            if (activity.pictureItems.size > 0) {
                                activity.binding.pictureTitle.visibility = View.VISIBLE
                                activity.binding.pictureRecycler.visibility = View.VISIBLE
                                // The adapter's third argument is false when camera info is null,
                                // because only isMaster == true passes.
                                activity.pictureItemAdapter2 = AiSettingAdapter(
                                    activity,
                                    activity.pictureItems,
                                    activity.viewModel.getCameraInfo()?.isMaster == true
                                )
                                OooO0o_2.OooOoO0(activity.binding.pictureRecycler)
                                activity.binding.pictureRecycler.adapter =
                                    activity.pictureItemAdapter2
                                activity.pictureItemAdapter2.selectListener =
                                    ItemSelectHandler(activity, 5)
                            } else {
                                activity.binding.pictureTitle.visibility = View.GONE
                                activity.binding.pictureRecycler.visibility = View.GONE
                            }
                            if (activity.soundItems.size > 0) {
                                activity.binding.soundLayout.visibility = View.VISIBLE
                                activity.binding.soundRecycler.visibility = View.VISIBLE
                                activity.soundItemAdapter2 = AiSettingAdapter(
                                    activity,
                                    activity.soundItems,
                                    activity.viewModel.getCameraInfo()?.isMaster == true
                                )
                                OooO0o_2.OooOoO0(activity.binding.soundRecycler)
                                activity.binding.soundRecycler.adapter =
                                    activity.soundItemAdapter2
                                activity.soundItemAdapter2.selectListener =
                                    ItemActionHandler(activity, 13)
                            } else {
                                activity.binding.soundLayout.visibility = View.GONE
                                activity.binding.soundRecycler.visibility = View.GONE
                            }
                        }
                    }
                    // The device config query runs on every successful result with data, whichever
                    // package path ran above, and reports back through ResultCallbackDispatcher
                    // built with 28.
                    DeviceManager.getInstance().queryDeviceConfig(
                        activity.viewModel.getCameraInfo()?.deviceID,
                        ResultCallbackDispatcher(activity, 28),
                    )
                }
            }

            3 -> {
                val bean = result as BaseData<AiCapabilityStatus>
                // Support is computed with a first argument of 1 from the camera info and the
                // capability data; settings load only when it is supported, but refreshAiState
                // runs either way.
                activity.aiFeatureSupported = AiFeatureHelper.isAiFeatureSupported(
                    1,
                    activity.viewModel.getCameraInfo(),
                    bean.data
                )
                // A response with no data counts as custom tags being unavailable.
                activity.customTagUnavailable = bean.data?.isAiCustomAvailableTag() != true
                if (activity.aiFeatureSupported) {
                    activity.viewModel.loadSettings()
                }
                activity.refreshAiState(activity.aiFeatureSupported)
            }

            4 -> {
                val baseData = result as BaseData<*>
                activity.dismissLoading()
                // The scroll view becomes visible on every outcome here, unlike branch 2, which
                // shows it only on success.
                activity.binding.scrollView.visibility = View.VISIBLE
                if (baseData.isSuccess()) {
                    // When branch 3 has set customTagUnavailable, even a successful fetch is
                    // discarded and only the add entry is shown, with edit mode off.
                    if (activity.customTagUnavailable) {
                        activity.customAiItems.clear()
                        activity.customAiItems.add(activity.addBean)
                        activity.customAiAdapter.editMode = false
                        activity.customAiAdapter.notifyDataSetChanged()
                    } else {
                        activity.customAiItems.clear()
                        // With 2 fetched tags the grid holds those 2 plus the add entry, 3 items
                        // in all; 3 or more tags get no add entry.
                        activity.customAiItems.addAll(
                            (baseData.data as CustomAiInfo).getCustomAiList()
                        )
                        // 不足 3 个时保留添加入口
                        if ((baseData.data as CustomAiInfo).getCustomAiList()
                                .size < 3
                        ) {
                            activity.customAiItems.add(activity.addBean)
                        }
                        // Edit mode is turned on only in this path, where real tags are listed.
                        activity.customAiAdapter.editMode = true
                        activity.customAiAdapter.notifyDataSetChanged()
                    }
                } else if (!CommonUtils.isNetworkConnected(activity)) {
                    activity.showToast(activity.getString(R.string.toast_network_error))
                    activity.customAiItems.clear()
                    activity.customAiItems.add(activity.addBean)
                    activity.customAiAdapter.editMode = false
                    activity.customAiAdapter.notifyDataSetChanged()
                } else {
                    activity.customAiItems.clear()
                    activity.customAiItems.add(activity.addBean)
                    activity.customAiAdapter.editMode = false
                    activity.customAiAdapter.notifyDataSetChanged()
                }
            }

            else -> {
                val baseData = result as BaseData<*>
                activity.dismissLoading()
                if (baseData.isSuccess()) {
                    // The response data carries the position to remove from customAiItems.
                    activity.customAiItems.removeAt(
                        (baseData.data as Number).toInt()
                    )
                    // After removal, the add entry is appended only when the list is below
                    // customLabelMaxNum and its last item is not already the add entry. With a
                    // limit of 3 and items [A, B, C], deleting index 1 leaves [A, C], size 2,
                    // whose last id differs, so the list becomes [A, C, add]. From [A, add],
                    // deleting index 0 leaves [add] and nothing is appended.
                    val customAiGridSize = activity.customAiItems.size
                    if (customAiGridSize < activity.viewModel.customLabelMaxNum) {
                        if ((activity.customAiItems[customAiGridSize - 1] as CustomAiInfo.CustomAiBean).getId() !=
                            activity.CUSTOM_ADD_BUTTON_ID
                        ) {
                            activity.customAiItems.add(activity.addBean)
                        }
                    }
                    // The adapter is refreshed once, after both the removal and any re-added
                    // entry.
                    activity.customAiAdapter.notifyDataSetChanged()
                    activity.showToast(activity.getString(R.string.toast_delete_success))
                } else {
                    // On failure the list is left unchanged.
                    activity.showToast(activity.getString(R.string.toast_delete_failure))
                }
            }
        }
    }
}
