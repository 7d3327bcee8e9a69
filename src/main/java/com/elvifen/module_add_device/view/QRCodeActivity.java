/*
 * Shows a QR code that the presenter builds for adding a device, and forwards results from the
 * next screens back to the caller. onCreate builds a QRCodePresenter with fixed defaults and
 * initializes it from saved state or the launch extras, then calls runAfterLoad. runAfterLoad sets
 * up the views, asks for the code and subscribes to two RxBus event types, both handled by
 * QRCodeResultConsumer. The page keeps the screen on and at full brightness while resumed, and
 * goes back to the presenter's brightness on pause. onDestroy cancels the presenter's timer, stops
 * its generator and disposes both subscriptions.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.OooO00o_2;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.cache2.EventReporter;
import com.fenrofen.base.common.RxBus;
import app.DistributionHolder;
import app.EmptyStateR;
import app.devicecontrol.ConnectHelper;
import tools.DeviceUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import subscribers.EventSubscriber;
import app.adddevice.QRCodePresenter;
import provider.SchedulerProvider;
import app.core.ScreenSize;
import app.device.PreferenceStore;
import schedulers.Schedulers;

public class QRCodeActivity extends BaseActivity {

    /**
     * INITIAL_FLAG and INITIAL_FLAG + 1 are the two tags passed to QRCodeResultConsumer:
     * EmptyStateR events get 0 and DistributionHolder events get 1.
     */
    public static final int INITIAL_FLAG = 0;

    @BindView(R.id.qr_code_image)
    public ImageView qrCodeImage;

    @BindView(R.id.rl_code)
    RelativeLayout rl_code;
    @BindView(R.id.tv_next)
    public TextView tvNext;

    @BindView(R.id.tv_secret)
    public TextView tv_secret;
    @BindView(R.id.tv_help)
    public TextView tv_help;
    @BindView(R.id.btn_refresh)
    public ImageView btnRefresh;

    /**
     * When non-empty at the tv_next click, it is passed to SmartWiFiActivity under "addSnNum".
     */
    public String serialNumber;

    /**
     * Created in onCreate before runAfterLoad; the click handler and every lifecycle callback
     * below read it, so they depend on onCreate having run.
     */
    public QRCodePresenter presenter;

    public final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Subscription to the second event stream, disposed in onDestroy.
     */
    public EventSubscriber mBusSub;

    public QRCodeActivity() {
        new ArrayList<>();
    }

    @Override
    public final void runAfterLoad() {
        // setForceDarkAllowed exists only from API 29, and turning it off keeps the system's
        // forced dark theme from recoloring the code area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rl_code.setForceDarkAllowed(false);
        }
        setTitle2(getString(R.string.add_scan_qrcode));
        // Only a Chinese locale swaps the tv_next text to add_hear_hint; other languages keep the
        // layout's text.
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if ("zh".equals(language)) {
            tvNext.setText(R.string.add_hear_hint);
        }
        // The help link is hidden when either the presenter's bundle (saved state or launch extras)
        // or the launching intent carry a non-empty "apn_info"; either source is enough.
        if (!TextUtils.isEmpty(presenter.args.getString("apn_info", ""))) {
            tv_help.setVisibility(View.GONE);
        }

        PreferenceStore.putBoolean(PreferenceStore.ENTER_CODE_REFRESH_KEY, true);
        // post queues the action on the view's message queue, so with a positive floatSetting
        // DeferredAction (tag 2) runs after this method returns.
        if (ScreenSize.floatSetting > 0) {
            qrCodeImage.post(new DeferredAction(this, 2));
        }
        // Asks the presenter for the code; the refresh button makes the same call after showing
        // the loading view.
        presenter.showQrCode();

        Bundle extras = getIntent().getExtras();
        if (!TextUtils.isEmpty(extras.getString("apn_info", ""))) {
            tv_help.setVisibility(View.GONE);
        }

        // DistributionHolder events are subscribed on the background scheduler and delivered on
        // the main thread so the consumer can touch views; an error in either stream goes to
        // RxJava's missing-error handler, not to this page.
        RxBus.getInstance()
                .toObservable(DistributionHolder.class).subscribeOn(SchedulerProvider.background).observeOn(Schedulers.mainThread())
                .subscribe(mBusSub = new EventSubscriber(new QRCodeResultConsumer(QRCodeActivity.this, INITIAL_FLAG + 1),
                        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                );
        // Only this first subscription is added to the group; mBusSub is then overwritten by the
        // second one. onDestroy disposes both the group and mBusSub.
        subscriptions.add(mBusSub);
        // This stream has no subscribeOn, so it subscribes on the calling main thread.
        RxBus.getInstance()
                .toObservable(EmptyStateR.class).observeOn(Schedulers.mainThread())
                .subscribe(mBusSub = new EventSubscriber(new QRCodeResultConsumer(QRCodeActivity.this, INITIAL_FLAG),
                        Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                );

    }

    @OnClick
    public void onViewClicked(View view) {

        int id = view.getId();
        if (id == R.id.tv_help) {
            OooO00o_2.OooO00o();
            // Help opens ScanQRFailedActivity under request 55; an OK result with data from it
            // closes this page as well.
            startActivityForResultWithBundle(ScanQRFailedActivity.class, presenter.buildResultBundle(), 55);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_refresh) {
            showLoading(true);
            presenter.showQrCode();
        } else if (id == R.id.tv_next) {

            Bundle extras = getIntent().getExtras();
            String apnInfo = extras.getString("apn_info", "");
            // With a non-empty "apn_info" the Wi-Fi step is skipped and RESULT_OK goes straight
            // back to the caller.
            if (!TextUtils.isEmpty(apnInfo)) {
                setResult(RESULT_OK);
                finish();
            } else {
                // Both branches open SmartWiFiActivity under request 35; only a non-empty serial
                // number adds "addSnNum" to the bundle.
                if (!TextUtils.isEmpty(serialNumber)) {
                    Bundle bundle = presenter.buildResultBundle();
                    bundle.putString("addSnNum", serialNumber);
                    startActivityForResultWithBundle(SmartWiFiActivity.class, bundle, 35);
                } else {
                    startActivityForResultWithBundle(SmartWiFiActivity.class, presenter.buildResultBundle(), 35);

                }
            }
        }


    }

    /**
     * tvNext is enabled here, once a code bitmap is on screen.
     */
    public final void showQrCode(Bitmap qrCode) {
        qrCodeImage.setImageBitmap(qrCode);
        //按钮设置可以点击
        tvNext.setEnabled(true);
    }

    /**
     * Closes the loading view from the refresh click in either case; true hides the refresh button
     * and false shows it.
     */
    public final void showRefreshButton(boolean flag) {
        dismissLoading();
        if (flag) {
            btnRefresh.setVisibility(View.GONE);
        } else {
            btnRefresh.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from SmartWiFi (35) or help (55) that are RESULT_OK and carry data are
        // passed up, and they close this page; anything else leaves it open.
        if (requestCode == 35 || requestCode == 55) {
            if (resultCode == RESULT_OK && data != null) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_qrcode);
        setWhiteToolbar();

        // Defaults are set before init, which gets the saved state on recreation and the launch
        // extras otherwise.
        presenter = new QRCodePresenter();
        presenter.nvrName = QRCodePresenter.class.getSimpleName();
        presenter.handler = new Handler();
        presenter.wifiMode = 2;
        presenter.deviceTypeId3 = 2;
        presenter.chimeMode = false;
        presenter.key = "";
        presenter.qrActivity = this;
        Bundle extras = getIntent().getExtras();
        // On recreation init sees only the four keys written in onSaveInstanceState, not the other
        // launch extras.
        presenter.init(this, savedInstanceState == null ? extras : savedInstanceState);
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each resource is null-checked because it may never have been created if the page is
        // destroyed early.
        CountDownTimer timer = presenter.lockView;
        if (timer != null) {
            timer.cancel();
        }
        ConnectHelper qrGenerator = presenter.qrGenerator;
        if (qrGenerator != null) {
            qrGenerator.stopPlayback();
        }

        EventSubscriber subscriber = mBusSub;
        if (subscriber != null) {
            DeviceUtils.dispose(subscriber);
        }
        subscriptions.dispose();
    }

    @Override
    public final void onPause() {
        super.onPause();
        int screenBrightness = presenter.screenBrightness;
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // The presenter keeps brightness on a 0–255 scale and the window uses 0–1: 128 becomes 128
        // / 255f ≈ 0.50, and 0 or less becomes -1, which lets the system brightness apply again.
        if (screenBrightness <= 0) {
            params.screenBrightness = -1;
        } else {
            params.screenBrightness = screenBrightness / 255f;
        }
        getWindow().setAttributes(params);
    }

    @Override
    public final void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // Full brightness (1.0) while resumed makes the code easier to scan; onPause undoes it.
        params.screenBrightness = 255 / 255f;
        getWindow().setAttributes(params);

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存UI信息
        outState.putString("wifi_name", presenter.wifiName);
        outState.putString("wifi_pwd", presenter.wifiPassword);
        outState.putInt("wifi_mode", presenter.wifiMode);
        outState.putInt("deviceTypeID", presenter.deviceTypeId3);
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventReporter.submitEvent(EventReporter.EVENT_020601);
    }


}
