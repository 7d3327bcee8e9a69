/*
 * Runs a camera network-diagnostic screen that plays a live preview from the device and shows its
 * Wi-Fi or 4G signal level, then sends the user on to a firmware update, the add-device flow, or
 * the home screen. onCreate builds a NetworkDiagnosticPresenter, registers a local broadcast
 * receiver, keeps the intent extras in argsBundle, calls presenter.initPlayer and then
 * runAfterLoad, which sizes the preview views and hands the surface to presenter.player. The
 * presenter reports back through the PlayerListener methods: onStreamChanged drives the loading,
 * progress and result-dialog UI; onResultReceived stores a signal value and redraws the indicator;
 * onPlayStarted starts a firmware-version query. The Next button checks signalStrength against the
 * same "low" thresholds that updateSignalIcon uses before it routes anywhere. isPaused, set by
 * onPause and onResume, stops stream callbacks from touching the UI while the screen is in the
 * background, and finish and onDestroy release the presenter.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import app.util.CommonUtils2;
import app.util.CommonUtils3;
import com.fenrofen.base.common.DeviceSeriesTypeHelper;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.AddCameraSuccessActivity;
import com.elvifen.module_add_device.view.ActionClickListener;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.ChrysanthemumView;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.view.widget.MultiTextureMotionLayout;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PairPPSGLSurfaceView;
import com.dormelin.weeye.view.activity.device.PasswordDialogClickListener;
import com.dormelin.weeye.view.activity.device.PasswordEditorActionListener2;
import com.dormelin.ppsplayer.TextureVideoViewOutlineProvider;
import com.dormelin.weeye.view.adapter.DeviceParamsHelper;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.widget.media.IjkVideoView;
import com.vc.audio.MwAudioSdk;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ResultFlagHandler;

import app.util.ActivityHolder;

import app.encoding.StringFormatter;

import app.core.ScreenSize;

import app.util.CommonUtils;
import app.util.ConfigUtils;
import app.util.DisplayUtils;

import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;

import api.config.ApiConfig;

import app.callback13.SuccessCallback;

import app.playback.PlaybackController2;

import app.zaldavo.ActionReceiver;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;

import app.player.NetworkDiagnosticPresenter;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Implements PlayerListener so the presenter's player can call back into this screen. Most of the
 * listener methods further down have empty bodies because this screen only needs the stream,
 * result and play-start callbacks.
 */
