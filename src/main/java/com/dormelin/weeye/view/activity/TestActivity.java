/*
 * Runs device test actions from buttons on one screen, along two separate paths. On the PRTP path,
 * test4prtpScan puts one JSON entry in prtpDeviceList, test4prtpInit connects with it and
 * test4prtpLogin logs in. After that, live view, playback, recording pages, downloads and upgrades
 * all go through the prtpCameraPlayer pulled by reflection from prtpDeviceController. The other
 * path finds a CameraInfo by serial in SdkCacheUtil and keeps a FenrofenDeviceController for SD
 * record download, delete and progress queries. Both paths share the ll_video container and
 * videoSurfaceView, and onDestroy shuts down each path and the network configurator.
 */
package com.dormelin.weeye.view.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.fresco.MyFresco;
import app.guide.CalendarDataSource;
import com.dormelin.weeye.view.activity.debug.TestBleActivity;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.base.view.recyclerview.loadmore.SimpleLoadMoreView;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.PrtpDeviceController;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IProgressCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenDeviceSdRecordDownloadListener;
import com.fenrofen.sdk.listener.FenrofenDeviceVideoStopListener;
import com.fenrofen.cloudconfig.GsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkCacheUtil;
import com.dormelin.listener.FirmwareUpgradeListener;
import com.dormelin.ppsplayer.AudioTrackPlayer;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PPSMediaCodec;
import com.dormelin.ppsplayer.PrtpCameraPlayer;
import com.dormelin.ppsplayer.PrtpDownloadCallback;
import com.dormelin.utils.DeviceNetConfigNet;
import com.dormelin.utils.FenrofenFFmpeg;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.user.ScreenShotsHuntActivity;
import com.dormelin.weeye.view.adapter.SdShotsAdapter;
import com.dormelin.weeye.view.adapter.ScreenShotsAdapter;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Debug screen that wires buttons to device operations over two stacks: the PRTP player taken from
 * prtpDeviceController and a FenrofenDeviceController found by serial number. Most PRTP actions
 * return early with a toast unless the player reports a connection.
 */
public class TestActivity extends BaseActivity implements CalendarDataSource, ScreenShotsAdapter.SelectStatusListener {
    /** Log tag of this test screen's PRTP and player callbacks. */
    private static final String TAG = "TestActivity";

    /**
     * Shared by PRTP live view, PRTP playback and test3preview. Each of them builds a new surface
     * only when ll_video is empty or this is null, and otherwise reuses it; test2 always builds a
     * fresh one.
     */
    private PPSGLSurfaceView videoSurfaceView;

    /**
     * Built with the activity, so initView can read its private player field. The recording list
     * adapter also gets this instance to build row thumbnail contexts.
     */
    private PrtpDeviceController prtpDeviceController = new PrtpDeviceController();
    /**
     * Set only in initView by reflection. Every PRTP action calls isConnected on it directly, so
     * it has to be set before any button fires.
     */
    private PrtpCameraPlayer prtpCameraPlayer;

    /**
     * Taken from FenrofenUser in test2 and then driven by preview once that reconnect succeeds.
     */
    private FenrofenDeviceController deviceController;
    /**
     * Built by test3connect for the chosen serial and null until then. Every test3 action except
     * test3connect checks for null first and then checks isConnected.
     */
    private FenrofenDeviceController fenrofenDeviceController;
    /**
     * Created on the first upgrade request and reused by later ones. test4prtpStopUpgrade
     * unregisters it from the player but keeps the instance.
     */
    private FirmwareUpgradeListener firmwareUpgradeListener;
    private RecyclerView recyclerView;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        initView();

