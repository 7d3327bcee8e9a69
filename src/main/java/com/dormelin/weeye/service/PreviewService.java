/*
 * Shows a floating video preview of one camera in an overlay window. startFloating sends the
 * CameraInfo in an intent, and onCreate inflates the window layout and wires its click listeners
 * once. Each start command then builds a new FenrofenDeviceController and a new PPSGLSurfaceView,
 * sizes them through updateLayout, attaches the root view if needed and begins connecting through
 * startDeviceControl. The static instance field and the application's previewActive and
 * currentFloatCamera let other code see the running preview. onDestroy detaches the window,
 * disconnects the controller and, when returnToDetail is set, opens the single-camera video
 * screen.
 */
package com.dormelin.weeye.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.PlaybackCallback;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.ppsplayer.PPSGLSurfaceView;

import java.util.ArrayList;

import app.core.DisplayUtils;
import app.core.ScreenSize;

import app.util.CommonUtils2;
import app.util.SettingsStore;
import app.util.CommonUtils3;

import app.device.callbacks.UiActionRunnable;

import app.callback11.SettingsHelper;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;

import dispatch6.EnableCallback;
import app.dispatch6.CallbackDispatcher2;

import app.dispatch7.PreviewClickListener;
import app.dispatch7.PreviewTouchListener;

import app.device.CameraInfoUtils;
import app.device.FileLogger;

