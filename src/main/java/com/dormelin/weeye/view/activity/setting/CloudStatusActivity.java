/*
 * Shows a camera's cloud storage state, using the activity_cloud_info layout, with order, trial,
 * purchase and activation actions. onBeforeLoad reads CameraInfo and an optional
 * FenrofenDeviceController from the Intent. runAfterLoad then sets the title, shows the activation
 * option, writes the camera's SN into the nickname line, shows loading and requests the cloud info
 * through CloudStatusCallback. cloudStatus mirrors cameraInfo and becomes 3 after a payStatus 1
 * result. finish always returns cameraInfo to the caller.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.ConfigUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudServiceInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.device.DismissDialogClickListener;

import java.util.Locale;

public class CloudStatusActivity extends BaseActivity {
    public static final int HANDLER_WHAT_DEFAULT = 0;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.validity_tv)
    TextView validity_tv;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.status_img)
    ImageView status_img;
    @BindView(R.id.tv_buy_cloud)
    TextView tv_buy_cloud;
    @BindView(R.id.tv_or)
    TextView tv_or;
    @BindView(R.id.tv_activation)
    TextView tv_activation;
    @BindView(R.id.ll_cloud_upload)
    View ll_cloud_upload;
    @BindView(R.id.sb_upload_cloud)
    SwitchButton sb_upload_cloud;
    @BindView(R.id.loading_upload_video)
    ImageView loading_upload_video;
    @BindView(R.id.iv_try_day)
    ImageView ivTryDay;
    /**
     * Copied from cameraInfo in onBeforeLoad and set to 3 after a payStatus 1 result; only the
     * value 1 selects the trial path.
     */
    public int cloudStatus;
    public FenrofenDeviceController deviceController;
    public CameraInfo cameraInfo;
    public DeviceParams deviceParams;
    public CloudServiceInfo cloudServiceInfo;
    public AnimationDrawable loadingAnimation;
    public MessageDialog alertDialog;
    public Handler messageHandler;
    public SettingUiRunnable pendingRequest;

    public final Handler callbackHandler = new Handler(new SettingMessageHandler(this, 1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_info);
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        // Must run before runAfterLoad, which reads cameraInfo's SN and device ID.
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        // A "cameraInfo" extra is required; without it runAfterLoad cannot read the SN.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            deviceController = (FenrofenDeviceController) bundle.getSerializable("deviceController");
            if (cameraInfo != null) {
                cloudStatus = cameraInfo.getCloudStatus();
            }
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.cloud_storage_service));
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.cloud_pay_my_order));

        // The activation option and its separator are always shown, without any config check.
        tv_activation.setVisibility(View.VISIBLE);
        tv_or.setVisibility(View.VISIBLE);
        // The resource string needs a format placeholder for the SN; Locale.CHINA fixes the
        // formatting rules whatever the device locale is.
        String nicknameStr = String.format(Locale.CHINA, getString(R.string.cloud_service_camera), cameraInfo.getSnNum());
        nickname_tv.setText(nicknameStr);
        sb_upload_cloud.setOnCheckedChangeListener(new SettingToggleListener(this, 3));
        // Loading shows at once, before the cloud info request is sent.
        setLoadingVisible(true);
        fetchCloudServiceInfo();
    }

    @Override
    public final void finish() {
        // Always a fresh Intent; a child's result reaches the caller only through the home branch
        // of onActivityResult.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", cameraInfo);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    public final void loadDeviceController() {
        // Reuses the controller passed in the Intent and builds one from cameraInfo only when none
        // came.
        if (deviceController == null) {
            deviceController = new FenrofenDeviceController(cameraInfo);
        }
        // Registered on the shared DeviceManager before the state query is issued.
        DeviceManager.getInstance().setDeviceController(deviceController);
        DeviceManager.getInstance().queryDeviceState(new CloudStatusCallback(this, 2));
    }

    public final void fetchCloudServiceInfo() {
        DeviceManager.getInstance().getCloudInfoNew(cameraInfo.getDeviceID(), new CloudStatusCallback(this, 0));
    }

    @OnClick
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_right_text:
                bundle.putSerializable("cameraInfo", cameraInfo);
                intent.setClass(this, CloudOrderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_buy_cloud:
                // Neither action can proceed without service info, so the button is disabled and
                // ignores further taps.
                if (cloudServiceInfo == null) {
                    showToast(R.string.toast_network_error);
                    tv_buy_cloud.setEnabled(false);
                    return;
                }
                if (cloudStatus == 1) {//未激活激活云服务套餐
                    // The network check guards only the trial request, not the purchase dialog.
                    if (!CommonUtils.isNetworkConnected(this)) {
                        CommonUtils2.showToast(getString(R.string.toast_network_error), true);
                        return;
                    }
                    setLoadingVisible(true);
                    DeviceManager.getInstance().getCloudTrial(cameraInfo.getDeviceID(), new CloudStatusCallback(this, 1));
                } else {//购买云服务
                    String deviceName;
                    deviceName = cameraInfo.getDeviceName();
                    int color = getResources().getColor(R.color.color_main);
                    String msg = getString(R.string.device_setting_cloud_buy_tip) + "<br /><b><big><font color="
                            + color + ">" + deviceName + "</font></big></b>";
                    Spanned result = Html.fromHtml(msg);
                    // bundle is still empty here, because only the order branch fills it.
                    CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips), result,
                            getString(R.string.com_ok), new ConfirmActionClickListener(2, this, bundle),
                            getString(R.string.com_cancel), new DismissDialogClickListener(19), true);
                }
                break;
            case R.id.tv_activation:
                alertDialog = CommonUtils2.showCustomTwoButton(this, getString(R.string.alert_tips),
                        getString(R.string.device_cloud_activation_please), getString(R.string.alert_siren_activate),
                        new SettingDialogClickListener(this, 8), getString(R.string.com_cancel), new DismissDialogClickListener(18), true);
                break;
            case R.id.loading_upload_video:
                // Made unclickable while the animation runs, so repeated taps don't start more
                // queries; dialog_anim must be an AnimationDrawable.
                loading_upload_video.setClickable(false);
                loading_upload_video.setImageResource(R.drawable.dialog_anim);
                loadingAnimation = (AnimationDrawable) loading_upload_video.getDrawable();
                loadingAnimation.start();
                loadDeviceController();
                break;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // Only request code 40 is handled.
            if (requestCode == 40) {
                if (bundle.getInt("home") == 1) {
                    // Adds cameraInfo to the child's Intent and calls super.finish() directly,
                    // skipping this class's finish(), whose fresh Intent would replace this
                    // result.
                    data.putExtra("cameraInfo", cameraInfo);
                    setResult(RESULT_OK, data);
                    super.finish();
                }
                // Still checked after the home branch, so status 3 is set even when the activity
                // is already finishing.
                if (bundle.getInt("payStatus") == 1) {
                    cloudStatus = 3;
                    cameraInfo.setCloudStatus(cloudStatus);
                    setLoadingVisible(true);
                    // Waits 5 * 1000 = 5000 ms before running ActivityUiRunnable, on a Handler
                    // that onDestroy does not clear.
                    new Handler().postDelayed(new ActivityUiRunnable(this, 6), 5 * 1000);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (pendingRequest != null) {
            pendingRequest = null;
        }
        if (messageHandler != null) {
            // Drops every pending callback and message on messageHandler, so none of them run
            // after destruction.
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
    }
}