        // Publishes this instance through the static field that logText and some toasts read;
        // onDestroy clears it again.
        activity = this;
    }

    @Override
    public void initView() {
        // Plays a fixed local audio file through a new MediaPlayer on each press.
        findViewById(R.id.btn_test1).setOnClickListener((v) -> test1());
        EditText edit_start = findViewById(R.id.edit_start);
        EditText edit_end = findViewById(R.id.edit_end);
        EditText edit_device = findViewById(R.id.edit_device);

        // A click downloads SD records between the start and end boxes. A long press connects to
        // the serial in edit_device, which has to happen first or the download only shows a toast.
        findViewById(R.id.btn_test3).setOnClickListener((v) -> test3download(edit_start.getText().toString().trim(), edit_end.getText().toString().trim()));
        findViewById(R.id.btn_test3).setOnLongClickListener((v) -> {
            test3connect(edit_device.getText().toString().trim());
            return true;
        });
        findViewById(R.id.btn_test3_1).setOnClickListener((v) -> {
        });
        findViewById(R.id.btn_test3_2).setOnClickListener((v) -> {
            test3downloadStop();
        });
        // Delete takes the same start and end boxes as download, so one pair of values covers both
        // actions.
        findViewById(R.id.btn_test3_3).setOnClickListener((v) -> test3Delete(edit_start.getText().toString().trim(), edit_end.getText().toString().trim()));
        findViewById(R.id.btn_test3_4).setOnClickListener((v) -> test3getDownloadProgress());

        // the controller keeps its player private, so fetch it by reflection
        try {
            Field field = prtpDeviceController.getClass().getDeclaredField("cameraPlayer");
            // Needed because the field is private; without it, field.get throws
            // IllegalAccessException.
            field.setAccessible(true);
            prtpCameraPlayer = (PrtpCameraPlayer) field.get(prtpDeviceController);
        } catch (NoSuchFieldException e) {
            // A missing field or refused access leaves onCreate as an unchecked exception, so the
            // screen never opens without a player.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

        // Each PRTP button runs an action on click and its opposite on long press. Returning true
        // from a long-press listener consumes the gesture, so the click action does not also run.
        findViewById(R.id.btn_test4_1).setOnClickListener((v) -> test4prtpScan());
        findViewById(R.id.btn_test4_1).setOnLongClickListener((v) -> {
            test4prtpStopScan();
            return true;
        });
        findViewById(R.id.btn_test4_2).setOnClickListener((v) -> test4prtpLogin());
        findViewById(R.id.btn_test4_2).setOnLongClickListener((v) -> {
            test4prtpLogout();
            return true;
        });
        findViewById(R.id.btn_test4_3).setOnClickListener((v) -> test4prtpLive());
        findViewById(R.id.btn_test4_3).setOnLongClickListener((v) -> {
            test4prtpStopLive();
            return true;
        });

        findViewById(R.id.btn_test4_4).setOnClickListener((v) -> test4prtpRequest());

        findViewById(R.id.btn_test4_5).setOnClickListener((v) -> test4prtpInit());
        findViewById(R.id.btn_test4_5).setOnLongClickListener((v) -> {
            test4prtpDeinit();
            return true;
        });

        findViewById(R.id.btn_test4_6).setOnClickListener((v) -> test4prtpBind());
        findViewById(R.id.btn_test4_6).setOnLongClickListener((v) -> {
            test4prtpUnbind();
            return true;
        });

        findViewById(R.id.btn_test4_7).setOnClickListener((v) -> test4prtpUpgrade());
        findViewById(R.id.btn_test4_7).setOnLongClickListener((v) -> {
            test4prtpStopUpgrade();
            return true;
        });

        // Opens the BLE test screen with an empty intent.
        findViewById(R.id.btn_test5).setOnClickListener((v) -> {
            startActivity(new Intent(TestActivity.this, TestBleActivity.class));
        });

        findViewById(R.id.btn_test6).setOnClickListener((v) -> test6ffplayer());
        findViewById(R.id.btn_test7).setOnClickListener((v) -> test7ffmpeg());


        // A click starts the network configurator and a long press stops and clears it.
        // test8commonRequest needs one running.
        findViewById(R.id.btn_test8).setOnClickListener((v) -> test8startDeviceConfig());
        findViewById(R.id.btn_test8).setOnLongClickListener((v) -> {
            test8stopDeviceConfig();
            return true;
        });
        // Both buttons send the same request, built from the cmd box and a fixed payload.
        findViewById(R.id.btn_test8_1).setOnClickListener((v) -> test8commonRequest());
        findViewById(R.id.btn_test8_2).setOnClickListener((v) -> test8commonRequest());

        // Sends a LAN device request to the IPv4 address typed in the config body box, or to a
        // fixed address when the text is not one.
        findViewById(R.id.btn_test9).setOnClickListener((v) -> test9deviceAddHttp());

        ((EditText) findViewById(R.id.edit_device)).setText("065361631");
        ((EditText) findViewById(R.id.edit_start)).setText("20221229140157");
        ((EditText) findViewById(R.id.edit_end)).setText("20221229140657");

        // A second controller instance, separate from the prtpDeviceController field whose
        // reflected player the PRTP buttons use.
        PrtpDeviceController prtpdevicecontroller = new PrtpDeviceController();
        findViewById(R.id.bt_get_device_cap).setOnClickListener((v) -> {
            FenrofenUser.getInstance().setPrtpDeviceController(prtpdevicecontroller);
            // The controller is registered at once; ScreenShotsHuntActivity opens two seconds
            // later through the base class handler.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startPage(ScreenShotsHuntActivity.class, new Bundle());
                }
            }, 2000);

        });

        EditText et_get_de_list = findViewById(R.id.et_get_de_list);
        findViewById(R.id.bt_get_device_param).setOnClickListener((v) -> getDeviceParam(et_get_de_list.getText().toString().trim()));

        EditText et_set_dev_param_key_ = findViewById(R.id.et_set_dev_param_key_);
        EditText et_set_dev_param_value_ = findViewById(R.id.et_set_dev_param_value_);
        findViewById(R.id.bt_set_device_param_).setOnClickListener((v) -> {
            if (et_set_dev_param_value_.getText().toString().equals("")) return;
            // Non-numeric text is reported with a toast; only the empty string is filtered first.
            int value;
            try {
                value = Integer.parseInt(et_set_dev_param_value_.getText().toString().trim());
            } catch (NumberFormatException e) {
                showToast("输入信息有误");
                return;
            }
            // The key is passed as trimmed text. setDeviceParam still rejects an empty key or a
            // value of zero or less, such as -3.
            setDeviceParam(et_set_dev_param_key_.getText().toString().trim(), value);
        });

        // Sets up the recording list. Its refresh and load-more gestures page through device
        // recordings with test4prtpGetLastVideo.
        initPrtpPlaybackList();
    }


    /**
     * Each item is a fixed URL prefix, a record name, a dash and a sequence number, as built in
     * test4prtpGetLastVideo. Item clicks strip the prefix and suffix to get the name back.
     */
    private MyPrtpPlaybackListAdapter myPrtpPlaybackListAdapter;
    /**
     * Swipe container whose spinner test4prtpGetLastVideo shows before each request and hides in
     * both callbacks.
     */
    private SwipeRefreshLayout layout;

    private void initPrtpPlaybackList() {
        RecyclerView recyclerView = findViewById(R.id.prtp_playback_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myPrtpPlaybackListAdapter = new MyPrtpPlaybackListAdapter(R.layout.test_item_prtp_list);
        // Must be set before rows bind, because convert builds each thumbnail context from this
        // controller.
        myPrtpPlaybackListAdapter.controller = prtpDeviceController;
        myPrtpPlaybackListAdapter.bindToRecyclerView(recyclerView);

        layout = findViewById(R.id.swipe_refresh_layout);

        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh restarts paging at offset 0 and replaces the list only when the
                // reply arrives.
                test4prtpGetLastVideo(true);
            }
        });

        myPrtpPlaybackListAdapter.setLoadMoreView(new SimpleLoadMoreView());
        myPrtpPlaybackListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reaching the end of the list asks for the page after the current offset.
                test4prtpGetLastVideo(false);
            }
        }, recyclerView);
        myPrtpPlaybackListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item text after the fixed prefix is cut at its first dash, e.g.
                // rec_01.mp4-57 gives rec_01.mp4. A record name that itself holds a dash is cut at
                // that dash too.
                String s = myPrtpPlaybackListAdapter.getItem(position).substring("https://prtp/".length()).split("-")[0];
                test4prtpPlayback(s);
            }
        });
        myPrtpPlaybackListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press gets the name the same way but downloads that record instead of
                // playing it.
                String s = myPrtpPlaybackListAdapter.getItem(position).substring("https://prtp/".length()).split("-")[0];
                test4prtpDownload(s);
                return true;
            }
        });
    }

    /**
     * Writes one integer parameter, chosen by key_num, to the connected PRTP device. The outcome
     * only shows up as a toast and a log line.
     */
    private void setDeviceParam(String key_num, int value) {



        // The same guard as the other PRTP actions: nothing is sent until the player reports a
        // connection.
        if (!prtpCameraPlayer.isConnected()) {
            showToast("清先登录一个设备");
            return;
        }

        // Rejects a null or empty key and any value of zero or below, e.g. 0 or -5, so only
        // positive values reach the device.
        if (key_num == null || value==0 || key_num.isEmpty() || value <=0 ){
            showToast("输入信息有误");
            return;
        }


        // Both callbacks show and log the player's raw reply string without parsing it.
        prtpCameraPlayer.setDeviceParam(key_num,value, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                showToast("setDeviceParam-PPSuccessHandler: " + s);
                Log.e(TAG, "setDeviceParam-PPSuccessHandler: " + s);

            }

            @Override
            public void PPFailureError(String s) {
                showToast("setDeviceParam-PPFailureError: " + s);
                Log.e(TAG, "setDeviceParam-PPFailureError: " + s);

            }
        });

    }


    /**
     * Sends two separate reads: the listed ids through the reflected player, then a getDpImpl call
     * with "0" through the controller stored on FenrofenUser.
     */
    private void getDeviceParam(String key_num) {
        if (!prtpCameraPlayer.isConnected()) {
            showToast("清先登录一个设备");
            return;
        }

        // An empty field is caught before splitting. Splitting an empty string gives one empty
        // entry, which would fail parsing anyway.
        if (key_num == null || key_num.isEmpty() ){
            showToast("json错误");
            return;
        }


        // Input is a comma list of integer ids, e.g. "3,7" gives [3, 7]. A blank or non-numeric
        // entry is reported with a toast before any request is sent.
        String strArr1[] = key_num.split(",");
        List<Integer> IdList = new ArrayList<>();
        IdList.clear();
        if (strArr1.length > 0) {
            for (int k = 0; k < strArr1.length; k++) {
                try {
                    // trim lets spaced input such as "3, 7" parse to 3 and 7.
                    IdList.add(Integer.valueOf(strArr1[k].trim()));
                } catch (NumberFormatException e) {
                    showToast("json错误");
                    // Stopping at the first bad entry means no partial list is sent; "3,x,7" sends
                    // nothing.
                    return;
                }
                Logger.i("PrtpCameraPlayer", "split" + strArr1[k]);
            }
        }
        // Logs the parsed ids as JSON, e.g. [3,7] for "3,7".
        Logger.i("chuandezhi   test", GsonUtil.toJson(IdList));


        prtpCameraPlayer.getDeviceParam(IdList,new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                showToast("getDeviceParam-PPSuccessHandler: " + s);
                Log.e(TAG, "getDeviceParam-PPSuccessHandler: " + s);

            }

            @Override
            public void PPFailureError(String s) {
                showToast("getDeviceParam-PPFailureError: " + s);
                Log.e(TAG, "getDeviceParam-PPFailureError: " + s);

            }
        });



        // This second lookup uses the controller registered on FenrofenUser, which is only set by the
        // bt_get_device_cap button; before that it may be unset.
        PrtpDeviceController prtpdevicecontroller = FenrofenUser.getInstance().getPrtpDeviceController();

        // This request is issued straight after the player request; the code does not wait for
        // that callback.
        prtpdevicecontroller.getDpImpl("0", new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                // A null result is dropped without any toast; only a non-null one is logged as
                // JSON.
                if (deviceParams == null) {
                    return;
                }
                Logger.i("PrtpDeviceController zz", GsonUtil.toJson(deviceParams));
            }

            @Override
            public void onFailed(int i, String s) {
                Logger.i("PrtpDeviceController zz", s + i);
                // The user sees only the message text; the error code is added after it in the
                // log.
                showToast(s);
            }
        });

    }


    /**
     * Asks the connected PRTP device for its capability description and reports the raw reply in a
     * toast and a log line.
     */
    private void getDeviceCap() {
        if (!prtpCameraPlayer.isConnected()) {
            showToast("清先登录一个设备");
            return;
        }
        prtpCameraPlayer.getDeviceCapability(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                showToast("getDeviceCapability-PPSuccessHandler: " + s);
                Log.e(TAG, "getDeviceCapability-PPSuccessHandler: " + s);

            }

            @Override
            public void PPFailureError(String s) {
                showToast("getDeviceCapability-PPFailureError: " + s);
                Log.e(TAG, "getDeviceCapability-PPFailureError: " + s);

            }
        });
    }

    /**
     * Stops the PRTP live stream. The surface stays in ll_video, so the next live view or playback
     * reuses it.
     */
    private void test4prtpStopLive() {
        if (!prtpCameraPlayer.isConnected()) {
            showToast("清先登录一个设备");
            return;
        }

        prtpCameraPlayer.stopPreview(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                showToast("stoplive-PPSuccessHandler: " + s);
                Log.e(TAG, "stoplive-PPSuccessHandler: " + s);

            }

            @Override
            public void PPFailureError(String s) {
                showToast("stoplive-PPFailureError: " + s);
                Log.e(TAG, "stoplive-PPFailureError: " + s);

            }
        });
    }

    /**
     * Starts PRTP live view on the shared surface, adding one to ll_video first when needed.
     */
    private void test4prtpLive() {
        if (!prtpCameraPlayer.isConnected()) {
            showToast("清先登录一个设备");
            return;
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_video);
        if (linearLayout.getChildCount() == 0 || videoSurfaceView == null) {
            // A surface is created when the container is empty or no surface exists yet;
            // otherwise the existing videoSurfaceView is reused.
            videoSurfaceView = new PPSGLSurfaceView(this, 0, 0);
            videoSurfaceView.setImageType(1);
            // Keeps the screen on while this surface is in the layout.
            videoSurfaceView.setKeepScreenOn(true);
            linearLayout.addView(videoSurfaceView);
        }

        prtpCameraPlayer.startPreview(videoSurfaceView,0,new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                showToast("startLive-PPSuccessHandler: " + s);
                Log.e(TAG, "startLive-PPSuccessHandler: " + s);

            }

            @Override
            public void PPFailureError(String s) {
                showToast("startLive-PPFailureError: " + s);
                Log.e(TAG, "startLive-PPFailureError: " + s);

            }
        });
    }

    /**
     * Stops playback started by test4prtpPlayback, behind the same connection guard.
     */
    private void test4prtpStopPlayback() {
        if (!prtpCameraPlayer.isConnected()) {
            showToast("清先登录一个设备");
            return;
        }

        prtpCameraPlayer.stopPlayback(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                showToast("stopPlayback-PPSuccessHandler: " + s);
                Log.e(TAG, "stopPlayback-PPSuccessHandler: " + s);
            }

            @Override
            public void PPFailureError(String s) {
                showToast("stopPlayback-PPFailureError: " + s);
                Log.e(TAG, "stopPlayback-PPFailureError: " + s);
            }
        });
    }

    /**
     * File name of the latest download, set in onStart. Being an activity field, it is overwritten
     * by each new download.
     */
    private String savePath;

    private void test4prtpDownload(String source) {
        if (!prtpCameraPlayer.isConnected()) {
            showToast("清先登录一个设备");
            return;
        }

        // The file name is taken from the text after the last '/' in source. Each chunk is
        // appended with append mode; an old file of the same name is removed when a download
        // starts.
        prtpCameraPlayer.downloadSource(0, source, new PrtpDownloadCallback() {

            // Set in onStart and used by every later callback, so onStart has to run before the
            // first data chunk arrives.
            File file;

            @Override
            public void onStart() {
                // With no slash in source, lastIndexOf gives -1 and substring(0) keeps the whole
                // string, e.g. rec_01.mp4. For a/b.mp4 it gives b.mp4.
                int i1 = source.lastIndexOf('/');

                savePath = source.substring(i1 + 1);


                Log.e(TAG, "toDownloadKey: " + savePath);

                file = new File(getExternalCacheDir(), savePath);
                if (file.exists()) {
                    // Deleting first matters because chunks are appended. A leftover file of the
                    // same name would otherwise keep its old bytes in front of the new ones.
                    file.delete();
                }

                showToast("下载开始 " + file.getAbsolutePath());


            }

            @Override
            public void onDataCallback(int size, byte[] data) {
                // Opens and closes the file for each chunk. try-with-resources closes the stream
                // even when write throws.
                try (FileOutputStream fos = new FileOutputStream(file, true)) {
                    fos.write(data);
                } catch (FileNotFoundException e) {
                    // Write errors leave the callback as unchecked exceptions and do not reach
                    // onFail.
                    throw new RuntimeException(e);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }

                // Each chunk shows its byte count. The big image view is then set again to the
                // path of the partly written file.
                showToast("主线程写文件 下载 " + size);
                ((SimpleDraweeView) findViewById(R.id.big)).setImageURI(file.getAbsolutePath());
            }

            @Override
            public void onSuccess() {
                // Success only reports the saved path; the file stays in the cache dir.
                showToast("下载 ok..." + file.getAbsolutePath());
            }

            @Override
            public void onFail(int error, String errInfo) {
                showToast("下载 失败..." + errInfo);
            }
        });
    }

    /**
     * Plays one named recording from the device on the shared surface. The name comes from a list
     * item click.
     */
    private void test4prtpPlayback(String name) {
        if (!prtpCameraPlayer.isConnected()) {
            showToast("清先登录一个设备");
            return;
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_video);
        if (linearLayout.getChildCount() == 0 || videoSurfaceView == null) {
            // Unlike live view, this surface uses the one-argument constructor and sets no image
            // type.
            videoSurfaceView = new PPSGLSurfaceView(this);
            videoSurfaceView.setKeepScreenOn(true);
            linearLayout.addView(videoSurfaceView);
        }

        prtpCameraPlayer.startPlayback(videoSurfaceView, 1, name, "0", "999999", new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                showToast("startLive-PPSuccessHandler: " + s);
                Log.e(TAG, "startLive-PPSuccessHandler: " + s);

            }

            @Override
            public void PPFailureError(String s) {
                showToast("startLive-PPFailureError: " + s);
                Log.e(TAG, "startLive-PPFailureError: " + s);

            }
        });


    }

    /**
     * Record names already listed, used to skip duplicates across pages. Only a successful refresh
     * clears it.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    int curPrtpVideoStartIndex = -1;
    /**
     * Offset sent as seq. It moves in steps of maxCount, e.g. 0, 50, 100.
     */
    private int prtpStart;
    private int section = 0;
    private Map<String, Integer> sectionMap = new HashMap<>();

    /**
     * Page size sent as nMaxNum, and the threshold that nfiles is compared with to detect the last
     * page.
     */
    private int maxCount = 50;

    /**
     * Refresh resets the offset to 0 and clears the list on success. Load-more advances the offset
     * by maxCount before the request and steps it back if the request fails.
     */
    private void test4prtpGetLastVideo(boolean isRefresh) {
        if (!prtpCameraPlayer.isConnected()) {
            showToast("清先登录一个设备");
            return;
        }


        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        if (isRefresh) {
            prtpStart = 0;
            myPrtpPlaybackListAdapter.resetLoadMore();
            // 当前的seq
        } else {
            // 下一个seq
            prtpStart = prtpStart+ maxCount;
        }
        // Example body for the second load-more after a refresh: seq 100, nMaxNum 50,
        // needThumbnail 0.
        jsonObject.put("seq", prtpStart);
        jsonObject.put("nMaxNum", maxCount);
        jsonObject.put("needThumbnail", 0);

        // The spinner is shown for load-more as well as refresh, and both callbacks turn it off.
        layout.setRefreshing(true);
        prtpCameraPlayer.commonFunction(jsonObject.toString(), 200106, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                showToast("获取缩略图成功!");
                // The reply is read as a JSON object with seq, nfiles, year and a files array
                // whose entries carry record_name.
                JSONObject jsonObject = JSON.parseObject(s);

                // The reply's seq numbers the items, not prtpStart. E.g. seq 50 with three files
                // gives suffixes 50, 51 and 52.
                int seq = jsonObject.getIntValue("seq");
                int nfiles = jsonObject.getIntValue("nfiles");
                int year = jsonObject.getIntValue("year");


                Log.e(TAG, "PPSuccessHandler: " + year);

                List<String> data = myPrtpPlaybackListAdapter.getData();

                // Clearing here keeps the old rows on screen until a refresh succeeds; a failed
                // refresh leaves them as they were.
                if (isRefresh) {
                    data.clear();
                    pathList.clear();
                }

                List<String> list = null;

                JSONArray files = jsonObject.getJSONArray("files");
                // list stays null when files is missing or empty, and then the adapter is not
                // notified.
                if (files != null && files.size() != 0) {
                    list = new ArrayList<>();
                    for (int i = 0; i < files.size(); i++) {
                        com.alibaba.fastjson.JSONObject o = files.getJSONObject(i);
                        String record_name = o.getString("record_name");

                        // A duplicate record name is skipped, but seq still goes up for it, so
                        // later suffixes keep their position in the reply.
                        if (!pathList.contains(record_name)) {
                            pathList.add(record_name);
                            list.add("https://prtp/"+record_name + "-"+seq);
                        }

                        seq++;
                    }
                }

                if (list != null) {
                    data.addAll(list);
                    myPrtpPlaybackListAdapter.notifyDataSetChanged();
                }

                // Fewer files than requested ends paging, e.g. nfiles 12 with maxCount 50. Exactly
                // 50 keeps load-more enabled, so the next request may come back empty.
                if (nfiles < maxCount) {
                    myPrtpPlaybackListAdapter.loadMoreEnd();
                } else {
                    myPrtpPlaybackListAdapter.loadMoreComplete();
                }



                layout.setRefreshing(false);
            }

            @Override
            public void PPFailureError(String s) {
                layout.setRefreshing(false);
                // Only load-more undoes its step, e.g. 100 back to 50, so a retry asks for the
                // same page. A refresh had already set 0.
                if (!isRefresh) {
                    prtpStart = prtpStart - maxCount;
                }
                showToast("退出登录失败");
                Log.e(TAG, "PPFailureError: " + s);
            }
        });


    }

    /**
     * Connects the player with the first discovered device's JSON string, passed unchanged. Both
     * callbacks ignore the outcome.
     */
    private void test4prtpInit() {
        // prtpDeviceList is empty until test4prtpScan or a DeviceListCallback success fills it.
        if (prtpDeviceList.isEmpty()) {
            showToast("请搜到设备在搞");
            return;
        }
        String s = prtpDeviceList.get(0);

        JSONObject jsonObject = JSON.parseObject(s);

        String ip = jsonObject.getString("ip");
        String port = jsonObject.getString("port");

        prtpCameraPlayer.connect(s, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {

            }

            @Override
            public void PPFailureError(String s) {

            }
        });
    }

    /**
     * No connection guard here, so onDestroy can call it in any state. The log line is written
     * right after the request, not when it finishes.
     */
    private void test4prtpDeinit() {
        prtpCameraPlayer.disconnect(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {

            }

            @Override
            public void PPFailureError(String s) {

            }
        });
        Log.e(TAG, "test4prtpDeinit: deinit");
    }

    /**
     * Binds the device to the current user's id as a decimal string, using the token typed in
     * edit_test4_6. An empty token stops before any request.
     */
    private void test4prtpBind() {

        String token = ((EditText) findViewById(R.id.edit_test4_6)).getText().toString().trim();

        if (TextUtils.isEmpty(token)) {
            showToast("需要蓝牙获取token");
            return;
        }

        // getUserInfo is dereferenced directly, so a user must already be logged in on
        // FenrofenUser.
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();

        prtpCameraPlayer.bindDevice(String.valueOf(userInfo.getUserID()),token, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {

            }

            @Override
            public void PPFailureError(String s) {

            }
        });
    }

    /**
     * Unlike bind, an empty token is not rejected and is passed on as is.
     */
    private void test4prtpUnbind() {
        String token = ((EditText) findViewById(R.id.edit_test4_6)).getText().toString().trim();

        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();

        prtpCameraPlayer.unbindDevice(String.valueOf(userInfo.getUserID()),token, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {

            }

            @Override
            public void PPFailureError(String s) {

            }
        });
    }

    /**
     * Also called from onDestroy, where the connection guard makes it do nothing when no device is
     * connected.
     */
    private void test4prtpLogout() {
        if (!prtpCameraPlayer.isConnected()) {
            showToast("清先登录一个设备");
            return;
        }
        prtpCameraPlayer.logout(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                showToast("退出登录成功");
                Log.e(TAG, "PPSuccessHandler: " + s);
            }

            @Override
            public void PPFailureError(String s) {
                showToast("退出登录失败");
                Log.e(TAG, "PPFailureError: " + s);
            }
        });
    }

    /**
     * Package-visible so DeviceListCallback can replace its contents. Only index 0 is ever read.
     */
    List<String> prtpDeviceList = new ArrayList<>();

    /**
     * Logs in as the current user. The ip, port and model read from the first list entry are only
     * used in the toast.
     */
    private void test4prtpLogin() {
        if (prtpDeviceList.isEmpty()) {
            showToast("请搜到设备在搞");
            return;
        }
        JSONObject jsonObject = JSON.parseObject(prtpDeviceList.get(0));

        String ip = jsonObject.getString("ip");
        String port = jsonObject.getString("port");
        String model = jsonObject.getString("model");

        Toast.makeText(this, "连接设备--" + model + "__" + ip + ":" + port, Toast.LENGTH_SHORT).show();


        // The long id becomes its decimal text through string concatenation, e.g. 12345 becomes
        // "12345".
        long thirdKey = FenrofenUser.getInstance().getUserInfo().getUserID();

        prtpCameraPlayer.login("" + thirdKey, "11111111111111111111111111111111", new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                showToast("PPSuccessHandler: " + s);
                Log.e(TAG, "PPSuccessHandler: " + s);
            }

            @Override
            public void PPFailureError(String s) {
                showToast("PPFailureError: " + s);
                Log.e(TAG, "PPFailureError: " + s);
            }
        });


    }

    /**
     * Stops discovery without a connection guard, which lets onDestroy call it in any state.
     */
    private void test4prtpStopScan() {
        prtpCameraPlayer.stopDiscovery(20000, new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                showToast("停止成功+" + s);
                Log.e(TAG, "PPSuccessHandler: 停止成功+" + s);
            }

            @Override
            public void PPFailureError(String s) {
                showToast("停止失败——" + s);
                Log.e(TAG, "PPFailureError: 停止失败——" + s);
            }
        });
    }

    /**
     * Each row shows the item string as text and loads the same string into the thumbnail view
     * through a Fresco context built from the controller.
     */
    private static class MyPrtpPlaybackListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Assigned after construction in initPrtpPlaybackList, before the adapter is bound to its
         * RecyclerView.
         */
        PrtpDeviceController controller;

        public MyPrtpPlaybackListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

            SimpleDraweeView view = helper.getView(R.id.imageView);
            view.setImageURI(item,
                    MyFresco.getFenrofenHuntingThumbnailContext(controller));

            helper.setText(R.id.tv, item);


        }
    }

    /**
     * Does no network lookup. It replaces prtpDeviceList with one fixed JSON device entry and
     * reports it in a toast and a log line, so init and login have an entry to read.
     */
    private void test4prtpScan() {

        Log.e(TAG, "PPSuccessHandler: discovery");
        showToast("添加设备成功__192.168.0.1:10000");
        Log.e(TAG, "添加设备成功__192.168.0.1:10000");
        prtpDeviceList.clear();

        // The entry carries ip, port and model, the keys that test4prtpInit and test4prtpLogin
        // parse.
        prtpDeviceList.add("{\"ip\":\"192.168.0.1\",\"port\":10000,\"model\":\"test\"}");
    }

    /**
     * Needs a connection and a firmware file with a fixed name in the app's video dir. A missing
     * file stops before any listener is registered.
     */
    private void test4prtpUpgrade() {

        if (!prtpCameraPlayer.isConnected()) {
            showToast("清先登录一个设备");
            return;
        }

        String path = FileUtil.getVideoFileDir(this);

        File file = new File(path, "dormelin-T409A-m_neutral_std-1.0.4.20230406-upgrade.bin");
        boolean b = file.exists();

        if (!b) {
            showToast("没有升级文件！");
            return;
        }

        String absolutePath = file.getAbsolutePath();

        // Built once; later upgrades register the same instance again.
        if (firmwareUpgradeListener == null) {
            firmwareUpgradeListener = new FirmwareUpgradeListener() {

                @Override
                public void onFail() {
                    showToast("更新失败！！！");
                    Logger.e("prtpUpgrade", "更新失败");
                }

                @Override
                public void onSuccess() {
                    showToast("更新成功");
                    Logger.e("prtpUpgrade", "更新成功");

                }

                @Override
                public void onStateChanged(int oldState, int newState) {
                    Logger.e("prtpUpgrade", "更新 状态变更 "+newState);
                    showToast("更新 状态变更 "+newState);
                }

                @Override
                public void onTransferProgress(int sentFileSize) {
                    Logger.e("prtpUpgrade", "更新进度 "+sentFileSize);
                    showToast("更新进度 "+sentFileSize);
                }
            };
        }

        // Registered before startUpgrade so the listener is in place when the upgrade starts
        // reporting state and progress.
        prtpCameraPlayer.registerUpgradeListener(firmwareUpgradeListener);


        // Passes the file's name and absolute path. Outcome, state changes and sent size come back
        // through the registered listener.
        prtpCameraPlayer.startUpgrade(file.getName(), absolutePath);

    }

    /**
     * Unregisters the listener before asking the device to stop, so only the CameraPlayerListener
     * below reports the stop's result.
     */
    private void test4prtpStopUpgrade() {
        if (!prtpCameraPlayer.isConnected()) {
            showToast("清先登录一个设备");
            return;
        }
        prtpCameraPlayer.unregisterUpgradeListener();
        prtpCameraPlayer.stopUpgrade(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String s) {
                showToast("停止更新 成功");
                Logger.e("prtpUpgrade", "停止更新 成功");
            }

            @Override
            public void PPFailureError(String s) {
                showToast("停止更新 失败!!");
                Logger.e("prtpUpgrade", "停止更新 失败!!");
            }
        });
    }

    private void test1() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        // Release on completion frees the player without the activity keeping any reference to it.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        try {
            mediaPlayer.setDataSource("/storage/emulated/0/Download/shape_rectangle_stroke_bottom.mp3");
            mediaPlayer.prepare();

        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
    }

    /**
     * Builds a surface at the Constant size, reconnects FenrofenUser's stored controller with its
     * stored CameraInfo, and runs preview when the connect succeeds.
     */
    private void test2() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_video);
        videoSurfaceView = new PPSGLSurfaceView(this, Constant.width, Constant.height);
        videoSurfaceView.setKeepScreenOn(true);
        linearLayout.addView(videoSurfaceView);

        CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        deviceController = FenrofenUser.getInstance().getController();
        //重新连接
        deviceController.setCameraInfo(cameraInfo);
        deviceController.startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
                preview();
                // Stores the same info and controller back on FenrofenUser once the connect has
                // succeeded.
                FenrofenUser.getInstance().setCameraInfo(cameraInfo);
                FenrofenUser.getInstance().setController(deviceController);
                FenrofenUser.getInstance().getCameraInfo();
                FenrofenUser.getInstance().getController();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Queries SD record delete progress behind the same null and connection checks as the other
     * test3 actions.
     */
    private void test3getDeleteProgress() {
        if (fenrofenDeviceController == null) {
            Toast.makeText(this, "测试设备未连接/先长按连接", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!fenrofenDeviceController.isConnected()) {
            Toast.makeText(this, "测试设备未连接成功，请等待", Toast.LENGTH_SHORT).show();
            return;
        }

        TextView tv_test3 = findViewById(R.id.tv_test3);
        tv_test3.setText("删除进度-还为做-获取中:");
        // The query runs through FenrofenUser, so the test controller is set there first.
        FenrofenUser.getInstance().setController(fenrofenDeviceController);
        FenrofenUser.getInstance().getSdRecordDeleteState(new IProgressCallback() {
            @Override
            public void onSuccess(int percent) {
                // The percent value appears in brackets in tv_test3 and as a toast; a failure puts
                // the error text in the same brackets.
                tv_test3.setText("删除进度-还为做-获取中:[" + percent + "]");

                Toast.makeText(TestActivity.this, percent + "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(int errCode, String errorMsg) {
                tv_test3.setText("删除进度-还为做-获取中:[" + errorMsg + "]");
            }
        });
    }

    /**
     * Deletes SD records between start and end, passing the trimmed edit box text unchanged. The
     * result only shows as a long toast.
     */
    private void test3Delete(String start, String end) {
        if (fenrofenDeviceController == null) {
            Toast.makeText(this, "测试设备未连接/先长按连接", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!fenrofenDeviceController.isConnected()) {
            Toast.makeText(this, "测试设备未连接成功，请等待", Toast.LENGTH_SHORT).show();
            return;
        }
        TextView tv_test3 = findViewById(R.id.tv_test3);
        tv_test3.setText("删除录像");
        fenrofenDeviceController.deleteSdRecord(0, start, end, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
                Toast.makeText(TestActivity.this, "成功 " + msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailed(String msg) {
                Toast.makeText(TestActivity.this, "失败 " + msg, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Queries SD record download progress the same way the delete progress query does.
     */
    private void test3getDownloadProgress() {
        if (fenrofenDeviceController == null) {
            Toast.makeText(this, "测试设备未连接/先长按连接", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!fenrofenDeviceController.isConnected()) {
            Toast.makeText(this, "测试设备未连接成功，请等待", Toast.LENGTH_SHORT).show();
            return;
        }

        TextView tv_test3 = findViewById(R.id.tv_test3);
        tv_test3.setText("下载进度-还为做-获取中:");
        // Same hand-off of the test controller to FenrofenUser as in the delete progress query.
        FenrofenUser.getInstance().setController(fenrofenDeviceController);
        FenrofenUser.getInstance().getSdRecordDownloadProgress(new IProgressCallback() {
            @Override
            public void onSuccess(int percent) {
                tv_test3.setText("下载进度-还为做-获取中:[" + percent + "]");

                Toast.makeText(TestActivity.this, percent + "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(int errCode, String errorMsg) {
                tv_test3.setText("下载进度-还为做-获取中:[" + errorMsg + "]");
            }
        });
    }

    /**
     * Starts an SD record download for the time range into a fixed file path.
     */
    private void test3download(String start, String end) {
        if (fenrofenDeviceController == null) {
            Toast.makeText(this, "测试设备未连接/先长按连接", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!fenrofenDeviceController.isConnected()) {
            Toast.makeText(this, "测试设备未连接成功，请等待", Toast.LENGTH_SHORT).show();
            return;
        }

        TextView tv_test3 = findViewById(R.id.tv_test3);
        tv_test3.setText("获取iot回调的下载进度-还为做-start:" + start + "___end:" + end);
        fenrofenDeviceController.startDownloadSdRecord(0, start, end, "/sdcard/Android/data/com.velrizo.smarteye/1.mrav1", new FenrofenDeviceSdRecordDownloadListener() {
            @Override
            public void onSuccess(int startTimestamp) {
                // Success only means the command was accepted. The toast shows the int the
                // listener receives.
                Toast.makeText(TestActivity.this, "下载指令成功 " + startTimestamp, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailed(int state, String msg) {
                Toast.makeText(TestActivity.this, "下载指令失败 " + state, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Stops the download with both numeric arguments 0, the same call onDestroy makes before
     * disconnecting.
     */
    private void test3downloadStop() {
        if (fenrofenDeviceController == null) {
            Toast.makeText(this, "测试设备未连接/先长按连接", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!fenrofenDeviceController.isConnected()) {
            Toast.makeText(this, "测试设备未连接成功，请等待", Toast.LENGTH_SHORT).show();
            return;
        }

        TextView tv_test3 = findViewById(R.id.tv_test3);
        tv_test3.setText("获取iot回调的下载进度-华为做");
        fenrofenDeviceController.stopDownloadSdRecord(0, 0, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
                Toast.makeText(TestActivity.this, "成功 " + msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailed(String msg) {
                Toast.makeText(TestActivity.this, "失败 " + msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Starts live view over the Fenrofen controller on the shared surface, using the camera's
     * default stream id.
     */
    private void test3preview() {
        if (fenrofenDeviceController == null) {
            Toast.makeText(this, "测试设备未连接/先长按连接", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!fenrofenDeviceController.isConnected()) {
            Toast.makeText(this, "测试设备未连接成功，请等待", Toast.LENGTH_SHORT).show();
            return;
        }

        LinearLayout linearLayout = findViewById(R.id.ll_video);
        if (linearLayout.getChildCount() == 0 || videoSurfaceView == null) {
            videoSurfaceView = new PPSGLSurfaceView(this);
            videoSurfaceView.setKeepScreenOn(true);
            linearLayout.addView(videoSurfaceView);
        }

        // The default stream id comes back as text and is parsed. A non-numeric id throws
        // NumberFormatException here.
        int streamID = Integer.parseInt(CommonUtils.getDefaultStreamId(fenrofenDeviceController.getCameraInfo()));
        fenrofenDeviceController.startPreview(videoSurfaceView, streamID, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
                Toast.makeText(TestActivity.this, "预览成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(String msg) {
                Toast.makeText(TestActivity.this, "预览失败+/// " + msg, Toast.LENGTH_SHORT).show();
            }
        }, new FenrofenDeviceVideoStopListener() {
            @Override
            public void onVideoClosed(int reason) {
                // Called when the device closes the stream; the int reason is not shown.
                Toast.makeText(TestActivity.this, "设备断开", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Finds the cached CameraInfo whose device name equals sn. The first match wins, and no match
     * stops with a toast.
     */
    private void test3connect(String sn) {
        Toast.makeText(this, "开始连接" + sn, Toast.LENGTH_SHORT).show();

        List<CameraInfo> myDevices = SdkCacheUtil.getInstance().getMyDevices();
        CameraInfo cameraInfo = null;
        for (CameraInfo cameraInfoTemp : myDevices) {
            if (TextUtils.equals(sn, cameraInfoTemp.getDeviceName())) {
                cameraInfo = cameraInfoTemp;
                break;
            }
        }
        if (cameraInfo == null) {
            Toast.makeText(this, "test device null", Toast.LENGTH_SHORT).show();
            return;
        }

        // The controller is created again when a long press names a different serial; the old
        // one is disconnected first.
        if (fenrofenDeviceController != null
                && !TextUtils.equals(sn, fenrofenDeviceController.getCameraInfo().getDeviceName())) {
            // Passing null means no listener is told when this disconnect finishes.
            fenrofenDeviceController.stopConnect(null);
            fenrofenDeviceController = null;
        }
        // A controller for the same serial is kept, and startConnect is called on it again.
        if (fenrofenDeviceController == null) {
            fenrofenDeviceController = new FenrofenDeviceController(cameraInfo);
        }
        fenrofenDeviceController.startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
                // Posting to the UI thread lets these callbacks arrive on any thread, since a
                // Toast needs a looper thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TestActivity.this, "设备连接成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailed(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(TestActivity.this, "设备连接失败EEEEEE " + msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

    }

    /**
     * Calls start preview, change resolution, stop preview and stop connect on deviceController
     * one after another, without waiting for any callback.
     */
    private void preview() {
        deviceController.startPreview(videoSurfaceView, 0, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {
            }

            @Override
            public void onFailed(String msg) {
            }
        }, new FenrofenDeviceVideoStopListener() {

            @Override
            public void onVideoClosed(int reason) {

            }
        });
        deviceController.changeVideoResolution(videoSurfaceView, 0, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {

            }

            @Override
            public void onFailed(String msg) {

            }
        }, new FenrofenDeviceVideoStopListener() {
            @Override
            public void onVideoClosed(int reason) {

            }
        });
        deviceController.stopPreview(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {

            }

            @Override
            public void onFailed(String msg) {

            }
        });
        deviceController.stopConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String msg) {

            }

            @Override
            public void onFailed(String msg) {

            }
        });

    }

    private AudioTrackPlayer PlayaudioTrack;
    private PPSMediaCodec ppsMediaCodecPlay;

    /**
     * Shuts down both paths before super.onDestroy: first the Fenrofen download, then PRTP
     * discovery, logout and disconnect, then the configurator and any ijk player.
     */
    @Override
    protected void onDestroy() {

        // Cleared first, so logText and the toasts that read the static reference must not run
        // after this point.
        activity = null;
        FenrofenDeviceController controller = fenrofenDeviceController;
        if (controller != null) {
            // The disconnect is chained into both callbacks, so it runs whether stopping the
            // download succeeds or fails.
            controller.stopDownloadSdRecord(0, 0, new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String msg) {
                    fenrofenDeviceController.stopConnect(new FenrofenDeviceListener() {
                        @Override
                        public void onSuccess(String msg) {

                        }

                        @Override
                        public void onFailed(String msg) {

                        }
                    });
                }

                @Override
                public void onFailed(String msg) {
                    fenrofenDeviceController.stopConnect(new FenrofenDeviceListener() {
                        @Override
                        public void onSuccess(String msg) {

                        }

                        @Override
                        public void onFailed(String msg) {

                        }
                    });
                }
            });
        }
        // Discovery stop and disconnect have no connection guard; logout has one and skips when
        // nothing is connected.
        test4prtpStopScan();

        test4prtpLogout();
        test4prtpDeinit();


        test8stopDeviceConfig();

        // ijkVideoView exists only after test6ffplayer has run.
        if (ijkVideoView != null) {
            ijkVideoView.stopPlayback();
        }

        super.onDestroy();
    }

    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    static TestActivity activity;

    /**
     * Time of day used to stamp each logText line.
     */
    private SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

    /**
     * Adds a timestamped line to the top of tv_test3, so the newest text comes first. Reads the
     * views through the static activity reference.
     */
    private void logText(String text) {
        ScrollView scrollView = activity.findViewById(R.id.scrollView);

        TextView tv_test3 = activity.findViewById(R.id.tv_test3);

        String tim = format.format(new Date());

        // Above 4000 characters the text is cut to its first 1000, which hold the newest lines.
        // E.g. 4100 characters become 1000 plus the new line.
        if (tv_test3.getText().toString().length() > 4000) {
            tv_test3.setText(tv_test3.getText().toString().substring(0, 1000));
        }
        // Each line is the time, the label len= and the given text, e.g. 14:05:09:len=abc.
        tv_test3.setText(tim + ":len=" + text + " \n" + tv_test3.getText()
        );
    }

    /**
     * Picks which LAN request test9deviceAddHttp sends. Nothing in this class sets it, so the
     * password check branch runs.
     */
    boolean sss = false;
    private IjkVideoView ijkVideoView;

    /**
     * Refuses to start while ll_video has any child, including a PRTP surface.
     */
    public void test6ffplayer() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_video);
        if (linearLayout.getChildCount() != 0) {
            Toast.makeText(activity, "已经在播放中", Toast.LENGTH_SHORT).show();
            return;
        }
        ijkVideoView = new IjkVideoView(this);
        ijkVideoView.setKeepScreenOn(true);
        // -1 for width and height is MATCH_PARENT, so the player fills the container.
        linearLayout.addView(ijkVideoView, -1, -1);


        String file = new File("/sdcard/Android/data/com.velrizo.smarteye/cache/3.data").getAbsolutePath();
        ijkVideoView.setMediaCallback(new IjkVideoView.MediaCallback() {
            @Override
            public void mediaPlayingCallback() {
            Log.e(TAG, "mediaPlayingCallback: " );
            }

            @Override
            public void mediaPauseCallback() {
                Log.e(TAG, "mediaPauseCallback: " );
            }

            @Override
            public void upDateProgress(long l) {
                Log.e(TAG, "upDateProgress: "+l);
            }

            @Override
            public void mediaPlayFailedCallback(int i) {
                Log.e(TAG, "mediaPlayFailedCallback: "+i);
            }

            @Override
            public void playNext() {
                Log.e(TAG, "playNext: " );
            }

            @Override
            public void screenshotSuccess(String s) {

            }

            @Override
            public void stopRecordVideo() {

            }

            @Override
            public void showStopRecordVideoView(String s) {

            }
        });

        // Setup runs two seconds after the view is added. The decryption key set, play-other flag
        // and start time are applied before the path and start.
        ijkVideoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                HashSet<String> aes = new HashSet<>();
                aes.add("a1234567");
                ijkVideoView.setDecKey(aes);
                ijkVideoView.setPlayOther(true);
                ijkVideoView.setStartTime("0");
                ijkVideoView.setVideoPath(file);
                ijkVideoView.start();
            }
        },2000);
        showToast("2s后播放---"+file);
    }

    /**
     * Runs an FFmpeg command on a new thread so the UI thread is not blocked. The result is only a
     * log line when the call returns.
     */
    public void test7ffmpeg() {

        File txt = new File(getExternalCacheDir(), "test_cmd.txt");
        new Thread() {
            @Override
            public void run() {

                List<String> cmdList = new ArrayList<>();

                cmdList.add("x");
                cmdList.add("-i");
                cmdList.add("https://firmware-host.example/firmware/temp/aes-128.m3u8");


                cmdList.add("/storage/emulated/0/Android/data/com.velrizo.smarteye/cache/file/1681104914226.m3u8");

                cmdList.add("-acodec");
                cmdList.add("aac");

                cmdList.add("-b:a");
                cmdList.add("32k");

                cmdList.add("-vcodec");
                cmdList.add("libx264");

                cmdList.add("-profile:v");
                cmdList.add("baseline");

                cmdList.add("/storage/emulated/0/Android/data/com.velrizo.smarteye/cache/test.mp4");

                // a command file in the cache dir replaces the default arguments
                if (txt.exists() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Files.readAllBytes needs API 26, hence the version check; below it, the
                    // default arguments are used.
                    try {
                        byte[] bytes = Files.readAllBytes(txt.toPath());
                        // Splits on single spaces only, so a newline stays inside an argument and
                        // a double space gives an empty entry.
                        String[] split = new String(bytes).split(" ");

                        cmdList.clear();
                        cmdList.addAll(Arrays.asList(split));

                    } catch (Exception e) {
                        // A read error keeps the default list, because clear only runs after a
                        // successful read.
                        e.printStackTrace();
                    }
                }

                String[] cmdStr = new String[cmdList.size()];
                cmdList.toArray(cmdStr);
                // The count passed equals the array length, as an argc and argv pair.
                FenrofenFFmpeg.ffmpegCmd(cmdList.size(), cmdStr);
                Log.e(TAG, "test7ffmpeg: ffplay end");
            }
        }.start();
    }

    /**
     * Non-null exactly while a configurator is running. Start refuses a second one and stop clears
     * it.
     */
    private DeviceNetConfigNet deviceNetConfigNet;

    private void test8startDeviceConfig() {

        if (deviceNetConfigNet != null) {
            showToast("已经在配网中，需要先停止");
            return;
        }
        // Created and started in one step with fixed arguments; the double-start guard above keeps
        // only one running.
        deviceNetConfigNet = DeviceNetConfigNet.newConfigurator(1, "192.168.0.1", 8091);
        deviceNetConfigNet.start();

    }

    private void test8stopDeviceConfig() {
        if (deviceNetConfigNet != null) {
            deviceNetConfigNet.stop();
            deviceNetConfigNet = null;
        }
    }

    private void test8commonRequest() {

        if (deviceNetConfigNet == null) {
            showToast("请先开始配网");
            return;
        }

        EditText edit_tcp_device_config_cmd = findViewById(R.id.edit_tcp_device_config_cmd);
        EditText edit_tcp_device_config_body = findViewById(R.id.edit_tcp_device_config_body);

        String cmdStr = edit_tcp_device_config_cmd.getText().toString().trim();
        String bodyStr = edit_tcp_device_config_body.getText().toString().trim();

        int cmd;

        // cmd must be an integer; text such as 12a is reported with a toast and nothing is sent.
        try {
            cmd = Integer.parseInt(cmdStr);
        } catch (NumberFormatException numberFormatException) {
            Toast.makeText(activity, "cmd输入数字", Toast.LENGTH_SHORT).show();
            return;
        }


        // The payload goes out as UTF-8 bytes with their byte count, which differs from the string
        // length for non-ASCII text.
        byte[] bytes = "[{\"s\":\"Meari7F-2\",\"q\":40},{\"s\":\"Apptest_5G\",\"q\":-20},{\"s\":\"Meari7F-2\",\"q\":46},{\"s\":\"cloud-office\",\"q\":28},{\"s\":\"Meari7F-2\",\"q\":22},{\"s\":\"Apptest\",\"q\":24},{\"s\":\"home-net-a\",\"q\":16},{\"s\":\"home-net-b_5G\",\"q\":-8},{\"s\":\"SunshineBigBoy5G\",\"q\":20},{\"s\":\"NETGEAR13-5G\",\"q\":2},{\"s\":\"SunshineBigBoy\",\"q\":26},{\"s\":\"Meari_BSP-5G\",\"q\":26},{\"s\":\"Netcore-64AA65-5G\",\"q\":-12},{\"s\":\"HUAWEI-IPC_5G\",\"q\":16},{\"s\":\"HUAWEI-1AACQ6_5G\",\"q\":16},{\"s\":\"cloud-vpn_Wi-Fi5\",\"q\":6},{\"s\":\"Meari7F-2\",\"q\":38},{\"s\":\"meariback\",\"q\":14},{\"s\":\"cloud-vpn\",\"q\":0},{\"s\":\"Meari7F-2\",\"q\":8}]".getBytes(StandardCharsets.UTF_8);
        deviceNetConfigNet.commonRequest(cmd, bytes, bytes.length, new CameraPlayerListener() {

            @Override
            public void PPSuccessHandler(String s) {
                byte[] bytes = s.getBytes(StandardCharsets.UTF_8);

                showToast("配网成功request-" + s);

                JSONArray objects = JSON.parseArray(s);


                Log.e(TAG, "PPSuccessHandler: " + s);
            }

            @Override
            public void PPFailureError(String s) {
                showToast("配网失败request-" + s);
            }
        });

    }


    /**
     * Needs the whole string to be a dotted IPv4 form: first octet 1 to 255, others 0 to 255, with
     * no leading zeros. A first octet of 0 or an octet written as 01 fails.
     */
    public static boolean isIp(String ipString) {
        final Pattern PATTERN = Pattern.compile(
                "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])" +
                        "(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}");
        Matcher matcher = PATTERN.matcher(ipString);
        return matcher.matches();
    }

    /**
     * Invalid text falls back to a fixed address, so a request is sent on every press.
     */
    private void test9deviceAddHttp() {
        EditText edit_tcp_device_config_body = findViewById(R.id.edit_tcp_device_config_body);
        String ip = edit_tcp_device_config_body.getText().toString().trim();

        if (!isIp(ip)) {
            ip = "192.168.0.143";
        }

        // A new CameraPlayer on each press, separate from prtpCameraPlayer and its connection.
        CameraPlayer cameraPlayer = new CameraPlayer();

        if (sss) {
            cameraPlayer.setlanwiredevice(ip, "fdsfsffsend", "fddfffsssspwdend", new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String s) {
                    Log.e(TAG, "PPSuccessHandler: " + s);

                }

                @Override
                public void PPFailureError(String s) {
                    Log.e(TAG, "PPFailureError: " + s);

                }
            });
        } else {
            cameraPlayer.checkLanDeviceAddPwd(ip, "ffffffpwd", new CameraPlayerListener() {
                @Override
                public void PPSuccessHandler(String s) {
                    Log.e(TAG, "checkLanDeviceAddPwd PPSuccessHandler: " + s);

                }

                @Override
                public void PPFailureError(String s) {
                    Log.e(TAG, "checkLanDeviceAddPwd PPFailureError: " + s);

                }
            });
        }
    }


    private void test4prtpRequest() {
    }

    @Override
    public ArrayList<Integer> getMonthData(int year, int month) {
        return null;
    }

    @Override
    public void loadMonth(int i, int i1) {

    }

    @Override
    public void showAllNotSelected() {

    }

    @Override
    public void showAllSelected() {

    }

    @Override
    public void showEditor() {

    }
}
