/*
 * Lets the user mark a region of interest on a live camera preview by filling or erasing cells of
 * a grid overlay, then sends that selection to the device. onCreate sets up the player presenter
 * and calls runAfterLoad, which builds the video surface, preselects the stored region, optionally
 * builds a PTZ pad and starts the preview. The player listener callbacks then reveal the editing
 * controls on success, or a refresh button on failure. saveRoi packs the grid into a RoiInfo and
 * sends it through one of three IoT paths or the device controller; showToast copies the result
 * into the shared DeviceParams when the success message arrives. Leaving with changes asks for
 * confirmation, and finish returns cameraInfo and deviceParams to the caller on every call.
 */
package com.dormelin.weeye.view.activity.setting;

import app.callback11.AppConfig2;

import app.devicesetup.adapter.CommonHelper;
import app.params.RequestParamUtils;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ChimeSongCallback;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.RoiGridView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.RoiInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.activity.device.PasswordDialogClickListener;
import com.dormelin.weeye.view.activity.device.PasswordEditorActionListener2;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.widget.media.IjkVideoView;

import app.adddevice.BackgroundJobTask;
import app.zaldavo.PlayVideoControlMode;
import app.zaldavo.PlayerListener;
import app.dispatch6.ActionDispatcher;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.core.ScreenSize;
import app.deferred.DeferredCommand;
import app.callback11.DeviceManager;
import app.callback11.IotCloudManager;
import app.callback11.UserRequestManager;
import app.callback11.RequestCallback;
import app.callback11.DeviceCallbackDispatcher;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.params.RequestParamHelper;
import app.guide.DrawMode;
import app.guide.GuidePage;
import app.guide.SwipeTag;
import http.HttpRequest2;
import app.json.SafeJsonObject;
import app.fenrofen.http.StringResponseHandler;
import app.playback.MediaCaptureBase;
import app.task.DeviceCommandCallback;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.callback13.SuccessCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the PlayerListener for its own PlayVideoControlMode, so most player events arrive here;
 * the ones this screen does not use are empty.
 */
public class RoiActivity extends BaseActivity implements PlayerListener, SwipeTag {
    public static final int defaultFlag6 = 0;

    public static final int TYPE_DEFAULT;

    static {
        TYPE_DEFAULT = 0;
    }

    @BindView(R.id.layout_back)
    View layoutBack;
    @BindView(R.id.roi_grid_view)
    RoiGridView roiGridView;
    @BindView(R.id.layout_fill)
    View layoutFill;
    @BindView(R.id.iv_fill)
    ImageView ivFill;
    @BindView(R.id.layout_erase)
    View layoutErase;
    @BindView(R.id.iv_erase)
    ImageView ivErase;
    @BindView(R.id.tv_sleep)
    TextView tvSleep;
    @BindView(R.id.layout_save)
    View layoutSave;
    @BindView(R.id.btn_refresh)
    ImageView btnRefresh;
    @BindView(R.id.rl_cloud_control)
    RelativeLayout rl_cloud_control;
    @BindView(R.id.rv_cloud)
    PTZRoundView rv_cloud;

    /**
     * When true, showToast finishes the activity right after showing whatever message it gets.
     * Nothing in this class sets it.
     */
    public boolean finishOnToast = false;
    /**
     * Set only by the preview success and failure callbacks; the discard-changes prompt is offered
     * only while this is true.
     */
    public boolean previewSuccess = false;

