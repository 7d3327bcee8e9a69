/*
 * Shows the ICCID and IMEI of the device's two SIM slots and marks which SIM mode (automatic, slot
 * 1 or slot 2) the device is using. onCreate sets the layout and calls runAfterLoad, which binds
 * every view and then calls onBeforeLoad. onBeforeLoad resolves the camera, parses the device's
 * SIM message JSON into the text views, refreshes the mode icons and attaches the three click
 * listeners. The SIM data and the current selection are both read from the params held by
 * DeviceManager, so that object must be loaded before this screen opens.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.app_bean.DeviceSimMsgBean;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;

import app.callback11.DeviceManager;
import app.core.GsonUtil;

public class SelectSIMActivity extends BaseActivity {
    /**
     * Comes from the intent extra "cameraInfo" when present, otherwise from DeviceManager's
     * current camera.
     */
    public CameraInfo cameraInfo;

    public static final int DEFAULT_SIM = 0;
    /**
     * Mirrors the device's selectSim value after refreshSimSelection: 0 maps to the auto icon, 1
     * to slot 1 and 2 to slot 2.
     */
    public int selectedSim = DEFAULT_SIM;
    public ImageView autoSimIcon;
    public ImageView sim1Icon;
    public TextView iccid1Text;
    public TextView imeiText;
    public ImageView sim2Icon;
    public TextView iccid2Text;
    public TextView imei2Text;

    /**
     * Built during construction, so it uses the looper of the constructing thread; messages are
     * passed to ActivityMessageHandler with selector 19.
     */
    public final Handler handler = new Handler(new ActivityMessageHandler(this, 19));

    @Override
    public final void onBeforeLoad() {
        // An intent without extras is allowed and falls through to the DeviceManager camera below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
        }
        if (this.cameraInfo == null) {
            this.cameraInfo = DeviceManager.getInstance().cameraInfo;
        }
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        // Without device params there is nothing to show, so the screen closes before any listener
        // is attached.
        if (deviceParams == null) {
            finish();
            return;
        }
        // TextUtils.isEmpty covers both null and "", so a device without a SIM message skips
        // parsing and the text views keep their layout defaults.
        if (!TextUtils.isEmpty(deviceParams.getSimMsg())) {
            DeviceSimMsgBean deviceSimMsgBean = (DeviceSimMsgBean) GsonUtil.fromJson(DeviceSimMsgBean.class, deviceParams.getSimMsg());
            // Each slot is optional: a missing sim1 or sim2 leaves that slot's rows unchanged.
            if (deviceSimMsgBean.getSim1() != null) {
                this.iccid1Text.setText(deviceSimMsgBean.getSim1().getICCID());
                this.imeiText.setText(deviceSimMsgBean.getSim1().getIMEI());
            }
            if (deviceSimMsgBean.getSim2() != null) {
                this.iccid2Text.setText(deviceSimMsgBean.getSim2().getICCID());
                this.imei2Text.setText(deviceSimMsgBean.getSim2().getIMEI());
            }
        }
        // refreshSimSelection reads deviceParams again without a null check and relies on the
        // finish-and-return above.
        refreshSimSelection();
        // The selector passed to each listener matches the selectSim value its icon stands for: 0
        // auto, 1 slot 1, 2 slot 2.
        this.autoSimIcon.setOnClickListener(new SelectSimClickListener(this, 0));
        this.sim1Icon.setOnClickListener(new SelectSimClickListener(this, 1));
        this.sim2Icon.setOnClickListener(new SelectSimClickListener(this, 2));
    }

    @Override
    public final void runAfterLoad() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_auto);
        this.autoSimIcon = (ImageView) findViewById(R.id.iv_sim_auto_used);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.ll_sim1);
        this.sim1Icon = (ImageView) findViewById(R.id.iv_sim_1_used);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_iccid1);
        this.iccid1Text = (TextView) findViewById(R.id.tv_iccid1);
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.rl_imei);
        this.imeiText = (TextView) findViewById(R.id.tv_imei);
        LinearLayout linearLayout3 = (LinearLayout) findViewById(R.id.ll_sim2);
        this.sim2Icon = (ImageView) findViewById(R.id.iv_sim_2_used);
        RelativeLayout relativeLayout3 = (RelativeLayout) findViewById(R.id.rl_iccid2);
        this.iccid2Text = (TextView) findViewById(R.id.tv_iccid2);
        RelativeLayout relativeLayout4 = (RelativeLayout) findViewById(R.id.rl_imei2);
        this.imei2Text = (TextView) findViewById(R.id.tv_imei2);
        // Runs only after every view is bound, because onBeforeLoad writes to the text views and
        // icons.
        onBeforeLoad();
    }

    // Marks the icon of the SIM mode currently selected on the device
    public final void refreshSimSelection() {
        // Exactly one icon gets the selected drawable: for selectSim 2, auto and slot 1 show
        // ic_mode_select and slot 2 shows ic_mode_selected. Any other value still updates
        // selectedSim but leaves all icons as they were.
        DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
        this.selectedSim = deviceParams.getSelectSim();
        if (deviceParams.getSelectSim() == 0) {
            this.autoSimIcon.setImageResource(R.drawable.ic_mode_selected);
            this.sim1Icon.setImageResource(R.drawable.ic_mode_select);
            this.sim2Icon.setImageResource(R.drawable.ic_mode_select);
        } else if (deviceParams.getSelectSim() == 1) {
            this.autoSimIcon.setImageResource(R.drawable.ic_mode_select);
            this.sim1Icon.setImageResource(R.drawable.ic_mode_selected);
            this.sim2Icon.setImageResource(R.drawable.ic_mode_select);
        } else if (deviceParams.getSelectSim() == 2) {
            this.autoSimIcon.setImageResource(R.drawable.ic_mode_select);
            this.sim1Icon.setImageResource(R.drawable.ic_mode_select);
            this.sim2Icon.setImageResource(R.drawable.ic_mode_selected);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_select_simactivity);
        // Must follow setContentView, since runAfterLoad looks the views up in that layout.
        runAfterLoad();
    }
}
