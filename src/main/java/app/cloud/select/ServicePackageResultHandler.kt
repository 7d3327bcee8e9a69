package app.cloud.select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.cloud.callback.DelayedUiTask
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2Activity
import app.util.CommonUtils2
import app.EventBus
import app.devicesetup.adapter.CommonHelper
import common.PlanUtils
import logging.Logger
import planbinding.PlanContentBinding
import java.util.Timer

/**
 * 云服务 Plan2 操作结果回调处理
 */
class ServicePackageResultHandler(
    private val activity: CloudServicePlan2Activity,
    private val index: Int
) : (Any?) -> Unit {
    /**
     * The index picks which result this instance handles; each branch casts value to the type that
     * result carries, so a mismatched index throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // A null URL returns before dismissLoading, so the loading indicator stays up; an
                // empty URL dismisses it but opens nothing.
                val url = value as String? ?: return
                activity.dismissLoading()
                if (!TextUtils.isEmpty(url)) {
                    CommonWebViewActivity.startWebViewWithType(1, activity, url, activity.getString(R.string.com_user_agreement))
                }
                // Clearing the LiveData stops the same agreement URL from reopening the page when
                // the observer fires again.
                activity.viewModel.agreementLiveData.value = null
            }
            1 -> {
                val result = value as BaseData<*>
                activity.dismissLoading()
                if (result.isSuccess) {
                    Logger.d(activity.className, "--->refreshDeviceList--RxBus")
                    // The refresh flag and event are set before finish so screens behind this one
                    // reload the device list on return.
                    CommonHelper.notifyResult(true, EventBus.getInstance())
                    CommonUtils2.isInitialized = true
                    val intent = Intent()
                    val bundle = Bundle()
                    // The caller reads the "Active" extra with RESULT_OK to learn that activation
                    // succeeded.
                    bundle.putBoolean("Active", true)
                    intent.putExtras(bundle)
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                } else {
                    activity.showToastMessage(CommonUtils2.getErrorMessage(result.code, activity))
                }
            }
            2 -> {
                val result = value as BaseData<*>
                activity.dismissLoading()
                if (!result.isSuccess) {
                    activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                    // On failure the switch is set back, undoing the toggle the user made
                    // before the request.
                    val sw = (activity.binding.OoooOoO as PlanContentBinding).ivBaseCheck as SwitchButton
                    sw.toggle() // 回滚
                }
            }
            3 -> {
                val result = value as BaseData<*>
                activity.dismissLoading()
                if (!result.isSuccess) {
                    activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                    val sw = (activity.binding.OoooOoO as PlanContentBinding).ivBaseCheck as SwitchButton
                    sw.toggle() // 回滚
                }
            }
            else -> {
                val result = value as BaseData<*>
                activity.dismissLoading()

                if (result.isSuccess) {
                    if (PlanUtils.supportsCountdown(activity.viewModel.getServiceType())) {
                        // A missing end time counts as zero, which is never in the future, so no
                        // countdown starts.
                        val countdownEnd = activity.viewModel.countdownLiveData.value ?: 0L
                        if (countdownEnd > System.currentTimeMillis()) {
                            ((activity.binding.OoooOoO as PlanContentBinding).llCountdown as LinearLayout).visibility = View.VISIBLE
                            // The task fires at once and then every 1000 ms, so the first tick
                            // shows without a one-second blank.
                            activity.timer = Timer().apply {
                                schedule(
                                    DelayedUiTask(activity, 3),
                                    0L, 1000L
                                )
                            }
                        }
                    }

                    // 更新公共套餐信息
                    activity.adapterServicePackage.serviceInfo = result.data as ServicePackageInfo?
                    activity.showServiceInfo(
                        activity.viewModel.deviceStatus.value ?: 0,
                        result.data as ServicePackageInfo
                    )

                    // 刷新套餐列表
                    activity.items.clear()
                    // With no fetched packages the default list is shown in single mode, and
                    // nothing is selected.
                    if (activity.viewModel.getPackageList().isNotEmpty()) {
                        activity.items.addAll(activity.viewModel.getPackageList())
                        activity.adapterServicePackage.isSingleMode = false
                    } else {
                        activity.items.addAll(activity.viewModel.getOrCreatePackageList())
                        activity.adapterServicePackage.isSingleMode = true
                    }

                    // The first fetched package becomes the selection so the adapter highlight and
                    // the view model agree.
                    if (activity.viewModel.getPackageList().isNotEmpty()) {
                        activity.viewModel.setSelectedPackage(activity.viewModel.getPackageList()[0] as ServicePackageBean)
                        activity.adapterServicePackage.selectFirstIfNone()
                    } else {
                        activity.viewModel.setSelectedPackage(null)
                    }

                    // Selection is pushed to the view model before notifyDataSetChanged so the
                    // redrawn rows and the pay button read the same state.
                    activity.viewModel.applyPackageBean(activity.viewModel.getSelectedPackage())
                    activity.adapterServicePackage.notifyDataSetChanged()
                    activity.showPayButton(activity.viewModel.getSelectedPackage())
                } else {
                    // A failed refresh leaves the list on defaults with no selection, like the
                    // empty-list case.
                    activity.showErrorCode(result.code)
                    // 数据刷新失败，使用默认
                    activity.items.clear()
                    activity.items.addAll(activity.viewModel.getOrCreatePackageList())
                    activity.adapterServicePackage.isSingleMode = true
                    activity.viewModel.setSelectedPackage(null)
                    activity.adapterServicePackage.notifyDataSetChanged()
                    activity.showPayButton(activity.viewModel.getSelectedPackage())
                }
            }
        }
    }
}
