/*
 * A debug screen whose many test buttons each get a listener object built with the activity and an
 * integer selector. From those listeners it exercises camera players, a device controller,
 * network-config requests and ffmpeg commands. onCreate inflates the layout and calls
 * runAfterLoad, which binds the buttons, reads the PrtpCameraPlayer out of cameraController by
 * reflection and sets up a paged recording list that loadPlaybackPage fills. The static instance
 * points at the live activity from onCreate until onDestroy, which tears down downloads,
 * discovery, login, connection, net config, video and ffPlayer in turn.
 */
package com.dormelin.weeye.view.activity.debug;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.ActionClickListener;
import com.elvifen.module_add_device.view.ItemClickHandler;
import com.elvifen.module_add_device.view.chime.ChimeClickHandler;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.recyclerview.ActionLongClickListener;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.base.view.recyclerview.loadmore.SimpleLoadMoreView;
import com.fenrofen.ffplayer.ffplayer;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PPSMultiSurfaceView;
import com.dormelin.ppsplayer.PrtpCameraPlayer;
import com.dormelin.utils.DeviceNetConfigNet;
import com.dormelin.utils.FenrofenFFmpeg;
import com.dormelin.utils.FenrofenMediaUtil;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import app.player.callback.PlayerCallbackHub;
import params.CommandParams;
import app.callback11.CameraController;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.device.upgrade.CallbackDispatcher;
import app.guide.CalendarDataSource;
import app.device.FileLogger;
import app.thumbnail.PrtpDataHolder;
import app.util.ConfigUtils;

/**
 * Implements CalendarDataSource only with empty stubs: loadMonth does nothing and getMonthData
 * returns null.
 */
