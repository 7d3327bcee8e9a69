/*
 * Binds the views of activity_nvr_main_setting_page by hand into a SettingsPageBinding and gets an
 * NvrController scoped to this activity. It wires each row and switch to a listener whose index
 * chooses what that listener does. Each of the controller's live values is observed through its
 * own indexed NvrMainSettingResultHandler. The NVR is DeviceManager's shared cameraInfo, which is
 * handed to the controller and seeds the receive-alarm row. The state query comes last, once every
 * observer is registered, and DeviceInfoListener passes its result to the controller.
 */
package com.fenrofen.device.nvr;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.base.adapter.CameraSettingAddItemAdapter;
import com.fenrofen.base.entity.app_bean.CameraSettingAddItemBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.velrizo.smarteye.R;

import java.util.ArrayList;

import app.callback.device.VersionCallback;
import app.callback11.DeviceManager;
import app.nvr.settings.DeviceInfoListener;
import app.nvr.settings.NvrController;
import app.nvr.settings.NvrMainSettingClickListener;
import app.nvr.settings.NvrMainSettingResultHandler;
import app.nvr.settings.NvrSettingItemListener;
import app.nvr.settings.NvrSettingSwitchListener;
import app.nvr.settings.ObserverFunctionAdapter;
import app.ui.binding2.SettingsPageBinding;

/**
 * An NVR's settings: its name, time zone and Wi-Fi, the push, alarm, anti-jamming and button-light
 * switches, the pages of its other settings, reboot and removal. The results come back through the
 * view model's live values to NvrMainSettingResultHandler.
 */
public class NvrMainSettingActivity extends BaseActivity {
    public static final int settingCode = 0;

    public SettingsPageBinding binding;
    public NvrController viewModel;
    /** The same view model, under the names its callbacks read. */
    public NvrController watchPositionViewModel;
    public NvrController cameraState;
    /** The rows of the settings list; row 0 is the receive-alarm switch. */
    public final ArrayList<CameraSettingAddItemBean> settingItems = new ArrayList<>();
    /**
     * This is the same list object as settingItems, not a copy, so a change through either name is
     * a change to the list the adapter shows.
     */
    public final ArrayList<CameraSettingAddItemBean> cameraSettingAddItems = settingItems;
    /**
     * Row 0 of the list. It is created in onCreate, and its checked state comes from cameraInfo's
     * closePush.
     */
    public CameraSettingAddItemBean receiveAlarmBean;
    public CameraSettingAddItemAdapter cameraSettingAddItemAdapter;

