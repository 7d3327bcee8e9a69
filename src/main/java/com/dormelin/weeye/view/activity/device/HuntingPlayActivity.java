/*
 * Runs the live view of a hunting camera reached over the camera's own Wi-Fi, with a paged play
 * area, a tool fragment and a loading/refresh overlay. onCreate builds a HuntingRecorder from the
 * "cameraInfo" extra, registers its CameraController with DeviceManager and hands both to the
 * pager adapter; runAfterLoad then wires the pager, indicator and tool fragment. Fragments and
 * callbacks drive the overlay through setPlayState, which shares handlerTasks, countDownTimer,
 * playState and the progress fields with buildPlayStateText and setProgressForState. The static
 * instance lets other classes reach the open screen between onCreate and onDestroy, and finish
 * requests a player snapshot before the screen closes.
 */
package com.dormelin.weeye.view.activity.device;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.DeferredActionTask;
import com.elvifen.module_add_device.view.DismissDialogListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.NoScrollViewPager;
import com.fenrofen.base.view.widget.MessageDialog;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.BellIntercomView;
import com.fenrofen.scene.view.activity.SceneDialogClickListener;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.adapter.PlayBackPagerAdapter;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.HuntPreviewToolFragment;
import com.dormelin.weeye.view.fragment.HuntingLiveFragment;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.zaldavo.CallbackRouter;
import app.zaldavo.EmptyActionCallback;
import app.zaldavo.HuntingRecorder;
import app.zaldavo.NoOpListener;
import app.zaldavo.PrtpMessageHandler;
import app.callback11.CameraController;
import app.callback11.DeviceManager;
import app.control.view.PlayControlViews;
import app.core.MagicIndicatorHelper;
import app.core.ScreenSize;
import tools.DeviceUtils;
import io.reactivex.internal.functions.Functions;
import app.devicesetup.adapter.CommonHelper;
import app.device.FileLogger;
import subscribers.EventSubscriber;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.encoding.StringFormatter;
import app.text2.MiscUtils;
import app.util.AppUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import util.DisplayHelper;
import app.util.StorageManager;
import app.util.WifiConnector;
import app.device.wrapper.TaggedHolder;

@Route(path = "/app/device/hunt/activity")
public class HuntingPlayActivity extends BaseActivity implements NoOpListener {
    /**
     * Set in onCreate before the pager adapter reads its fragment manager, and cleared in
     * onDestroy; a second screen of this class opening overwrites it.
     */
    public static HuntingPlayActivity instance;

    /** The hunting camera screen now open, or null. */
    public static HuntingPlayActivity getInstance() {
        return instance;
    }
    public TextView lowBatteryWarningView;
    public View floatToolbar;
    public ImageView screenShotVideoView;
    public ImageView electricityView;
    public View previewLoadingView;
    public FrameLayout previewLayout;
    public View noSdView;
    public Bundle arguments;
    public HuntPreviewToolFragment previewToolFragment;
    public AlphaAnimation alphaAnimation;
    public SimpleDraweeView screenShotView;
    public IjkVideoView videoView;
    /**
     * Channel whose stream resolution sizes the preview in adjustLayoutForOrientation; nothing in
     * the shown code assigns it, so it stays 0.
     */
    public int channelIndex;
    public WifiConnector wifiConnector;
    public WifiManager wifiManager;
    public Timer timer;
    /**
     * The subscription made by subscribeResult, kept so onDestroy can dispose it while it is still
     * running.
     */
    public EventSubscriber scanRequest;
    public OrientationListener orientationListener;
    /**
     * The 100 s timer started by setPlayState(0); cancelCountDown stops it and clears the field.
     */
    public CountDownTimer countDownTimer;
    public MessageDialog permissionDialog;
    public ImageView toolBackView;
    public PPSGLSurfaceView surfaceView;
    public LinearLayout recordLayout;
    public LinearLayout videoViewLayout;
    /**
     * Holds the camera info, CameraController, pager adapter and the sound, record and talk flags
     * for this screen; it is created in onCreate and only assigned there.
     */
    public HuntingRecorder deviceController;
    public ImageView refreshView;
    public TextView reconnectionDescView;
    public TextView timeView;
    public TextView loadingProgressView;
    public RelativeLayout timeProgressLayout;
    public TextView modeView;
    public TextView tempView;
    public NoScrollViewPager playPager;
    public TextView batteryPercentView;
    public final boolean retryEnabled;
    /** The play area's state last set by setPlayState (1 idle until then). */
    public int playState;
    public int pendingState;
    public final DeviceItemClickListener deviceItemClickListener;
    public final SceneDialogClickListener cancelListener;
    public final HuntingPlayRunnable playRunnable;
    /**
     * Armed for 10 s once the play runnable asked the camera for its params and synced its time;
     * when it fires the params are asked for again (HuntingPlayRunnable kind 3).
     */
    public final HuntingPlayRunnable dpTimeoutRunnable = new HuntingPlayRunnable(this, 3);
    public int dotCount;
    /**
     * Shared buffer for buildPlayStateText; its contents are cleared at the start of every call.
     */
    public final StringBuilder dotsBuilder;
    public String connectingText;
    public String offlineText;
    /**
     * Percent shown after the loading text: 0 while connecting, 100 once the stream is up
     * (setPlayState(3)).
     */
    public int progressPercent;
    /**
     * Which text buildPlayStateText showed last, 0 for the connecting text and 1 for the other; a
     * change resets dotCount and may reset the percent.
     */
    public int lastState;
    // The orientation the sensor listener last applied (-1: none yet), a requested orientation
    // the listener skips once (-1: none), and whether sensor rotation is followed at all.
    public int lastOrientation = -1;
    public int pendingOrientation = -1;
    public final boolean orientationEnabled = true;
    public final Random random;
    /**
     * Key 0 caches the 200 ms loading task of setPlayState(3), so it is created once and can be
     * removed before each new state is applied.
     */
    public final SparseArray handlerTasks;
    public final DismissDialogListener dismissListener;
    public final DeviceItemClickListener itemClickListener;

