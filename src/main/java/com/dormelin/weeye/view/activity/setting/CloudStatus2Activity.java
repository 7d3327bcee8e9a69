/*
 * Shows the cloud storage service state for one camera and offers the order list, a trial, a
 * purchase or an activation code. onBeforeLoad reads CameraInfo and an optional
 * FenrofenDeviceController from the Intent extras. runAfterLoad then sets up the title bar and
 * buttons and starts fetchCloudServiceInfo, whose CloudStatus2Callback receives the result.
 * cloudStatus is copied from cameraInfo, and both are set to 3 when a child screen reports
 * payStatus 1. finish hands cameraInfo back as the activity result, so the caller sees any status
 * change.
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

import app.EventBus;
import app.TextHolderD;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.devicesetup.adapter.CommonHelper;
import logging.AppLogger;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.ConfigUtils;
import app.util.DisplayUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudServiceInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.dormelin.weeye.view.activity.device.DismissDialogClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CloudStatus2Activity extends BaseActivity {
    public static final int HANDLER_WHAT_DEFAULT = 0;
    @BindView(R.id.layout_cloud)
    View cloudView;
    @BindView(R.id.tv_activation_code)
    TextView tv_activation_code;
    @BindView(R.id.tv_cloud_operation)
    TextView tv_cloud_operation;
    @BindView(R.id.iv_cloud_status)
    ImageView iv_cloud_status;
    @BindView(R.id.tv_cloud_status)
    TextView tv_cloud_status;
    @BindView(R.id.status_img)
    ImageView status_img;
    @BindView(R.id.nickname_tv)
    TextView nickname_tv;
    @BindView(R.id.validity_tv)
    TextView validity_tv;
    @BindView(R.id.status_tv)
    TextView status_tv;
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
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.ll_cloud_ex_tip)
    View ll_cloud_ex_tip;
    /**
     * Copied from cameraInfo in onBeforeLoad; getCloudStatusParams reads values 1 to 4, and 3 is
     * the value set after a payStatus 1 result.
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
    /**
     * Set only when a child result carries home=1, so that finish() returns that Intent instead of
     * a new one.
     */
    private Intent forwardedResult;

    public final Handler callbackHandler = new Handler(new SettingMessageHandler(this, 0));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_status_2);
        ButterKnife.bind(this);
        ConfigUtils.setDefaultStatusBar(this);
        // onBeforeLoad must run first, because the fetch that runAfterLoad starts dereferences
        // cameraInfo, and only onBeforeLoad sets it.
        onBeforeLoad();
        runAfterLoad();
    }

    @Override
    public final void onBeforeLoad() {
        // A "cameraInfo" extra is required: without it cameraInfo stays null and
        // fetchCloudServiceInfo cannot read a device ID.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
            deviceController = (FenrofenDeviceController) bundle.getSerializable("deviceController");
            if (cameraInfo != null) {
                cloudStatus = cameraInfo.getCloudStatus();
                AppLogger.logWarn(className, "cloudStatus-" + cloudStatus + "; name: " + cameraInfo.getDeviceName() + "; " + cameraInfo.getDeviceID());
            }
        }
    }

    @Override
    public final void runAfterLoad() {
        // Both start hidden, and this class never makes them visible itself.
        cloudView.setVisibility(View.GONE);
        ll_cloud_upload.setVisibility(View.GONE);
        setTitle2(getString(R.string.cloud_storage_service));
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(getString(R.string.cloud_pay_my_order));
        // A size of 0 with UNSPECIFIED lets rightText report its natural width before any layout
        // pass has run.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        rightText.measure(w, h);
        int width = rightText.getMeasuredWidth();
        // Pads the title by the right text's width minus 48dp. For example, a 200px text at 3x
        // density (48dp = 144px) gives 56px, and a text narrower than 48dp gives negative padding.
        title.setPadding(width - DisplayUtils.dpToPxInt(48, this), 0, 0, 0);
        // Only a config value of exactly 1 shows the button; any other value hides it. The
        // buy-button check below follows the same rule.
        if (ConfigUtils.getCloudStorageActivationCodeBtn(this) == 1) {
            tv_activation_code.setVisibility(View.VISIBLE);
        } else {
            tv_activation_code.setVisibility(View.GONE);
        }
        if (ConfigUtils.getShowBuyCloudStorageBtn(this) == 1) {
            tv_cloud_operation.setVisibility(View.VISIBLE);
        } else {
            tv_cloud_operation.setVisibility(View.GONE);
        }
        sb_upload_cloud.setOnCheckedChangeListener(new SettingToggleListener(this, 2));
        fetchCloudServiceInfo();
    }

    @Override
    public final void finish() {
        // Status 3 is what onActivityResult sets after payStatus 1; in that case the camera's SN
        // is posted on the shared EventBus before the result is built.
        if (cameraInfo != null && cameraInfo.getCloudStatus() == 3) {
            EventBus bus = EventBus.getInstance();
            TextHolderD event = new TextHolderD();
            event.text = cameraInfo.getSnNum();
            bus.post(event);
        }
        // Reuses a child's Intent only after a home=1 result, so that its extras travel back along
        // with cameraInfo.
        Intent intent = forwardedResult != null ? forwardedResult : new Intent();
        Bundle bundle = new Bundle();
        // The possibly updated CameraInfo is always returned as the result, even on a plain back
        // press, added to a child's result that is passed on.
        bundle.putSerializable("cameraInfo", cameraInfo);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    // 返回 {状态值, 到期日期}
    public final String[] getCloudStatusParams() {
        // Maps cloudStatus 1, 2, 3, 4 to 0, 1, 2, 3, and any other value to 0. Only status 3 fills
        // the date, formatting cloudServiceInfo's due date (read as epoch milliseconds) as
        // yyyy-MM-dd, so cloudServiceInfo must be set by then. For example, status 4 returns {"3",
        // ""}.
        int status = 0;
        String desc = "";
        switch (cloudStatus) {
            case 1:
                status = 0;
                break;
            case 2:
                status = 1;
                break;
            case 3: {
                status = 2;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                desc = sdf.format(new Date(cloudServiceInfo.getDueDate()));
                break;
            }
            case 4:
                status = 3;
                break;
        }
        return new String[]{String.valueOf(status), desc};
    }

    public final void fetchCloudServiceInfo() {
        // cameraInfo must be non-null here; the answer comes back through CloudStatus2Callback.
        DeviceManager.getInstance().getCloudInfoNew(cameraInfo.getDeviceID(), new CloudStatus2Callback(this, 0));
    }

    public final void loadDeviceController() {
        // Reuses the controller passed in the Intent and builds one from cameraInfo only when none
        // came.
        if (deviceController == null) {
            deviceController = new FenrofenDeviceController(cameraInfo);
        }
        // Registered on the shared DeviceManager before the state query is issued.
        DeviceManager.getInstance().setDeviceController(deviceController);
        DeviceManager.getInstance().queryDeviceState(new CloudStatus2Callback(this, 2));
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
            case R.id.tv_cloud_operation:
                // Neither action can proceed without service info, so the button is disabled and
                // ignores further taps.
                if (cloudServiceInfo == null) {
                    showToast(R.string.toast_network_error);
                    tv_cloud_operation.setEnabled(false);
                    return;
                }
                if (cloudStatus == 1) {//未激活激活云服务套餐
                    // The network check guards only the trial request; the purchase branch opens
                    // its dialog without one.
                    if (!CommonUtils.isNetworkConnected(this)) {
                        CommonUtils2.showToast(getString(R.string.toast_network_error), true);
                        return;
                    }
                    setLoadingVisible(true);
                    DeviceManager.getInstance().getCloudTrial(cameraInfo.getDeviceID(), new CloudStatus2Callback(this, 1));
                } else {//购买云服务
                    String deviceName;
                    deviceName = cameraInfo.getDeviceName();
                    int color = getResources().getColor(R.color.color_main);
                    String msg = getString(R.string.device_setting_cloud_buy_tip) + "<br /><b><big><font color="
                            + color + ">" + deviceName + "</font></big></b>";
                    Spanned result = Html.fromHtml(msg);
                    // bundle is still empty here, because only the order branch fills it.
                    CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips), result,
                            getString(R.string.com_ok), new ConfirmActionClickListener(1, this, bundle),
                            getString(R.string.com_cancel), new DismissDialogClickListener(16), true);
                }
                break;
            case R.id.tv_activation_code:
                alertDialog = CommonUtils2.showCustomTwoButton(this, getString(R.string.alert_tips),
                        getString(R.string.device_cloud_activation_please), getString(R.string.alert_siren_activate),
                        new SettingDialogClickListener(this, 6), getString(R.string.com_cancel), new DismissDialogClickListener(15), true);
                break;
            case R.id.loading_upload_video:
                // Made unclickable while the animation runs, so repeated taps don't start more
                // state queries; dialog_anim must be an AnimationDrawable for the cast below.
                loading_upload_video.setClickable(false);
                loading_upload_video.setImageResource(R.drawable.dialog_anim);
                loadingAnimation = (AnimationDrawable) loading_upload_video.getDrawable();
                loadingAnimation.start();
                loadDeviceController();
                break;
        }
    }

    public final void refreshDeviceList() {
        AppLogger.logWarn(className, "--->refreshDeviceList--RxBus");
        CommonHelper.notifyResult(true, EventBus.getInstance());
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
            // Only request code 40 is handled. Both flags are checked, so a result with home=1 and
            // payStatus=1 starts finishing and still sets status 3.
            if (requestCode == 40) {
                if (bundle.getInt("home") == 1) {
                    forwardedResult = data;
                    finish();
                }
                if (bundle.getInt("payStatus") == 1) {
                    // Updates both the field and cameraInfo, so finish() posts the SN event and
                    // returns status 3 to the caller.
                    cloudStatus = 3;
                    cameraInfo.setCloudStatus(3);
                    setLoadingVisible(true);
                    // Waits 5 * 1000 = 5000 ms before running ActivityUiRunnable. This Handler is
                    // separate from messageHandler, so onDestroy does not remove the post.
                    new Handler().postDelayed(new ActivityUiRunnable(this, 4), 5 * 1000);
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