    /**
     * Returns null until onCreate has assigned the controller.
     */
    public NvrController getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nvr_main_setting_page);
        // findViewById returns null for an id that is not in this layout. The listener wiring
        // below uses these fields directly, so every id passed here must exist in
        // activity_nvr_main_setting_page.
        binding = new SettingsPageBinding(findViewById(R.id.rootView), findViewById(R.id.firstTitle),
                findViewById(R.id.secondTitle), findViewById(R.id.rowOne), findViewById(R.id.rowTwo),
                findViewById(R.id.rowThree), findViewById(R.id.rowFour), findViewById(R.id.rowFive),
                findViewById(R.id.iconOne), findViewById(R.id.iconTwo), findViewById(R.id.itemOne),
                findViewById(R.id.itemTwo), findViewById(R.id.itemThree), findViewById(R.id.itemFour),
                findViewById(R.id.itemFive), findViewById(R.id.footerLayout), findViewById(R.id.cardView),
                findViewById(R.id.bottomItem), findViewById(R.id.bottomRow), findViewById(R.id.toggleItem),
                findViewById(R.id.optionItem), findViewById(R.id.recyclerView), findViewById(R.id.firstSwitch),
                findViewById(R.id.secondSwitch), findViewById(R.id.thirdSwitch), findViewById(R.id.fourthSwitch),
                findViewById(R.id.firstLabel), findViewById(R.id.secondLabel), findViewById(R.id.thirdLabel));
        // Scoped to this activity, so a recreated activity receives the same NvrController
        // instance and its live values.
        viewModel = new ViewModelProvider(this).get(NvrController.class);
        watchPositionViewModel = viewModel;
        cameraState = viewModel;

        // The NVR whose settings these are (set by the home list before it opens this screen).
        CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
        // Given before any observer or query, so the controller knows its device from the start.
        // cameraInfo may be null here.
        viewModel.setCameraInfo(cameraInfo);
        // The last argument is true only when cameraInfo exists and its closePush is 0. A
        // closePush of 1, or no cameraInfo, leaves the row unchecked.
        receiveAlarmBean = new CameraSettingAddItemBean("0", getString(R.string.device_setting_receive_alarm_push),
                R.drawable.ic_setting_receive_alarm, true, cameraInfo != null && cameraInfo.getClosePush() == 0);
        settingItems.add(receiveAlarmBean);
        // The adapter holds settingItems itself, so rows added to that list later show only once
        // the adapter is told about the change.
        cameraSettingAddItemAdapter = new CameraSettingAddItemAdapter(settingItems, R.layout.item_nvr_main_setting);
        // A single listener serves both the row's check changes and its taps, through two method
        // references.
        NvrSettingItemListener itemListener = new NvrSettingItemListener(this);
        cameraSettingAddItemAdapter.setOnItemCheckClickListener(itemListener::onCheckedChanged);
        cameraSettingAddItemAdapter.setOnItemClickListener(itemListener::onIndexClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(cameraSettingAddItemAdapter);

        // Rows: 0 QR code, 1 share, 2 location, 3 Wi-Fi, 4 sound, 5 device info, 6 disks, 7 update,
        // 8 reset, 9 delete, 10 video encryption.
        binding.itemTwo.setOnClickListener(new NvrMainSettingClickListener(this, 0));
        binding.itemFour.setOnClickListener(new NvrMainSettingClickListener(this, 1));
        binding.bottomItem.setOnClickListener(new NvrMainSettingClickListener(this, 2));
        binding.optionItem.setOnClickListener(new NvrMainSettingClickListener(this, 3));
        binding.itemOne.setOnClickListener(new NvrMainSettingClickListener(this, 5));
        binding.itemThree.setOnClickListener(new NvrMainSettingClickListener(this, 6));
        binding.itemFive.setOnClickListener(new NvrMainSettingClickListener(this, 7));
        binding.cardView.setOnClickListener(new NvrMainSettingClickListener(this, 8));
        binding.footerLayout.setOnClickListener(new NvrMainSettingClickListener(this, 9));
        binding.toggleItem.setOnClickListener(new NvrMainSettingClickListener(this, 10));
        // The switch indices do not follow view order: firstSwitch 0, fourthSwitch 1, secondSwitch
        // 4, thirdSwitch 3. Moving a switch means keeping its index.
        binding.firstSwitch.setOnCheckedChangeListener(new NvrSettingSwitchListener(this, 0));
        binding.fourthSwitch.setOnCheckedChangeListener(new NvrSettingSwitchListener(this, 1));
        binding.secondSwitch.setOnCheckedChangeListener(new NvrSettingSwitchListener(this, 4));
        binding.thirdSwitch.setOnCheckedChangeListener(new NvrSettingSwitchListener(this, 3));

        // Results: anti-jamming 0, all alarms 1, reboot 2, removal 3, new firmware 4, the device's
        // params 5, the button light 7.
        viewModel.commandLive.observe(this, new ObserverFunctionAdapter(new NvrMainSettingResultHandler(this, 0), 0));
        viewModel.settingsLive.observe(this, new ObserverFunctionAdapter(new NvrMainSettingResultHandler(this, 1), 0));
        viewModel.updateLive.observe(this, new ObserverFunctionAdapter(new NvrMainSettingResultHandler(this, 2), 0));
        viewModel.settingResultLive.observe(this, new ObserverFunctionAdapter(new NvrMainSettingResultHandler(this, 3), 0));
        viewModel.isNewFirmwareAvailableState.observe(this, new ObserverFunctionAdapter(new NvrMainSettingResultHandler(this, 4), 0));
        viewModel.watchPositionLive.observe(this, new ObserverFunctionAdapter(new NvrMainSettingResultHandler(this, 5), 0));
        viewModel.presetLive.observe(this, new ObserverFunctionAdapter(new NvrMainSettingResultHandler(this, 7), 0));
        // Called last, after every live value has its observer, so the results of this query find
        // their handlers in place.
        DeviceManager.getInstance().queryDeviceState(new DeviceInfoListener(viewModel));
    }

    /**
     * Turns the device's alarm push on or off; the outcome is shown by NvrMainSettingResultHandler
     * case 6, which turns the switch back on failure.
     */
    public void onReceiveAlarmChanged(CompoundButton button, boolean isChecked) {
        // Read fresh on each toggle. If it is null, the method returns before showing loading or
        // calling the device, and the switch keeps the state the user gave it.
        CameraInfo cameraInfo = DeviceManager.getInstance().cameraInfo;
        if (cameraInfo == null) {
            return;
        }
        // A checked switch means push on, so closePush is 0; unchecked sends 1.
        int closePush = isChecked ? 0 : 1;
        setLoadingVisible(true);
        // Index 6 is not observed in onCreate; this handler is called only from the callback
        // below.
        NvrMainSettingResultHandler resultHandler = new NvrMainSettingResultHandler(this, 6);
        DeviceManager.getInstance().closeAlarmPush(cameraInfo.getDeviceID(), closePush, "", new VersionCallback() {
            @Override
            public void onCode(int versionCode) {
                // The shared cameraInfo is updated only on success, so the row's next starting
                // state reflects the device's new setting.
                cameraInfo.setClosePush(closePush);
                resultHandler.invoke(Boolean.TRUE);
            }

            @Override
            public void onFailure(int code, String message) {
                // False tells case 6 that the change failed; cameraInfo keeps its old closePush.
                resultHandler.invoke(Boolean.FALSE);
            }
        });
    }
}