    public HuntingPlayActivity() {
        retryEnabled = true;
        // 1 is the idle state, so a refreshPlayState before any other call shows just the refresh
        // button.
        playState = 1;
        pendingState = -1;
        deviceItemClickListener = new DeviceItemClickListener(this, 0);
        cancelListener = new SceneDialogClickListener(14);
        playRunnable = new HuntingPlayRunnable(this, 0);
        dotCount = 0;
        dotsBuilder = new StringBuilder();
        connectingText = null;
        offlineText = null;
        progressPercent = 0;
        lastState = 0;
        random = new Random();
        handlerTasks = new SparseArray<>();
        dismissListener = new DismissDialogListener(22);
        itemClickListener = new DeviceItemClickListener(this, 2);
    }

    // Appends the text and applies every given span to the appended range.
    public static void appendSpans(SpannableStringBuilder sb, String text, Object... spans) {
        // start is the builder's length before the append; end is whatever
        // StringFormatter.appendAndAdvance returns for the appended text.
        int start = sb.toString().length();
        int end = StringFormatter.appendAndAdvance(text, start, sb, text);
        for (Object span : spans) {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text appended by a later call does
            // not take on these spans.
            sb.setSpan(span, start, end, 33);
        }
    }

    /**
     * Mutes or unmutes channel 0 of this screen's player only while the CameraController
     * registered in DeviceManager, which onCreate sets to the same player, reports a connection;
     * otherwise the mute state is left as it was.
     */
    public final void updateSound(int index, boolean enabled) {
        if (DeviceManager.getInstance().cameraController.cameraPlayer.isConnected()) {
            deviceController.playerHolder.setMute(0, !enabled);
        }
    }

    @Override
    public final void finish() {
        // When a camera is loaded, closing first asks the player for a snapshot so the last frame
        // is stored as an image for this device.
        HuntingRecorder deviceController = this.deviceController;
        if (deviceController != null && deviceController.cameraInfo != null) {
            String snNum = deviceController.cameraInfo.getSnNum();
            String basePath = StorageManager.getInstance().getImageDir();
            String dirPath = MiscUtils.concat3(basePath, snNum, "/");
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The image goes under the image directory in a folder named by the serial number,
            // named by the current time in milliseconds with a .jpg suffix.
            String imagePath = basePath + snNum + "/" + System.currentTimeMillis() + ".jpg";
            String tmpPath = MiscUtils.concat(imagePath, ".tmp");
            CommonHelper.sendConcat("homeItemScreenShot start tmpPath:", tmpPath, "PrtpDeviceController");
            // The player writes to the .tmp path; the TaggedHolder (kind 27) receives both the
            // temporary and the final path, so it decides what happens once the snapshot
            // completes.
            deviceController.playerHolder.snapshot(tmpPath,
                    new TaggedHolder(deviceController, tmpPath, imagePath, 27, false));
            this.deviceController.recordingMp4 = true;
        }
        // The Wi-Fi receiver registered in onCreate is unregistered here, before super.finish, not
        // in onDestroy.
        WifiConnector wifiConnector = this.wifiConnector;
        if (wifiConnector != null) {
            wifiConnector.unregisterWifiReceiver();
        }
        super.finish();
    }

    /**
     * The live page came back to the front (HuntingLiveFragment.onResume) and its presenter
     * connects again: the play area shows that state (0, connecting) until the stream answers.
     */
    public final void onLivePageResumed(int state) {
        setPlayState(state);
    }