public class TestActivity extends BaseActivity implements CalendarDataSource {
    public static int pendingCount = 0;
    /**
     * Static so the value outlives this activity object; runAfterLoad restores the checkbox from
     * it each time the screen is built.
     */
    public static boolean checkboxTest14Checked = false;
    /**
     * Chooses which call startMultiDownload makes: false uses stopDownloadSdRecord, true uses the
     * camera player's controlMultiPlaybackDownload.
     */
    public boolean multiDownloadMode;
    public UpgradeListener listener;
    /**
     * Row adapter for the recording list: each string item is shown as text and also loaded as an
     * image URI, with a PrtpDataHolder carrying the controller handed to the image view alongside
     * it.
     */
    public static class MyPrtpPlaybackListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Null until runAfterLoad assigns the activity's cameraController, which it does before
         * binding the adapter to the list so the first rows already see it.
         */
        CameraController controller;
        public MyPrtpPlaybackListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(BaseViewHolder helper, String item) {
            SimpleDraweeView imageView = helper.getView(R.id.imageView);
            // A new holder per bind, so every row's image request carries the controller value
            // current at bind time.
            PrtpDataHolder hld = new PrtpDataHolder();
            hld.value = controller;
            imageView.setImageURI(item, hld);
            helper.setText(R.id.tv, item);
        }
    }
    /**
     * Its private cameraPlayer field is read by reflection into prtpPlayer; the list adapter also
     * gets this same instance.
     */
    public final CameraController cameraController = new CameraController();
    /**
     * Null until the reflection step in runAfterLoad; loadPlaybackPage and onDestroy both
     * dereference it without a null check.
     */
    public PrtpCameraPlayer prtpPlayer;
    public IjkVideoView videoView;
    public PPSGLSurfaceView glSurfaceView;
    public PPSMultiSurfaceView multiSurfaceView;
    public FenrofenDeviceController deviceController;
    public DeviceNetConfigNet netConfig;
    public String lastMessage;
    public final ffplayer ffPlayer = new ffplayer(1);
    public final ArrayList itemList = new ArrayList<String>();
    public final ArrayList resultList = new ArrayList<>();

    public final int pageSize = 50; // 每页大小
    public SwipeRefreshLayout refreshLayout;
    public MyPrtpPlaybackListAdapter playbackAdapter;
    /**
     * Offset of the first record of the most recently requested page, sent as "seq".
     */
    public int currentSeq;
    /**
     * Set at the end of onCreate and cleared at the start of onDestroy, so it is null whenever no
     * test screen is alive.
     */
    public static TestActivity instance;

    /**
     * Requests one page of recordings with command 200106 and hands the reply to
     * ThumbnailListListener together with the refresh flag. If the player is not connected it
     * shows a toast and returns before touching currentSeq, so a failed attempt does not skip a
     * page. Example: refresh sets seq to 0, then two load-more calls send 50 and 100, each asking
     * for at most 50 items.
     */
    public static void loadPlaybackPage( final TestActivity thiz, boolean refresh) {
        int pageCount = thiz.pageSize;
        if (!thiz.prtpPlayer.isConnected()) {
            thiz.showToast("清先登录一个设备");
            return;
        }

        CommandParams params = new CommandParams();
        // A refresh restarts paging at 0 and resets the adapter's load-more state, so later
        // load-more calls are accepted again.
        if (refresh) {
            thiz.currentSeq = 0;
            thiz.playbackAdapter.resetLoadMore();
        } else {
            thiz.currentSeq += pageCount;
        }
        params.put(thiz.currentSeq, "seq");
        params.put(pageCount, "nMaxNum");
        // Asks for the list without thumbnails; the rows load their images separately through the
        // adapter.
        params.put(0, "needThumbnail");
        // The spinner is shown before the asynchronous request goes out.
        thiz.refreshLayout.setRefreshing(true);
        thiz.prtpPlayer.commonFunction(params.toJson(), 200106, new ThumbnailListListener(thiz, refresh));

    }

    /**
     * Binds every button to a listener whose integer picks the action. Equal selectors run the
     * same action: btn_test4_4 and btn_test12 both pass 3 to DebugTestClickListener. Listeners
     * only run on later clicks, so binding them before prtpPlayer is resolved is harmless.
     */
    @Override
    public final void runAfterLoad() {
        findViewById(R.id.btn_test).setOnClickListener(new DebugTestClickListener(this, 0));
        findViewById(R.id.btn_test1).setOnClickListener(new DebugTestClickListener(this, 1));
        findViewById(R.id.btn_test2).setOnClickListener(new DebugTestClickListener(this, 9));
        // Prefilled only when btn_test2 is shown. The file path falls back to a default when
        // preference "file" is null or empty; the codec field keeps its layout text unless "codec"
        // holds a value.
        if (findViewById(R.id.btn_test2).getVisibility() == View.VISIBLE) {
            EditText xEditFile = findViewById(R.id.edit_file);
            SharedPreferences pef = getSharedPreferences("test-x", MODE_PRIVATE);
            String f = pef.getString("file", null);
            xEditFile.setText(TextUtils.isEmpty(f) ? "/sdcard/Android/data/com.velrizo.smarteye/1.mp4" : f);

            EditText xCodecIndex = findViewById(R.id.edit_codec_index);
            f = pef.getString("codec", null);
            if (!TextUtils.isEmpty(f)) {
                xCodecIndex.setText(f);
            }
        }
        findViewById(R.id.btn_clear).setOnClickListener(new DebugTestClickListener(this, 20));

        EditText edit_start = findViewById(R.id.edit_start);
        EditText edit_end = findViewById(R.id.edit_end);
        EditText edit_device = findViewById(R.id.edit_device);
        findViewById(R.id.btn_test3).setOnClickListener(new TestOperationClickListener(this, edit_start, edit_end, 1));
        findViewById(R.id.btn_test3).setOnLongClickListener(new ActionLongClickListener(1, this, edit_device));
        findViewById(R.id.btn_test3_1).setOnClickListener(new DebugTestClickListener(this, 23));
        findViewById(R.id.btn_test3_1).setOnLongClickListener(new DebugLongClickListener(this, 6));
        findViewById(R.id.btn_test3_1_2).setOnClickListener(new DebugTestClickListener(this, 24));
        findViewById(R.id.btn_test3_1_3).setOnClickListener(new DebugTestClickListener(this, 25));
        findViewById(R.id.btn_test3_1_4).setOnClickListener(new DebugTestClickListener(this, 7));
        findViewById(R.id.btn_test3_1_5).setOnClickListener(new DebugTestClickListener(this, 16));
        findViewById(R.id.btn_test3_2).setOnClickListener(new DebugTestClickListener(this, 22));
        findViewById(R.id.btn_test3_3).setOnClickListener(new TestOperationClickListener(this, edit_start, edit_end, 2));
        findViewById(R.id.btn_test3_4).setOnClickListener(new DebugTestClickListener(this, 26));
        findViewById(R.id.btn_test3_6).setOnClickListener(new DebugTestClickListener(this, 27));

        // Reads the player from cameraController's private field. If the field is missing or
        // inaccessible, the wrapped RuntimeException aborts onCreate.
        try {
            Field fCameraPlayer = cameraController.getClass().getDeclaredField("cameraPlayer");
            fCameraPlayer.setAccessible(true);
            prtpPlayer = (PrtpCameraPlayer) fCameraPlayer.get(cameraController);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }

        findViewById(R.id.btn_test4_1).setOnClickListener(new DebugTestClickListener(this, 28));
        findViewById(R.id.btn_test4_1).setOnLongClickListener(new DebugLongClickListener(this, 7));
        findViewById(R.id.btn_test4_2).setOnClickListener(new DebugTestClickListener(this, 29));
        findViewById(R.id.btn_test4_2).setOnLongClickListener(new DebugLongClickListener(this, 0));
        findViewById(R.id.btn_test4_3).setOnClickListener(new DebugTestClickListener(this, 2));
        findViewById(R.id.btn_test4_3).setOnLongClickListener(new DebugLongClickListener(this, 1));
        findViewById(R.id.btn_test4_4).setOnClickListener(new DebugTestClickListener(this, 3));

        findViewById(R.id.btn_test4_5).setOnClickListener(new DebugTestClickListener(this, 4));
        findViewById(R.id.btn_test4_5).setOnLongClickListener(new DebugLongClickListener(this, 2));

        findViewById(R.id.btn_test4_6).setOnClickListener(new DebugTestClickListener(this, 5));
        findViewById(R.id.btn_test4_6).setOnLongClickListener(new DebugLongClickListener(this, 3));
        findViewById(R.id.btn_test4_7).setOnClickListener(new DebugTestClickListener(this, 6));
        findViewById(R.id.btn_test4_7).setOnLongClickListener(new DebugLongClickListener(this, 4));
        findViewById(R.id.btn_test5).setOnClickListener(new DebugTestClickListener(this, 8));
        findViewById(R.id.btn_test6).setOnClickListener(new DebugTestClickListener(this, 10));

        findViewById(R.id.btn_test6_1).setOnClickListener(new DebugTestClickListener(this, 11));
        // Fully qualified because the imported ActionLongClickListener from the base package has
        // the same simple name.
        findViewById(R.id.btn_test6_1).setOnLongClickListener(new com.dormelin.weeye.view.activity.debug.ActionLongClickListener(this, 0));
        findViewById(R.id.btn_test6_2).setOnClickListener(new DebugTestClickListener(this, 12));
        findViewById(R.id.btn_test6_2).setOnLongClickListener(new com.dormelin.weeye.view.activity.debug.ActionLongClickListener(this, 1));


        findViewById(R.id.btn_test7).setOnClickListener(new DebugTestClickListener(this, 13));
        findViewById(R.id.btn_test7).setOnLongClickListener(new com.dormelin.weeye.view.activity.debug.ActionLongClickListener(this, 2));

        findViewById(R.id.btn_test8).setOnClickListener(new DebugTestClickListener(this, 14));
        findViewById(R.id.btn_test8).setOnLongClickListener(new DebugLongClickListener(this, 5));
        findViewById(R.id.btn_test8_1).setOnClickListener(new DebugTestClickListener(this, 15));
        findViewById(R.id.btn_test8_2).setOnClickListener(new DebugTestClickListener(this, 17));

        findViewById(R.id.btn_test9).setOnClickListener(new DebugTestClickListener(this, 18));
        findViewById(R.id.btn_test10).setOnClickListener(new DebugTestClickListener(this, 19));

        findViewById(R.id.btn_test12).setOnClickListener(new DebugTestClickListener(this, 3));
        findViewById(R.id.btn_test12).setOnLongClickListener(new com.dormelin.weeye.view.activity.debug.ActionLongClickListener(this, 3));

        findViewById(R.id.btn_test13).setOnClickListener(new DebugTestClickListener(this, 21));

        // The checkbox starts from the static flag, so its state carries over to the next activity
        // object.
        CheckBox checkBox = findViewById(R.id.checkbox_test14);
        checkBox.setChecked(checkboxTest14Checked);
        checkBox.setOnCheckedChangeListener(new DebugFlagCheckListener());

        findViewById(R.id.btn_test15).setOnClickListener(new TestMenuClickListener(this, 2));
        findViewById(R.id.btn_test16).setOnClickListener(new TestMenuClickListener(this, 3));
        findViewById(R.id.btn_test17).setOnClickListener(new TestMenuClickListener(this, 0));
        findViewById(R.id.btn_test19).setOnClickListener(new TestMenuClickListener(this, 1));
        findViewById(R.id.btn_test20).setOnClickListener(new ItemClickHandler(this, 2));

        ((EditText) findViewById(R.id.edit_device)).setText("113841357");
        ((EditText) findViewById(R.id.edit_start)).setText("20231108195427");
        ((EditText) findViewById(R.id.edit_end)).setText("20231020082008");

        // This local shadows the field, so the device-capability handler gets a fresh controller,
        // not the one prtpPlayer was read from.
        CameraController cameraController = new CameraController();
        findViewById(R.id.bt_get_device_cap).setOnClickListener(new ChimeClickHandler(5, this, cameraController));
        EditText et_get_de_list = findViewById(R.id.et_get_de_list);
        findViewById(R.id.bt_get_device_param).setOnClickListener(new ChimeClickHandler(6, this, et_get_de_list));
        EditText et_key = findViewById(R.id.et_set_dev_param_key_);
        EditText et_val = findViewById(R.id.et_set_dev_param_value_);
        // The value field is passed before the key field here, in the slots that selectors 1 and 2
        // use for start and end.
        findViewById(R.id.bt_set_device_param_).setOnClickListener(new TestOperationClickListener(this, et_val, et_key, 0));

        //录像
        RecyclerView recyclerPlaybackList = findViewById(R.id.prtp_playback_list);
        // The layout manager is set before the adapter binds, so the list can measure and show
        // rows.
        recyclerPlaybackList.setLayoutManager(new LinearLayoutManager(this));
        playbackAdapter = new TestActivity.MyPrtpPlaybackListAdapter(R.layout.test_item_prtp_list);
        playbackAdapter.controller = this.cameraController;
        playbackAdapter.bindToRecyclerView(recyclerPlaybackList);
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        // TestPlayerCallback is reused with selectors 1 and 2 in onDestroy and
        // sendDeviceConfigRequest; selector 0 serves the pull-to-refresh gesture.
        refreshLayout.setOnRefreshListener(new TestPlayerCallback(this, 0));
        playbackAdapter.setLoadMoreView(new SimpleLoadMoreView());
        // Load-more needs the RecyclerView so the adapter can detect scrolling to the end and
        // trigger the next page.
        playbackAdapter.setOnLoadMoreListener(new TestLoadMoreListener(this), recyclerPlaybackList);
        playbackAdapter.setOnItemClickListener(new TestItemClickListener(this));
        playbackAdapter.setOnItemLongClickListener(new TestItemLongClickListener(this));
    }
    /**
     * Reports an unset controller and a not-yet-connected controller through different toasts
     * before doing anything. Both branches share one StopLiveListener. In multi mode a missing
     * camera player is logged and reported through that listener's onName instead of being called.
     */
    public final void startMultiDownload() {
        FenrofenDeviceController controller = deviceController;
        if (controller == null) {
            Toast.makeText(this, "测试设备未连接/先长按连接", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!controller.isConnected()) {
            Toast.makeText(this, "测试设备未连接成功，请等待", Toast.LENGTH_SHORT).show();
            return;
        }
        TextView tv = findViewById(R.id.tv_test3);
        tv.setText("获取iot回调的下载进度-华为做");
        StopLiveListener stop = new StopLiveListener(this);
        if (!multiDownloadMode) {
            deviceController.stopDownloadSdRecord(0, 0, stop);
        } else {
            FenrofenDeviceController current = deviceController;
            CameraPlayer cameraPlayer = current.cameraPlayer;
            if (cameraPlayer == null) {
                FileLogger.log(current.tag, "--->controlMultiDownloadPlayback--CameraPlayer is null");
                stop.onName("CameraPlayer is null");
                return;
            }
            // The listener is wrapped in a CallbackDispatcher with selector 18, rather than passed
            // directly as in the single-download branch.
            cameraPlayer.controlMultiPlaybackDownload(0, 0, 3, new CallbackDispatcher(stop, 18));
        }
    }
    /**
     * arg1 picks the test and event is used only by case 1; any other value of arg1 does nothing.
     * Cases 0 to 2 do their work on new threads, while cases 3 and 4 run on the calling thread and
     * block it until the media call returns.
     */
    public final void runTestCommand(int arg1, int event) {
        switch (arg1) {
            case 0: {
                // The command file sits in the external cache directory and is handed to the
                // converter thread.
                File oFile = new File(getExternalCacheDir(), "test_cmd.txt");
                Thread t = new FfmpegConvertThread(this, oFile);
                t.start();
                break;
            }
            case 1: {
                new Thread(new androidx.core.provider.OooO00o_2(this, event, 2)).start();
                break;
            }
            case 2: {
                new FfmpegThread(this,0).start();
                break;
            }
            case 3: {
                FenrofenMediaUtil.regenPetVideoByScoreAndDuration("/sdcard/Android/data/com.velrizo.smarteye/__v2-53d8e243fefad37ab5228d30ccd5cf0f-20240912.h26x1", "/sdcard/Android/data/com.velrizo.smarteye/pet_new.5656", 30);
                break;
            }
            case 4: {
                String ffmpegCmd = "f -mrdec DECRYPT_KEY_PLACEHOLDER -mrvn 2 -i https://media-store.example/30e/v/500000376797/100000525967/20250110/__v2-4888065462642a5bfebe0ab24d69c9bb-20250110143608-6.ts?Expires=1736496631&OSSAccessKeyId=ACCESS_KEY_ID_PLACEHOLDER&Signature=SIGNATURE_PLACEHOLDER -codec copy -y /sdcard/Android/data/com.dormelin.weeye/cache/file/aaaa.mp4";
                // Splitting on single spaces makes each token one argv entry; two spaces in a row
                // would yield an empty argument.
                String[] split = ffmpegCmd.split(" ");
                ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(split));

                Log.e(className, "test7ffmpeg: start");
                // A presized array makes toArray fill it in place, giving the String[] argv the
                // native call expects with argc equal to its length.
                String[] vArgv = new String[arrayList.size()];
                arrayList.toArray(vArgv);
                Log.e(className, "test7ffmpeg: start " + Arrays.toString(vArgv));
                FenrofenFFmpeg.ffmpegCmd(arrayList.size(), vArgv);
                Log.e(className, "test7ffmpeg: end");
            }
        }
    }

    /**
     * Needs netConfig from an earlier network-config start and a numeric command. A non-numeric
     * command shows a toast and sends nothing. The request body is the fixed JSON list below, not
     * the text typed into the body field.
     */
    public final void sendDeviceConfigRequest() {
        if (netConfig == null) {
            showToast("请先开始配网");
            return;
        }
        EditText cmd_view = findViewById(R.id.edit_tcp_device_config_cmd);
        EditText content_view = findViewById(R.id.edit_tcp_device_config_body);
        String cmd_str = androidx.core.provider.OooO0o_2.OooO(cmd_view);
        String content = content_view.getText().toString();
        int cmd;
        try {
            cmd = Integer.parseInt(cmd_str);
        } catch (NumberFormatException e) {
            Toast.makeText(instance, "cmd输入数字", Toast.LENGTH_SHORT).show();
            return;
        }
        //发送数据
        String str = "[{\"s\":\"Office7F-2\",\"q\":40},{\"s\":\"Apptest_5G\",\"q\":-20},{\"s\":\"Office7F-2\",\"q\":46},{\"s\":\"cloud-office\",\"q\":28},{\"s\":\"Office7F-2\",\"q\":22},{\"s\":\"Apptest\",\"q\":24},{\"s\":\"GuestNet\",\"q\":16},{\"s\":\"LabNet_5G\",\"q\":-8},{\"s\":\"HomeNet5G\",\"q\":20},{\"s\":\"NETGEAR13-5G\",\"q\":2},{\"s\":\"HomeNet\",\"q\":26},{\"s\":\"Office_BSP-5G\",\"q\":26},{\"s\":\"Netcore-64AA65-5G\",\"q\":-12},{\"s\":\"HUAWEI-IPC_5G\",\"q\":16},{\"s\":\"HUAWEI-1AACQ6_5G\",\"q\":16},{\"s\":\"cloud-vpn_Wi-Fi5\",\"q\":6},{\"s\":\"Office7F-2\",\"q\":38},{\"s\":\"officeback\",\"q\":14},{\"s\":\"cloud-vpn\",\"q\":0},{\"s\":\"Office7F-2\",\"q\":8}]";

        // The byte length is passed, not the character count, since UTF-8 can use several bytes
        // per character.
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        netConfig.commonRequest(cmd, bytes, bytes.length, new TestPlayerCallback(this, 2));
    }

    /**
     * setContentView must come before runAfterLoad because every findViewById there needs the
     * inflated layout.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ConfigUtils.setDefaultStatusBar(this);

        runAfterLoad();
        instance = this;

        SharedPreferences pef = getSharedPreferences("test-x", MODE_PRIVATE);

        EditText editMsg1 = findViewById(R.id.edit_msg1);
        EditText editMsg2 = findViewById(R.id.edit_msg2);
        editMsg1.setText(pef.getString("cache-config1", null));
        editMsg2.setText(pef.getString("cache-config2", null));
        // Both message fields are filled from preferences "test-x" and then handed, with the
        // preferences, to the button's listener.
        findViewById(R.id.btn_msg).setOnClickListener(new ActionClickListener(editMsg1,editMsg2,pef));
    }

    /**
     * Clears instance first so no code reached through it sees a half-destroyed activity. It then
     * stops SD downloads, discovery with 20000, logs out if connected, and disconnects the player.
     * Finally it releases net config, video playback, pending handler work and ffPlayer before the
     * superclass call.
     */
    @Override
    public final void onDestroy() {
        instance = null;
        if (deviceController != null) {
            deviceController.stopDownloadSdRecord(0, 0, new PlayerEventListener(this));
        }
        prtpPlayer.stopDiscovery(20000, new TestPlayerCallback(this, 1));
        if (!prtpPlayer.isConnected()) {
            showToast("清先登录一个设备");
        } else {
            prtpPlayer.logout(new LoginResultListener(this));
        }

        prtpPlayer.disconnect(new PlayerCallbackHub(4));
        Log.e(className, "test4prtpDeinit: deinit");
        // Nulling netConfig after stop keeps sendDeviceConfigRequest on its not-started path.
        if (netConfig != null) {
            netConfig.stop();
            netConfig = null;
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
        // Clearing running and removing every queued message stops pending posts on mainHandler
        // from running after destruction.
        running = false;
        mainHandler.removeCallbacksAndMessages(null);
        if (ffPlayer != null) {
            // Playback is stopped before the player is destroyed.
            ffPlayer.stop();
            ffPlayer.destroy();
        }
        super.onDestroy();
    }
    /**
     * Playback speeds that speedIndex picks from: 0 gives 0.5x and 3 gives 4x.
     */
    public final float[] speedOptions = new float[]{0.5f, 1.0f, 2, 4};
    /**
     * Index 1 selects 1.0f, normal speed.
     */
    public int speedIndex = 1; // 1.0x


    // ========== CalendarDataSource ==========
    @Override
    public final void loadMonth(int year, int month) {

    }


    /**
     * Always returns null, so any caller must treat a missing month list as no data.
     */
    @Override
    public final ArrayList getMonthData(int year, int month) {
        return null;
    }



    public boolean autoRefresh = true;
    /**
     * Formats 24-hour times such as 14:05:09 in the default locale.
     */
    private final SimpleDateFormat tickFmt = new SimpleDateFormat("HH:mm:ss");
    /**
     * Tied to the main looper, so anything posted here runs on the UI thread whichever thread
     * posts it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean running = false;

    /**
     * Captured once when the activity object is constructed, before onCreate runs.
     */
    public final Date startTime = new Date();
}
