/*
 * Test screen for time-lapse recordings on one camera. onCreate takes the first camera from the
 * session's room list that passes CameraNamePredicate and builds a FenrofenDeviceController for
 * it. It then wires the connect, playback, playback control, download, delete, seek and force-end
 * buttons, plus a pull-to-refresh record list. Each button's click and long-click listeners share
 * one action code and both receive this activity. Connection state is shown through
 * updateConnectButton, and onDestroy stops the connection only if a controller was built.
 */
package com.dormelin.weeye.view.activity.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.CallbackDispatcher;
import com.elvifen.module_add_device.view.ClickDispatcher;
import com.elvifen.module_add_device.view.ItemClickHandler;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.PPSGLSurfaceView;

import java.lang.reflect.Field;
import java.util.Optional;

import app.AppSession;
import com.dormelin.weeye.view.activity.device.DeviceCloseCallback;
import com.fenrofen.sdk.FenrofenDeviceController;
import ui.overlay.DelegatingHandler;
import app.devicecontrol.MultiTypeHandler;
import app.text2.StatusBarHelper;

public class TestTimeLapseActivity extends AppCompatActivity {
    /**
     * Null when no camera matches; onCreate then returns early.
     */
    public CameraInfo cameraInfo;
    /**
     * Built only after a camera is found, so it stays null on the early-return path and onDestroy
     * checks it.
     */
    public FenrofenDeviceController playerController;
    public TextView recordTextView;
    public DelegatingHandler recordState;

    public MyRecordListAdapter adapter;
    public Button connectButton;
    public PPSGLSurfaceView surfaceView;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.apply(this);
        setContentView(R.layout.activity_test_time_lapse);
        View mainView = findViewById(R.id.main);
        CallbackDispatcher listener = new CallbackDispatcher(23);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(mainView, listener);

        recordTextView = findViewById(R.id.tv_record);

        // Only the first match is used, so the order of roomList decides which camera is tested
        // when several pass the predicate.
        Optional<CameraInfo> optional = AppSession.getInstance().roomList.stream()
                .filter(new CameraNamePredicate())
                .findFirst();
        if (optional.isPresent()) {
            cameraInfo = optional.get();
        }

