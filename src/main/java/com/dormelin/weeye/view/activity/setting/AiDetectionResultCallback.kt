/*
 * Handles the results of the smart AI detection screen's requests as a plain function that
 * receives the raw result and branches on the mode it was built with. Modes 0 and 1 both report a
 * settings write by toast and, only on success, ask the activity to reload its AI settings. Any
 * other mode treats the result as the AI project query: it fills the activity's picture, sound and
 * other item lists from the current camera's dai and cai data, binds the non-empty lists to
 * adapters, then starts a device config query and sets up the HomeKit row.
 */
package com.dormelin.weeye.view.activity.setting

import android.view.View
import com.velrizo.smarteye.R
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import ai.elvetix.AiSettingAdapter
import app.cloud.callback.AiSettingUtils
import app.callback11.DeviceManager
import app.device.SdkUtils as AppUtils

/**
 * AiDetectionResultCallback —— SmartAiDetectionActivity 的请求结果回调，按 [mode] 分派。
 * 0、1：提示设置结果，成功时刷新；其他：根据返回的 AI 分析项目刷新界面。
 */
class AiDetectionResultCallback(
    val activity: SmartAiDetectionActivity,
    val mode: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        // The cast is unchecked: a result that is not a BaseData throws ClassCastException, and a
        // null result throws because the target type is non-null.
        val data = result as BaseData<Any>
        when (mode) {
            0 -> {
                if (data.isSuccess) {
                    activity.showToastMessage(activity.getString(R.string.toast_set_success));
                    activity.refreshAiSettings();
                } else {
                    activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                }
            }
            1 -> {
                if (data.isSuccess) {
                    activity.showToastMessage(activity.getString(R.string.toast_set_success));
                    activity.refreshAiSettings();
                } else {
                    activity.showToastMessage(activity.getString(R.string.toast_setting_fail))
                }
            }
            else -> {
                // Loading is dismissed before the success check, so it also closes on failure or
                // empty data.
                activity.dismissLoading();
                // On failure or null data nothing else runs here, including the config query and
                // the HomeKit setup below.
                if (data.isSuccess && data.data != null) {
                    activity.binding.OoooOo0.setVisibility(View.VISIBLE);
                    val aiAnalyzeProjectParentBean = data.data as AiAnalyzeProjectBean;
                    // Any value other than the string "0" counts as a package, so "0" gives false
                    // and "1" gives true.
                    activity.hasAiPackage = aiAnalyzeProjectParentBean.packageAiType != "0"
                    if (aiAnalyzeProjectParentBean.packageAiType == "0") {
                        val dai = activity.deviceModel().getCurrentCameraInfo()?.dai
                        // Local item lists are built only when there is no package and dai is a
                        // non-empty JSON array; every other case goes to applyAiProject.
                        if (AppUtils.isNonEmptyJsonArray(dai)) {
                            //init data
                            activity.pictureItems.clear();
                            activity.soundItems.clear();
                            activity.otherItems.clear();
                            val deviceAi = DeviceManager.getInstance().deviceParams.deviceAiType
                            val cai = activity.deviceModel().getCurrentCameraInfo()?.cai
                            AiSettingUtils.addAllAiItems(
                                activity,
                                dai,
                                cai,
                                deviceAi,
                                aiAnalyzeProjectParentBean,
                                activity.pictureItems,
                                activity.soundItems,
                                activity.otherItems
                            );
                            // This appends to the same three lists after addAllAiItems, so its
                            // items come after the general ones.
                            AiSettingUtils.addSportsItems(
                                activity,
                                dai,
                                cai,
                                deviceAi,
                                aiAnalyzeProjectParentBean,
                                activity.pictureItems,
                                activity.soundItems,
                                activity.otherItems
                            )
                            // default ai setting
                            if (activity.pictureItems.size > 0) {
                                // The header and its list are shown or hidden together, depending
                                // on whether any picture items were added.
                                activity.binding.OooooOO.setVisibility(View.VISIBLE);
                                activity.binding.Ooooo00.setVisibility(View.VISIBLE);
                                activity.pictureItemAdapter = AiSettingAdapter(activity, activity.pictureItems, false);

                                androidx.core.provider.OooO0o_2.OooOoO0(activity.binding.Ooooo00);
                                activity.binding.Ooooo00.setAdapter(activity.pictureItemAdapter);
                                // Picture selections report with listener mode 2 and sound
                                // selections with mode 3; otherItems gets no adapter here.
                                activity.pictureItemAdapter.selectListener = SmartAiItemListener(activity, 2)
                            } else {
                                activity.binding.OooooOO.setVisibility(View.GONE);
                                activity.binding.Ooooo00.setVisibility(View.GONE);
                            }
                            if (activity.soundItems.size > 0) {
                                activity.binding.OooooOo.setVisibility(View.VISIBLE);
                                activity.binding.Ooooo0o.setVisibility(View.VISIBLE);
                                activity.soundItemAdapter = AiSettingAdapter(activity, activity.soundItems, false);
                                androidx.core.provider.OooO0o_2.OooOoO0(activity.binding.Ooooo0o);
                                activity.binding.Ooooo0o.setAdapter(activity.soundItemAdapter);
                                activity.soundItemAdapter.selectListener = SmartAiItemListener(activity, 3)
                            } else {
                                activity.binding.OooooOo.setVisibility(View.GONE);
                                activity.binding.Ooooo0o.setVisibility(View.GONE);
                            }
                        } else {
                            activity.applyAiProject(aiAnalyzeProjectParentBean);
                        }
                    } else {
                        activity.applyAiProject(aiAnalyzeProjectParentBean);
                    }
                    // This runs after either branch, and SettingRequestCallback mode 12 handles
                    // the reply; the device ID is null when there is no current camera.
                    DeviceManager.getInstance().queryDeviceConfig(activity.deviceModel().getCurrentCameraInfo()?.deviceID,
                        SettingRequestCallback(activity, 12))
                    // The HomeKit row appears only when homekitSupport is exactly 1, and its
                    // listener is attached after initHomekitSwitch has run.
                    if (activity.homekitSupport == 1) {
                        activity.binding.OoooOoO.setVisibility(View.VISIBLE);
                        activity.initHomekitSwitch();
                        activity.binding.OooooO0.setOnCheckedChangeListener(HomekitCheckListener(activity, 2))
                    } else {
                        activity.binding.OoooOoO.visibility = View.GONE
                    }
                }
            }
        }
    }
}