public class NetworkDiagnosticActivity extends BaseActivity implements PlayerListener {
    @BindView(R.id.ll_preview)
    View ll_preview;
    @BindView(R.id.img_black)
    ImageView img_black;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.ivWifiStrength)
    ImageView ivWifiStrength;
    @BindView(R.id.tvWifiStrength)
    TextView tvWifiStrength;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ll_video_view)
    LinearLayout ll_video_view;

    /**
     * Pair-video containers. runAfterLoad shows cd_pair_video_view for a device with secondary
     * stream info, and inside it either cl_pair_video_view (two surfaces) or the multi-surface
     * motion layout (four msc entries).
     */
    @BindView(R.id.cl_pair_video_view)
    ConstraintLayout cl_pair_video_view;
    @BindView(R.id.cd_pair_video_view)
    CardView cd_pair_video_view;
    /**
     * surfaceViewStart and surfaceViewEnd are the pair returned by getPlayerViews when the camera
     * does not have four msc entries.
     */
    @BindView(R.id.surface_view_start)
    PairPPSGLSurfaceView surfaceViewStart;
    @BindView(R.id.surface_view_end)
    PairPPSGLSurfaceView surfaceViewEnd;
    @BindView(R.id.video_view)
    MultiTextureMotionLayout multiTextureMotionLayout;
    @BindView(R.id.tv_bitrate)
    TextView tvBitrate;
    @BindView(R.id.loading_view)
    ChrysanthemumView loading_view;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    /**
     * Manual retry button; clicking it goes through refreshPlay. onStreamChanged hides it in cases
     * 0, 3 and 4.
     */
    @BindView(R.id.btn_refresh)
    ImageView btn_refresh;
    @BindView(R.id.tv_sleep)
    TextView tvSleep;
    @BindView(R.id.tv_reconnection_des)
    TextView tvReconnectionDes;

    @BindView(R.id.next)
    TextView tvNext;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;

    @BindView(R.id.tv_des_title)
    TextView tv_des_title;

    /**
     * Created in onCreate before anything reads it. runAfterLoad, the click handler and the signal
     * methods all read presenter.cameraInfo, so it must be set before they run.
     */
    public NetworkDiagnosticPresenter presenter;
    /**
     * At most one timer is kept. Each place that starts or ends loading cancels the old timer and
     * sets the field to null before it replaces it, so two timers never tick on the same progress
     * text.
     */
    public CountDownTimer countDownTimer;
    /**
     * True between onPause and onResume. onStreamChanged returns early while it is set, and
     * isControlsShown returns it while an instance is registered.
     */
    public boolean isPaused;
    /**
     * The launching intent's extras. It is read for the isSetRoom, can_add_to_base and SCAN_CODE
     * keys, and reused as the argument bundle when the user navigates on, with cameraInfo written
     * back into it.
     */
    public Bundle argsBundle;
    public ActionReceiver broadcastReceiver;
    public LocalBroadcastManager receiverManager;
    /**
     * The single preview surface. runAfterLoad creates it only when presenter.nvrDevice is false,
     * so it stays null for devices without a video preview.
     */
    public PPSGLSurfaceView playerView;
    /**
     * Starts at 1 and is set back to 1 when a new load begins (stream case 0).
     */
    public int playState = 1;
    // 信号强度
    public int signalStrength;
    /**
     * True when the extras do not carry isSetRoom equal to "isSetRoom". In that mode Next reads
     * "done" and either warns about a weak signal or just finishes, and onPlayStarted skips the
     * firmware check.
     */
    public boolean isAddRoomMode;
    /**
     * Static reference set in onCreate. isControlsShown checks it for null.
     */
    public static NetworkDiagnosticActivity activeInstance;
    /**
     * Kept so updateSignalIcon can dismiss the low-signal dialog on its own once a later reading
     * reaches the normal or high band.
     */
    public MessageDialog signalDialog;
    /**
     * The click handler reads it for isCloseRemind. When it is null, Next takes the
     * firmware-update or add-channel path instead of finishing.
     */
    public DeviceUpgradeInfo upgradeInfo;

    /**
     * Configures the screen for the loaded device: the title, extra buttons for type 21, the 4G
     * artwork, then the size and placement of the preview views. onCreate calls it after
     * presenter.initPlayer.
     */
    @Override
    public final void runAfterLoad() {
        setToolbarTitle(getString(R.string.device_setting_network_diagnostic));
        // With no camera info nothing on this screen can be drawn, so the activity closes at once.
        if (presenter.cameraInfo == null) {
            finish();
            return;
        }
        // Type 21 also gets a back-home button. Its Next label depends on how many NVR channels
        // are online: with fewer than 2 (0 or 1) it offers to add a device, otherwise to check for
        // firmware updates. This matches the branch the click handler takes for type 21.
        if (presenter.cameraInfo.getDevTypeID() == 21) {
            tvBackHome.setVisibility(View.VISIBLE);
            if (DeviceParamsHelper.getOnlineNvrChannels(presenter.cameraInfo.getNvrChannelList()).size() < 2) {
                tvNext.setText(getString(R.string.add_device));
            }else {
                tvNext.setText(getString(R.string.user_firmware_check_updates));
            }
        }
        // The special device types swap the Wi-Fi picture, indicator and title for their 4G
        // versions before any signal value arrives. updateSignalIcon makes the same test.
        if (ApiConfig.isSpecialDeviceType(presenter.cameraInfo.getDevTypeID())) {
            // 4g设备
            iv_pic.setImageResource(R.drawable.ic_network_4g_diagnostic_bitrate);
            ivWifiStrength.setImageResource(R.drawable.ic_instruction_4g_0);
            tv_des_title.setText(getString(R.string.device_setting_4g_signal_strength));
        }
        // The preview views are only built for a device that shows video; for the no-video types
        // (nvrDevice: 15, 12, 21) the whole preview block is hidden further down instead.
        if (!presenter.nvrDevice) {
            // Exactly one of the single-view and pair-view containers stays visible. Within the
            // pair view, four msc entries pick the motion layout over the two-surface layout.
            if (hasPairVideo()) {
                // 双目
                cd_pair_video_view.setVisibility(View.VISIBLE);
                // getPlayerViews applies the same four-entry test, so the visible container and
                // the surfaces handed out always agree.
                if (CameraInfoUtils.hasFourMscEntries(presenter.cameraInfo)) {
                    cl_pair_video_view.setVisibility(View.GONE);
                    multiTextureMotionLayout.setVisibility(View.VISIBLE);
                } else {
                    cl_pair_video_view.setVisibility(View.VISIBLE);
                    multiTextureMotionLayout.setVisibility(View.GONE);
                }
                ll_video_view.setVisibility(View.GONE);
            } else {
                // 单目
                ll_video_view.setVisibility(View.VISIBLE);
                cd_pair_video_view.setVisibility(View.GONE);
            }
            // The surface is built at full screen size but then set to MATCH_PARENT. The real size
            // comes from the layout params set on ll_preview and on the surface further down.
            int viewWidth = ScreenSize.screenWidth;
            int viewHeight = ScreenSize.screenHeight;
            playerView = new PPSGLSurfaceView(this, viewWidth, viewHeight);
            playerView.setKeepScreenOn(true);
            // The single surface is added to ll_video_view even on a pair device, where that
            // container has just been hidden.
            ll_video_view.addView(playerView);
            LinearLayout.LayoutParams playParams = (LinearLayout.LayoutParams) playerView.getLayoutParams();
            playParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            playParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            playerView.setLayoutParams(playParams);
            // Rounds the preview corners with a 6 dp outline radius. setClipToOutline makes the
            // video itself clip to that shape, not only the shadow.
            float radius = DisplayUtils.dpToPxInt(6, this);
            TextureVideoViewOutlineProvider outlineProvider = new TextureVideoViewOutlineProvider(radius);
            playerView.setOutlineProvider(outlineProvider);
            playerView.setClipToOutline(true);
            // Gives the player the surface it renders into. onStreamChanged case 2 later passes
            // the same view to presenter.startPreview.
            presenter.player.surfaceView = playerView;
            // Fisheye parameters are applied only when the camera reports a non-empty fey string;
            // otherwise the surface keeps its default projection.
            if (presenter.cameraInfo != null && !TextUtils.isEmpty(presenter.cameraInfo.getFey())) {
                playerView.setFishEye(CameraInfoUtils.parseFishEyeParams(presenter.cameraInfo));
            }
            // The current orientation decides the single-camera layout; the pair layout below does
            // not look at it.
            int Ori = getResources().getConfiguration().orientation;
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ll_preview.getLayoutParams();
            // Reads the preferred stream for this camera from the videoType_Preference store, then
            // looks up that stream's resolution. Elements 0 and 1 of the list are used as the
            // width and height ratio in the portrait cases.
            int commonlyStream = CommonUtils2.getCurrentStreamId(getSharedPreferences("videoType_Preference", MODE_PRIVATE), presenter.cameraInfo);
            ArrayList<Integer> commonlyResolution = CommonUtils2.getStreamResolution(presenter.cameraInfo, commonlyStream, 0);
            if (hasPairVideo()) {
                // 双目
                ll_preview.setBackground(null);
                // Horizontal margin of 18 dp on each side. For example, on a 1080 px screen where
                // 18 dp comes to 54 px, playViewWidth is 1080 - 108 = 972.
                int margin = DisplayUtils.dpToPxInt(18, this);
                int playViewWidth = ScreenSize.screenWidth - margin * 2;
                if (CameraInfoUtils.hasFourMscEntries(presenter.cameraInfo)) {
                    // The four-view grid uses a 9:8 box. With playViewWidth 972 the height is 972
                    // * 9 / 8 = 8748 / 8, which integer division truncates to 1093.
                    params1.width = playViewWidth;
                    params1.height = playViewWidth * 9 / 8;
                } else {
                    if (CommonUtils2.isPortraitResolution(presenter.cameraInfo, commonlyStream, 0)) {
                        int h = playViewWidth * commonlyResolution.get(1) / commonlyResolution.get(0);
                        params1.width = LinearLayout.LayoutParams.MATCH_PARENT;
                        params1.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    } else {
                        params1.width = playViewWidth;
                        // Stacks a 32:9 strip on top of a 9:8 box for the two-surface layout. With
                        // width 972 that is 8748 / 32 = 273 plus 8748 / 8 = 1093, so the height is
                        // 1366.
                        params1.height = playViewWidth * 9 / 32 + playViewWidth * 9 / 8;
                    }
                }
                ll_preview.setLayoutParams(params1);
            } else {
                // 单目
                if (playerView != null) {
                    LinearLayout.LayoutParams playerParams = (LinearLayout.LayoutParams) playerView.getLayoutParams();
                    // In landscape the preview fills the parent, the toolbar is hidden, and the
                    // surface uses the screen dimensions swapped (screenHeight as its width).
                    if (Ori == Configuration.ORIENTATION_LANDSCAPE) {
                        if (CommonUtils2.isPortraitResolution(presenter.cameraInfo, commonlyStream, 0)) {
                            params1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                            params1.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                            // Keeps the stream's aspect ratio across screenHeight. For example,
                            // screenHeight 1080 with resolution elements 1080 and 1920 gives h =
                            // 1080 * 1920 / 1080 = 1920.
                            int h = ScreenSize.screenHeight * commonlyResolution.get(1) / commonlyResolution.get(0);
                            playerParams.width = ScreenSize.screenHeight;
                            playerParams.height = h;
                        } else {
                            params1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                            params1.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                            playerParams.width = ScreenSize.screenHeight;
                            playerParams.height = ScreenSize.screenWidth;
                        }
                        findViewById(R.id.toolbar).setVisibility(View.GONE);
                    } else {
                        // Portrait single view uses the same 18 dp side margins as the pair view.
                        int margin = DisplayUtils.dpToPxInt(18, this);
                        int playViewWidth = ScreenSize.screenWidth - margin * 2;
                        if (CommonUtils2.isPortraitResolution(presenter.cameraInfo, commonlyStream, 0)) {
                            // A portrait stream keeps its ratio: width 972 with resolution
                            // elements 1080 and 1920 gives h = 972 * 1920 / 1080 = 1728. The
                            // container and the surface both take that height, and the surface is
                            // centred horizontally.
                            int h = playViewWidth * commonlyResolution.get(1) / commonlyResolution.get(0);
                            params1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                            params1.height = h;
                            playerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                            playerParams.height = h;
                            playerParams.gravity = Gravity.CENTER_HORIZONTAL;
                        } else {
                            params1.width = playViewWidth;
                            // A landscape stream in portrait gets a 16:9 box: 972 * 9 / 16 = 8748
                            // / 16, truncated to 546.
                            params1.height = playViewWidth * 9 / 16;
                            playerParams.width = playViewWidth;
                            playerParams.height = playViewWidth * 9 / 16;
                        }
                    }
                    ll_preview.setLayoutParams(params1);
                    playerView.setLayoutParams(playerParams);
                }
            }
        }
        // Devices flagged nvrDevice never got a surface above, so the whole preview block is
        // hidden and only the signal section is shown.
        if (presenter.nvrDevice) {
            ll_preview.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getCurrentPosition() {
        return 0;
    }

    @Override
    public final void onStreamChanged(int type) {
        // Once the activity is finishing or paused, late player callbacks are dropped so they
        // never change views or open dialogs.
        if (isFinishing() || isPaused) {
            return;
        }
        if (type == -1) {
            // The result dialogs are posted 150 ms later, not shown inline. The integer passed to
            // ConnectFailDialogListener (0, 1 or 2) tells the three outcomes apart.
            new Handler().postDelayed(new ConnectFailDialogListener(this, 0), 150);
            CommonUtils2.showToastRes(R.string.toast_video_fail);
        } else if (type == 0) {
            // A new load cancels any timer still running before it restarts the spinner and starts
            // a fresh NetworkDiagnosticTimer, so progress restarts from its beginning.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            loading_view.stopAnimation();
            btn_refresh.setVisibility(View.GONE);
            tvSleep.setVisibility(View.INVISIBLE);
            loading_view.setVisibility(View.VISIBLE);
            loading_view.startAnimation();
            playState = 1;
            tvProgress.setVisibility(View.VISIBLE);
            countDownTimer = new NetworkDiagnosticTimer(NetworkDiagnosticActivity.this).start();
            // While the player is reconnecting, the reconnection text takes the place of the
            // progress text.
            if (presenter.player.isReconnecting) {
                tvReconnectionDes.setVisibility(View.VISIBLE);
                tvProgress.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            new Handler().postDelayed(new ConnectFailDialogListener(this, 1), 150);
        } else if (type == 2) {
            if (!isPaused) {
                playerView.bringToFront();
                // The default stream id comes back as a string. If it is not numeric, the parse
                // fails, the trace is printed and stream 0 is used.
                String streamIdStr = CommonUtils2.getDefaultStreamId(presenter.cameraInfo);
                int streamId = 0;
                try {
                    streamId = Integer.parseInt(streamIdStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                presenter.startPreview(playerView, streamId);
            }
        } else if (type == 3) {
            btn_refresh.setVisibility(View.GONE);
            loading_view.stopAnimation();
            // Marks loading complete by forcing the text to 100% before the timer is cancelled, so
            // the value shown does not depend on where the timer had reached.
            tvProgress.setText(getString(R.string.video_play_state_2_desc) + " 100%");
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // Success path: the result dialog uses code 2, and the black cover over the preview is
            // removed.
            new Handler().postDelayed(new ConnectFailDialogListener(this, 2),150);
            img_black.setVisibility(View.GONE);
        } else if (type == 4) {
            // Hides every loading and reconnection indicator without touching the timer.
            loading_view.setVisibility(View.GONE);
            tvProgress.setVisibility(View.GONE);
            tvReconnectionDes.setVisibility(View.GONE);
            loading_view.stopAnimation();
            btn_refresh.setVisibility(View.GONE);
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // presenter.release runs on every finish() call, including the early finishes in onCreate
        // and runAfterLoad.
        presenter.release();
    }

    @Override
    public final void onPlayStarted() {
        // The firmware check runs only for the isSetRoom flow. In add-room mode, playing only
        // confirms the preview.
        if (!isAddRoomMode) {
            DeviceParams deviceParams = DeviceManager.getInstance().deviceParams;
            // onCreate stores a fresh DeviceParams after loading, so this is non-null unless
            // something replaced it with null.
            if(null != deviceParams){
                // 检测设备固件升级
                setLoadingVisible(true);
                String firmwareCode = deviceParams.getFirmwareCode();
                String sn = presenter.cameraInfo.getSnNum();
                String tp = presenter.cameraInfo.getTp();
                // For an NVR channel, the serial number and tp come from the device params instead
                // of the camera info, so the version query targets the recorder. The result goes
                // to UpgradeInfoCallback.
                if (CameraInfoUtils.isNvrChannel(presenter.cameraInfo)) {
                    sn = deviceParams.getSnNum();
                    tp = deviceParams.getTp();
                }
                DeviceManager.getInstance().getDeviceVersion(firmwareCode, sn, tp, new UpgradeInfoCallback(this));
            }
        }
    }

    @Override
    public final void onUrlChanged(String url) {
        // 码率
        tvBitrate.setText(url);
    }

    @Override
    public final void onResultReceived(int requestId, String result) {
        signalStrength = StringFormatter.parseTrailingInt(1, 0, result);
        updateSignalIcon(signalStrength);
    }

    // 更新wifi/4g信号强度显示
    public final void updateSignalIcon(int signalStrength) {
        // Two scales. The special (4G) types use steps of 8: 0, 1-7, 8-15, 16-23 and 24 or more.
        // Wi-Fi uses steps of 20 up to 80. For example, a 4G value of 12 shows icon 2 with the low
        // text, and a Wi-Fi value of 65 shows icon 3 with the normal text.
        if (ApiConfig.isSpecialDeviceType(presenter.cameraInfo.getDevTypeID())) {
            // 4g设备
            if (signalStrength == 0) {
                // Only exactly 0 selects the empty 4G icon. A negative value falls through to the
                // next branch and shows icon 1.
                ivWifiStrength.setImageResource(R.drawable.ic_instruction_4g_0);
                tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_low));
                tvContent.setText(getString(R.string.device_setting_current_signal_low));
            } else if (signalStrength < 8) {
                ivWifiStrength.setImageResource(R.drawable.ic_instruction_4g_1);
                tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_low));
                tvContent.setText(getString(R.string.device_setting_current_signal_low));
            } else if (signalStrength < 16) {
                ivWifiStrength.setImageResource(R.drawable.ic_instruction_4g_2);
                tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_low));
                tvContent.setText(getString(R.string.device_setting_current_signal_low));
            } else if (signalStrength < 24) {
                ivWifiStrength.setImageResource(R.drawable.ic_instruction_4g_3);
                tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_normal));
                tvContent.setText(getString(R.string.device_setting_current_signal_normal));
                if (null != signalDialog && signalDialog.isShowing()) {
                    signalDialog.dismiss();
                }
            } else {
                ivWifiStrength.setImageResource(R.drawable.ic_instruction_4g_4);
                tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_high));
                tvContent.setText(getString(R.string.device_setting_current_signal_good));
                if (null != signalDialog && signalDialog.isShowing()) {
                    signalDialog.dismiss();
                }
            }
        } else {
            // Type 12 uses the same Wi-Fi thresholds and icons as other Wi-Fi devices but takes
            // its summary text from the bell_setting strings.
            if (presenter.cameraInfo.getDevTypeID() == 12) {
                // Anything below 20, negative values included, shows the empty Wi-Fi icon.
                if (signalStrength < 20) {
                    ivWifiStrength.setImageResource(R.drawable.ic_instruction_wifi_0);
                    tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_low));
                    tvContent.setText(getString(R.string.bell_setting_current_signal_low));
                } else if (signalStrength < 40) {
                    ivWifiStrength.setImageResource(R.drawable.ic_instruction_wifi_1);
                    tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_low));
                    tvContent.setText(getString(R.string.bell_setting_current_signal_low));
                } else if (signalStrength < 60) {
                    ivWifiStrength.setImageResource(R.drawable.ic_instruction_wifi_2);
                    tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_low));
                    tvContent.setText(getString(R.string.bell_setting_current_signal_low));
                } else if (signalStrength < 80) {
                    ivWifiStrength.setImageResource(R.drawable.ic_instruction_wifi_3);
                    tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_normal));
                    tvContent.setText(getString(R.string.bell_setting_current_signal_normal));
                    // At 60 and above a Wi-Fi reading counts as normal or high, matching the
                    // Next-button cut-off, so an open low-signal dialog is closed.
                    if (null != signalDialog && signalDialog.isShowing()) {
                        signalDialog.dismiss();
                    }
                } else {
                    ivWifiStrength.setImageResource(R.drawable.ic_instruction_wifi_4);
                    tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_high));
                    tvContent.setText(getString(R.string.bell_setting_current_signal_good));
                    if (null != signalDialog && signalDialog.isShowing()) {
                        signalDialog.dismiss();
                    }
                }
            } else {
                // The default Wi-Fi scale, with the same bands as type 12 but the device_setting
                // summary strings.
                if (signalStrength < 20) {
                    ivWifiStrength.setImageResource(R.drawable.ic_instruction_wifi_0);
                    tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_low));
                    tvContent.setText(getString(R.string.device_setting_current_signal_low));
                } else if (signalStrength < 40) {
                    ivWifiStrength.setImageResource(R.drawable.ic_instruction_wifi_1);
                    tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_low));
                    tvContent.setText(getString(R.string.device_setting_current_signal_low));
                } else if (signalStrength < 60) {
                    ivWifiStrength.setImageResource(R.drawable.ic_instruction_wifi_2);
                    tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_low));
                    tvContent.setText(getString(R.string.device_setting_current_signal_low));
                } else if (signalStrength < 80) {
                    ivWifiStrength.setImageResource(R.drawable.ic_instruction_wifi_3);
                    tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_normal));
                    tvContent.setText(getString(R.string.device_setting_current_signal_normal));
                    if (null != signalDialog && signalDialog.isShowing()) {
                        signalDialog.dismiss();
                    }
                } else {
                    ivWifiStrength.setImageResource(R.drawable.ic_instruction_wifi_4);
                    tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_high));
                    tvContent.setText(getString(R.string.device_setting_current_signal_good));
                    if (null != signalDialog && signalDialog.isShowing()) {
                        signalDialog.dismiss();
                    }
                }
            }
        }

    }

    /**
     * True when the camera reports non-empty msc stream info. A null camera info also gives false.
     */
    public final boolean hasPairVideo() {
        if (presenter.cameraInfo != null && !TextUtils.isEmpty(presenter.cameraInfo.getMsc())) {
            return true; // 存在副摄像头视频流信息
        }
        return false;
    }

    /**
     * Static helper that takes the activity explicitly. It builds and shows a two-button dialog
     * wiring OK to DeviceSyncManager and Cancel to DialogClickAction(1).
     */
    public static void showSkipGuideDialog(NetworkDiagnosticActivity mActivity) {
        String msg = mActivity.getString(R.string.com_device_skip_guide_right);
        CommonUtils2.createTwoButtonDialog(mActivity, mActivity.getString(R.string.alert_tips), msg, mActivity.getString(R.string.com_ok), new DeviceSyncManager(mActivity), mActivity.getString(R.string.com_cancel), new DialogClickAction(1)).show();
    }

    /**
     * Uses the same four-msc test as runAfterLoad, so it returns the motion layout's surfaces when
     * that layout is the one shown, and otherwise the two pair surfaces.
     */
    public final PPSGLSurfaceView[] getPlayerViews() {
        if (CameraInfoUtils.hasFourMscEntries(presenter.cameraInfo)) {
            return multiTextureMotionLayout.getSurfaceViews();
        }
        return new PairPPSGLSurfaceView[]{surfaceViewStart, surfaceViewEnd};
    }

    @OnClick
    public void onClickView(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.btn_refresh) {
            FileLogger.logWarn(className, "deviceController-NetworkDiagnosticActivity-btn_refresh");
            refreshPlay();
        } else if (viewId == R.id.next) {
            if (isAddRoomMode) {
                // In add-room mode a weak signal (below 16 on 4G types, below 60 otherwise) raises
                // the warning dialog instead of closing. Any stronger value closes the screen.
                boolean show = ApiConfig.isSpecialDeviceType(presenter.cameraInfo.getDevTypeID()) ? signalStrength < 16 : signalStrength < 60;
                if (show) {
                    showSignalLowAlert();
                } else {
                    finish();
                }
            } else {
                // This branch is taken only after an upgrade response has arrived with
                // isCloseRemind set. A weak signal again shows the warning and returns before
                // finish.
                if (null != upgradeInfo && upgradeInfo.isCloseRemind()) {
                    boolean show = ApiConfig.isSpecialDeviceType(presenter.cameraInfo.getDevTypeID()) ? signalStrength < 16 : signalStrength < 60;
                    if (show) {
                        showSignalLowAlert();
                        return;
                    } else if (argsBundle.getBoolean("can_add_to_base", false)) {
                        Intent intent = new Intent();
                        intent.putExtra("msgId", 1);
                        intent.setAction("com.fenrofen.test.exit_app");
                        sendBroadcast(intent);
                        presenter.cameraInfo.setNvrChannelId(0);
                        argsBundle.putSerializable("cameraInfo", presenter.cameraInfo);
                        CommonUtils3.navigateWithBundle(argsBundle, "/module_device/nvr/main");
                    } else {
                        // With isSetRoom present, a scan-code flow that has a non-empty
                        // SCAN_CODE_RESULT goes to the add-success screen; any other case returns
                        // to the main activity.
                        if (argsBundle.getString("isSetRoom", "").equals("isSetRoom")){
                            if (argsBundle.getInt("SCAN_CODE", 0) == 1
                                    && !CommonUtils.isEmptyOrNullString(argsBundle.getString("SCAN_CODE_RESULT", ""))) {
                                startActivityWithBundle(AddCameraSuccessActivity.class, argsBundle);
                            } else {
                                CommonUtils3.navigate("/app/main/activity");
                            }
                        }
                    }
                    // Runs after each non-warning path in this branch, so the diagnostic screen
                    // never stays under the screen it opened.
                    finish();
                } else if (presenter.cameraInfo.getDevTypeID() == 21) {
                    // Type 21 with fewer than 2 online channels starts the add-device flow with a
                    // new bundle built for series 34. The series id, distribution type and flags
                    // are passed exactly as listed.
                    if (DeviceParamsHelper.getOnlineNvrChannels(presenter.cameraInfo.getNvrChannelList()).size() < 2) {
                        Bundle mBundle = new Bundle();
                        app.core.DistributionTypeResolver.putDeviceTypeExtras(34, mBundle);
                        mBundle.putSerializable("cameraInfo", presenter.cameraInfo);
                        mBundle.putInt("deviceTypeID", app.core.DistributionTypeResolver.toDeviceTypeId(34));
                        mBundle.putInt("local_seriesId", 34);
                        mBundle.putInt("DistributionType", 6);
                        mBundle.putString("SCAN_CODE_UUID", "default");
                        mBundle.putBoolean("can_add_to_base", true);
                        mBundle.putBoolean("child_of_jingle_base", true);
                        mBundle.putInt("channel_num", 0);
                        CommonUtils3.navigateWithBundle(mBundle, "/module_add_device/power/on/activity");
                    } else {
                        // Publishes the camera to DeviceManager and opens the update screen for a
                        // result with request code 13, flagging addCameraStatus. This screen stays
                        // open underneath.
                        DeviceManager.getInstance().cameraInfo = presenter.cameraInfo;
                        argsBundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
                        argsBundle.putBoolean("addCameraStatus", true);
                        CommonUtils3.navigateForResult("/app/device/update/activity", argsBundle, this, 13);
                    }
                } else {
                    DeviceManager.getInstance().cameraInfo = presenter.cameraInfo;
                    argsBundle.putSerializable("cameraInfo", DeviceManager.getInstance().cameraInfo);
                    argsBundle.putBoolean("addCameraStatus", true);
                    CommonUtils3.navigateForResult("/app/device/update/activity", argsBundle, this, 13);
                }
            }
        } else if (viewId == R.id.tv_back_home) {
            // Goes to the main activity and closes this screen.
            CommonUtils3.navigate("/app/main/activity");
            finish();
        }
    }

    /**
     * Picks the 4G or Wi-Fi wording by device type. The dialog is kept in signalDialog so a later
     * good reading can dismiss it; OK goes to DialogClickAction(0) and skip to Camera2Control.
     */
    public final void showSignalLowAlert() {
        String alertMsg = getString(R.string.device_setting_wifi_signal_low_alert_tip);
        if (ApiConfig.isSpecialDeviceType(presenter.cameraInfo.getDevTypeID())) {
            alertMsg = getString(R.string.device_setting_4g_signal_low_alert_tip);
        }
        signalDialog = CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips), alertMsg, getString(R.string.com_ok), new DialogClickAction(0), getString(R.string.com_skip), new Camera2Control(this), false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The order matters: layout, then presenter, then extras, then initPlayer, then
        // runAfterLoad, which reads presenter.cameraInfo and presenter.player and the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_diagnostic);
        ConfigUtils.setDefaultStatusBar(this);
        presenter = new NetworkDiagnosticPresenter(this);
        // Sets the static instance that isControlsShown checks.
        activeInstance = this;
        // The receiver is registered through LocalBroadcastManager, so it receives only broadcasts
        // sent through that same manager in this process. onDestroy unregisters it.
        broadcastReceiver = new ActionReceiver(this, 20);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("fenrofen.device.refresh.property");
        intentFilter.addAction("android.intent.action.HEADSET_PLUG");
        intentFilter.addAction("android.intent.action.HEADSET_PLUG");
        intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        receiverManager = LocalBroadcastManager.getInstance(this);
        receiverManager.registerReceiver(broadcastReceiver, intentFilter);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            argsBundle = bundle;
        } else {
            argsBundle = getIntent().getExtras();
        }
        // Without extras the screen finishes, but onCreate carries on and runAfterLoad still runs.
        if (argsBundle == null) {
            finish();
        } else {
            // The isSetRoom flow hides Next and puts a skip action in the toolbar's right text,
            // handled by PlaybackCallback. Any other value turns on add-room mode with a "done"
            // label.
            if (argsBundle.getString("isSetRoom", "").equals("isSetRoom")){
                tvNext.setVisibility(View.GONE);
                rightText.setVisibility(View.VISIBLE);
                // skip
                rightText.setText(getResources().getString(R.string.com_skip));
                rightText.setTextColor(getResources().getColor(R.color.color_main));
                rightText.setOnClickListener(new PlaybackCallback(this));
            }else {
                isAddRoomMode = true;
                tvNext.setText(getString(R.string.com_done));
            }
            presenter.initPlayer(this, argsBundle);
        }
        runAfterLoad();
        // Runs after runAfterLoad, so onPlayStarted finds a non-null DeviceParams to read the
        // firmware code from.
        DeviceManager.getInstance().deviceParams = new DeviceParams();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Besides releasing the presenter, this removes the receiver and cancels the timer, so
        // CountDownTimer delivers no more ticks to a destroyed activity.
        presenter.releaseResources();
        if (null != receiverManager) {
            receiverManager.unregisterReceiver(broadcastReceiver);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys go to the device SDK when the controller has capability bit 0x10. For
        // example, capabilities 0x13 masked with 0x10 gives 0x10, so the SDK handles the key,
        // while 0x0F gives 0 and the system default applies.
        FenrofenDeviceController deviceController = DeviceManager.getInstance().deviceController;
        if(KeyEvent.KEYCODE_VOLUME_UP == keyCode){
            if(deviceController != null && (deviceController.getCapabilities() & 0x10) == 0x10){
                MwAudioSdk.addAudioVolume(new ResultFlagHandler(8));
                return true;
            }else if(deviceController != null){
                return super.onKeyDown(keyCode, event);
            }else{
                // With no controller the key is consumed and nothing changes, so the system volume
                // does not move either.
                return true;
            }
        }else if(KeyEvent.KEYCODE_VOLUME_DOWN == keyCode){
            if(deviceController != null && (deviceController.getCapabilities() & 0x10) == 0x10){
                MwAudioSdk.downAudioVolume(new ActivityHolder(8));
                return true;
            }else if(deviceController != null){
                return super.onKeyDown(keyCode, event);
            }else{
                return true;
            }
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        isPaused = true;
        // Stops playback while backgrounded. Setting isPaused first makes any stream callback
        // already queued return early.
        presenter.stopPlayMode(0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
        // Clears isPaused before switching back to preview, so the stream callbacks this triggers
        // are handled.
        presenter.switchToPreview();
    }

    public final void refreshPlay() {
        // Without a network connection the retry is refused with a toast and the player is left as
        // it is.
        if (!CommonUtils.isNetworkConnected(this)) {
            CommonUtils2.showToastRes(R.string.toast_network_error);
            return;
        }
        PlaybackController2 player = presenter.player;
        if (player != null) {
            // Passes true to refreshPreview. A null player is skipped.
            player.refreshPreview(true);
        }
    }

    @Override
    public final IjkVideoView getVideoView(){
        return null;
    }

    @Override
    public final BasePlayToolFragment getToolFragment() {
        return null;
    }

    /**
     * Empty: this screen has no camera-switch control.
     */
    public final void onCameraSwitchChanged(boolean isShow) {

    }

    /**
     * The stop, disconnect and lost-connection callbacks are left empty here; failures reach the
     * user through onStreamChanged instead.
     */
    @Override
    public final void onVideoStopped() {
        
    }

    @Override
    public final void onDisconnected(){

    }

    @Override
    public final void onConnectionLost(){
        
    }

    @Override
    public final void onAlertShown() {
        
    }

    @Override
    public final void onLayoutChanged(boolean isShow, boolean triggerShowCreamaSwitch) {
        
    }

    @Override
    public final void onEnableChanged(boolean b) {

    }

    @Override
    public final void onScaleChanged(float scale) {

    }

    @Override
    public final void onMicChanged(boolean isPlay, boolean isBack) {
        
    }

    @Override
    public final void onRecordListLoaded(int type, ArrayList list) {
    }

    @Override
    public final void onQualitySwitched(int position, boolean isOpen) {
        
    }

    @Override
    public final void onPowerChanged(boolean isCheck) {
        
    }

    @Override
    public final boolean isControlsShown() {
        // Returns true when no instance has been registered yet, otherwise whether this screen is
        // paused.
        if (NetworkDiagnosticActivity.activeInstance == null) {
            return true;
        } else {
            return isPaused;
        }
    }

    @Override
    public final void onRegionChanged(int left, int top, int right, int bottom) {

    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        boolean isPaySuccessPage = false;
        int Ori = getResources().getConfiguration().orientation;
        if (Ori == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            isPaySuccessPage = true;
        }
        return isPaySuccessPage;
    }

    @Override
    public final void onModeToggled(boolean isPlay, boolean isBack) {
        
    }

    @Override
    public final void onCodeReceived(int msgId, String code) {
        showToastMessage(code);
    }

    @Override
    public final boolean isSupported() {
        // Always false.
        return false;
    }

    @Override
    public final void onHandleClick() {
        
    }

    @Override
    public final void onVolumeSet(int progress) {

    }

    @Override
    public final void onProgressSet(int progress) {

    }

    @Override
    public final void onSpeedSet(int progress) {

    }

    @Override
    public final void onAutoChanged(boolean auto) {
        
    }

    @Override
    public final void onTalkModeChanged(int mode) {
        
    }


    @Override
    public final void onMessageReceived(String dataMessage) {

    }

    @Override
    public final void onTextChanged(String text, boolean isEdit) {

    }

    @Override
    public final void onFinish() {

    }

    @Override
    public final void onSwitchChanged(boolean op) {

    }

    @Override
    public final void onOptionChanged(int option, boolean isOpen) {

    }

    @Override
    public final void onIndexSelected(int position) {

    }

    public final void onPositionChanged(int position) {

    }

    @Override
    public final void onLoadingChanged(boolean show) {
        
    }

    @Override
    public final void onStartCapture() {
        
    }

    @Override
    public final void onEndCapture() {

    }

    @Override
    public final void onTrackChanged(int actional, boolean b, boolean isBack){
        
    }

    @Override
    public final void onTrackSelected(){
        
    }

    @Override
    public final boolean isItemSelected(int position) {
        return false;
    }

    @Override
    public final void onSoundToggled(boolean muted) {

    }

    public final boolean isAutoModeSupported() {
        return false;
    }

    @Override
    public final PlayVideoControlMode getController() {
        return presenter;
    }

    @Override
    public final void onNightModeChanged(boolean isAuto) {
        
    }

    @Override
    public final void onPlayCommand() {

    }

    @Override
    public final void onRetry() {

    }

    @Override
    public final void onErrorReceived(int status) {

    }

    @Override
    public final void onStateUpdated(int state, boolean playing) {

    }

    @Override
    public final void onRefreshed() {

    }

    @Override
    public final void onRequestTimeout(int remaining) {
        
    }

    @Override
    public final void onStatusUpdated(boolean processing) {
        
    }

    public final void onStatusChanged(boolean isPlaying, boolean isRetry) {
        
    }

    public final void onFlashChanged(boolean isOpen) {

    }

    public final void onVideoError(boolean isShowBlack) {

    }

    @Override
    public final void onStopRequested() {
        
    }

    @Override
    public final void onRecordsUpdated(ArrayList videoTimeRecords) {

    }

    public final void onListUpdated(int type, ArrayList list) {

    }

    public final void onListLoaded(List list, boolean isRefresh) {

    }

    @Override
    public final void onRecordSelected(VideoTimeRecord timeRecord) {

    }

    @Override
    public final void onPlaybackRecordSelected(SuccessCallback successCallback) {
        // Builds a non-cancellable password dialog. Enter, confirm and cancel each get the same
        // SuccessCallback, so one of those three listeners is the only way it ends.
        Dialog dialog = new Dialog(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
        TextView negativeButton = dialogView.findViewById(R.id.negativeButton);
        TextView positiveButton = dialogView.findViewById(R.id.positiveButton);
        final EditText etPassword = dialogView.findViewById(R.id.et_password);
        // Masks the typed text.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.setOnEditorActionListener(new PasswordEditorActionListener2(2, dialog, dialogView, etPassword, this, successCallback));
        negativeButton.setOnClickListener(new ActionClickListener(this, successCallback, etPassword, dialog));
        positiveButton.setOnClickListener(new PasswordDialogClickListener(2, dialog, dialogView, etPassword, this, successCallback));
        // A 200 ms delayed runnable acts on the password field, so it runs after the dialog has
        // been laid out.
        etPassword.postDelayed(new com.fenrofen.module_map_google.fragemnt.ActionRunnable(1, this, etPassword), 200);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog window wraps its content in both directions. StringFormatter.showDialog is
        // given the window, params, dialog and view.
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        StringFormatter.showDialog(window, params, dialog, dialogView);
    }

    @Override
    public final void onImageLoaded(Uri imageUri, int position) {

    }
}
