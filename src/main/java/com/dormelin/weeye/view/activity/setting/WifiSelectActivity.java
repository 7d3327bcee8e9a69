package com.dormelin.weeye.view.activity.setting;

import app.util.ConfigUtils;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.WifiBean;
import com.dormelin.weeye.databinding.ActivityWifiSelectBinding;
import com.dormelin.weeye.view.adapter.WifiSelectAdapter;

import java.util.ArrayList;

/**
 * Picks the Wi-Fi the current camera joins: the network it is on, the saved networks and the
 * others it sees. WifiConnectViewModel (ActivityViewModelFactory kind 12) does the work; its
 * results come back through WifiSelectCallback, the network picked on the connect screen through
 * WifiSelectHandler.
 */
public class WifiSelectActivity extends BaseActivity {
    public static final int CLASS_INIT = 0;
    public static final int DEFAULT_VALUE = 0;
    /** The request code this screen is started with by the camera settings. */
    public static final int requestCode = 100;

    public ActivityWifiSelectBinding binding;
    public WifiConnectViewModel viewModel;
    public Dialog dialog;
    public ActivityResultLauncher<Intent> launcher;

    public final ArrayList<WifiBean> savedWifiList = new ArrayList<>();
    public final ArrayList<WifiBean> otherWifiList = new ArrayList<>();
    public WifiSelectAdapter saveWifiAdapter;
    public WifiSelectAdapter otherWifiAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWifiSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConfigUtils.setDefaultStatusBar(this);
        viewModel = (WifiConnectViewModel) new ActivityViewModelFactory(this, 12).invoke();
        WifiSelectHandler resultHandler = new WifiSelectHandler(this);
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultHandler::onActivityResult);
        Bundle extras = getIntent().getExtras();
        // A camera reached over Bluetooth ("data") lists its networks through that connection.
        if (extras != null && extras.getParcelable("data") != null) {
            viewModel.getBleDevice().setValue(extras.getParcelable("data"));
        }
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_wifi));
        saveWifiAdapter = new WifiSelectAdapter(this, savedWifiList);
        binding.saveWifiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.saveWifiRecyclerView.setAdapter(saveWifiAdapter);
        // Taps on a saved network (mode 0) and on another one (mode 1) reach switchWifi.
        saveWifiAdapter.setCallback(new WifiListHolder(this, 0));
        otherWifiAdapter = new WifiSelectAdapter(this, otherWifiList);
        binding.otherWifiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.otherWifiRecyclerView.setAdapter(otherWifiAdapter);
        otherWifiAdapter.setCallback(new WifiListHolder(this, 1));
        binding.toolBar.tvRightText.setOnClickListener(new WifiSelectClickListener(this, 2));

        WifiSelectCallback current = new WifiSelectCallback(this, 0);
        WifiSelectCallback saved = new WifiSelectCallback(this, 1);
        WifiSelectCallback others = new WifiSelectCallback(this, 3);
        // Connect answers: the deleted network (2), the sent configuration (4), the device's code
        // (5) and the Bluetooth link state (6).
        WifiSelectCallback deleted = new WifiSelectCallback(this, 2);
        WifiSelectCallback configured = new WifiSelectCallback(this, 4);
        WifiSelectCallback code = new WifiSelectCallback(this, 5);
        WifiSelectCallback link = new WifiSelectCallback(this, 6);
        viewModel.getConfigWifiBean().observe(this, current::invoke);
        viewModel.getWifiList0().observe(this, saved::invoke);
        viewModel.getWifiList2().observe(this, others::invoke);
        viewModel.getWifiList1().observe(this, deleted::invoke);
        viewModel.wifiListFromBle.observe(this, configured::invoke);
        viewModel.networkFlags.observe(this, code::invoke);
        viewModel.getConnectState().observe(this, link::invoke);
        setLoadingVisible(true);
        viewModel.getDevWifiList();
    }

    public final WifiConnectViewModel getViewModel() {
        return viewModel;
    }

    /** The view model, under the names the listeners call it by. */
    public final WifiConnectViewModel presenter() {
        return viewModel;
    }

    public final WifiConnectViewModel getPresenter() {
        return viewModel;
    }

    public final WifiConnectViewModel getWifiPresenter() {
        return viewModel;
    }

    public final WifiConnectViewModel getWifiController() {
        return viewModel;
    }

    public final void setLoading(boolean cancelable) {
        setLoadingVisible(cancelable);
    }

    /**
     * Only unhides the current-network row and its title; it reads no bean, so neither the name
     * nor the password of the network being joined is filled in here.
     */
    public final void updateWifiInfo() {
        binding.layoutWifiCurrent.setVisibility(View.VISIBLE);
        binding.tvTitleCurrent.setVisibility(View.VISIBLE);
    }

    /** Clears what the last connect attempt showed, before a new one starts. */
    public final void resetWifiState() {
        binding.ivCheck.clearAnimation();
        binding.ivCheck.setVisibility(View.GONE);
        dismissLoading();
    }

    /**
     * Asks for the password of the tapped network (a saved one keeps its own), then
     * WifiPasswordConfirmClickListener hands it to the view model.
     */
    public static void switchWifi(WifiSelectActivity activity, WifiBean wifiBean, boolean saved) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_wifi_select_pwd, null, false);
        TextView ssid = view.findViewById(R.id.tv_ssid);
        EditText password = view.findViewById(R.id.et_pwd);
        ImageView eye = view.findViewById(R.id.iv_pwd_eye);
        ssid.setText(wifiBean.getSsid());
        if (saved && !TextUtils.isEmpty(wifiBean.getPwd())) {
            password.setText(wifiBean.getPwd());
        }
        eye.setOnClickListener(new PasswordVisibilityClickListener(password, eye, 0));
        view.findViewById(R.id.negativeButton).setOnClickListener(new WifiSelectClickListener(activity, 1));
        view.findViewById(R.id.positiveButton).setOnClickListener(new WifiPasswordConfirmClickListener(activity, wifiBean, password, saved));
        Dialog dialog = new Dialog(activity, R.style.MyMiddleDialogStyle);
        dialog.setContentView(view);
        activity.dialog = dialog;
        dialog.show();
    }
}
