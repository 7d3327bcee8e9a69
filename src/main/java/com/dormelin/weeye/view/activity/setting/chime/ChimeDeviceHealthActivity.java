package com.dormelin.weeye.view.activity.setting.chime;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.DeviceParams;

import app.binding.DeviceSettingBinding;
import app.binding.DeviceInfoBinding;

import app.util.ConfigUtils;

import app.dispatch6.DeviceSettingActions;

/**
 * @desc：chime
 */
public class ChimeDeviceHealthActivity extends BaseActivity {

    public DeviceSettingBinding dataBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chimesetting_devicehealth);
        // Binds the views that setContentView added to the content frame
        ViewGroup content = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // DataBindingUtil keeps its mapper private, so the same mapper is built the way
        // androidx.databinding.DataBinderMapperImpl builds it: the app module's mapper, which
        // brings in the mappers of the modules it depends on.
        MergedDataBinderMapper mapper = new MergedDataBinderMapper();
        mapper.addMapper(new com.dormelin.weeye.DataBinderMapperImpl());
        int childCount = content.getChildCount();
        ViewDataBinding binding;
        // A single root is bound directly. Several roots are collected in child order and bound
        // together against the same layout.
        if (childCount == 1) {
            binding = mapper.getDataBinder(DataBindingUtil.getDefaultComponent(), content.getChildAt(childCount - 1), R.layout.activity_chimesetting_devicehealth);
        } else {
            View[] views = new View[childCount];
            for (int i = 0; i < childCount; i++) {
                views[i] = content.getChildAt(i);
            }
            binding = mapper.getDataBinder(DataBindingUtil.getDefaultComponent(), views, R.layout.activity_chimesetting_devicehealth);
        }
        // The cast holds only if this layout maps to DeviceSettingBinding.
        dataBinding = (DeviceSettingBinding) binding;
        ConfigUtils.setDefaultStatusBar(this);
        // The actions object gets this activity before initData, which reads the extras.
        DeviceSettingActions settingActions = new DeviceSettingActions(11);
        settingActions.activity = this;
        settingActions.initArgs(this, getIntent().getExtras());
        runAfterLoad();
    }


    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_base_infomation));

    }



    /**
     * Each field sets its own dirty bit (2 for deviceParams, 4 for name) and then asks for a
     * rebind through invalidateAll. The same binding is cast twice, so both updates land on one
     * object.
     */
    public final void updateDeviceParams(DeviceParams deviceParams,String name){
        DeviceInfoBinding paramsBinding = (DeviceInfoBinding) this.dataBinding;
        paramsBinding.mDevice = deviceParams;
        synchronized (paramsBinding) {
            paramsBinding.dirtyFlags |= 2L;
        }
        synchronized (paramsBinding) {}
        paramsBinding.invalidateAll();
        DeviceInfoBinding nameBinding = (DeviceInfoBinding) this.dataBinding;
        nameBinding.mDeviceName = name;
        synchronized (nameBinding) {
            nameBinding.dirtyFlags |= 4L;
        }
        synchronized (nameBinding) {}
        nameBinding.invalidateAll();
    }

}
