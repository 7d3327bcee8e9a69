/*
 * Handles clicks on the ONVIF network mode screen, each guarded by a fast-click check so that
 * rapid repeated taps are ignored. Types 0 and 1 reopen the same screen with currentType 1 and
 * type 1 or 2. Type 2 selects mode 1 and sends an IP config with only mode and type set, at once.
 * Type 3 only switches the screen to mode 2. Any other type builds a config from the current mode,
 * checks the twelve address fields when the mode is 2, and shows a confirmation dialog whose
 * confirm button gets the config.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.OnvifIpConfigBean;

import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ToastLogUploader;

public final class OnvifNetModeClickListener implements View.OnClickListener {
    public final OnvifNetModeActivity activity;
    public final int type;

    public OnvifNetModeClickListener(OnvifNetModeActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stays null for types 0, 1 and 3; only type 2 and the default branch fill it.
        OnvifIpConfigBean configBean = null;
        switch (type) {
            case 0: {
                if (!CommonUtils3.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("currentType", 1);
                    bundle.putInt("type", 1);
                    activity.startPage(OnvifNetModeActivity.class, bundle);
                }
                return;
            }
            case 1: {
                if (!CommonUtils3.isFastClick()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("currentType", 1);
                    bundle.putInt("type", 2);
                    activity.startPage(OnvifNetModeActivity.class, bundle);
                }
                return;
            }
            case 2: {
                if (!CommonUtils3.isFastClick()) {
                    int i = OnvifNetModeActivity.DEFAULT_MODE;
                    activity.setMode(1);
                    configBean = new OnvifIpConfigBean();
                    configBean.setMode(1);
                    configBean.setType(activity.type);
                    // Sent straight away, with no confirmation dialog, unlike the default branch.
                    OnvifNetModeActivity.sendIpConfig(activity, configBean);
                }
                return;
            }
            case 3: {
                if (!CommonUtils3.isFastClick()) {
                    int i = OnvifNetModeActivity.DEFAULT_MODE;
                    // Only the mode changes here; nothing is sent until a default-type click
                    // builds and confirms a config.
                    activity.setMode(2);
                }
                return;
            }
            default: {
                if (!CommonUtils3.isFastClick()) {
                    configBean = new OnvifIpConfigBean();
                    configBean.setType(activity.type);
                    configBean.setMode(activity.currentMode);
                    // Address, mask and gateway are read and checked only in mode 2; any other
                    // mode goes straight to the dialog with just type and mode set.
                    if (activity.currentMode == 2) {
                        // A blank value in any of the twelve octet fields stops the save with a
                        // toast before any string is built.
                        if (OnvifNetModeActivity.isBlank(activity.ip1Edit)
                                || OnvifNetModeActivity.isBlank(activity.ip2Edit)
                                || OnvifNetModeActivity.isBlank(activity.ip3Edit)
                                || OnvifNetModeActivity.isBlank(activity.ip4Edit)
                                || OnvifNetModeActivity.isBlank(activity.mask1Edit)
                                || OnvifNetModeActivity.isBlank(activity.mask2Edit)
                                || OnvifNetModeActivity.isBlank(activity.mask3Edit)
                                || OnvifNetModeActivity.isBlank(activity.mask4Edit)
                                || OnvifNetModeActivity.isBlank(activity.gateway1Edit)
                                || OnvifNetModeActivity.isBlank(activity.gateway2Edit)
                                || OnvifNetModeActivity.isBlank(activity.gateway3Edit)
                                || OnvifNetModeActivity.isBlank(activity.gateway4Edit)) {
                            ToastLogUploader.getInstance().showToastResource(R.string.toast_null_content);
                            return;
                        }
                        String ipStr = OnvifNetModeActivity.readText(activity, activity.ip1Edit) + "." + OnvifNetModeActivity.readText(activity, activity.ip2Edit) + "." + OnvifNetModeActivity.readText(activity, activity.ip3Edit) + "." + OnvifNetModeActivity.readText(activity, activity.ip4Edit);
                        if (TextUtils.isEmpty(ipStr) || !ipStr.matches("^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$")) {
                            ToastLogUploader.getInstance().showToastResource(R.string.device_format_error);
                            return;
                        }
                        configBean.setIp(ipStr);

                        String maskStr = OnvifNetModeActivity.readText(activity, activity.mask1Edit) + "." + OnvifNetModeActivity.readText(activity, activity.mask2Edit) + "." + OnvifNetModeActivity.readText(activity, activity.mask3Edit) + "." + OnvifNetModeActivity.readText(activity, activity.mask4Edit);
                        if (TextUtils.isEmpty(maskStr) || !maskStr.matches("^((255\\.){3}(255|254|252|248|240|224|192|128|0)|(255\\.){2}(254|252|248|240|224|192|128|0)\\.0|255\\.(254|252|248|240|224|192|128|0)\\.0\\.0|(254|252|248|240|224|192|128)\\.0\\.0\\.0)$")) {
                            ToastLogUploader.getInstance().showToastResource(R.string.device_format_error);
                            return;
                        }
                        configBean.setMask(maskStr);

                        String gatewayStr = OnvifNetModeActivity.readText(activity, activity.gateway1Edit) + "." + OnvifNetModeActivity.readText(activity, activity.gateway2Edit) + "." + OnvifNetModeActivity.readText(activity, activity.gateway3Edit) + "." + OnvifNetModeActivity.readText(activity, activity.gateway4Edit);
                        // The gateway follows the same octet rule as the address.
                        if (TextUtils.isEmpty(gatewayStr) || !gatewayStr.matches("^((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$")) {
                            ToastLogUploader.getInstance().showToastResource(R.string.device_format_error);
                            return;
                        }
                        configBean.setGw(gatewayStr);
                    }
                    // Nothing is sent here; the config travels to the SwitchEnableListener with
                    // type 4, which is attached to the confirm button.
                    CommonUtils2.createMessageDialog(activity, activity.getString(R.string.alert_tips), activity.getString(R.string.com_onvif_ip_address_tip), activity.getString(R.string.com_ok), new SwitchEnableListener(4, this, configBean), activity.getString(R.string.com_cancel), new DismissDialogListener(0), false);
                }
                return;
            }
        }
    }
}
