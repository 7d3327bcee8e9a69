/*
 * Shows how to install a camera. onCreate takes its bundle from the saved state or the intent,
 * loads the camera info into the presenter and calls runAfterLoad. runAfterLoad fills the tip
 * texts, sizes the video box and asks the server for the install guide for this device type.
 * playInstallVideo shows the video area and starts VideoFrameTask on a new thread. That task posts
 * a RoundedFrameTask to handler68, which sets the preview image. The back and complete buttons
 * share one exit path.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.AddDeviceSetRoomActivity;
import com.elvifen.module_add_device.view.chime.ChimeClickHandler;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;

import com.fenrofen.sdk.http.RequestParams;

import app.util.ConfigUtils;
import app.util.CommonUtils3;

import app.callback11.UserRequestManager;
import app.callback11.RequestResponseHandler;
import app.callback11.AppConfig2;
import app.callback11.DeviceManager;

import app.fenrofen.http.StringResponseHandler;

import http.HttpRequest;
import http.HttpRequestBase;

import app.device.SdkUtils;

import app.player.ClientSettings;
import app.player.RequestCallback;

import app.text2.MiscUtils;

/**
 * 安装说明
 */
public class SetupHintActivity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;


    @BindView(R.id.tv_desc_1)
    TextView tvDesc1;
    @BindView(R.id.tv_desc_2)
    TextView tvDesc2;

    @BindView(R.id.tv_desc_3)
    TextView tvDesc3;
    @BindView(R.id.tv_desc_4)
    TextView tvDesc4;

    //视频
    @BindView(R.id.layout_install_guide_video)
    FrameLayout layoutInstallGuideVideo;
    @BindView(R.id.layout_video_content)
    FrameLayout layoutVideoContent;
    @BindView(R.id.iv_share_video_guide)
    ImageView ivShareVideoGuide;

    /**
     * Written by playInstallVideo before the worker thread starts, then read by VideoFrameTask on
     * that thread.
     */
    public String videoUrl;

    /**
     * Created with the activity, so posted tasks run on the thread that built it. onDestroy
     * removes pending posts so a late frame is not set on a destroyed screen.
     */
    public final Handler handler68 = new Handler();

    /**
     * Holds the camera info and the isSetRoom flag. The whole bundle is forwarded to the room
     * screen.
     */
    public Bundle extras;
    public ClientSettings presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_hint);
        ConfigUtils.setDefaultStatusBar(this);
        presenter = new ClientSettings(this);

        // After a restart the saved state is used when it carries the camera info; otherwise the
        // intent extras take its place.
        if(savedInstanceState == null){
            savedInstanceState = this.getIntent().getExtras();
        }

        // A bundle without "cameraInfo" is replaced by the intent extras again.
        if(savedInstanceState != null && savedInstanceState.containsKey("cameraInfo")){
            this.extras = savedInstanceState;
        }else{
            this.extras = this.getIntent().getExtras();
        }

        presenter.activity = this;
        presenter.cameraInfo = (CameraInfo) extras.getSerializable("cameraInfo");
        // Without camera info the screen closes before any view is filled. The finish goes through
        // the presenter's secondHolder, cast to this activity.
        if (presenter.cameraInfo == null) {
            ((SetupHintActivity) presenter.secondHolder).finish();
            return;
        }
        runAfterLoad();
    }

    @OnClick(value={R.id.iv_back, R.id.complete})
    public void onClickView(View view){
        switch(view.getId()){
            case R.id.complete:
            case R.id.iv_back: {
                String setRoomFlag = this.extras.getString("isSetRoom", "");
                // A missing flag defaults to "", so no routing happens and the screen just
                // finishes.
                if (setRoomFlag.equals("isSetRoom")) {
                    boolean regionGroupB = ConfigUtils.isRegionGroupB();
                    if (regionGroupB) {
                        CommonUtils3.navigate("/app/main/activity");
                    } else {
                        Intent intent = new Intent(this, AddDeviceSetRoomActivity.class);
                        intent.putExtras(this.extras);
                        this.startActivity(intent);
                    }
                }
                this.finish();
                break;
            }
        }
    }

    /**
     * 视频播放
     */
    public final void playInstallVideo(String videoUrl1) {
        layoutInstallGuideVideo.setVisibility(View.VISIBLE);
        // The URL must be stored before the thread starts, because VideoFrameTask reads it from
        // the field. A tap on the content area hands the same URL to ChimeClickHandler with code
        // 9.
        videoUrl = videoUrl1;
        new Thread(new VideoFrameTask(this)).start();
        findViewById(R.id.layout_video_content).setOnClickListener(new ChimeClickHandler(9 ,this, videoUrl1));
    }

    /**
     * 隐藏播放
     */
    public final void hideInstallVideo() {
        layoutInstallGuideVideo.setVisibility(View.GONE);
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        // Returns the video player's own back-press result.
        return Jzvd.backPress();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler68 != null) {
            handler68.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Releases all player instances when the screen leaves the foreground, so playback does
        // not continue behind it.
        Jzvd.releaseAllVideos();
    }

    @Override
    public final void runAfterLoad(){
        // Device type 4 gets the doorbell tips and hides the fourth line; every other type gets
        // all four device tips.
        setTitle2(this.getString(R.string.device_setting_how_install_camera));

        CameraInfo ci = (CameraInfo) presenter.cameraInfo;
        if(ci.getDevTypeID() == 4){ //门铃去除第四个动图
            tvDesc1.setText(getString(R.string.doorbell_setting_install_tips1));
            tvDesc2.setText(getString(R.string.doorbell_setting_install_tips2));
            tvDesc3.setText(getString(R.string.doorbell_setting_install_tips3));
            tvDesc4.setVisibility(View.GONE);
        }else {
            tvDesc1.setText(getString(R.string.device_setting_install_tips1));
            tvDesc2.setText(getString(R.string.device_setting_install_tips2));
            tvDesc3.setText(getString(R.string.device_setting_install_tips3));
            tvDesc4.setText(getString(R.string.device_setting_install_tips4));

        }
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        // Integer math: a 1080 px wide screen gives w = 720 and h = 720 * 9 / 16 = 405, a 16:9 box
        // two thirds of the screen wide.
        final int w = dm.widthPixels * 2 / 3,
                h = w * 9 / 16;
        layoutVideoContent.getLayoutParams().width = w;
        layoutVideoContent.getLayoutParams().height = h;
        if (ci == null) {
            return;
        }
        // request the install guide video for this device type
        DeviceManager deviceManager = DeviceManager.getInstance();
        String tp = ci.getTp();
        RequestCallback callback = new RequestCallback(presenter, 0);
        UserRequestManager.getInstance();
        // The request carries only the device's tp value.
        RequestParams params = new RequestParams(5);
        params.put("tp", tp);
        StringBuilder builder = new StringBuilder();
        // The URL is built from AppConfig2.userId and the guide path via MiscUtils.appendTwo, and
        // the same path is used to build the headers.
        String url = MiscUtils.appendTwo(AppConfig2.userId, "/v1/app/install/guide/get", builder);
        HttpRequestBase request = new HttpRequest(url);
        request.setHeaders(SdkUtils.buildHeaders("/v1/app/install/guide/get"));
        request.tag = deviceManager;
        request.setParams(params.build());
        // The string response passes through RequestResponseHandler (code 25) into a
        // RequestCallback bound to the presenter.
        request.execute(new StringResponseHandler(new RequestResponseHandler(callback, 25)));
    }
}