    public Animation pushUpOutAnim;
    public PlayVideoControlMode presenter;
    public CameraInfo cameraInfo;
    public DeviceParams deviceParams;
    public RoiInfo roiInfo;
    public PPSGLSurfaceView surfaceView;
    /**
     * Index 0 is passed as the cancel button listener and index 1 as the OK button listener in
     * confirmDiscardChanges.
     */
    public final RoiDialogClickListener cancelListener = new RoiDialogClickListener(this, 0);
    public final RoiDialogClickListener confirmListener = new RoiDialogClickListener(this, 1);
    /**
     * Both are set as false/true pairs by saveRoiWithData and sendCommand just before the delayed
     * 1002 message is queued; SettingMessageHandler receives that message.
     */
    public boolean savePending = false, saveDone = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roi);
        // Views must be bound before anything below runs, because runAfterLoad and the presenter
        // callbacks touch the bound views at once.
        ButterKnife.bind(this);
        presenter = new PlayVideoControlMode(this);
        setFullScreen(true);
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras; the same bundle supplies cameraInfo on the next line, so a
        // missing bundle fails here first.
        presenter.initSinglePlayer(this, bundle);
        cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        // deviceParams is the shared instance held by DeviceManager, not a copy taken from the
        // intent, so writing roiInfo into it later is seen by other users of that instance.
        deviceParams = DeviceManager.getInstance().deviceParams;
        runAfterLoad();
    }

    @Override
    public final void onVideoTimeRecord(VideoTimeRecord record) {}

    @Override
    public final void onStreamStopped() {}

    @Override
    public final void onRecordFilesLoaded(int page, ArrayList list) {}

    @Override
    public final void onPlaybackPaused() {}

    @Override
    public final void onChannelStateChanged(int channel, boolean enabled) {}

    @Override
    public final void onVolumeChanged(int volume) {}

    @Override
    public final void onBitrateChanged(int bitrate) {}

    @Override
    public final void onPlaybackFinished() {
        // Preview failure path: dismiss the loading state, mark the preview as failed and offer
        // the refresh button. onSdCardInaccessible repeats the same steps.
        FileLogger.logWarn("tag", "roi-预览失败");
        dismissLoading();
        previewSuccess = false;
        btnRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onMuteChanged(boolean muted) {}

    @Override
    public final void onSnapshotSaved() {}

    @Override
    public final void onRecordingChanged(boolean recording) {}

    @Override
    public final void onTalkingChanged(boolean talking) {}

    @Override
    public final void onSecondaryClicked(int channel, boolean selected) {
        // The live player shows the selected channel's screen.
        MediaCaptureBase player = presenter.getPlayMode(0);
        if (player != null && selected) player.setScreenIndex(channel);
    }

    @Override
    public final void onRecordDaysLoaded(ArrayList days) {}

    @Override
    public final void onSdCardInaccessible(int errorCode) {
        FileLogger.logWarn("tag", "roi-打洞失败");
        dismissLoading();
        previewSuccess = false;
        btnRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPlaybackStarted(int channel) {
        FileLogger.logWarn("tag", "roi-预览成功");
        dismissLoading();
        previewSuccess = true;
        btnRefresh.setVisibility(View.GONE);
        // Editing controls appear only once video is playing, so the grid is never edited over a
        // blank surface.
        showRoiControls();
        // Selects channel 0 through onSecondaryClicked, so the live player shows screen 0.
        onSecondaryClicked(0, true);
    }

    @Override
    public final void onPlayerStateChanged(int state) {
        // Only state 2 starts the preview; every other state is ignored. The surface is brought to
        // the front first so it draws above sibling views in the video container.
        if (state == 2) {
            surfaceView.bringToFront();
            String streamId = CommonUtils2.getDefaultStreamId(cameraInfo);
            // The default stream id must be a decimal string; otherwise Integer.parseInt throws
            // NumberFormatException and the preview never starts.
            int streamType = Integer.parseInt(streamId);
            presenter.startPreview(surfaceView, streamType);
        }
    }

    @Override
    public final void onCloudRecordsLoaded(List records, boolean hasMore) {}

    @Override
    public final PlayVideoControlMode getPresenter() {
        return presenter;
    }

    @Override
    public final void onNightVisionChanged(boolean enabled, boolean auto) {}

    @Override
    public final void onLightChanged(boolean enabled, boolean auto) {}

    @Override
    public final void onSirenChanged(boolean enabled) {}

    @Override
    public final void onSnapshotTaken(String path) {}

    /**
     * This screen never plays back, records or talks, so these queries return constant false or
     * null values.
     */
    @Override
    public final boolean isChannelPlaying(int channel) {
        return false;
    }

    @Override
    public final void onResolutionChanged(int resolution) {}

    @Override
    public final void onPlayModeChanged(int mode) {}

    @Override
    public final void onFullScreenChanged(boolean fullScreen) {}

    @Override
    public final void onConnectionLost() {}

    @Override
    public final void onRecordSaved(String path) {}

    @Override
    public final void onRecordStarted() {}

    @Override
    public final void onCloudStateChanged(boolean enabled) {}

    @Override
    public final void onRecordStopped() {}

    @Override
    public final void onTalkStarted() {}

    @Override
    public final void onAlarmChanged(boolean enabled) {}

    @Override
    public final void onLedChanged(boolean enabled) {}

    @Override
    public final void onTalkStopped() {}

    @Override
    public final void onMediaSaved(Uri uri, int type) {}

    @Override
    public final void onPlayError(int code, String message) {}

    @Override
    public final void onDeviceNameChanged(String name, boolean success) {}

    @Override
    public final void onPlaybackRecordSelected(SuccessCallback callback) {
        // Builds a password dialog; the same SuccessCallback goes to the editor action, both
        // buttons, so whichever path completes can report to the caller.
        Dialog dialog = new Dialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
        TextView negativeButton = view.findViewById(R.id.negativeButton);
        TextView positiveButton = view.findViewById(R.id.positiveButton);
        EditText etPassword = view.findViewById(R.id.et_password);
        etPassword.setInputType(129);
        etPassword.setOnEditorActionListener(new PasswordEditorActionListener2(1, dialog, view, etPassword, this, callback));
        negativeButton.setOnClickListener(new PasswordConfirmClickListener(this, callback, etPassword, dialog));
        positiveButton.setOnClickListener(new PasswordDialogClickListener(1, dialog, view, etPassword, this, callback));
        // The task runs on the password field 200 ms later, after the dialog has had time to show.
        etPassword.postDelayed(new SettingTask(9, this, etPassword), 200L);
        // Not cancelable, so back or outside taps cannot close it; only the buttons or the editor
        // action handle it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -2 is WRAP_CONTENT for both dimensions, so the dialog sizes to the inflated layout.
        attributes.width = -2;
        attributes.height = -2;
        app.encoding.StringFormatter.showDialog(window, attributes, dialog, view);
    }

    @Override
    public final void onDeviceOffline() {}

    @Override
    public final void onVideoSizeChanged(int left, int top, int width, int height) {}

    @Override
    public final void onQualitySwitched(int quality, boolean soundOn) {}

    @Override
    public final void onRecordListLoaded(int type, ArrayList list) {}

    @Override
    public final void onMotionChanged(boolean enabled, boolean alarm) {}

    @Override
    public final void onRefresh() {
        // Checked before touching the player, so with no network only a toast is shown and the
        // preview is left alone.
        if (!CommonUtils.isNetworkConnected(this)) {
            CommonUtils2.showToastRes(R.string.toast_network_error);
            return;
        }
        MediaCaptureBase player = presenter.getPlayMode(0);
        if (player != null) {
            FileLogger.logWarn("tag", "roi-点击刷新");
            setLoadingVisible(false);
            // Runs only when a live player exists at index 0; with no player the click does
            // nothing.
            presenter.videoMode.refreshPreview(true);
        }
    }

    @Override
    public final boolean isPlaybackMode() {
        return false;
    }

    @Override
    public final void onSpeedChanged(int speed, String label) {}

    @Override
    public final void onBatteryChanged(int level) {}

    @Override
    public final void onPreviewStopped() {}

    @Override
    public final void onChannelSwitched(int channel, boolean success, boolean auto) {}

    @Override
    public final void onSleepModeExited() {}

    @Override
    public final BasePlayToolFragment getPlayToolFragment() {
        return null;
    }

    @Override
    public final IjkVideoView getVideoView() {
        return null;
    }

    @Override
    public final void onDeviceWakeUp() {}

    @Override
    public final void onSignalWeak(boolean weak) {}

    @Override
    public final void onLandscapeChanged(boolean landscape) {}

    @Override
    public final void onRecordDurationChanged(String duration) {}

    @Override
    public final void onZoomChanged(float scale) {}

    @Override
    public final boolean interceptBackPressed() {
        // Returning true consumes the back press and shows the save-changes dialog instead; false
        // lets the normal back handling finish the screen.
        if (hasUnsavedChanges() && previewSuccess && hasUnsavedChanges()) {
            confirmDiscardChanges();
            return true;
        }
        return false;
    }

    @Override
    public final void onDeviceSleep(int mode) {
        // Skipped while finishing, so sleep events arriving during teardown do not touch views.
        if (!isFinishing()) {
            dismissLoading();
            btnRefresh.setVisibility(View.GONE);
            TextView tvSleep = this.tvSleep;
            if (tvSleep != null) {
                // Modes 6, 7 and 8 pick a message; any other mode keeps the current text but still
                // shows the black overlay, the text and the back button.
                if (mode == 6) tvSleep.setText(R.string.device_setting_sleepmode_lens_Off_time);
                else if (mode == 7) tvSleep.setText(R.string.device_setting_sleepmode_lens_Off_geog);
                else if (mode == 8) tvSleep.setText(R.string.device_preview_sleep);
                findViewById(R.id.img_black).setVisibility(View.VISIBLE);
                this.tvSleep.setVisibility(View.VISIBLE);
                layoutBack.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onHumanDetectionChanged(boolean enabled) {}

    @Override
    public final boolean isRecording() {
        return false;
    }

    @Override
    public final void onPtzStateChanged(int direction, boolean moving) {}

    @Override
    public final boolean isTalking() {
        return false;
    }

    @Override
    public final void onFloodlightChanged(boolean enabled, boolean auto) {}

    @Override
    public final void onStreamResumed() {}

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops pending delayed messages, including any queued 1002 save message, so none reach
        // the handler after the activity is gone.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (presenter != null) presenter.releaseResources();
    }

    @OnClick({R.id.layout_back, R.id.layout_fill, R.id.layout_erase, R.id.layout_save, R.id.btn_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                // The prompt is shown only when there are changes and the preview succeeded;
                // otherwise back finishes at once, discarding any edits.
                if (hasUnsavedChanges() && previewSuccess) confirmDiscardChanges();
                else finish(); break;
            // Fill and erase each set the grid's draw mode and then swap the icons; the icon tags
            // track which one is active.
            case R.id.layout_fill: roiGridView.setFillType(DrawMode.FILL); switchFillErase(1); break;
            case R.id.layout_erase: roiGridView.setFillType(DrawMode.ERASE); switchFillErase(0); break;
            case R.id.layout_save: saveRoi(); break;
            case R.id.btn_refresh: onRefresh(); break;
        }
    }

    @Override
    public final void finish() {
        // Every exit goes through here, so the caller always gets RESULT_OK with the current
        // cameraInfo and deviceParams, even when edits are discarded.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", cameraInfo);
        bundle.putSerializable("deviceParams", deviceParams);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        // The presenter is told before super.finish so the preview state is updated while the
        // activity still exists.
        presenter.refreshPreviewState();
        super.finish();
    }

    @Override
    public final void showToast(int resId) {
        dismissLoading();
        CommonUtils2.showToastRes(resId);
        // Only the success message commits the new region into the shared DeviceParams; other
        // messages leave it holding the last committed value.
        if (resId == R.string.toast_set_success) {
            if (deviceParams != null) deviceParams.roiInfo = roiInfo;
        }
        // Runs after the toast for every message, success or not, when finishOnToast is set.
        if (finishOnToast) finish();
    }

    @Override
    public final int getCurrentPosition() {
        return 0;
    }

    @Override
    public final void runAfterLoad() {
        // Type 0 hides the grid, save, fill, erase and PTZ views but leaves the back button, so
        // the user can leave while the preview loads.
        hideRoiControls(0);
        LinearLayout llVideoView = findViewById(R.id.ll_video_view);
        // The surface is created with the screen size and then stretched to MATCH_PARENT (-1) in
        // its container.
        int i = ScreenSize.screenWidth, dh = ScreenSize.screenHeight;
        surfaceView = new PPSGLSurfaceView(this, i, dh);
        llVideoView.addView(surfaceView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) surfaceView.getLayoutParams();
        params.width = -1;
        params.height = -1;
        surfaceView.setLayoutParams(params);

        // Keeps roiInfo null when the device has no stored region; hasUnsavedChanges then reports
        // no changes until a save creates one.
        if (deviceParams != null && deviceParams.roiInfo != null) roiInfo = deviceParams.roiInfo;
        roiGridView.setSelectListener(this);
        // The grid is preloaded from the stored hex bitmap only when the region is enabled; a
        // disabled region starts with an empty grid.
        if (roiInfo != null && roiInfo.getEnable() == 1) roiGridView.setSelectHex(roiInfo.getBitmap());
        if (cameraInfo != null && CameraInfoUtils.hasPtzControl(cameraInfo)) {
            rl_cloud_control.setVisibility(View.VISIBLE);
            // The same value sets each of the four segments: 1 shows all four, 2 shows only the
            // first and third, 3 only the second and fourth, and any other value shows none.
            int ptzValue = CameraInfoUtils.getPtzValue(cameraInfo);
            // Four direction segments; each one is enabled depending on the supported PTZ axes
            GuidePage builder = new GuidePage();
            builder.offsetY = getColor(R.color.ptz_press);
            builder.padding = getColor(R.color.ptz_press);
            builder.bitmapNormal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
            builder.offsetX = getColor(R.color.ptz_bg);
            // Each segment gets a pair of RoiDirectionListener indexes, 0/1, 2/3, 4/5 and 6/7, one
            // for the callback and one for the dismiss listener.
            builder.callback = new RoiDirectionListener(this, 0);
            builder.dismissListener = new RoiDirectionListener(this, 1);
            if (ptzValue == 1 || ptzValue == 2) builder.visible = true;
            else builder.visible = false;
            // The GuidePage returned here is reused as the builder for the next segment, and its
            // fields are overwritten below.
            builder = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud, builder);
            builder.offsetY = getColor(R.color.ptz_press);
            builder.padding = getColor(R.color.ptz_press);
            builder.bitmapNormal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
            builder.offsetX = getColor(R.color.ptz_bg);
            builder.callback = new RoiDirectionListener(this, 2);
            builder.dismissListener = new RoiDirectionListener(this, 3);
            if (ptzValue == 1 || ptzValue == 3) builder.visible = true;
            else builder.visible = false;
            builder = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud, builder);
            builder.offsetY = getColor(R.color.ptz_press);
            builder.padding = getColor(R.color.ptz_press);
            builder.bitmapNormal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
            builder.offsetX = getColor(R.color.ptz_bg);
            builder.callback = new RoiDirectionListener(this, 4);
            builder.dismissListener = new RoiDirectionListener(this, 5);
            if (ptzValue == 1 || ptzValue == 2) builder.visible = true;
            else builder.visible = false;
            builder = com.google.android.gms.common.internal.OooOo00.OooOO0O(rv_cloud, builder);
            builder.offsetY = getColor(R.color.ptz_press);
            builder.padding = getColor(R.color.ptz_press);
            builder.bitmapNormal = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
            builder.offsetX = getColor(R.color.ptz_bg);
            builder.callback = new RoiDirectionListener(this, 6);
            builder.dismissListener = new RoiDirectionListener(this, 7);
            if (ptzValue == 1 || ptzValue == 3) builder.visible = true;
            else builder.visible = false;
            // Only the fourth builder is passed to addSegment directly here.
            rv_cloud.addSegment(builder);
            // The center button takes three colors, an icon, a click dispatcher with index 29 and
            // a long-click listener with index 3.
            rv_cloud.setCenterButton(getColor(R.color.bg_color_white), getColor(R.color.gray_bg), getColor(R.color.gray_bg), BitmapFactory.decodeResource(getResources(), R.drawable.ic_cloud_control),
                    new ClickDispatcher(this, 29), new VoiceMailLongClickListener(this, 3));
        }
        else rl_cloud_control.setVisibility(View.GONE);

        // Fill is the starting mode; the first call always sets the icons because both tags are
        // still null.
        switchFillErase(1);
        // The layout and grid are built before this check, so without network the screen shows a
        // toast but no preview is started; the refresh button does not appear from this path.
        if (!CommonUtils.isNetworkConnected(this)) {
            CommonUtils2.showToastRes(R.string.toast_network_error);
            return;
        }
        // Starting the preview leads to onPlayerStateChanged and then onPlaybackStarted or a
        // failure callback.
        presenter.switchToPreview();
    }

    public final void saveRoiWithData(String data) {
        // Null data is ignored without touching the save flags or the handler.
        if (data == null) return;
        savePending = true;
        saveDone = false;
        Message message = Message.obtain();
        message.what = 1002;
        message.obj = data;
        // The 1002 message carries the data in obj and is delivered 200 ms after the command is
        // sent on the next line.
        handler.sendMessageDelayed(message, 200L);
        presenter.ptzClick(data);
    }

    public final void sendCommand(String command) {
        savePending = true;
        saveDone = false;
        // Same flow as saveRoiWithData, but the 1002 message carries no object.
        handler.sendEmptyMessageDelayed(1002, 200L);
        presenter.ptzClick(command);
    }

    /**
     * Created together with the activity, so it exists before onCreate and is never null in
     * onDestroy; messages go to SettingMessageHandler with index 9.
     */
    public final Handler handler = new Handler(new SettingMessageHandler(this, 9));

    public final void hideCloudControl() {
        rl_cloud_control.setVisibility(View.VISIBLE);
        // The animation is loaded once and reused; a new listener is attached on each call.
        if (pushUpOutAnim == null) pushUpOutAnim = AnimationUtils.loadAnimation(this, R.anim.push_up_out);
        pushUpOutAnim.setAnimationListener(new HideCloudControlAnimListener(this));
        rl_cloud_control.startAnimation(pushUpOutAnim);
    }

    public final void hideRoiControls(int type) {
        // Type 1 hides the back button and keeps the grid; any other type hides the grid and keeps
        // the back button. Save, fill, erase and PTZ views are hidden in both cases.
        if (type == 1) layoutBack.setVisibility(View.GONE);
        else roiGridView.setVisibility(View.GONE);
        layoutSave.setVisibility(View.GONE);
        layoutFill.setVisibility(View.GONE);
        layoutErase.setVisibility(View.GONE);
        rl_cloud_control.setVisibility(View.GONE);
    }

    public final void showRoiControls() {
        layoutBack.setVisibility(View.VISIBLE);
        roiGridView.setVisibility(View.VISIBLE);
        layoutSave.setVisibility(View.VISIBLE);
        layoutFill.setVisibility(View.VISIBLE);
        layoutErase.setVisibility(View.VISIBLE);
        // The PTZ pad comes back only for cameras with PTZ support, matching runAfterLoad.
        if (CameraInfoUtils.hasPtzControl(cameraInfo)) rl_cloud_control.setVisibility(View.VISIBLE);
    }

    public final void switchFillErase(int type) {
        if (type == 1) {
            // The tag check skips redundant icon changes; for example, calling with 1 while fill's
            // tag is already 1 does nothing. Types other than 0 and 1 are ignored.
            if (ivFill.getTag() == null || (int) ivFill.getTag() != 1) {
                ivFill.setImageResource(R.drawable.icon_roi_fill_p);
                ivErase.setImageResource(R.drawable.icon_roi_erase_n);
                ivFill.setTag(1);
                ivErase.setTag(0);
            }
        }
        else if (type == 0) {
            if (ivErase.getTag() == null || (int) ivErase.getTag() != 1) {
                ivFill.setImageResource(R.drawable.icon_roi_fill_n);
                ivErase.setImageResource(R.drawable.icon_roi_erase_p);
                ivFill.setTag(0);
                ivErase.setTag(1);
            }
        }
    }

    public final void confirmDiscardChanges() {
        String title = getString(R.string.alert_tips);
        String content = getString(R.string.alert_save_changes);
        String ok = getString(R.string.com_ok);
        String cancel = getString(R.string.com_cancel);
        RoiDialogClickListener listener = cancelListener;
        // The dialog's OK button uses confirmListener and cancel uses cancelListener.
        CommonUtils2.createMessageDialog(this, title, content, ok, confirmListener, cancel, listener, false);
    }

    public final boolean hasUnsavedChanges() {
        // With no stored region there is never anything to prompt about.
        if (roiInfo == null) return false;
        // An empty stored bitmap means any filled cell counts as a change; for example, 3 filled
        // cells gives true and 0 gives false.
        if (TextUtils.isEmpty(roiInfo.getBitmap())) return roiGridView.getFilledSize() > 0;
        // Otherwise changes are found by comparing hex strings exactly, so a different encoding of
        // the same cells would also count as a change.
        return !roiGridView.getSelectHex().equals(roiInfo.getBitmap());
    }

    public final void saveRoi() {
        FileLogger.logWarn("tag", "--->select: " + roiGridView.getSelectBinary());
        FileLogger.logWarn("tag", "--->select: " + roiGridView.getSelectHex());
        int filledSize = roiGridView.getFilledSize();
        // The field is replaced before the device answers, so from here on hasUnsavedChanges
        // compares against this submitted selection whether or not the save succeeds.
        roiInfo = new RoiInfo();
        // An empty grid is saved as a disabled region rather than being skipped.
        if (filledSize > 0) roiInfo.setEnable(1);
        else roiInfo.setEnable(0);

        // The size is fixed at 16 by 9 whatever the grid view holds.
        roiInfo.setWidth(16);
        roiInfo.setHeight(9);
        roiInfo.setBitmap(roiGridView.getSelectHex());
        setLoadingVisible(false);
        PlayVideoControlMode presenter = this.presenter;
        RoiInfo roiInfo = this.roiInfo;
        DeviceManager manager = DeviceManager.getInstance();
        // Every path below reports its result through this dispatcher built with index 9, the
        // presenter and the new region.
        ActionDispatcher callback = new ActionDispatcher(9, presenter, roiInfo);
        if (DeviceManager.isIotDevice(manager.cameraInfo)) {
            UserRequestManager requestManager = UserRequestManager.getInstance();
            int iotType = manager.cameraInfo.getIotType();
            manager.cameraInfo.getAwsThingName();
            String snNum = manager.cameraInfo.getSnNum();
            ChimeSongCallback iotCallback = new ChimeSongCallback(manager, roiInfo, callback, 9);
            // IoT type 2 builds the region as a JSON string under property key 177 and runs a
            // background job that reports through iotCallback.
            if (iotType == 2) {
                SafeJsonObject roiJson = new SafeJsonObject();
                roiJson.put("enable", roiInfo.getEnable());
                roiJson.put("width", roiInfo.getWidth());
                roiJson.put("height", roiInfo.getHeight());
                roiJson.put("bitmap", roiInfo.getBitmap());
                SafeJsonObject desired = new SafeJsonObject();
                desired.put("177", roiJson.toString());
                SafeJsonObject state = new SafeJsonObject();
                state.put("desired", desired);
                new SafeJsonObject().put("state", state);
                new BackgroundJobTask(new DeviceCallbackDispatcher(iotCallback, 7)).execute(new Void[0]);
                return;
            }
            // IoT type 3 sends the same key-177 property map through IotCloudManager, addressed by
            // the device serial number.
            if (iotType == 3) {
                SafeJsonObject properties = new SafeJsonObject();
                SafeJsonObject roiJson = new SafeJsonObject();
                roiJson.put("enable", roiInfo.getEnable());
                roiJson.put("width", roiInfo.getWidth());
                roiJson.put("height", roiInfo.getHeight());
                roiJson.put("bitmap", roiInfo.getBitmap());
                properties.put("177", roiJson.toString());
                IotCloudManager.getInstance().setDeviceConfigOfCurrent(snNum, iotCallback, properties);
                return;
            }
            // Other IoT types set the property through the HTTP model endpoint
            HashMap map = new HashMap<>();
            // Request parameters collect user fields (for phone users only), app version, language
            // and source app before the region property is added.
            UserInfo userInfo = CommonHelper.getUserInfo();
            if (RequestParamUtils.isPhoneUser()) {
                map.put("phoneCode", CommonHelper.putUserParams(userInfo, map, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(map, "phoneType", "a", "appVer",
                    "appVerCode").application, map, "lngType", "t");
            SafeJsonObject properties = RequestParamHelper.putAndNewJson(map, "sourceApp", AppConfig2.deviceType);
            SafeJsonObject roiJson = new SafeJsonObject();
            roiJson.put("enable", roiInfo.getEnable());
            roiJson.put("width", roiInfo.getWidth());
            roiJson.put("height", roiInfo.getHeight());
            roiJson.put("bitmap", roiInfo.getBitmap());
            properties.put("177", roiJson.toString());
            String propertiesJson = properties.toString();
            if (propertiesJson != null) {
                map.put("", propertiesJson);
            }
            Object[] formatArgs = new Object[2];
            formatArgs[0] = snNum;
            StringBuilder builder = new StringBuilder();
            formatArgs[1] = com.google.android.gms.common.internal.OooOo00.OooO(builder, AppConfig2.userId, requestManager);
            // The serial number fills %1$s and the country code value fills %2$s; the query string
            // always sends iotType=4, whatever the device's own IoT type is.
            String url = com.google.android.gms.common.internal.OooOo00.OooO0oo("/fenrofen/app/iot/model/set?sn=%1$s&iotType=4&countryCode=%2$s",
                    formatArgs, builder);
            HttpRequest2 request = new HttpRequest2(url);
            HashMap headers = new HashMap<>();
            // Headers are built by the same steps as the parameter map, so both carry the same
            // user, app and language fields.
            UserInfo headerUserInfo = CommonHelper.getUserInfo();
            if (RequestParamUtils.isPhoneUser()) {
                headers.put("phoneCode", CommonHelper.putUserParams(headerUserInfo, headers, "userToken", "userID", "countryCode"));
            }
            CommonHelper.putLanguageParams((FenrofenApplication) CommonHelper.putAppParams(headers, "phoneType", "a", "appVer",
                    "appVerCode").application, headers, "lngType", "t");
            com.google.android.gms.common.internal.OooOo00.OooOOoo(headers, "sourceApp", AppConfig2.deviceType, headers,
                    "请求参数:");
            com.google.android.gms.common.internal.OooOo00.OooOo0(requestManager, headers, request, map, "请求参数:");
            request.setParams(map);
            request.tag = manager;
            // The HTTP reply goes through RequestCallback to the same iotCallback used by the
            // other IoT paths.
            request.enqueue(new StringResponseHandler(new RequestCallback(iotCallback, 20)));
            return;
        }
        FenrofenDeviceController controller = manager.deviceController;
        // A non-IoT device with no controller fails right away with code 101, and nothing is sent.
        if (controller == null) {
            callback.onError2(101, "FenrofenDeviceController is null");
            return;
        }
        // The non-IoT path wraps the region and the dispatcher in a DeviceCommandCallback.
        DeviceCommandCallback commandCallback = new DeviceCommandCallback(manager, roiInfo, callback, 20);
        // A connected controller gets the region at once; otherwise the command is queued to run
        // when the controller becomes ready.
        if (controller.isConnected()) {
            controller.setRoi(roiInfo, commandCallback);
            return;
        }
        controller.runWhenReady(new DeferredCommand(controller, roiInfo, commandCallback, 20));
    }

}
