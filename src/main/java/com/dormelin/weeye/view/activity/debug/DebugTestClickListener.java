/*
 * Runs one debug action per click for TestActivity, chosen by the actionId given at construction,
 * so one listener class serves many buttons. Each branch reads and updates state held on the
 * stored activity: the prtpPlayer session, the deviceController, the ll_video container with its
 * glSurfaceView, multiSurfaceView and videoView, resultList, and the running and autoRefresh
 * flags. Some actions depend on earlier ones. Preview and upgrade check that prtpPlayer is
 * connected, connect and login need a resultList entry (case 28 can supply one), and the
 * controller actions need deviceController to exist and be connected. Results come back through
 * listener objects handed to player and controller calls.
 */
package com.dormelin.weeye.view.activity.debug;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.LongPressRunnable;
import com.fenrofen.ffplayer.ffplayer;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PPSMultiSurfaceView;
import com.dormelin.utils.DeviceNetConfigNet;
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePhotographyActivity;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.regex.Pattern;

import androidx.camera.camera2.internal.StringBuilderUtil;
import androidx.core.provider.OooO0o_2;
import com.fenrofen.sdk.FenrofenDeviceController;
import app.callback11.DeviceManager;
import app.devicesetup.adapter.CommonHelper;
import app.handler2.TaskDispatcher;
import params.CommandParams;
import params.AlarmPage;
import app.media.DialogCancelListener;
import app.text2.MiscUtils;
import app.tasks.DispatchRunnable;
import app.util.ActivityHolder;
import app.util.OperationPointHelper;
import app.util.StorageManager;

/**
 * Click handler for the debug buttons of {@link TestActivity}; {@code actionId} selects the action.
 */
public final class DebugTestClickListener implements View.OnClickListener {
    /**
     * Selects the action: values 0 to 28 each have a case, and any other value runs the default
     * branch, which logs in using the first discovered device.
     */
    public final int actionId;
    /**
     * Activity whose views and fields every branch reads and writes; each branch first copies it
     * into a local.
     */
    public final TestActivity activity;