    /**
     * Drives the loading overlay: 0 connecting (spinner, text and a 100 s countdown), 1 idle
     * (refresh button only), 3 stream up (percent 100 and a loading task after 200 ms). Any other
     * value, such as 2, only drops the pending loading task; 2 alone leaves a running countdown
     * going.
     */
    public final void setPlayState(int state) {
        // Kept so refreshPlayState can show the same state again.
        playState = state;
        // Once the activity is finishing or destroyed only playState is updated, so views and
        // timers are no longer touched.
        if (!isFinishing() && !isDestroyed()) {
            SparseArray handlerTasks = this.handlerTasks;
            // The task posted by an earlier state 3 is removed first so at most one is ever
            // queued.
            Runnable runnable = (Runnable) handlerTasks.get(0);
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            if (state != 2) {
                cancelCountDown();
            }
            // Text state 1 is used when the player already reports a connection, 0 otherwise.
            int connectedState = 1;
            if (state != 0) {
                if (state == 1) {
                    loadingProgressView.setVisibility(View.GONE);
                    // Resets progressPercent to 0 so the next loading text starts from 0%.
                    setProgressForState(0);
                    reconnectionDescView.setVisibility(View.GONE);
                    previewLoadingView.setVisibility(View.GONE);
                    refreshView.setVisibility(View.VISIBLE);
                    return;
                }
                if (state == 3) {
                    Runnable loadingRunnable = (Runnable) handlerTasks.get(0);
                    if (loadingRunnable == null) {
                        loadingRunnable = new ActivityStateTask(this, 7);
                        handlerTasks.put(0, loadingRunnable);
                    }
                    // The cached task is reposted on every state 3: two calls 100 ms apart run it
                    // once, 200 ms after the second, because the first post was removed above.
                    handler.postDelayed(loadingRunnable, 200L);
                    // -1 sets progressPercent to 100 before the text is built, so the label ends
                    // in 100%.
                    setProgressForState(-1);
                    loadingProgressView.setText(buildPlayStateText(1));
                    return;
                }
            } else {
                previewLoadingView.setVisibility(View.VISIBLE);
                refreshView.setVisibility(View.GONE);
                CameraController playerHolder = deviceController.playerHolder;
                // No player, or a player that is not connected, gives text 0; a connected player
                // gives 1.
                int textState = playerHolder == null || !playerHolder.cameraPlayer.isConnected() ? 0 : connectedState;
                loadingProgressView.setText(buildPlayStateText(textState));
                loadingProgressView.setVisibility(View.VISIBLE);
                // A fresh 100000 ms timer replaces any running one, so repeated state 0 calls each
                // restart the full 100 s.
                cancelCountDown();
                countDownTimer = new ActivityCountDownTimer(this, 100000L).start();
            }
        }
    }

    /**
     * Shows the play area in the state last set again (HuntingLiveFragment, when the live page
     * connects again or becomes visible); playState starts at 1, the idle state.
     */
    public final void refreshPlayState() {
        setPlayState(playState);
    }

    /**
     * Shows the play area's loading view, laid out for the given orientation (HuntPreviewToolFragment,
     * when the stream type is switched while connected).
     */
    public final void showLoadingView(int orientation) {
        adjustLayoutForOrientation(orientation);
        refreshView.setVisibility(View.GONE);
        previewLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Updates the intercom control of page 0 when that page is the live fragment and holds a view
     * tagged BellIntercomView, and the tool fragment when attached; callback sets the talk flag,
     * and both flags set the style.
     */
    public final void updateVoiceTalk(boolean enable, boolean callback) {
        BasePlayFragment fragment = (BasePlayFragment) deviceController.previewAdapter.fragments.get(0);
        if (fragment instanceof HuntingLiveFragment) {
            BasePlayControlView controlView = PlayControlViews.findViewByFeaturesTag("BellIntercomView",
                    ((HuntingLiveFragment) fragment).controlViews);
            if (controlView != null && controlView instanceof BellIntercomView) {
                BellIntercomView intercomView = (BellIntercomView) controlView;
                intercomView.setTalk(callback);
                intercomView.updateStyle(enable, callback);
            }
        }
        HuntPreviewToolFragment previewToolFragment = this.previewToolFragment;
        if (previewToolFragment != null) {
            previewToolFragment.setVoiceTalkView(enable, callback);
        }
    }

    /**
     * Cancels any pending timer and schedules DeferredActionTask kind 7 once after 6 s;
     * java.util.Timer runs it on its own background thread, and each call pushes the deadline back
     * by the full 6 s.
     */
    public final void restartTimer() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
        (this.timer = new Timer()).schedule(new DeferredActionTask(this, 7), 6000L);
    }

