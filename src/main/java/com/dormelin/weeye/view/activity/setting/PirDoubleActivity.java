/*
 * Shows and edits a camera's double PIR motion-sensor settings. onCreate binds the views, builds
 * the DeviceSettingPage presenter, then runs onBeforeLoad and runAfterLoad, which pick the layout
 * from the camera's PIR type and fill the option list. The sensor icons are drawn from the
 * DeviceParams held by DeviceManager. Each icon's view tag stores its on/off state, and the click
 * handler reads both tags to work out the next combined status. onSetResult ends a pending change
 * by clearing the loading indicator and, on success, redrawing the icons and the list.
 */
package com.dormelin.weeye.view.activity.setting;

import app.util.ConfigUtils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.adapter.ItemSelectAdapter;

import app.callback11.DeviceManager;
import app.device.CameraInfoUtils;
import app.device.SdkUtils;
import app.hunting.listener.SettingMessageHandler;
import app.dispatch6.DeviceSettingPage;

import java.util.List;

public class PirDoubleActivity extends BaseActivity {

    /**
     * Tag value for a sensor icon that is off; an icon that is on is tagged 1, and the click
     * handling compares tags against this value.
     */
    public static final int STATE_OFF = 0;

    @BindView(R.id.img_flight_icon)
    ImageView imgFlightIcon;
    @BindView(R.id.img_pir_left)
    ImageView imgPirLeft;
    @BindView(R.id.img_pir_right)
    ImageView imgPirRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_light_duration)
    View layoutLightDuration;
    @BindView(R.id.tv_light_duration)
    TextView tv_light_duration;
    @BindView(R.id.layout_double_pir)
    View layoutDoublePir;
    @BindView(R.id.layout_flight_4t)
    View layoutFlight4t;
    @BindView(R.id.layout_flight_3t)
    View layoutFlight3t;

    @BindView(R.id.switch_link_light)
    SwitchButton switchLinkLight;
    @BindView(R.id.switch_link_siren)
    SwitchButton switchLinkSiren;

    public DeviceSettingPage presenter;
    /**
     * Null until runAfterLoad creates it, and onSetResult dereferences it.
     */
    public ItemSelectAdapter settingAdapter;

    @Override
    public void finish() {
        // Every exit reports RESULT_OK, the back button included, so the launching screen always
        // sees a success result.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void onBeforeLoad() {
        // Passes the launch extras to the presenter, because runAfterLoad then reads the camera
        // info and the item list from it.
        presenter.initArgs(this, getIntent().getExtras());
    }

    @Override
    public void runAfterLoad() {
        int pirType = CameraInfoUtils.getPirType(presenter.getCameraInfo());
        // PIR type 3 gets the 3t layout with the light and siren link switches and no
        // light-duration row. Type 2 gets the 4t layout with the duration row. Any other type
        // leaves the layouts as inflated and wires no switches.
        if (pirType == 3) {
            setTitle2(getString(R.string.device_setting_motion_detection));
            imgFlightIcon.setImageResource(R.drawable.image_pir_flight_3t);

            layoutLightDuration.setVisibility(View.GONE);
            layoutFlight4t.setVisibility(View.GONE);
            layoutFlight3t.setVisibility(View.VISIBLE);

            switchLinkLight.setOnCheckedChangeListener(new PirDoubleCheckChangeListener(this, 0));
            switchLinkSiren.setOnCheckedChangeListener(new PirDoubleCheckChangeListener(this, 1));
            // Switch states come from the current params after the listeners are attached, and
            // they are set through the silent setter.
            refreshLinkSwitches();
        } else if (pirType == 2) {
            setTitle2(getString(R.string.device_setting_light_motion));
            imgFlightIcon.setImageResource(R.drawable.image_pir_flight_4t);

            layoutLightDuration.setVisibility(View.VISIBLE);
            layoutFlight4t.setVisibility(View.VISIBLE);
            layoutFlight3t.setVisibility(View.GONE);
        }

        // Runs for every PIR type, so the icons and their tags are set before any click can read
        // them.
        refreshPirStatus();

        settingAdapter = new ItemSelectAdapter(this, (SettingItemInfo) presenter.settingItem);
        recyclerView.setAdapter(settingAdapter);
        androidx.core.provider.OooO0o_2.OooOoO0(recyclerView);
        settingAdapter.setNewData((List) presenter.itemList);
        settingAdapter.setOnItemClickListener(new SettingCallbackDispatcher(this, 26));
    }

    // Double PIR status: 0 both off, 1 left only, 2 right only, 3 both on.
    public void refreshPirStatus() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // Without loaded params nothing is drawn and the icon tags stay unset.
        if (deviceParams == null) return;
        int pirStatus = deviceParams.getDoublePirStatus();
        int pirSensitive = deviceParams.getPirDetSensitivity();

        if (pirStatus == 0) {
            imgPirLeft.setImageResource(R.drawable.image_double_pir_close_left);
            imgPirRight.setImageResource(R.drawable.image_double_pir_close_right);
            imgPirLeft.setTag(STATE_OFF);
            imgPirRight.setTag(STATE_OFF);
        } else if (pirStatus == 1) {
            // Any positive sensitivity shows the high image; zero or a negative value shows the
            // low one.
            if (pirSensitive > 0) {
                imgPirLeft.setImageResource(R.drawable.image_double_pir_high_left);
            } else {
                imgPirLeft.setImageResource(R.drawable.image_double_pir_low_left);
            }
            imgPirRight.setImageResource(R.drawable.image_double_pir_close_right);
            imgPirLeft.setTag(1);
            imgPirRight.setTag(STATE_OFF);
        } else if (pirStatus == 2) {
            imgPirLeft.setImageResource(R.drawable.image_double_pir_close_left);
            if (pirSensitive > 0) {
                imgPirRight.setImageResource(R.drawable.image_double_pir_high_right);
            } else {
                imgPirRight.setImageResource(R.drawable.image_double_pir_low_right);
            }
            imgPirLeft.setTag(STATE_OFF);
            imgPirRight.setTag(1);
        } else if (pirStatus == 3) {
            if (pirSensitive > 0) {
                imgPirLeft.setImageResource(R.drawable.image_double_pir_high_left);
                imgPirRight.setImageResource(R.drawable.image_double_pir_high_right);
            } else {
                imgPirLeft.setImageResource(R.drawable.image_double_pir_low_left);
                imgPirRight.setImageResource(R.drawable.image_double_pir_low_right);
            }
            imgPirLeft.setTag(1);
            imgPirRight.setTag(1);
        }
        // The duration text comes from the same params even for type 3, where its row is hidden:
        // the stored duration is mapped to an index into light_duration_name.
        int durationIndex = SdkUtils.lightDurationToPosition(deviceParams.flightParams.getPirDuration());
        tv_light_duration.setText(presenter.context.getResources().getStringArray(R.array.light_duration_name)[durationIndex]);
    }

    public void refreshLinkSwitches() {
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        if (deviceParams == null) return;
        // A flag of 1 shows the switch on; any other value shows it off.
        setSwitchStateSilently(switchLinkLight, deviceParams.flightParams.getLinkLightingEnable() == 1);
        setSwitchStateSilently(switchLinkSiren, deviceParams.flightParams.getLinkSirenEnable() == 1);
    }

    public void onSetResult(boolean result) {
        // Always clears the loading indicator that a click turned on. On failure the icons keep
        // their previous look and tags.
        dismissLoading();
        if (result) {
            refreshPirStatus();
            // Points the adapter's selection at the presenter's current item so the list marks it
            // when it redraws.
            settingAdapter.selectedSetting = (SettingItemInfo) presenter.settingItem;
            settingAdapter.notifyDataSetChanged();
            showToastMessage(getString(R.string.toast_set_success));
        } else {
            showToastMessage(getString(R.string.toast_setting_fail));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes for any request or result code, so the duration text is redrawn from the
        // shared params after LightPirActivity returns.
        refreshPirStatus();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pir_double);
        // Fields must be bound before runAfterLoad, which uses them.
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);

        presenter = new DeviceSettingPage(3);
        presenter.handler = new Handler(new SettingMessageHandler(presenter, 19));
        presenter.activity = this;
        onBeforeLoad();
        runAfterLoad();
    }

    @OnClick({R.id.img_pir_left, R.id.img_pir_right, R.id.layout_light_duration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_pir_left:
                setLoadingVisible(true);
                // The tags hold each icon's current state, and toggling the left sensor gives the
                // new combined status. For example, left off with right on (status 2) sends 3, and
                // left on with right on sends 2.
                int left = ((int) imgPirLeft.getTag());
                int right = ((int) imgPirRight.getTag());
                if (left == STATE_OFF) {
                    if (right == STATE_OFF) {
                        presenter.refreshDeviceParams(1);
                    } else {
                        presenter.refreshDeviceParams(3);
                    }
                } else {
                    if (right == STATE_OFF) {
                        presenter.refreshDeviceParams(0);
                    } else {
                        presenter.refreshDeviceParams(2);
                    }
                }
                break;
            case R.id.img_pir_right:
                setLoadingVisible(true);
                left = ((int) imgPirLeft.getTag());
                right = ((int) imgPirRight.getTag());
                // This mirrors the left case. Right off with left on (status 1) sends 3, and both
                // on sends 1, which leaves only the left sensor on.
                if (right == STATE_OFF) {
                    if (left == STATE_OFF) {
                        presenter.refreshDeviceParams(2);
                    } else {
                        presenter.refreshDeviceParams(3);
                    }
                } else {
                    if (left == STATE_OFF) {
                        presenter.refreshDeviceParams(0);
                    } else {
                        presenter.refreshDeviceParams(1);
                    }
                }
                break;
            case R.id.layout_light_duration:
                Intent intent = new Intent(this, LightPirActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
                // Uses request code 1, but onActivityResult handles the result without checking
                // the code.
                bundle.putInt("type", 1);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
        }
    }
}
