package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import com.dormelin.utils.DeviceNetConfigNet;
import com.dormelin.weeye.databinding.ActivityIpSettingBinding;
import com.elvifen.module_add_device.utils.DeviceBleHelper;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.adapter.ItemSelectSecondAdapter;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.ble.FenrofenBleDevice;
import com.velrizo.smarteye.R;

import java.util.List;

import app.ble.ConnectionListener;
import app.ble.NetConfigManager;
import app.dialog2.BottomDialog;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * Sets the IP address of cameras: the cameras picked in an IP search ("cameraInfo", all at once,
 * each getting the typed address advanced by its index) or one device found over Bluetooth
 * ("choose_ble_dev_info"). DHCP (value 1) or static IP (value 0).
 */
public class IpSettingActivity extends BaseActivity {
    public ActivityIpSettingBinding binding;
    /** 0: the cameras of an IP search; 1: one device over Bluetooth. */
    public int ipMode;
    /** The cameras of an IP search; null in Bluetooth mode. */
    public List<CameraInfo> cameraInfoList;
    /** The Bluetooth session of mode 1. */
    public NetConfigManager ipPresenter;
    public SettingItemInfo selectedIpType;
    public BottomDialog ipTypeDialog;
    public ItemSelectSecondAdapter ipTypeAdapter;
    /** "DHCP" and the static IP name. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Lazy<List<String>> ipTypeNames = LazyKt.lazy((Function0) new IpSettingOptionsSupplier(this, 0));
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final Lazy<List<SettingItemInfo>> ipTypeItems = LazyKt.lazy((Function0) new IpSettingOptionsSupplier(this, 2));
    /** One configurator per camera of cameraInfoList, in the same order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final Lazy<List<DeviceNetConfigNet>> netConfigList = LazyKt.lazy((Function0) new IpSettingOptionsSupplier(this, 1));

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIpSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        FenrofenBleDevice bleDevice = null;
        if (extras != null) {
            cameraInfoList = (List<CameraInfo>) extras.getSerializable("cameraInfo");
            bleDevice = (FenrofenBleDevice) extras.getSerializable("choose_ble_dev_info");
        }
        ipMode = cameraInfoList != null ? 0 : 1;
        selectedIpType = getIpTypeItems().get(0);
        binding.typeText.setText(selectedIpType.getName());
        setInputEnabled(this, false);
        binding.typeText.setOnClickListener(new IpSettingClickListener(this, 0));
        binding.saveText.setOnClickListener(new IpSettingClickListener(this, 1));
        if (ipMode == 0) {
            // Reads the first camera's current settings into the form.
            if (!cameraInfoList.isEmpty()) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                        kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new androidx.room.o00O0O0_2(this, null, 1));
            }
        } else if (bleDevice != null) {
            setLoadingVisible(true);
            ipPresenter = DeviceBleHelper.getInstance().getScanner();
            ipPresenter.connect(bleDevice, new ConnectionListener() {
                @Override
                public void onError(String str) {
                    runOnUiThread(IpSettingActivity.this::dismissLoading);
                }

                @Override
                public void connect() {
                    ipPresenter.sendRequest(new IpSettingResultCallback2(IpSettingActivity.this, 0));
                }

                @Override
                public void disconnect() {
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (netConfigList.isInitialized()) {
            for (DeviceNetConfigNet config : netConfigList.getValue()) {
                if (config != null) {
                    config.stop();
                }
            }
        }
    }

    public final List<SettingItemInfo> getIpTypeItems() {
        return ipTypeItems.getValue();
    }

    public final List<DeviceNetConfigNet> getNetConfigList() {
        return netConfigList.getValue();
    }

    /** The current address of each camera, one a camera. */
    public final List<String> getIpAddressList() {
        List<String> list = new java.util.ArrayList<>();
        if (cameraInfoList != null) {
            for (CameraInfo info : cameraInfoList) {
                list.add(info.getIp());
            }
        }
        return list;
    }

    /** The text for a result code: 200 success, 4001-4003 an invalid address, mask or gateway. */
    public final String getErrorMessage(int code) {
        switch (code) {
            case 200:
                return getString(R.string.toast_set_success);
            case 4001:
                return getString(R.string.com_ip_setting_invalid_ip);
            case 4002:
                return getString(R.string.com_ip_setting_invalid_mask);
            case 4003:
                return getString(R.string.com_ip_setting_invalid_gateway);
            default:
                return getString(R.string.com_ip_setting_failed);
        }
    }

    /** The address fields can be typed in only for a static IP. */
    public static void setInputEnabled(IpSettingActivity activity, boolean enabled) {
        activity.binding.ipEdit.setEnabled(enabled);
        activity.binding.maskEdit.setEnabled(enabled);
        activity.binding.gatewayEdit.setEnabled(enabled);
    }
}