    /**
     * Shows the record indicator blinking with a 300 ms fade from 1 to 0, repeated forever (-1) in
     * reverse mode (2); the animation is built on first use and reused, and hiding clears it.
     */
    public final void showRecording(boolean show) {
        if (show) {
            recordLayout.setVisibility(View.VISIBLE);
            if (alphaAnimation == null) {
                (alphaAnimation = new AlphaAnimation(1.0F, 0.0F)).setDuration(300L);
                alphaAnimation.setRepeatCount(-1);
                alphaAnimation.setRepeatMode(2);
            }
            recordLayout.startAnimation(alphaAnimation);
            return;
        }
        recordLayout.setVisibility(View.GONE);
        recordLayout.clearAnimation();
    }

    public final void setToolBackVisible(boolean visible) {
        toolBackView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The mic icon is set only when the time row goes from hidden to shown; visible false hides a
     * shown row and leaves the text in place.
     */
    public final void setTimeText(String text, boolean visible) {
        timeView.setText(text);
        if (timeProgressLayout.getVisibility() == View.GONE && visible) {
            timeView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_mic), null, null,
                    null);
        }
        if (visible) {
            if (timeProgressLayout.getVisibility() == View.GONE) {
                timeProgressLayout.setVisibility(View.VISIBLE);
                return;
            }
        } else if (timeProgressLayout.getVisibility() == View.VISIBLE) {
            timeProgressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * index must be a valid position in the adapter's fragment list; the tool fragment, when
     * attached, gets the same record state.
     */
    public final void showRecordView(int index, boolean show, boolean recording) {
        ((BasePlayFragment) deviceController.previewAdapter.fragments.get(index)).showRecordView(show, recording);
        HuntPreviewToolFragment previewToolFragment = this.previewToolFragment;
        if (previewToolFragment != null) {
            previewToolFragment.showRecordView(show, recording);
        }
    }

    @Override
    public final void runAfterLoad() {
        HuntingRecorder deviceController = this.deviceController;
        if (deviceController == null || deviceController.cameraInfo == null) {
            finish();
            return;
        }
        setTitle2(deviceController.cameraInfo.getDeviceName());
        MagicIndicator indicator = (MagicIndicator) findViewById(R.id.magic_indicator4);
        this.playPager = (NoScrollViewPager) findViewById(R.id.vp_single_play);
        indicator.setBackgroundColor(getColor(R.color.bg_singlevideo));
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new PagerIndicatorAdapter(this, 0));
        navigator.setAdjustMode(true);
        indicator.setNavigator(navigator);
        NoScrollViewPager playPager = this.playPager;
        if (playPager != null) {
            MagicIndicatorHelper.bind(indicator, playPager);
        }
        adjustLayoutForOrientation(orientation);
        this.playPager.setAdapter(this.deviceController.previewAdapter);
        // A 4 dp page margin (unit 1 is dip); overscroll mode 2 is OVER_SCROLL_NEVER, and two
        // pages on each side stay loaded.
        int pageMargin = (int) TypedValue.applyDimension(1, 4.0F, getResources().getDisplayMetrics());
        this.playPager.setOverScrollMode(2);
        this.playPager.setPageMargin(pageMargin);
        this.playPager.setOffscreenPageLimit(2);
        this.playPager.OooO0O0(new CalendarCallback(this, 0));
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (previewToolFragment == null) {
            previewToolFragment = HuntPreviewToolFragment.newInstance(0);
        }
        transaction.replace(R.id.fl_tools_l, previewToolFragment, null);
        transaction.commit();
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        CommonUtils3.navigate("/app/main/activity");
        finish();
        return true;
    }