public class PreviewService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public boolean soundEnabled;
    public LinearLayout layout;
    public View rootView;
    public ImageView iv_voice;
    public TextView multiple;

    /**
     * scaleIndex picks both the label from SCALES and the width fraction from SCALE_RATIOS; index
     * 1, for example, shows "2x" and sizes the video at 0.7 of the screen width.
     */
    public int scaleIndex = 0;
    public final String[] SCALES = {"1x", "2x", "3x"};
    public final float[] SCALE_RATIOS = {0.5f, 0.7f, 0.9f};

    public boolean destroyed;

    /**
     * Holds one boolean sound flag per camera, keyed by the camera's getSnNum value.
     */
    public SharedPreferences mSharedPreferences;

    /**
     * True only between a successful addView and the removeView in onDestroy, so removeView never
     * runs for a view that was not added.
     */
    public boolean viewAdded;
    public PPSGLSurfaceView surfaceView;
    public FenrofenApplication fenrofenApplication;

    public CameraInfo cameraInfo;
    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null when no preview
     * service is alive.
     */
    public static PreviewService instance;
    /**
     * Cleared on each start command; if it is true at onDestroy, the single-camera video screen
     * opens with the same CameraInfo.
     */
    public boolean returnToDetail;
    public FenrofenDeviceController deviceController;

    public static PreviewService getInstance() {
        synchronized (PreviewService.class) {
            return instance;
        }
    }

    /**
     * 关闭悬浮窗
     */
    public static void stopFloating(Context context) {
        // The service is stopped only when CommonUtils2 reports it running, so a preview that is
        // not running is left untouched.
        if (CommonUtils2.isPreviewServiceRunning(context)) {
            FileLogger.logWarn("PreviewService", "关闭悬浮窗");
            Intent intent = new Intent(context, PreviewService.class);
            context.stopService(intent);
        }
    }

    /**
     * 开启悬浮窗
     */
    public static void startFloating(BaseActivity activity, CameraInfo cameraInfo) {
        FileLogger.logWarn("PreviewService", "开启悬浮窗");
        Intent intent = new Intent(activity, PreviewService.class);
        Bundle bundle = new Bundle();
        // The camera travels as a Serializable extra under "cameraInfo", which onStartCommand
        // reads back; if the service is already running, this reaches its onStartCommand without a
        // new onCreate.
        bundle.putSerializable("cameraInfo", cameraInfo);
        intent.putExtras(bundle);
        activity.startService(intent);
    }

    public int touchSlop;
    public long lastTouchTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Other code can reach this service through getInstance as soon as it is created.
        instance = this;
        destroyed = false;
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        fenrofenApplication = (FenrofenApplication) getApplication();
        //rootView引用的R.layout.window_preview
        rootView = LayoutInflater.from(this).inflate(R.layout.window_preview, null);

        layout = rootView.findViewById(R.id.layout_window);

        iv_voice = rootView.findViewById(R.id.iv_voice);

        multiple = rootView.findViewById(R.id.multiple);

        mSharedPreferences = getSharedPreferences("SOUNDINFOS", Context.MODE_PRIVATE);

        // The integer given to each PreviewClickListener tells the views apart: the scale label
        // gets 0, the root view 1, the close button 2, and the voice icon gets 3 later in
        // onStartCommand.
        multiple.setOnClickListener(new PreviewClickListener(this, 0));
        rootView.setOnClickListener(new PreviewClickListener(this, 1));
        View iv_close = rootView.findViewById(R.id.close);
        iv_close.setOnClickListener(new PreviewClickListener(this, 2));

        // Type, gravity, flags and format are fixed here, while width, height, x and y are filled
        // in by updateLayout before the view is added.
        layoutParams = new WindowManager.LayoutParams();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.format = PixelFormat.TRANSPARENT;

    }

    // 倍率切换方法
    public void switchScale() {
        // Cycles 0, 1, 2, then back to 0 after the last index of SCALE_RATIOS, and stores the
        // index under window_scale so the next start command restores it.
        scaleIndex = (scaleIndex == SCALE_RATIOS.length - 1) ? 0 : scaleIndex + 1;
        SettingsStore.getCacheInstance().preferences.edit().putInt("window_scale", scaleIndex).apply();

        updateLayout();

        // updateViewLayout throws for a view that is not attached, so the new size is pushed only
        // to a window that holds rootView.
        if (rootView != null && rootView.isAttachedToWindow()) {
            windowManager.updateViewLayout(rootView, layoutParams);
        }
    }

    public void updateLayout() {
        // The label changes even when no surfaceView exists yet and the method returns before
        // resizing.
        multiple.setText(SCALES[scaleIndex]);

        float ratio = SCALE_RATIOS[scaleIndex];
        //  用于获取关于显示器的一般信息
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // Video width is the chosen fraction of the screen width; 1080 px at ratio 0.7 gives 756
        // px.
        int appWidth = (int) (screenWidth * ratio);


        // Without a player view, only the label changes and layoutParams keeps its previous size.
        if (surfaceView == null) return;

        LinearLayout.LayoutParams viewLayoutParams = (LinearLayout.LayoutParams) surfaceView.getLayoutParams();
        int appHeight;
        // The stream id comes from the videoType_Preference store, and element 1 over element 0 of
        // its resolution list scales the height below.
        int streamId = CommonUtils2.getCurrentStreamId(getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE), cameraInfo);
        ArrayList<Integer> streamResolution = CommonUtils2.getStreamResolution(cameraInfo, streamId, 0);
        if (CommonUtils2.isPortraitResolution(cameraInfo, streamId, 0)) {
            //竖屏
            appHeight = appWidth * streamResolution.get(1) / streamResolution.get(0);
            viewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            viewLayoutParams.height = appHeight;
            viewLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            // Other streams use a fixed 16:9 box, so 756 px wide gives 756 * 9 / 16 = 425 px high
            // after integer division.
            appHeight = appWidth * 9 / 16;
            viewLayoutParams.width = appWidth;
            viewLayoutParams.height = appHeight;
        }
        surfaceView.setLayoutParams(viewLayoutParams);
        // The window is 28 dp larger than the video on each axis.
        layoutParams.width = appWidth + DisplayUtils.dpToPx(this, 28.0f);
        layoutParams.height = appHeight + DisplayUtils.dpToPx(this, 28.0f);
        // With START and TOP gravity, these offsets put the window flush with the bottom-right
        // corner; a screen width of 1080 and a window width of 830 give x = 250.
        layoutParams.x = screenWidth - layoutParams.width;
        layoutParams.y = screenHeight - layoutParams.height;
    }

    public long lastActionTime = 0;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Without an intent there is no camera to show, so the call returns before changing any
        // state.
        if (intent == null) return super.onStartCommand(intent, flags, startId);

        returnToDetail = false;

        fenrofenApplication.previewActive = true;

        // Every later step uses this camera, so a repeated start switches the preview to the newly
        // sent camera.
        cameraInfo = (CameraInfo) intent.getExtras().getSerializable("cameraInfo");

        // 控制
        // A controller from an earlier start is disconnected first. Its stopConnect takes no
        // callback, because the disconnect callback of onDestroy would release the new controller.
        if (deviceController != null) {
            deviceController.stopConnect(null);
        }
        // Each start command builds a fresh controller bound to the camera just read.
        deviceController = new FenrofenDeviceController(cameraInfo);

        fenrofenApplication.currentFloatCamera = cameraInfo;

        // Sound is stored per camera serial and defaults to off when nothing is saved.
        soundEnabled = mSharedPreferences.getBoolean(cameraInfo.getSnNum(), false);

        // 读取保存的倍率
        scaleIndex = SettingsStore.getCacheInstance().preferences.getInt("window_scale", 0);
        if (!soundEnabled) {
            iv_voice.setImageResource(R.drawable.ic_voice_open_n);
        } else {
            iv_voice.setImageResource(R.drawable.ic_voice_close_n);
        }

        // Setting the listener again on every start replaces the one from the previous start.
        iv_voice.setOnClickListener(new PreviewClickListener(this, 3));

        // Without overlay permission, the camera and controller are still replaced, but no view is
        // added and no connection starts.
        if (Settings.canDrawOverlays(this)) {
            //播放器
            if (surfaceView != null) {
                // The previous player is removed before the new one is added, so the layout holds
                // one player at a time.
                layout.removeView(surfaceView);
            }
            surfaceView = new PPSGLSurfaceView(PreviewService.this, ScreenSize.intSettingA, ScreenSize.intSettingB);

            //将播放器加入到布局中
            layout.addView(surfaceView);

            // updateLayout sizes the window from the new view; the view's own size is then reset
            // to MATCH_PARENT, so only the window size from updateLayout stays in effect.
            updateLayout();

            LinearLayout.LayoutParams viewLayoutParams = (LinearLayout.LayoutParams) surfaceView.getLayoutParams();
            viewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            viewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            surfaceView.setLayoutParams(viewLayoutParams);
            //设置鱼眼
            if (cameraInfo != null && !TextUtils.isEmpty(cameraInfo.getFey())) {
                surfaceView.setFishEye(CameraInfoUtils.parseFishEyeParams(cameraInfo));
            }

            // Each start replaces the touch listener with one bound to the current state.
            rootView.setOnTouchListener(new PreviewTouchListener(this));

            // An attached rootView is left in place on a repeated start, and the new layoutParams
            // reach it only through a later updateViewLayout such as the one in switchScale.
            if (rootView.getParent() == null) {
                try {
                    windowManager.addView(rootView, layoutParams);
                } catch (Exception ex) {
                    // If adding the overlay fails, the service stops itself and returns before the
                    // controller is prepared or connected.
                    FileLogger.logWarn("PreviewService", "addView exception:" + ex.getMessage());
                    stopSelf();
                    return super.onStartCommand(intent, flags, startId);
                }
                viewAdded = true;
            }

                // The controller is prepared first, then given audio settings and talk state, and
                // only then connected.
                deviceController.prepare();

                // When DeviceManager has no user info, no audio server info is set at all.
                UserInfo userInfo = DeviceManager.getInstance().getUserInfo();
                if (userInfo != null) {
                    String audioServerAddr = userInfo.getAudioServer();
                    // An empty audio server address from the user falls back to a fixed default.
                    if (TextUtils.isEmpty(audioServerAddr)) {
                        audioServerAddr = "https://audio.vendor.example";
                    }
                    // Type and version id are sent only when both are present; otherwise both are
                    // sent as the literal "unkown".
                    if (!TextUtils.isEmpty(cameraInfo.getTp()) && !TextUtils.isEmpty(cameraInfo.getDeviceVersionID())) {
                        deviceController.setAudioServerInfo(audioServerAddr,
                                String.valueOf(userInfo.getUserID()),
                                cameraInfo.getTp(),
                                cameraInfo.getDeviceVersionID());
                    } else {
                        deviceController.setAudioServerInfo(audioServerAddr,
                                String.valueOf(userInfo.getUserID()),
                                "unkown",
                                "unkown");
                    }
                }
                deviceController.setTalkState(0);

                startDeviceControl();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    public final PlaybackCallback handler = new PlaybackCallback(this, 11);


    public int reconnectCount = 0;

    public void startDeviceControl() {
        SettingsHelper.appendAndLog(new StringBuilder("deviceController-开始打洞"), deviceController, "PreviewService");
        // Logs the start of the connection, then passes an EnableCallback bound to this service to
        // runWhenReady.
        deviceController.runWhenReady(new EnableCallback(this, 6));
    }

    public final UiActionRunnable hideRunnable = new UiActionRunnable(this, 28);

    @Override
    public void onDestroy() {
        super.onDestroy();
        FileLogger.logWarn("PreviewService", "deviceController--悬浮窗onDestroy");
        // instance and destroyed change first, so other code stops treating this service as live
        // during teardown.
        instance = null;
        destroyed = true;
        // Pending hideRunnable posts are dropped so they cannot run against a destroyed service.
        handler.removeCallbacks(hideRunnable);

        fenrofenApplication.previewActive = false;
        reconnectCount = 0;

        // removeView runs under this object's lock and only while viewAdded is set, so the view is
        // removed at most once.
        synchronized (this) {
            if (viewAdded) {
                windowManager.removeView(rootView);
                viewAdded = false;
            }

        }

        SettingsHelper.appendAndLog(new StringBuilder("deviceController-开始关洞"), this.deviceController, "PreviewService");
        if (deviceController != null) {
            // Only the current controller is disconnected here, and its callback is bound to this
            // service.
            deviceController.disconnect(new CallbackDispatcher2(this, 13));
        }
        if (returnToDetail) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", cameraInfo);
            bundle.putInt("type", 0);

            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a service
            // rather than an activity; the bundle carries the camera and type 0.
            CommonUtils3.navigateWithFlagsAndBundle(Intent.FLAG_ACTIVITY_NEW_TASK, "/app/device/single/video/activity", bundle);
        }

    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // 当用户从最近任务中划掉应用时，停止服务
        stopSelf();
    }
}