        // On this path the layout is shown but no listeners, adapter or surface view are set up,
        // and playerController stays null.
        if (cameraInfo == null) {
            Toast.makeText(this, "device NULL!", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "当前设备：" + cameraInfo.getDeviceName() + "_" + cameraInfo.getSnNum(), Toast.LENGTH_SHORT).show();
        ((TextView) findViewById(R.id.tv_camera)).setText("当前：" + cameraInfo.getDeviceName() + "_" + cameraInfo.getSnNum());

        playerController = new FenrofenDeviceController(cameraInfo);
        // The return value is dropped, but the call throws at startup if FenrofenDeviceController has no
        // accessible cameraPlayer field.
        getCameraPlayer();

        //连接
        connectButton = findViewById(R.id.btn_connect);
        // Action codes per button: connect 1, playback 2, playback control 3, download 4, delete
        // 0. A button's click listener and long-click listener get the same code.
        connectButton.setOnClickListener(new ControlClickListener(this, 1));
        connectButton.setOnLongClickListener(new TimeLapseLongClickListener(this, 1));

        //回放
        Button playbackButton = findViewById(R.id.btn_playback);
        playbackButton.setOnClickListener(new ControlClickListener(this, 2));
        playbackButton.setOnLongClickListener(new TimeLapseLongClickListener(this, 2));

        //回放控制
        Button playbackControlButton = findViewById(R.id.btn_playback_control);
        playbackControlButton.setOnClickListener(new ControlClickListener(this, 3));
        playbackControlButton.setOnLongClickListener(new TimeLapseLongClickListener(this, 3));

        //下载
        Button downloadButton = findViewById(R.id.btn_download);
        downloadButton.setOnClickListener(new ControlClickListener(this, 4));
        downloadButton.setOnLongClickListener(new TimeLapseLongClickListener(this, 4));
        TextView downloadTextView = findViewById(R.id.tv_download);

        //删除
        Button deleteButton = findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(new ControlClickListener(this, 0));
        deleteButton.setOnLongClickListener(new TimeLapseLongClickListener(this, 0));

        //seek
        EditText editText = findViewById(R.id.edit);
        Button seekButton = findViewById(R.id.btn_seek);
        // The EditText itself is passed, not its current text, so the dispatcher gets the field
        // rather than a value fixed at setup.
        seekButton.setOnClickListener(new ClickDispatcher(5, this, editText));

        //强制结束
        findViewById(R.id.btn_force_end).setOnClickListener(new ItemClickHandler(5));

        //记录列表
        RecyclerView recyclerView = findViewById(R.id.record_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyRecordListAdapter(R.layout.test_item_prtp_list);
        // The adapter gets the controller before it is bound to the list.
        adapter.controller = playerController;
        adapter.bindToRecyclerView(recyclerView);

        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setEnabled(true);
        // Pull-to-refresh goes to a MultiTypeHandler with code 15 that also receives the refresh
        // layout.
        swipeRefreshLayout.setOnRefreshListener(new MultiTypeHandler(15, this, swipeRefreshLayout, false));
        adapter.setOnItemClickListener(new TimeLapseItemClickListener(this));
        adapter.setOnItemLongClickListener(new TimeLapseItemLongClickListener(this));
        // Inflated with a null parent, so layout params on the empty view's root are not applied.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        ((TextView)emptyView.findViewById(R.id.tv_empty_view_tip)).setText(R.string.com_nodata);
        adapter.setEmptyView(emptyView);

        surfaceView = findViewById(R.id.surfaceView);
    }

    /**
     * Reads the private cameraPlayer field of the controller by reflection. A missing or renamed
     * field, or a denied access, is rethrown as a RuntimeException, so renaming that field breaks
     * onCreate.
     */
    private CameraPlayer getCameraPlayer() {
        try {
            Field playerField = FenrofenDeviceController.class.getDeclaredField("cameraPlayer");
            playerField.setAccessible(true);
            return (CameraPlayer) playerField.get(playerController);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onDestroy() {
        if (playerController != null) {
            // The close callback gets the controller and code 1; releasePlayer and releaseRecorder
            // run as soon as stopConnect returns.
            playerController.stopConnect(new DeviceCloseCallback(playerController, 1));
            releasePlayer();
            releaseRecorder();
        }
        super.onDestroy();
    }

    public final void releasePlayer() {
    }

    public final void releaseRecorder() {
    }

    /**
     * Record list adapter for DebugBase items; controller is package-private and is set by the
     * activity before binding.
     */
    public static class MyRecordListAdapter extends BaseQuickAdapter<DebugBase, BaseViewHolder> {

        FenrofenDeviceController controller;
        public MyRecordListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(BaseViewHolder helper, DebugBase item) {
            SimpleDraweeView imageView = helper.getView(R.id.imageView);
            throw null;
        }
    }

    /**
     * Takes the activity as a parameter and maps state to button text. State 0 shows "not
     * connected" with the message appended as lastError; for example, message "timeout" gives
     * "...点击连接, lastError=timeout". State 1 shows connecting and 2 shows connected. Any other
     * state keeps the current text. In every case where the button exists, it is re-enabled.
     */
    public static void updateConnectButton(TestTimeLapseActivity that, int state, String message) {
        // connectButton is null when onCreate returned early, so calls then do nothing.
        if (that.connectButton == null) return;

        if (state == 0) {
            that.connectButton.setText("未连接：点击连接" + ", lastError=" + message);
        } else if (state == 1) {
            that.connectButton.setText("连接中：长按断开");
        } else if (state == 2) {
            that.connectButton.setText("已连接：长按断开");
        }

        that.connectButton.setEnabled(true);
    }
}