    /**
     * Sizes the preview frame and the GL surface, video view and no-SD view, which all share
     * surfaceParams, for the stream chosen in videoType_Preference. Landscape (2) makes the frame
     * fill its parent, hides the toolbar and goes full screen; portrait gives a fixed height.
     * Nothing is resized before onCreate creates surfaceView.
     */
    public final void adjustLayoutForOrientation(int orientation) {
        com.tencent.mm.opensdk.channel.OooO00o_2.OooOOOo(orientation, "orientation: ", className);
        if (surfaceView == null) {
            return;
        }
        LinearLayout.LayoutParams previewParams = (LinearLayout.LayoutParams) previewLayout.getLayoutParams();
        LinearLayout.LayoutParams surfaceParams = (LinearLayout.LayoutParams) surfaceView.getLayoutParams();
        int streamId = CommonUtils2.getCurrentStreamId(getSharedPreferences("videoType_Preference", 0),
                deviceController.cameraInfo);
        ArrayList reso = CommonUtils2.getStreamResolution(deviceController.cameraInfo, streamId, channelIndex);
        if (orientation == 2) {
            if (CommonUtils2.isPortraitResolution(deviceController.cameraInfo, streamId, channelIndex)) {
                previewParams.width = -1;
                previewParams.height = -1;
                int screenHeight = ScreenSize.intSettingB;
                // The height scales the second resolution value to ScreenSize.intSettingB: values
                // 720 and 1280 with 1080 give 1280 * 1080 / 720 = 1920.
                int h = ((Integer) reso.get(1)).intValue() * screenHeight / ((Integer) reso.get(0)).intValue();
                surfaceParams.width = ScreenSize.intSettingB;
                surfaceParams.height = h;
            } else {
                previewParams.width = -1;
                previewParams.height = -1;
                surfaceParams.width = ScreenSize.intSettingB;
                surfaceParams.height = ScreenSize.intSettingA;
            }
            findViewById(R.id.toolbar).setVisibility(View.GONE);
            setFullScreen(true);
            setToolMargin(1);
        } else if (CommonUtils2.isPortraitResolution(deviceController.cameraInfo, streamId, channelIndex)) {
            int previewWidth = ScreenSize.intSettingA;
            // Same scaling against ScreenSize.intSettingA; gravity 1 centers the frame and surface
            // horizontally.
            int h = ((Integer) reso.get(1)).intValue() * previewWidth / ((Integer) reso.get(0)).intValue();
            previewParams.width = -1;
            previewParams.height = h;
            previewParams.gravity = 1;
            surfaceParams.width = -1;
            surfaceParams.height = h;
            surfaceParams.gravity = 1;
        } else {
            int previewWidth = ScreenSize.intSettingA;
            previewParams.width = previewWidth;
            // Other streams get a 16:9 box: a width of 1080 gives 1080 * 9 / 16 = 607 after
            // integer division.
            int h = previewParams.height = previewWidth * 9 / 16;
            surfaceParams.width = previewWidth;
            surfaceParams.height = h;
        }
        previewLayout.setLayoutParams(previewParams);
        surfaceView.setLayoutParams(surfaceParams);
        videoView.setLayoutParams(surfaceParams);
        noSdView.setLayoutParams(surfaceParams);
    }

    /**
     * Builds the loading label in the shared dotsBuilder: the connecting or the second text, each
     * loaded from resources once, then a space and progressPercent with "%". Switching texts
     * resets dotCount and, when switching to 0, the percent; dotCount counts 1, 2, 3, 0 across
     * calls.
     */
    public final String buildPlayStateText(int state) {
        StringBuilder sb = this.dotsBuilder;
        int length = sb.length();
        if (length != 0) {
            sb.delete(0, length);
        }
        String text;
        if (state == 0) {
            if (this.connectingText == null) {
                this.connectingText = getString(R.string.video_play_state_1_desc);
            }
            if (lastState != 0) {
                dotCount = 0;
                lastState = 0;
                setProgressForState(0);
            }
            text = this.connectingText;
        } else {
            if (offlineText == null) {
                offlineText = getString(R.string.video_play_state_2_desc);
            }
            if (lastState != 1) {
                dotCount = 0;
                lastState = 1;
                setProgressForState(1);
            }
            text = offlineText;
        }
        StringBuilder builder = sb.append(text).append(" ");
        if (++dotCount > 3) {
            dotCount = 0;
        }
        return MiscUtils.appendStringInt(builder, "%", progressPercent);
    }

    /**
     * location_mode 0 means location is off; a missing setting is logged and also treated as off.
     */
    public final boolean isLocationEnabled() {
        try {
            int locationMode = Settings.Secure.getInt(getContentResolver(), "location_mode");
            return locationMode != 0;
        } catch (Settings.SettingNotFoundException e) {
            FileLogger.logError(getClass().getName(), e.getMessage());
            return false;
        }
    }

    /** The location prompt was confirmed: the activity closes it. */
    public void onDialogConfirmed() {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }

