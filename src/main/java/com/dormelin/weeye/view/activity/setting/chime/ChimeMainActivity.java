/*
 * Shows the chime devices of one camera and lets the user add another. The camera comes from the
 * shared DeviceManager field, which start sets before launching. onCreate builds a ClientSettings
 * presenter, picks the settings icon from the camera's update flag, builds the adapter through
 * initView and then calls presenter.load. While the screen is resumed, the presenter receives
 * DistributionHolder events from the EventBus through a subscription stored on it. onStop and the
 * next onResume dispose that subscription. finish and onDestroy release the adapter's player.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.view.AddSeriesTypeActivity;
import com.elvifen.module_add_device.view.AddSeriesTypeByServerActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.adapter.ChimeMainAdapter;

import app.core.ExceptionLogger;
import app.core.ErrorLogger;

import app.EventBus;
import app.DistributionHolder;

import app.util.ConfigUtils;
import app.util.CommandMessage;

import app.callback11.DeviceManager;

import app.listener2.ActivityCallbacks;

import app.zaldavo.PlayVideoControlMode;

import app.chime.DialogActionHandler;

import app.player.ClientSettings;

import app.baby.ClickDispatcher;

import app.callback15.ViewCallbacks;

import tools.DeviceUtils;

import io.reactivex.Scheduler;

import helpers.ObjectHelper;


import subscribers.EventSubscriber;

import provider.SchedulerProvider;

@Route(path = "/app/chime/main/activity")
public class ChimeMainActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    /**
     * Created in onCreate; it holds the camera and the EventBus subscription that onResume
     * replaces and onStop disposes.
     */
    public ClientSettings presenter;
    /**
     * Stays null until initView runs, which is why finish checks it; onStop, onResume and
     * onDestroy use it directly.
     */
    public ChimeMainAdapter adapter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.layout_no_devices)
    public LinearLayout noDeviceLayout;
    @BindView(R.id.addNoSuit)
    public TextView addDeviceText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The camera travels through the DeviceManager singleton rather than the intent, and onCreate
     * reads it back from there; the nickname and SD screens read the same field, so a later start
     * call changes what they see.
     */
    public static void start(Context context, CameraInfo cameraInfo) {
        DeviceManager.getInstance().cameraInfo = cameraInfo;
        Intent intent = new Intent(context, ChimeMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * The adapter is released after super.finish, and only when it was created; finish can run
     * from onCreate before initView.
     */
    @Override
    public final void finish() {
        super.finish();
        ChimeMainAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.releasePlayer();
        }
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        // Each call opens MainActivity on top of this screen before reporting false.
        startActivity(new Intent(this, MainActivity.class));
        return false;
    }

    @Override
    public final void initView() {
        setTitle2(getString(R.string.device_add_gateway_title));
        ivSubmit.setVisibility(View.VISIBLE);
        // The submit icon's image is already set in onCreate before initView runs, so only its
        // visibility and click handling are set here.
        ivSubmit.setOnClickListener(new ClickDispatcher(this, 15));

        swipeRefreshLayout.setOnRefreshListener(new ViewCallbacks(this, 11));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ChimeMainAdapter chimeMainAdapter = new ChimeMainAdapter(R.layout.item_chime_main);
        // The handler is tied to the looper of the thread running initView, the main thread when
        // reached from onCreate, so work the adapter posts runs on the UI thread.
        chimeMainAdapter.handler = new Handler(Looper.myLooper());
        // The controller wraps the adapter it belongs to; onDestroy later releases its resources.
        chimeMainAdapter.playerController = new PlayVideoControlMode(chimeMainAdapter);
        chimeMainAdapter.context = this;
        chimeMainAdapter.activity = this;
        adapter = chimeMainAdapter;
        recyclerView.setAdapter(chimeMainAdapter);
    }

    @Override
    @OnClick
    public void onBackClick(View view) {
        // Going through the back-pressed dispatcher lets registered callbacks run before the
        // default back handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chime_main);
        ConfigUtils.setDefaultStatusBar(this);

        ClientSettings clientSettings = new ClientSettings(15);
        clientSettings.context = this;
        clientSettings.view = this;
        clientSettings.commandMessage = new CommandMessage(27);
        // Read back from the field that start set.
        CameraInfo camera = DeviceManager.getInstance().cameraInfo;

        clientSettings.cameraInfo = camera;
        // Without a camera the screen finishes; with one, a camera whose isUpdateVersion is true
        // gets the dotted settings icon and any other camera gets the plain icon.
        if (camera == null) {
            finish();
        } else if (camera.isUpdateVersion()) {
            ivSubmit.setImageResource(R.drawable.img_setting_dot);
        } else {
            ivSubmit.setImageResource(R.drawable.img_setting);
        }

        presenter = clientSettings;
        // The adapter is created in initView, so it must run before load and before any
        // lifecycle method that touches adapter.
        initView();
        presenter.load();
    }

    @OnClick
    public void onClick(View view) {
        // Only the add-device text reacts here; other view ids start nothing.
        if (view.getId() == R.id.addNoSuit) {
            Intent intent;
            // A region-test build opens the server-based add flow; any other build opens the
            // regular one.
            if (ConfigUtils.isRegionTest()) {
                intent = new Intent(this, AddSeriesTypeByServerActivity.class);
            } else {
                intent = new Intent(this, AddSeriesTypeActivity.class);
            }

            Bundle bundle = new Bundle();
            CameraInfo deviceInfo = (CameraInfo) this.presenter.cameraInfo;

            // The add-device screen receives the chime flag and the camera's chime Wi-Fi name and
            // password under these keys.
            bundle.putBoolean("FLAG_CHIME", true);
            bundle.putString("WIFINAME", deviceInfo.getChimeWifiName());
            bundle.putString("WIFIPWD", deviceInfo.getChimeWifiPwd());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Assumes initView ran, so adapter and its player controller are non-null.
        adapter.playerController.releaseResources();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Disposing on stop means bus events no longer reach the presenter while the screen is
        // hidden.
        EventSubscriber previous = (EventSubscriber) presenter.subscription;
        if (previous != null) {
            DeviceUtils.dispose(previous);
        }
        adapter.batteryEnabled = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ClientSettings cs = presenter;
        // Disposing the old subscription first means a resume never leaves two subscribers on the
        // bus.
        EventSubscriber previous = (EventSubscriber) cs.subscription;
        if (previous != null) {
            DeviceUtils.dispose(previous);
        }

        io.reactivex.Observable request = EventBus.getInstance().toObservable(DistributionHolder.class);
        Scheduler io = SchedulerProvider.IO;

        // Both subscribeOn and observeOn use the IO scheduler, so the callback runs off the main
        // thread.
        io.reactivex.Observable task = request.subscribeOn(io)
                .observeOn(io);

        DialogActionHandler d = new DialogActionHandler(0);
        ActivityCallbacks onContinue = new ActivityCallbacks(cs, 12);
        // Next values go to the ActivityCallbacks bound to the presenter, errors go to the shared
        // error consumer, and completion does nothing.
        EventSubscriber subscriber = new EventSubscriber(onContinue, ObjectHelper.ERROR_CONSUMER, ObjectHelper.EMPTY_ACTION);
        EventSubscriber event = subscriber;

        // Only the events that DialogActionHandler kind 0 passes reach the subscriber.
        task.filter(d).subscribe(event);

        // Stored on the presenter so that onStop and the next onResume can dispose it.
        cs.subscription = subscriber;
        adapter.isActive = false;
    }

}
