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
import com.dormelin.weeye.databinding.ActivityWifiSelect2Binding;
import com.dormelin.weeye.view.adapter.WifiSelectAdapter2;

import java.util.ArrayList;

/**
 * The Wi-Fi picker of cameras with several Wi-Fi slots ("wifi_num" in the extras): the network in
 * use, the saved ones and a scan of the others. WifiConnectViewModel (ActivityViewModelFactory's
 * default kind) does the work; WifiSelectResultHandler shows its results, and a password is
 * confirmed once more (WifiPasswordConfirmClickListener) before the camera is switched.
 */
public class WifiSelectActivity2 extends BaseActivity {
    public static final int CLASS_INIT = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_STATUS = 0;
    public static final int statusCode = 0;
    /** The request code this screen is started with by the camera settings. */
    public static final int requestCode = 100;

    public ActivityWifiSelect2Binding binding;
    public WifiConnectViewModel viewModel;
    public Dialog dialog;
    public Dialog wifiDialog;
    public ActivityResultLauncher<Intent> connectLauncher;
    /** Set once the user confirmed the tip shown on an empty password. */
    public boolean exitConfirmed;
    /** The Wi-Fi slot of the camera being set. */
    public int wifiNum;

    public final ArrayList<WifiBean> savedWifiList = new ArrayList<>();
    public final ArrayList<WifiBean> wifiList = new ArrayList<>();
    public WifiSelectAdapter2 saveWifiAdapter;
    public WifiSelectAdapter2 otherWifiAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWifiSelect2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ConfigUtils.setDefaultStatusBar(this);
        viewModel = (WifiConnectViewModel) new ActivityViewModelFactory(this, 13).invoke();
        WifiSelectResultCallback resultCallback = new WifiSelectResultCallback(this, 0);
        connectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultCallback::onActivityResult);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            wifiNum = extras.getInt("wifi_num", 0);
        }
        runAfterLoad();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.device_setting_wifi));
        saveWifiAdapter = new WifiSelectAdapter2(this, savedWifiList);
        binding.saveWifiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.saveWifiRecyclerView.setAdapter(saveWifiAdapter);
        // Taps on a saved network (position 0) and on another one (1) reach selectWifi.
        saveWifiAdapter.setCallback(new WifiItemHandler(this, 0));
        otherWifiAdapter = new WifiSelectAdapter2(this, wifiList);
        binding.otherWifiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.otherWifiRecyclerView.setAdapter(otherWifiAdapter);
        otherWifiAdapter.setCallback(new WifiItemHandler(this, 1));
        binding.toolBar.tvRightText.setOnClickListener(new WifiSelectClickListener2(this, 2));
        binding.tvTitleOther.setOnClickListener(new WifiSelectClickListener2(this, 3));
        ivSubmit.setOnClickListener(new WifiSelectClickListener2(this, 0));

        WifiSelectResultHandler current = new WifiSelectResultHandler(this, 2);
        WifiSelectResultHandler saved = new WifiSelectResultHandler(this, 3);
        WifiSelectResultHandler others = new WifiSelectResultHandler(this, 5);
        // Connect answers: the device's code (0), the Bluetooth link state (1), the deleted
        // network (4) and the sent configuration (6).
        WifiSelectResultHandler code = new WifiSelectResultHandler(this, 0);
        WifiSelectResultHandler link = new WifiSelectResultHandler(this, 1);
        WifiSelectResultHandler deleted = new WifiSelectResultHandler(this, 4);
        WifiSelectResultHandler configured = new WifiSelectResultHandler(this, 6);
        viewModel.getConfigWifiBean().observe(this, current::invoke);
        viewModel.getWifiList0().observe(this, saved::invoke);
        viewModel.getWifiList2().observe(this, others::invoke);
        viewModel.networkFlags.observe(this, code::invoke);
        viewModel.getConnectState().observe(this, link::invoke);
        viewModel.getWifiList1().observe(this, deleted::invoke);
        viewModel.wifiListFromBle.observe(this, configured::invoke);
        startWifiScan();
    }

    /** Lists the networks the camera sees (the answer comes to wifiList2). */
    public final void startWifiScan() {
        setLoadingVisible(true);
        viewModel.getDevWifiList();
    }

    /** Shows both lists again after their contents changed. */
    public final void refreshList() {
        saveWifiAdapter.notifyDataSetChanged();
        otherWifiAdapter.notifyDataSetChanged();
    }

    public final WifiConnectViewModel viewModel() {
        return viewModel;
    }

    public final WifiConnectViewModel getViewModel() {
        return viewModel;
    }

    public final WifiConnectViewModel getPresenter() {
        return viewModel;
    }

    /** The saved networks, under the name WifiSelectResultHandler reads them by. */
    public final ArrayList<WifiBean> getRecordLayout() {
        return savedWifiList;
    }

    /** The scanned networks, under the name WifiSelectResultHandler reads them by. */
    public final ArrayList<WifiBean> getTimeProgressLayout() {
        return wifiList;
    }

    /**
     * Asks for the password of the tapped network (a saved one keeps its own); the confirm button
     * shows it once more before the camera switches.
     */
    public static void selectWifi(WifiSelectActivity2 activity, WifiBean wifiBean, boolean saved) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_wifi_select_pwd, null, false);
        TextView ssid = view.findViewById(R.id.tv_ssid);
        EditText password = view.findViewById(R.id.et_pwd);
        ImageView eye = view.findViewById(R.id.iv_pwd_eye);
        ssid.setText(wifiBean.getSsid());
        if (saved && !TextUtils.isEmpty(wifiBean.getPwd())) {
            password.setText(wifiBean.getPwd());
        }
        eye.setOnClickListener(new PasswordVisibilityClickListener(password, eye, 1));
        view.findViewById(R.id.negativeButton).setOnClickListener(new WifiSelectClickListener2(activity, 1));
        view.findViewById(R.id.positiveButton).setOnClickListener(new WifiPasswordConfirmClickListener(password, wifiBean, activity, saved));
        Dialog dialog = new Dialog(activity, R.style.MyMiddleDialogStyle);
        dialog.setContentView(view);
        activity.dialog = dialog;
        activity.wifiDialog = dialog;
        dialog.show();
    }
}