    /**
     * With coarse location granted and location services off, shows the location prompt, created
     * once and reused. Otherwise it checks Wi-Fi: an empty BSSID on the two ROMs isRom names gives
     * a push-location hint, a matching SSID restarts the connection, and a different one offers a
     * way back home. Without camera info nothing happens.
     */
    public final void checkLocationAndWifi() {
        if (AppUtils.createGuestLoginHelper(this).hasPermission("android.permission.ACCESS_COARSE_LOCATION")
                && !isLocationEnabled()) {
            if (!isLocationEnabled()) {
                if (permissionDialog == null) {
                    String title = getString(R.string.alert_tips);
                    String message = getString(R.string.device_location_warning);
                    String okText = getString(R.string.com_ok);
                    String cancelText = getString(R.string.com_cancel);
                    SceneDialogClickListener cancelListener = this.cancelListener;
                    permissionDialog = CommonUtils2.createMessageDialog(this, title, message, okText,
                            deviceItemClickListener, cancelText, cancelListener, false);
                }
                permissionDialog.show();
                return;
            }
        } else {
            WifiInfo connectionInfo = wifiConnector.wifiManager.getConnectionInfo();
            if (connectionInfo.getBSSID() != null && connectionInfo.getBSSID().length() == 0
                    && (CommonUtils3.isRom("OPPO") || CommonUtils3.isRom("VIVO"))) {
                CommonUtils2.showSimpleDialog(this, getString(R.string.alert_push_location),
                        new DeviceItemClickListener(this, 0), false);
                return;
            }
            // WifiInfo.getSSID wraps names in double quotes; substringTrimmed(1, 1, ...) cuts the
            // string before it is compared with the camera's Wi-Fi name.
            String currentSsid = MiscUtils.substringTrimmed(1, 1, wifiManager.getConnectionInfo().getSSID());
            if (this.deviceController.cameraInfo != null) {
                FileLogger.logWarn("getWifiInfo",
                        "wifiInfo=" + this.deviceController.cameraInfo.getWifiName() + " current=" + currentSsid);
                if (this.deviceController.cameraInfo.getWifiName().equals(currentSsid)) {
                    previewLoadingView.setVisibility(View.VISIBLE);
                    refreshView.setVisibility(View.GONE);
                    // The overlay shows state 0 before the player is logged out, so the 100 s
                    // countdown runs while CallbackRouter kind 3 waits for the logout result.
                    setPlayState(0);
                    CommonHelper.appendBoolAndSend(new StringBuilder("Click isEnbleConnect\uff1a"),
                            this.deviceController.talkMuted, "PrtpDeviceController");
                    HuntingRecorder deviceController = this.deviceController;
                    deviceController.playerHolder.logout(new CallbackRouter(deviceController, 3));
                    return;
                }
                CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips),
                        getString(R.string.device_prtp_wifi_disconnect), getString(R.string.com_back_to_home),
                        new HuntingDialogClickListener2(this, 1), null, null, false);
                return;
            }
        }
    }

    public final TextView getModeTextView() {
        return modeView;
    }

    /**
     * The camera closed the preview stream (HuntingPlayCallback): the recorder's preview is stopped
     * too; setPlayState(1) has already put up the refresh button that starts it again.
     */
    public final void stopPlay() {
        if (deviceController != null) {
            deviceController.stopPreview();
        }
    }

    public final void showRefreshButton() {
        previewLoadingView.setVisibility(View.GONE);
        refreshView.setVisibility(View.VISIBLE);
    }

    /**
     * 0 resets progressPercent to 0 and -1 sets it to 100; any other value, 1 included, leaves it
     * as it is.
     */
    public final void setProgressForState(int state) {
        if (state == 0) {
            progressPercent = 0;
            return;
        }
        if (state != 1 && state == -1) {
            progressPercent = 100;
        }
    }

    /**
     * Mode 0 (portrait) gives a right margin of 50 px and any other mode 100 px; the value is
     * written on the record layout's existing params object.
     */
    public final void setToolMargin(int mode) {
        View recordLayout = this.recordLayout;
        if (recordLayout != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) recordLayout.getLayoutParams();
            if (mode == 0) {
                layoutParams.rightMargin = 50;
                return;
            }
            layoutParams.rightMargin = 100;
        }
    }

    /**
     * Ignores null. Otherwise, on the computation scheduler, value is mapped by
     * MultiActionCallback kind 1, each result goes to DeleteConfirmListener for index and then to
     * PlaybackActionHandler kind 4. If the chain stays silent for 5 s a TimeoutException goes to
     * RxJava's default error consumer.
     */
    public final void subscribeResult(int index, String value) {
        if (value == null) {
            return;
        }
        Observable source = Observable.just(value).subscribeOn(Schedulers.computation());
        MultiActionCallback mapper = new MultiActionCallback(1);
        Observable mapped = source.map(mapper::apply);
        DeleteConfirmListener stateConsumer = new DeleteConfirmListener(this, index, 1);
        io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
        Observable task = mapped.doOnNext(stateConsumer)
                .timeout(5L, TimeUnit.SECONDS)
                .observeOn(Schedulers.computation());
        PlaybackActionHandler resultConsumer = new PlaybackActionHandler(this, 4);
        EventSubscriber subscriber = new EventSubscriber(resultConsumer, Functions.ERROR_CONSUMER, emptyAction);
        task.subscribe(subscriber);
        scanRequest = subscriber;
    }

    /**
     * Splits the low-power text on "%s": with exactly two parts the percent is inserted between
     * them, coloured #FF945E; otherwise the raw text is shown. String.split drops trailing empty
     * parts, so a template ending in "%s" gives one part and falls back to the raw text.
     */
    public final void showLowPowerReminder(int percent) {
        String description = getString(R.string.device_low_power_reminder_1);
        CharSequence msg = description;
        String[] desc = description.split("%s");
        if (desc.length == 2) {
            SpannableStringBuilder span = new SpannableStringBuilder();
            msg = span;
            appendSpans(span, desc[0]);
            Object[] spans = {new ForegroundColorSpan(Color.parseColor("#FF945E"))};
            appendSpans(span, com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oo(percent, "%"), spans);
            appendSpans(span, desc[1]);
        }
        CommonUtils2.showMessage(this, msg, new DismissDialogListener(23));
    }

    /**
     * Opens the system details page for this app through the application-details settings action
     * and a package: URI.
     */
    public final void openAppSettings() {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Does nothing when no countdown is running; clearing the field lets setPlayState start a new
     * one.
     */
    public final void cancelCountDown() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        adjustLayoutForOrientation(configuration.orientation);
        // orientation is updated only after the layout has been adjusted for the new
        // orientation.
        if ((orientation = configuration.orientation) == 2) {
            setFullScreen(true);
            setToolMargin(1);
            findViewById(R.id.toolbar).setVisibility(View.GONE);
            findViewById(R.id.rl_camera_tools).setVisibility(View.GONE);
            findViewById(R.id.vp_single_play).setVisibility(View.GONE);
            findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_tool_back).setVisibility(View.VISIBLE);
            floatToolbar.setVisibility(View.GONE);
        } else {
            setFullScreen(false);
            setToolMargin(0);
            findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_camera_tools).setVisibility(View.VISIBLE);
            findViewById(R.id.vp_single_play).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_tool_back).setVisibility(View.GONE);
            if (CommonUtils2.isAdaptPreview(deviceController.cameraInfo)) {
                toolbarLayout.setVisibility(View.GONE);
                floatToolbar.setVisibility(View.VISIBLE);
            }
        }
        DisplayHelper.update(this);
    }

    @Override
    public final void onCreate(Bundle savedState) {
        // Saved fragment state is removed from both the saved-state registry bundle and the top
        // level so the fragment manager restores no old fragments; the pager adapter and tool
        // fragment built later are created fresh.
        if (savedState != null) {
            if (savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") != null) {
                savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
                        .remove("android:support:fragments");
            }
            savedState.remove("android:support:fragments");
            savedState.remove("android:fragments");
        }
        super.onCreate(savedState);
        setContentView(R.layout.activity_hunting_play);
        // instance must be set before the pager adapter below, which takes its fragment manager
        // from instance.
        instance = this;
        HuntingRecorder recorder = new HuntingRecorder();
        recorder.soundOn = false;
        recorder.recordingMp4 = false;
        recorder.talkMuted = false;
        // The recorder's handler hands its messages to a PrtpMessageHandler bound to the same
        // recorder.
        recorder.handler = new Handler(new PrtpMessageHandler(recorder));
        recorder.activity = this;
        recorder.hostActivity = this;
        this.deviceController = recorder;
        if (savedState == null) {
            // After recreation the saved bundle holds the arguments copied in onSaveInstanceState,
            // so either source carries "cameraInfo".
            savedState = getIntent().getExtras();
        }
        if (savedState != null) {
            this.arguments = savedState;
        } else {
            this.arguments = getIntent().getExtras();
        }
        // Without arguments the screen finishes; runAfterLoad below also finishes when no camera
        // info was read.
        if (this.arguments == null) {
            finish();
        } else {
            videoViewLayout = (LinearLayout) findViewById(R.id.ll_video_view);
            modeView = (TextView) findViewById(R.id.tv_mode);
            tempView = (TextView) findViewById(R.id.tv_temp);
            previewLoadingView = findViewById(R.id.preview_loading_view);
            loadingProgressView = (TextView) findViewById(R.id.tv_loading_progress);
            reconnectionDescView = (TextView) findViewById(R.id.tv_reconnection_des);
            refreshView = (ImageView) findViewById(R.id.btn_refresh);
            recordLayout = (LinearLayout) findViewById(R.id.ll_rec);
            timeView = (TextView) findViewById(R.id.tv_time);
            timeProgressLayout = (RelativeLayout) findViewById(R.id.rl_time_progress);
            toolBackView = (ImageView) findViewById(R.id.iv_tool_back);
            screenShotView = (SimpleDraweeView) findViewById(R.id.iv_screen_shot);
            screenShotVideoView = (ImageView) findViewById(R.id.iv_screen_shot_video);
            electricityView = (ImageView) findViewById(R.id.iv_electricity);
            previewLayout = (FrameLayout) findViewById(R.id.ll_preview);
            floatToolbar = findViewById(R.id.floatToolbar);
            videoView = (IjkVideoView) findViewById(R.id.video_view);
            noSdView = findViewById(R.id.v_no_sd);
            lowBatteryWarningView = (TextView) findViewById(R.id.tv_low_battery_warning);
            batteryPercentView = (TextView) findViewById(R.id.tv_battery_percent);
            ivSubmit.setOnClickListener(new DeviceClickListener(this, 0));
            toolBackView.setOnClickListener(new DeviceClickListener(this, 1));
            videoViewLayout.setOnClickListener(new DeviceClickListener(this, 2));
            ivBack.setOnClickListener(new DeviceClickListener(this, 3));
            refreshView.setOnClickListener(new HuntingPlayActionListener(this, 0));
            findViewById(R.id.iv_back).setOnClickListener(new DeviceClickListener(this, 4));
            screenShotView.setOnClickListener(new HuntingPlayActionListener(this, 1));
            // The GL surface is created at ScreenSize.intSettingA by intSettingB, keeps the screen
            // on and fills its parent (-1) until adjustLayoutForOrientation resizes it.
            surfaceView = new PPSGLSurfaceView(this, ScreenSize.intSettingA, ScreenSize.intSettingB);
            surfaceView.setKeepScreenOn(true);
            videoViewLayout.addView(surfaceView);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) surfaceView.getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = -1;
            surfaceView.setLayoutParams(layoutParams);
            HuntingRecorder deviceController = this.deviceController;
            Bundle arguments = this.arguments;
            deviceController.activity = this;
            // Only when a camera info is present are the CameraController, its registration in
            // DeviceManager, the pager adapter with the hunt play mode titles and the stored sound
            // setting set up.
            if ((deviceController.cameraInfo = (CameraInfo) arguments.getSerializable("cameraInfo")) != null) {
                deviceController.playerHolder = new CameraController();
                DeviceManager.getInstance().cameraController = deviceController.playerHolder;
                deviceController.previewAdapter = new PlayBackPagerAdapter(instance.getSupportFragmentManager(),
                        deviceController, getResources().getStringArray(R.array.hunt_play_mode_cloud_list));
                // soundOn is read from SOUNDINFOS under the camera's serial number, and is false
                // when nothing was stored.
                deviceController.soundOn = (deviceController.prefs = getSharedPreferences("SOUNDINFOS", 0))
                        .getBoolean(deviceController.cameraInfo.getSnNum(), false);
            }
        }
        runAfterLoad();
        // HuntingPlayRunnable kind 2 runs once, 1 s after creation.
        handler.postDelayed(new HuntingPlayRunnable(this, 2), 1000L);
        (this.wifiConnector = new WifiConnector(this)).openWifi();
        WifiConnector wifiConnector = this.wifiConnector;
        wifiManager = wifiConnector.wifiManager;
        wifiConnector.registerWifiReceiver();
    }

    @Override
    public final void onDestroy() {
        // Releases work that would outlive the screen: the result subscription, the countdown, the
        // 6 s timer, the static instance and the orientation listener; HuntingPlayRunnable kind 1
        // runs at once, since onDestroy is already on the UI thread.
        super.onDestroy();
        EventSubscriber scanRequest = this.scanRequest;
        if (scanRequest != null && !scanRequest.isDisposed()) {
            DeviceUtils.dispose(this.scanRequest);
        }
        cancelCountDown();
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
        instance = null;
        runOnUiThread(new HuntingPlayRunnable(this, 1));
        OrientationEventListener orientationListener = this.orientationListener;
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    public final void onPause() {
        // Pending playRunnable posts are removed and voice talk stops while soundOn is set, so
        // neither goes on while the screen is in the background.
        super.onPause();
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacks(playRunnable);
        }
        HuntingRecorder deviceController = this.deviceController;
        if (deviceController != null && deviceController.soundOn) {
            deviceController.stopVoiceTalk();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        // Retitles the screen with the name stored for the camera's serial number, keeping the
        // current name when the lookup returns an empty one.
        super.onResume();
        BaseDeviceInfo info = deviceController.cameraInfo;
        if (info != null) {
            String deviceName = CommonUtils2.getDeviceNameBySn(info.getSnNum());
            if (!TextUtils.isEmpty(deviceName)) {
                deviceController.cameraInfo.setDeviceName(deviceName);
                setTitle2(deviceName);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Bundle arguments = this.arguments;
        if (arguments != null) {
            bundle.putAll(arguments);
        }
        super.onSaveInstanceState(bundle);
    }
}
