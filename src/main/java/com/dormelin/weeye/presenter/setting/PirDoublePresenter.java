/*
 * Presenter for the double-PIR settings screen. initData builds selectable items from two parallel
 * resource arrays and the cached device parameters. Each of the four setters sends one setting
 * through the FenrofenUser singleton. The SDK callbacks post a code to handler, which maps it to a
 * view call with a success flag. Both the callbacks and handler check view.isViewClose(), so
 * results that come after the view closes are dropped.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import app.device.SdkUtils;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PirDoublePresenter extends SettingPresenter implements PirDoubleContract.Presenter {

    PirDoubleContract.View view;

    /**
     * Each setter has its own success and failure pair of codes, and handler switches on them, so
     * the eight values must stay distinct.
     */
    private final int MSG_SET_DOUBLE_PIR_ENABLE_SUCCESS =2001;
    private final int MSG_SET_DOUBLE_PIR_ENABLE_FAILED =2002;
    private final int MSG_SET_PIR_SENSITIVITY_SUCCESS = 2003;
    private final int MSG_SET_PIR_SENSITIVITY_FAILED = 2004;
    private final int MSG_SET_LINK_LIGHT_ON_SUCCESS = 2005;
    private final int MSG_SET_LINK_LIGHT_ON_FAILED = 2006;
    private final int MSG_SET_LINK_SIREN_SUCCESS = 2007;
    private final int MSG_SET_LINK_SIREN_FAILED = 2008;

    /**
     * The current sensitivity choice. initData seeds its value from the device parameters, and
     * setPirSensitivity replaces it after the device accepts a new item.
     */
    private SettingItemInfo settingItemInfo;
    /**
     * The options shown to the user; both getters return the live objects, not copies.
     */
    private List<SettingItemInfo> settingItemInfoList;

    @Inject
    public PirDoublePresenter(PirDoubleContract.View view){
        this.view=view;
    }

    public SettingItemInfo getSettingItemInfo(){
        return settingItemInfo;
    }

    public List<SettingItemInfo> getSettingItemInfoList(){
        return settingItemInfoList;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        // The null checks keep the same objects across calls; the list is never cleared, so each
        // call with cached params appends another set of items.
        if (settingItemInfo == null) {
            settingItemInfo = new SettingItemInfo();
        }
        if (settingItemInfoList == null) {
            settingItemInfoList = new ArrayList<>();
        }

        // With no cached params, the list stays empty and settingItemInfo keeps its default value.
        DeviceParams deviceParams=getCacheDeviceParams();
        if(deviceParams!=null){
            // names and values are parallel arrays indexed by j; values must be at least as long
            // as names, or values[j] throws.
            String[] names = context.getResources().getStringArray(R.array.com_setting_name);
            int[] values = context.getResources().getIntArray(R.array.com_setting_value);
            // For example, with three names and PIR type 4, the loop adds items for j = 0 and j =
            // 2; with type 2 it adds none.
            for (int j = 0; j < names.length; j++) {
                // PIR type 2 gets no items; types 4, 5 and 6 skip the second item
                if(cameraInfo.getPir()==2
                        || ((cameraInfo.getPir()==4
                                ||cameraInfo.getPir()==5
                            || cameraInfo.getPir() == 6)&&j==1)){
                    continue;
                }
                SettingItemInfo bean=new SettingItemInfo();
                // Every item gets the same enable flag, the device's current double-PIR status.
                bean.setEnable(deviceParams.getDoublePirStatus());
                bean.setName(names[j]);
                bean.setValue(values[j]);
                settingItemInfoList.add(bean);
            }
            // Preselects the device's current sensitivity value.
            settingItemInfo.setValue(deviceParams.getPirDetSensitivity());
        }
    }

    /**
     * SdkUtils turns the duration into an index into light_duration_name; an index outside that
     * array throws ArrayIndexOutOfBoundsException.
     */
    public String getLightDurationName(int lightDuration){
        int position=SdkUtils.lightDurationToPosition(lightDuration);
        return context.getResources().getStringArray(R.array.light_duration_name)[position];
    }

    @Override
    public void setDoublePir(int enable) {
        // The callback only posts a code and never calls the view, so view work happens on
        // handler's thread.
        FenrofenUser.getInstance().setDoublePirStatus(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null&&!view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_DOUBLE_PIR_ENABLE_SUCCESS);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (handler != null&&!view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_DOUBLE_PIR_ENABLE_FAILED);
                }
            }
        });
    }

    @Override
    public void setPirSensitivity(final SettingItemInfo info) {
        // info is final so the callback can store it; the SDK receives only info.getValue().
        FenrofenUser.getInstance().setPirDetectionSensitivity(info.getValue(), new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null&&!view.isViewClose()) {
                    // The item is stored only while the view is open; if the view has closed,
                    // settingItemInfo keeps the old choice even though the device accepted the new
                    // one.
                    settingItemInfo = info;
                    handler.sendEmptyMessage(MSG_SET_PIR_SENSITIVITY_SUCCESS);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (handler != null&&!view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_PIR_SENSITIVITY_FAILED);
                }
            }
        });
    }

    @Override
    public void setLinkLightOn(int enable) {
        // Same pattern as setDoublePir, with its own pair of codes.
        FenrofenUser.getInstance().setFlightLinkLightingEnable(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null&&!view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_LINK_LIGHT_ON_SUCCESS);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (handler != null&&!view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_LINK_LIGHT_ON_FAILED);
                }
            }
        });
    }

    @Override
    public void setLinkSiren(int enable) {
        // Same pattern again, with the siren codes.
        FenrofenUser.getInstance().setFlightLinkSirenEnable(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler != null&&!view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_LINK_SIREN_SUCCESS);
                }
            }

            @Override
            public void onFailed(int i, String s) {
                if (handler != null&&!view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_LINK_SIREN_FAILED);
                }
            }
        });
    }


    /**
     * isViewClose is checked again here because the view can close after a callback posts but
     * before the message is handled.
     */
    private Handler handler = new Handler(message -> {
        if(view.isViewClose()){
            return false;
        }
        switch (message.what) {
            case MSG_SET_DOUBLE_PIR_ENABLE_SUCCESS:
                view.showSetDoublePir(true);
                break;
            case MSG_SET_DOUBLE_PIR_ENABLE_FAILED:
                view.showSetDoublePir(false);
                break;
            case MSG_SET_PIR_SENSITIVITY_SUCCESS:
                view.showSetPirSensitivity(true);
                break;
            case MSG_SET_PIR_SENSITIVITY_FAILED:
                view.showSetPirSensitivity(false);
                break;
            case MSG_SET_LINK_LIGHT_ON_SUCCESS:
                view.showSetLinkLightOn(true);
                break;
            case MSG_SET_LINK_LIGHT_ON_FAILED:
                view.showSetLinkLightOn(false);
                break;
            case MSG_SET_LINK_SIREN_SUCCESS:
                view.showSetLinkSiren(true);
                break;
            case MSG_SET_LINK_SIREN_FAILED:
                view.showSetLinkSiren(false);
                break;
        }

        // Returning false also runs Handler.handleMessage, which does nothing on a plain Handler.
        return false;
    });
}