    /**
     * Stores both arguments unchanged, so several listeners can share one activity and differ only
     * in actionId.
     */
    public DebugTestClickListener(TestActivity testActivity, int i) {
        this.actionId = i;
        this.activity = testActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Holds the isConnected() result for the controller-based actions 7, 24, 26 and 27.
        boolean z;
        switch (this.actionId) {
            case 0:
                TestActivity testActivity = this.activity;
                TestActivity testActivity2 = TestActivity.instance;
                testActivity.getClass();
                // Opens TimeLapsePhotographyActivity with a bundle carrying a web address under
                // webUrl and formSetting set to false.
                Intent intent = new Intent(testActivity, TimeLapsePhotographyActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", "http://10.240.105.23:3000/discountPromotions");
                bundle.putBoolean("formSetting", false);
                intent.putExtras(bundle);
                testActivity.startActivity(intent);
                return;
            case 1:
                TestActivity testActivity3 = this.activity;
                TestActivity testActivity4 = TestActivity.instance;
                testActivity3.getClass();
                // Each click creates its own MediaPlayer for a fixed file in the Download folder;
                // the completion listener releases it once playback ends.
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource("/storage/emulated/0/Download/shape_rectangle_stroke_bottom.mp3");
                    // If preparing fails, the exception is printed and the player is released
                    // without starting.
                    mediaPlayer.prepare();
                    mediaPlayer.setOnCompletionListener(mp -> mp.release());
                    mediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                    mediaPlayer.release();
                }
                return;
            case 2:
                TestActivity testActivity5 = this.activity;
                // Preview needs an active prtpPlayer session; without one, a toast is shown and
                // nothing else happens.
                if (!testActivity5.prtpPlayer.isConnected()) {
                    testActivity5.showToastMessage("清先登录一个设备");
                    return;
                }
                LinearLayout linearLayout = (LinearLayout) testActivity5.findViewById(R.id.ll_video);
                // The single preview view is created when ll_video is empty or no glSurfaceView
                // exists yet. A later click starts the preview on the one stored on the activity.
                if (linearLayout.getChildCount() == 0 || testActivity5.glSurfaceView == null) {
                    PPSGLSurfaceView pPSGLSurfaceView = new PPSGLSurfaceView(testActivity5, 0, 0);
                    testActivity5.glSurfaceView = pPSGLSurfaceView;
                    pPSGLSurfaceView.setImageType(1);
                    testActivity5.glSurfaceView.setKeepScreenOn(true);
                    linearLayout.addView(testActivity5.glSurfaceView);
                }
                // startPreview is called on every click, even when the view already existed, with
                // 0 as its second argument and a new StartLiveListener for the activity.
                testActivity5.prtpPlayer.startPreview(testActivity5.glSurfaceView, 0, new StartLiveListener(testActivity5));
                return;
            case 3:
                TestActivity testActivity6 = this.activity;
                TestActivity testActivity7 = TestActivity.instance;
                testActivity6.getClass();
                return;
            case 4:
                TestActivity testActivity8 = this.activity;
                ArrayList arrayList = testActivity8.resultList;
                // The connection uses the first resultList entry, which is a string with ip, port
                // and model keys, either from discovery or added by case 28; with an empty list
                // only a toast is shown.
                if (arrayList.isEmpty()) {
                    testActivity8.showToastMessage("请搜到设备在搞");
                    return;
                }
                String str = (String) arrayList.get(0);
                CommandParams params = AlarmPage.parse(str);
                params.getString("ip");
                params.getString("port");
                // connect receives the raw entry string itself, not the parsed fields.
                testActivity8.prtpPlayer.connect(str, new DialogCancelListener(4));
                return;
            case 5:
                TestActivity testActivity9 = this.activity;
                TestActivity testActivity10 = TestActivity.instance;
                // The token is what OooO0o_2.OooO returns for the edit_test4_6 field; if it is
                // empty, a toast is shown and no bind request is sent.
                String token = OooO0o_2.OooO((EditText) testActivity9.findViewById(R.id.edit_test4_6));
                if (TextUtils.isEmpty(token)) {
                    testActivity9.showToastMessage("需要蓝牙获取token");
                    return;
                } else {
                    // The current user's numeric ID is turned into a string and paired with the
                    // token; ActivityHolder(4) is passed as the callback.
                    testActivity9.prtpPlayer.bindDevice(String.valueOf(CommonHelper.getUserInfo().getUserID()), token, new ActivityHolder(4));
                    return;
                }
            case 6:
                TestActivity testActivity11 = this.activity;
                if (!testActivity11.prtpPlayer.isConnected()) {
                    testActivity11.showToastMessage("清先登录一个设备");
                    return;
                }
                // The upgrade image is looked up under a fixed file name in StorageManager's file
                // directory; if it is missing, a toast is shown and no upgrade starts.
                String storageDir = StorageManager.getInstance().getFileDir();
                File file = new File(storageDir, "dormelin-T409A-m_neutral_std-1.0.4.20230406-upgrade.bin");
                file.exists();
                if (!file.exists()) {
                    testActivity11.showToastMessage("没有升级文件！");
                    return;
                }
                String absolutePath = file.getAbsolutePath();
                // The UpgradeListener is created only once and kept on the activity, so repeated
                // clicks register the same instance.
                if (testActivity11.listener == null) {
                    testActivity11.listener = new UpgradeListener(testActivity11);
                }
                testActivity11.prtpPlayer.registerUpgradeListener(testActivity11.listener);
                // The listener is registered before startUpgrade, which gets the bare file name
                // and its absolute path.
                testActivity11.prtpPlayer.startUpgrade(file.getName(), absolutePath);
                return;
            case 7:
                TestActivity testActivity12 = this.activity;
                // Controller actions need deviceController set up (the toast asks for a long press
                // to connect) and report isConnected; each of the two failures shows its own
                // toast.
                FenrofenDeviceController deviceController = testActivity12.deviceController;
                if (deviceController == null) {
                    Toast.makeText(testActivity12, "测试设备未连接/先长按连接", 0).show();
                    return;
                }
                if (!deviceController.isConnected()) {
                    z = false;
                } else {
                    z = true;
                }
                if (!z) {
                    Toast.makeText(testActivity12, "测试设备未连接成功，请等待", 0).show();
                    return;
                }
                // multiSnapshot writes testMulti.jpg in the external cache directory, with 0 as
                // its first argument and a StartLiveListener as the listener.
                File file2 = new File(testActivity12.getExternalCacheDir(), "testMulti.jpg");
                testActivity12.deviceController.multiSnapshot(0, file2.getAbsolutePath(), new StartLiveListener(testActivity12));
                return;
            case 8:
                TestActivity testActivity13 = this.activity;
                TestActivity testActivity14 = TestActivity.instance;
                testActivity13.getClass();
                testActivity13.startActivity(new Intent(testActivity13, TestBleActivity.class));
                return;
            case 9:
                TestActivity testActivity15 = this.activity;
                TestActivity testActivity16 = TestActivity.instance;
                EditText editText = (EditText) testActivity15.findViewById(R.id.edit_file);
                // The codec and file entries go to the test-x preferences through commit(), which
                // writes synchronously before the next step runs.
                SharedPreferences sharedPreferences = testActivity15.getSharedPreferences("test-x", 0);
                String codecText = OooO0o_2.OooO((EditText) testActivity15.findViewById(R.id.edit_codec_index));
                sharedPreferences.edit().putString("codec", codecText).commit();
                // A codec entry that is not an integer leaves i at 0. For example, "abc" forces 0
                // and "2" forces 2. The value is applied through a static call, not per view.
                int i = 0;
                try {
                    i = Integer.parseInt(codecText);
                } catch (NumberFormatException e2) {
                }
                PPSGLSurfaceView.setForcedMediacodec(i);
                LinearLayout linearLayout2 = (LinearLayout) testActivity15.findViewById(R.id.ll_video);
                // The multi-view is built when the video container is empty or holds no multi-view
                // yet. Later clicks reuse the existing views and their stream tags.
                if (linearLayout2.getChildCount() == 0 || testActivity15.multiSurfaceView == null) {
                    // Two views are built with stream tags 3 and 4 (index plus 3), and child 0
                    // becomes glSurfaceView, whose codec details are shown below.
                    PPSMultiSurfaceView pPSMultiSurfaceView = new PPSMultiSurfaceView(testActivity15, 2);
                    for (int i2 = 0; i2 < pPSMultiSurfaceView.getChildCount(); i2++) {
                        ((PPSGLSurfaceView) pPSMultiSurfaceView.getChildAt(i2)).setStreamTag(i2 + 3);
                    }
                    testActivity15.multiSurfaceView = pPSMultiSurfaceView;
                    linearLayout2.addView(pPSMultiSurfaceView, -1, -1);
                    testActivity15.glSurfaceView = (PPSGLSurfaceView) pPSMultiSurfaceView.getChildAt(0);
                }
                String fileText = OooO0o_2.OooO(editText);
                sharedPreferences.edit().putString("file", fileText).commit();
                int childCount = testActivity15.multiSurfaceView.getChildCount();
                PPSGLSurfaceView[] pPSGLSurfaceViewArr = new PPSGLSurfaceView[childCount];
                int[] iArr = new int[childCount];
                for (int i3 = 0; i3 < childCount; i3++) {
                    PPSGLSurfaceView pPSGLSurfaceView2 = (PPSGLSurfaceView) testActivity15.multiSurfaceView.getChildAt(i3);
                    pPSGLSurfaceViewArr[i3] = pPSGLSurfaceView2;
                    iArr[i3] = pPSGLSurfaceView2.getStreamTag();
                }
                TextView textView = (TextView) testActivity15.findViewById(R.id.tv_play_info);
                // The info text is the codec count on one line, such as mediacodecCount=2 and a
                // newline; the codec name and another newline follow only when the name is
                // non-empty.
                String str2 = "mediacodecCount=" + testActivity15.glSurfaceView.getAvailableMediacodecSize() + "\n";
                String mediacodecName = testActivity15.glSurfaceView.getMediacodecName();
                if (!TextUtils.isEmpty(mediacodecName)) {
                    str2 = MiscUtils.concat3(str2, mediacodecName, "\n");
                }
                textView.setText(str2);
                return;
            case 10:
                TestActivity testActivity17 = this.activity;
                TestActivity testActivity18 = TestActivity.instance;
                LinearLayout linearLayout3 = (LinearLayout) testActivity17.findViewById(R.id.ll_video);
                // When something is already in the container, the current playback is stopped, but
                // the view is kept and reused. This applies only once videoView exists.
                if (linearLayout3.getChildCount() != 0 && testActivity17.videoView != null) {
                    Toast.makeText(TestActivity.instance, "已经在播放中", 0).show();
                    testActivity17.videoView.stopPlayback();
                }
                // The IjkVideoView is created once and fills the container; later clicks reuse it
                // after the stop above.
                if (testActivity17.videoView == null) {
                    testActivity17.videoView = new IjkVideoView(testActivity17);
                    testActivity17.videoView.setKeepScreenOn(true);
                    linearLayout3.addView(testActivity17.videoView, -1, -1);
                }
                String absolutePath2 = new File("/sdcard/Android/data/com.velrizo.smarteye/cache/file/video/20241014/ppslce64fa3e1ba24139_20241014164558.m3u8").getAbsolutePath();
                // Playback starts through a DispatchRunnable posted to the view after 2000 ms; the
                // same runnable is also handed to VideoViewCallback.
                DispatchRunnable dispatchRunnable = new DispatchRunnable(10, testActivity17, absolutePath2, false);
                testActivity17.videoView.setMediaCallback(new VideoViewCallback(testActivity17, dispatchRunnable));
                testActivity17.videoView.postDelayed(dispatchRunnable, 2000L);
                // The toast shows the path that will play once the two-second delay ends.
                testActivity17.showToastMessage("2s后播放---" + absolutePath2);
                return;
            case 11:
                TestActivity testActivity19 = this.activity;
                TestActivity testActivity20 = TestActivity.instance;
                testActivity19.getClass();
                // Both output files are deleted before startMultiRecord gets the two paths, one
                // recording per array entry.
                new File("/sdcard/Android/data/com.velrizo.smarteye/filePlayerRecord111.mp4").delete();
                new File("/sdcard/Android/data/com.velrizo.smarteye/filePlayerRecord222.mp4").delete();
                testActivity19.ffPlayer.startMultiRecord(new String[]{"/sdcard/Android/data/com.velrizo.smarteye/filePlayerRecord111.mp4", "/sdcard/Android/data/com.velrizo.smarteye/filePlayerRecord222.mp4"});
                return;
            case 12:
                TestActivity testActivity21 = this.activity;
                TestActivity testActivity22 = TestActivity.instance;
                // running is set to true before PlaybackProgressRunnable is posted on mainHandler
                // with a 100 ms delay; case 23 ends with the same two steps.
                testActivity21.running = true;
                testActivity21.mainHandler.postDelayed(new PlaybackProgressRunnable(testActivity21, 1), 100L);
                return;
            case 13:
                // pendingCount is a static counter that goes up on each click, before a
                // LongPressRunnable runs on a new background thread.
                TestActivity.pendingCount++;
                new Thread(new LongPressRunnable(this.activity, 4)).start();
                return;
            case 14:
                TestActivity testActivity23 = this.activity;
                // A non-null netConfig blocks a second configurator; this branch never sets it
                // back to null.
                if (testActivity23.netConfig != null) {
                    testActivity23.showToastMessage("已经在配网中，需要先停止");
                    return;
                } else {
                    // newConfigurator gets 1 as its first argument, a fixed LAN host and port
                    // 8091, and start() is called right after.
                    testActivity23.netConfig = DeviceNetConfigNet.newConfigurator(1, "192.168.0.1", 8091);
                    testActivity23.netConfig.start();
                    return;
                }
            case 15:
                TestActivity testActivity24 = this.activity;
                TestActivity testActivity25 = TestActivity.instance;
                // Cases 15 and 17 both just call sendDeviceConfigRequest on the activity.
                testActivity24.sendDeviceConfigRequest();
                return;
            case 16:
                TestActivity testActivity26 = this.activity;
                // The toast label is picked from autoRefresh before the flag is flipped, so each
                // click shows one of two labels and then inverts the flag.
                Toast.makeText(TestActivity.instance, testActivity26.autoRefresh ? "暂停" : "播放", 0).show();
                testActivity26.autoRefresh = !testActivity26.autoRefresh;
                return;
            case 17:
                TestActivity testActivity28 = this.activity;
                TestActivity testActivity29 = TestActivity.instance;
                testActivity28.sendDeviceConfigRequest();
                return;
            case 18:
                TestActivity testActivity30 = this.activity;
                TestActivity testActivity31 = TestActivity.instance;
                // The address is what OooO0o_2.OooO returns for the edit_tcp_device_config_body
                // field.
                String address = OooO0o_2.OooO((EditText) testActivity30.findViewById(R.id.edit_tcp_device_config_body));
                // fall back to a default LAN address when the input is not an IPv4 address
                if (!Pattern.compile("([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}").matcher(address).matches()) {
                    address = "192.168.0.143";
                }
                // A new CameraPlayer runs the LAN check with the address, a fixed second argument
                // and PlayerStateListener(activity, 2).
                new CameraPlayer().checkLanDeviceAddPwd(address, "ffffffpwd", new PlayerStateListener(testActivity30, 2));
                return;
            case 19:
                TestActivity testActivity32 = this.activity;
                TestActivity testActivity33 = TestActivity.instance;
                // FfmpegThread is built with argument 1 and started as its own thread.
                new FfmpegThread(testActivity32, 1).start();
                return;
            case 20:
                TestActivity testActivity34 = this.activity;
                TestActivity testActivity35 = TestActivity.instance;
                testActivity34.getClass();
                HashMap hashMap = OperationPointHelper.shownPoints;
                return;
            case 21:
                TestActivity testActivity36 = this.activity;
                TestActivity testActivity37 = TestActivity.instance;
                // A new CameraPlayer is asked for debug info with null as its first argument and a
                // MultiVideoListener as the listener.
                new CameraPlayer().getDebugInfo(null, new MultiVideoListener(testActivity36, 2));
                return;
            case 22:
                TestActivity testActivity38 = this.activity;
                TestActivity testActivity39 = TestActivity.instance;
                // Delegates to the activity's startMultiDownload.
                testActivity38.startMultiDownload();
                return;
            case 23:
                TestActivity testActivity40 = this.activity;
                ffplayer ffPlayer2 = testActivity40.ffPlayer;
                LinearLayout linearLayout4 = (LinearLayout) testActivity40.findViewById(R.id.ll_video);
                // Four views are built when the container is empty or holds no multi-view yet. Stream
                // tags go from 1 to 4, and child 0 becomes glSurfaceView.
                if (linearLayout4.getChildCount() == 0 || testActivity40.multiSurfaceView == null) {
                    PPSMultiSurfaceView pPSMultiSurfaceView2 = new PPSMultiSurfaceView(testActivity40, 4);
                    int i4 = 0;
                    while (i4 < pPSMultiSurfaceView2.getChildCount()) {
                        ((PPSGLSurfaceView) pPSMultiSurfaceView2.getChildAt(i4)).setStreamTag(i4 + 1);
                        i4++;
                    }
                    testActivity40.multiSurfaceView = pPSMultiSurfaceView2;
                    linearLayout4.addView(pPSMultiSurfaceView2, -1, -1);
                    testActivity40.glSurfaceView = (PPSGLSurfaceView) pPSMultiSurfaceView2.getChildAt(0);
                }
                // Views and their stream tags are collected in child order, giving tags 1 to 4 if
                // the views were built just above. If case 9 built the multi-view first, its two
                // views with tags 3 and 4 are reused.
                int childCount2 = testActivity40.multiSurfaceView.getChildCount();
                PPSGLSurfaceView[] pPSGLSurfaceViewArr2 = new PPSGLSurfaceView[childCount2];
                int[] iArr2 = new int[childCount2];
                for (int i5 = 0; i5 < childCount2; i5++) {
                    PPSGLSurfaceView pPSGLSurfaceView3 = (PPSGLSurfaceView) testActivity40.multiSurfaceView.getChildAt(i5);
                    pPSGLSurfaceViewArr2[i5] = pPSGLSurfaceView3;
                    iArr2[i5] = pPSGLSurfaceView3.getStreamTag();
                }
                // The player is set up in this order: init, callback, surface array, key set, then
                // start3 on a merged transport stream with 0 as its second argument.
                ffPlayer2.init(null);
                ffPlayer2.setCallback(new LivePlayListener(testActivity40));
                ffPlayer2.config(pPSGLSurfaceViewArr2);
                HashSet<String> hashSet = new HashSet<>();
                hashSet.add("ppsl75605056f4fa45b8");
                ffPlayer2.configKey(hashSet);
                ffPlayer2.start3("/sdcard/Android/data/com.velrizo.smarteye/cache/merged.ts", 0L);
                // Progress polling then starts the same way as in case 12.
                testActivity40.running = true;
                testActivity40.mainHandler.postDelayed(new PlaybackProgressRunnable(testActivity40, 1), 100L);
                return;
            case 24:
                TestActivity testActivity41 = this.activity;
                FenrofenDeviceController deviceController2 = testActivity41.deviceController;
                if (deviceController2 == null) {
                    Toast.makeText(testActivity41, "测试设备未连接/先长按连接", 0).show();
                    return;
                }
                if (!deviceController2.isConnected()) {
                    z = false;
                } else {
                    z = true;
                }
                if (!z) {
                    Toast.makeText(testActivity41, "测试设备未连接成功，请等待", 0).show();
                    return;
                }
                // cycle through the available speed options
                int i6 = testActivity41.speedIndex + 1;
                testActivity41.speedIndex = i6;
                if (i6 > testActivity41.speedOptions.length - 1) {
                    testActivity41.speedIndex = 0;
                }
                testActivity41.deviceController.setPlaybackSdSpeed(testActivity41.speedOptions[testActivity41.speedIndex]);
                return;
            case 25:
                TestActivity testActivity43 = this.activity;
                TestActivity testActivity44 = TestActivity.instance;
                testActivity43.getClass();
                return;
            case 26:
                TestActivity testActivity45 = this.activity;
                FenrofenDeviceController deviceController3 = testActivity45.deviceController;
                if (deviceController3 == null) {
                    Toast.makeText(testActivity45, "测试设备未连接/先长按连接", 0).show();
                    return;
                }
                if (!deviceController3.isConnected()) {
                    z = false;
                } else {
                    z = true;
                }
                if (!z) {
                    Toast.makeText(testActivity45, "测试设备未连接成功，请等待", 0).show();
                    return;
                }
                // The label shows a placeholder first. The controller is set on DeviceManager
                // before the progress query, which gets a TaskDispatcher holding the label.
                TextView textView2 = (TextView) testActivity45.findViewById(R.id.tv_test3);
                textView2.setText("下载进度-获取中:...");
                DeviceManager.getInstance().setDeviceController(testActivity45.deviceController);
                DeviceManager.getInstance().getSdRecordDownloadProgress2(new TaskDispatcher(14, testActivity45, textView2));
                return;
            case 27:
                TestActivity testActivity47 = this.activity;
                FenrofenDeviceController deviceController4 = testActivity47.deviceController;
                if (deviceController4 == null) {
                    Toast.makeText(testActivity47, "测试设备未连接/先长按连接", 0).show();
                    return;
                }
                if (!deviceController4.isConnected()) {
                    z = false;
                } else {
                    z = true;
                }
                if (!z) {
                    Toast.makeText(testActivity47, "测试设备未连接成功，请等待", 0).show();
                    return;
                } else {
                    // printPlayerStatus is shown in a toast; concatenating it with an empty string
                    // turns whatever it returns into text.
                    Toast.makeText(TestActivity.instance, "" + CameraPlayer.printPlayerStatus(), 0).show();
                    return;
                }
            case 28:
                TestActivity testActivity49 = this.activity;
                TestActivity testActivity50 = TestActivity.instance;
                // Simulates discovery by clearing resultList and adding one entry for a fixed host
                // on port 10000, so case 4 and the default branch can run without a real search.
                Log.e(testActivity49.className, "PPSuccessHandler: discovery");
                testActivity49.showToastMessage("添加设备成功__192.168.0.1:10000");
                Log.e(testActivity49.className, "添加设备成功__192.168.0.1:10000");
                ArrayList arrayList2 = testActivity49.resultList;
                arrayList2.clear();
                arrayList2.add("{\"ip\":\"192.168.0.1\",\"port\":10000,\"model\":\"test\"}");
                return;
            default:
                TestActivity testActivity51 = this.activity;
                ArrayList arrayList3 = testActivity51.resultList;
                if (arrayList3.isEmpty()) {
                    testActivity51.showToastMessage("请搜到设备在搞");
                    return;
                }
                // Only the first resultList entry is used; ip, model and port are parsed from it,
                // for a toast text shaped like model__ip:port.
                String str3 = (String) arrayList3.get(0);
                CommandParams params2 = AlarmPage.parse(str3);
                String ip = params2.getString("ip");
                String model = params2.getString("model");
                String port = params2.getString("port");
                StringBuilder builder = StringBuilderUtil.concat("连接设备--", model, "__", ip, ":");
                builder.append(port);
                Toast.makeText(testActivity51, builder.toString(), 0).show();
                DeviceManager.getInstance().getClass();
                // The user ID is a long that is concatenated into a decimal string, such as 1234
                // becoming "1234", and login gets it with a fixed second argument and a
                // PlayerEventListener.
                long userID = DeviceManager.getUserInfo().getUserID();
                testActivity51.prtpPlayer.login("" + userID, "11111111111111111111111111111111", new PlayerEventListener(testActivity51));
                return;
        }
    }
}
