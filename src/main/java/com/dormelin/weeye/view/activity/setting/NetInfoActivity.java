/*
 * Shows a camera's network details and lets the user toggle a forced-4G setting. onCreate binds
 * views and injects the presenter with this activity as its view. initData then hands the intent
 * extras to the presenter, and initView picks a layout by device type and requests the net info.
 * The presenter answers through showNetInfo and showSwitchForce4G, and both dismiss the loading
 * indicator shown before each request. The switch is disabled whenever its state is set from code,
 * so its listener sends a request only for user changes.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerNetInfoComponent;
import com.dormelin.weeye.di.modules.setting.NetInfoModule;
import com.dormelin.weeye.presenter.setting.NetInfoContract;
import com.dormelin.weeye.presenter.setting.NetInfoPresenter;

import javax.inject.Inject;

public class NetInfoActivity extends BaseActivity implements NetInfoContract.View {
    @Inject
    public NetInfoPresenter presenter;
    @BindView(R.id.ll_common)
    LinearLayout ll_common;
    @BindView(R.id.tv_common_wifi_name)
    TextView tv_common_wifi_name;
    @BindView(R.id.tv_common_wifi_level)
    TextView tv_common_wifi_level;
    @BindView(R.id.ll_mini6c)
    LinearLayout ll_mini6c;
    @BindView(R.id.recycler_mode)
    RecyclerView recycler_mode;
    @BindView(R.id.ll_mini6c_wifi)
    LinearLayout ll_mini6c_wifi;
    @BindView(R.id.ll_mini6c_wifi_current)
    LinearLayout ll_mini6c_wifi_current;
    @BindView(R.id.tv_mimi6c_wifi_name)
    TextView tv_mimi6c_wifi_name;
    @BindView(R.id.tv_mini6c_wifi_level)
    TextView tv_mini6c_wifi_level;
    @BindView(R.id.ll_mini6c_4g)
    LinearLayout ll_mini6c_4g;
    @BindView(R.id.ll_mini6c_4g_current)
    LinearLayout ll_mini6c_4g_current;
    @BindView(R.id.tv_mini6c_4g_phone)
    TextView tv_mini6c_4g_phone;
    @BindView(R.id.tv_mini6c_4g_flow)
    TextView tv_mini6c_4g_flow;
    @BindView(R.id.tv_mini6c_4g_operator)
    TextView tv_mini6c_4g_operator;
    @BindView(R.id.tv_mini6c_4g_level)
    TextView tv_mini6c_4g_level;
    @BindView(R.id.switch_force_4g)
    SwitchButton switch_force_4g;
    @BindView(R.id.tv_wifi_name)
    TextView tv_wifi_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_info);
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this,toolbarLayout);
        // Injection must run before initData and initView, since both call the presenter.
        DaggerNetInfoComponent.builder()
                .netInfoModule(new NetInfoModule(this))
                .build()
                .inject(this);
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        // initView reads getCameraInfo right after this, so the camera info must be available once
        // the extras are passed.
        presenter.initData(this, getIntent().getExtras());
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_net_info));
        // device type 7 has its own wifi/4G layout
        if (presenter.getCameraInfo().getDevTypeID() == 7){
            ll_common.setVisibility(View.GONE);
            ll_mini6c.setVisibility(View.VISIBLE);
        }else{
            ll_common.setVisibility(View.VISIBLE);
            ll_mini6c.setVisibility(View.GONE);
        }
        // The isEnabled check ignores the setChecked calls made from code while the switch is
        // disabled. Checked sends 2 and unchecked sends 0.
        switch_force_4g.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isEnabled()){
                showLoading();
                if (isChecked) {
                    presenter.switchForce4G(2);
                } else {
                    presenter.switchForce4G(0);
                }
            }
        });
        // Loading stays shown until showNetInfo dismisses it.
        showLoading();
        presenter.getNetInfo();
    }

    @Override
    public void showNetInfo(boolean result) {
        dismissLoading();
        if (result){
            if (presenter.getCameraInfo().getDevTypeID() == 7){
                // Mode 2 shows as checked and any other value as unchecked, so 0 leaves the switch
                // off; disabling around setChecked keeps the listener from sending a new request.
                if (presenter.getDeviceNetInfo().getNetwork_mode_4G() == 2){
                    switch_force_4g.setEnabled(false);
                    switch_force_4g.setChecked(true);
                    switch_force_4g.setEnabled(true);
                }else{
                    switch_force_4g.setEnabled(false);
                    switch_force_4g.setChecked(false);
                    switch_force_4g.setEnabled(true);
                }
                // Only mode 1 fills the wifi rows and hides the 4G block.
                if (presenter.getDeviceNetInfo().getCur_network_mode() == 1){
                    ll_mini6c_wifi.setVisibility(View.VISIBLE);
                    ll_mini6c_4g.setVisibility(View.GONE);
                    tv_mimi6c_wifi_name.setText(presenter.getDeviceNetInfo().getWifiName());
                    // The level is shown with a percent sign, so 75 becomes "75%".
                    tv_mini6c_wifi_level.setText(presenter.getDeviceNetInfo().getWifi_level()+"%");
                } else if (presenter.getDeviceNetInfo().getCur_network_mode() == 2){

                }

            }else{
                // Other device types show only the wifi name and level in the common block.
                tv_common_wifi_name.setText(presenter.getDeviceNetInfo().getWifiName());
                tv_common_wifi_level.setText(presenter.getDeviceNetInfo().getWifi_level()+"%");
            }
        }else {
            showToast(R.string.toast_fail);
        }
    }

    @Override
    public void showSwitchForce4G(boolean result) {
        dismissLoading();
        if (result){
            showToast(getString(R.string.toast_set_success));
        }else{
            // On failure the switch goes back to the mode the presenter last held. If the user
            // turned it on and the stored mode is 0, it goes back off without firing another
            // request.
            int network_mode_4G = presenter.getDeviceNetInfo().getNetwork_mode_4G();
            switch_force_4g.setEnabled(false);
            switch_force_4g.setChecked(network_mode_4G == 2);
            switch_force_4g.setEnabled(true);
            showToast(getString(R.string.toast_setting_fail));
        }
    }


    @OnClick(R.id.layout_wifi_setting)
    public void onViewClicked() {

    }

}
