/*
 * Guides the user through joining the camera's own Wi-Fi hotspot and shows the progress of that
 * connection. The activity is the view and ApConnectPresenter does the work: onCreate binds views,
 * creates the presenter, fills its fields from the bundle, switches Wi-Fi on, requests a token
 * relay, then runs runAfterLoad, sets up the voice prompt and subscribes to DistributionHolder
 * events. The methods showConnecting, showConnectFailed, showRetryState and hideStatusViews set
 * which status widgets are visible. The sound state lives in presenter fields and the app session:
 * the pool is released in onPause, the icon is refreshed in onResume, and playSound rebuilds the
 * pool when it is missing.
 */
package com.elvifen.module_add_device.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.adddevice.ApConnectPresenter;
import app.callback11.DeviceManager2;
import app.AppSession;
import app.DistributionHolder;
import app.EventBus;
import contract.ApConnectView;
import io.reactivex.disposables.CompositeDisposable;
import helpers.ObjectHelper;
import app.heartbeat.DismissListener;
import subscribers.EventSubscriber;
import provider.SchedulerProvider;
import schedulers.Schedulers;
import io.reactivex.Observable;
import app.cache2.EventReporter;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.util.WifiConnector;

import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.add_device.GetScanCodeDeviceStatus;

public class ApConnectActivity extends BaseActivity implements ApConnectView {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Prefix put before a scanned serial number to form the hotspot name shown in the description.
     */
    public final String snPrefix;
    public final CompositeDisposable disposables;
    public final RotateAnimation loadingAnimation;
    public final ApConnectDialogListener okListener;
    public final ApConnectDialogListener cancelListener;
    public final AddDeviceClickListener retryListener;
    public com.fenrofen.base.view.widget.MessageDialog soundDialog;
    public com.fenrofen.base.view.widget.MessageDialog failDialog;
    public ApConnectPresenter presenter;
    @BindView(R.id.iv_play_sound)
    ImageView ivPlaySound;
    @BindView(R.id.tv_manual_connect)
    TextView tvManualConnect;
    @BindView(R.id.tv_secret)
    TextView tv_secret;
    @BindView(R.id.sdv_sketch)
    public ImageView sdvSketch;
    @BindView(R.id.tvDes)
    public TextView tvDes;
    public Bundle arguments;
    @BindView(R.id.loading_failed_img)
    ImageView loadingFailedImg;
    @BindView(R.id.loading_ok_img)
    ImageView loadingOkImg;
    @BindView(R.id.loading_text)
    TextView loadingText;
    @BindView(R.id.loadingDialogImg)
    ProgressBar loadingDialogImg;
    @BindView(R.id.pps_next)
    TextView ppsNext;

    public ApConnectActivity() {
        disposables = new CompositeDisposable();
        snPrefix = "STRN_";
        // Type 1 is Animation.RELATIVE_TO_SELF, so the pivot at 0.5 and 0.5 is the centre of the
        // spinning view.
        loadingAnimation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
        // The listeners are built once, so every dialog shown by this activity reuses the same
        // instances.
        okListener = new ApConnectDialogListener(this, 0);
        cancelListener = new ApConnectDialogListener(this, 1);
        retryListener = new AddDeviceClickListener(this, 2);
    }

    @Override
    public final void finish() {
        super.finish();
        // Clears the presenter's handler reference after the activity finishes.
        presenter.handler = null;
    }

    @OnClick
    public void goWifiSettingActivity() {
        // Debounces the next button so a double tap does not start two connection attempts.
        if (!CommonUtils3.isFastClick()) {
            presenter.clickNext();
        }
    }

    @Override
    public final void setSoundIcon(boolean soundEnabled) {
        if (soundEnabled) {
            ivPlaySound.setImageResource(R.mipmap.sound_img_on);
        } else {
            ivPlaySound.setImageResource(R.mipmap.sound_img_off);
        }
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.add_configuration_ap_title));
        String originalText = tvDes.getText().toString();
        // Puts the prefix into the template's placeholder, so "[_XXXXXXXXX]" reads
        // "[STRN_XXXXXXXXX]" when no code was scanned.
        tvDes.setText(originalText.replace("[_X", "[STRN_X"));

        // With a scanned code the description is rebuilt from originalText, not from the
        // already-prefixed text; for serial "AB12", "_XXXXXXXXX" becomes "STRN_AB12".
        if (arguments.getInt("SCAN_CODE", 0) == 1) {
            GetScanCodeDeviceStatus scanCodeDeviceStatus = (GetScanCodeDeviceStatus) arguments.getSerializable("SCAN_DEVICE_STATUS");
            String text = "STRN_XXXXXXXXX";
            if (scanCodeDeviceStatus != null &&
                    !TextUtils.isEmpty(scanCodeDeviceStatus.getSn())) {
                text = snPrefix + scanCodeDeviceStatus.getSn();
            }
            tvDes.setText(originalText.replace("_XXXXXXXXX", text));
        }

        CommonUtils3.loadResourceNoOptions(sdvSketch, R.mipmap.add_connect_wifi_ap);
        tvManualConnect.setOnClickListener(new MultiActionClickListener(this, 1));
    }

    public final void hideStatusViews() {
        loadingDialogImg.setVisibility(View.GONE);
        ppsNext.setVisibility(View.GONE);
        loadingFailedImg.setVisibility(View.GONE);
        loadingOkImg.setVisibility(View.GONE);
        loadingOkImg.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
    }

    /**
     * Offers a fresh attempt: the next button is relabelled as a relink and the manual connect
     * option returns.
     */
    public final void showRetryState() {
        loadingDialogImg.setVisibility(View.GONE);
        loadingOkImg.setVisibility(View.GONE);
        loadingFailedImg.setVisibility(View.GONE);
        ppsNext.setVisibility(View.VISIBLE);
        ppsNext.setText(getString(R.string.traffic_re_link));
        tvManualConnect.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.GONE);
    }

    /**
     * Returns null if anything fails while the dialog is built, rather than throwing.
     */
    public final com.fenrofen.base.view.widget.MessageDialog buildAlertDialog(Context context, String title, String message,
                                                                      String posText, DialogInterface.OnClickListener posListener,
                                                                      String negText, DialogInterface.OnClickListener negListener) {
        com.fenrofen.base.view.widget.MessageDialog dialog;
        try {
            com.fenrofen.base.view.widget.CustomDialogBuilder builder = new com.fenrofen.base.view.widget.CustomDialogBuilder(context);
            builder.title = title;
            builder.message = message;
            // A null label leaves that button off the dialog; showConnectFailed passes null for
            // the negative side, so its dialog has one button.
            if (posText != null) {
                builder.positiveText = posText;
                builder.positiveListener = posListener;
            }
            if (negText != null) {
                builder.negativeText = negText;
                builder.negativeListener = negListener;
            }
            // Every dialog built here carries the tip line, wired to retryListener.
            builder.tipText = getString(R.string.alert_found_tips);
            builder.tipClickListener = retryListener;
            dialog = builder.build();
            // The dialog can be closed only through its buttons, not by back or an outside tap.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            dialog = null;
        }
        return dialog;
    }

    public final void showConnectFailed() {
        if (!isFinishingOrDestroyed()) {
            loadingDialogImg.setVisibility(View.GONE);
            loadingOkImg.setVisibility(View.GONE);
            loadingFailedImg.setVisibility(View.VISIBLE);
            ppsNext.setVisibility(View.GONE);
            tvManualConnect.setVisibility(View.GONE);
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(getString(R.string.toast_connect_fail));
            // The failure dialog is built on the first failure and shown again on later ones.
            if (failDialog == null) {
                failDialog = buildAlertDialog(this, getString(R.string.alert_tips),
                        getString(R.string.toast_connect_ap_connect_fail), getString(R.string.com_ok),
                        okListener, null, null);
                failDialog.show();
            } else {
                failDialog.show();
            }
        }
    }

    public final void showConnecting() {
        loadingDialogImg.setVisibility(View.VISIBLE);
        // The rotation set up in the constructor runs on top of the progress bar.
        loadingDialogImg.startAnimation(loadingAnimation);
        loadingOkImg.setVisibility(View.GONE);
        loadingFailedImg.setVisibility(View.GONE);
        ppsNext.setVisibility(View.GONE);
        tvManualConnect.setVisibility(View.GONE);
        loadingText.setVisibility(View.VISIBLE);
        loadingText.setText(getString(R.string.com_connect_ap_ing_tip));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A successful result for request 35 closes this screen and passes the data up.
            case 35:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            // Request 0 ignores the result code and always hands control back to the presenter
            // through setApConnect.
            case 0:
                presenter.setApConnect();
                break;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);
        ButterKnife.bind(this);
        setWhiteToolbar();
        this.presenter = new ApConnectPresenter(this);

        // The intent extras take precedence over the saved state. If both are absent, arguments is
        // null and the getInt in runAfterLoad throws.
        if (getIntent().getExtras() != null) {
            savedInstanceState = getIntent().getExtras();
        }
        this.arguments = savedInstanceState;

        ApConnectPresenter presenter = this.presenter;
        // The presenter receives the same bundle as arguments, so both read the same extras.
        presenter.connectActivity = this;
        presenter.extras = savedInstanceState;
        if (savedInstanceState != null) {
            presenter.pendingSsid = savedInstanceState.getString("wifi_name");
            presenter.lastSsid = savedInstanceState.getString("wifi_pwd");
            // retryCount holds the deviceTypeID extra, default 2, and is passed to getTokenRelay
            // below as that value.
            presenter.retryCount = savedInstanceState.getInt("deviceTypeID", 2);
            GetScanCodeDeviceStatus status = (GetScanCodeDeviceStatus)
                    savedInstanceState.getSerializable("SCAN_DEVICE_STATUS");
            if (status != null && !TextUtils.isEmpty(status.getSn())) {
                // The presenter's expected name is its own prefix plus the scanned serial number;
                // without a serial it keeps its previous value.
                presenter.expectedPrefix = presenter.strnPrefix + status.getSn();
            }
        }
        // Wi-Fi is switched on through WifiConnector before any attempt to join the hotspot.
        presenter.wifiManagerHolder = new WifiConnector(this);
        presenter.wifiManagerHolder.openWifi();
        DeviceManager2.getInstance().getTokenRelay(new DismissListener(13), presenter.retryCount);

        // Runs after arguments is assigned, because runAfterLoad reads SCAN_CODE and
        // SCAN_DEVICE_STATUS from it.
        runAfterLoad();
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            // The prompt is used only when the setting is 1; otherwise the sound button is hidden
            // and no pool exists.
            presenter.soundResId = R.raw.voice_0007_select_hotspot;
            presenter.soundEnabled = AppSession.getInstance().playEnabled;
            if (presenter.soundPool == null) {
                presenter.loadSound();
            }
        } else {
            ivPlaySound.setVisibility(View.GONE);
        }

        // Same bus subscription as the wired screen, dispatched through ActivityCallbackDispatcher
        // with 2 and held in disposables until onDestroy clears them.
        Observable task = EventBus.getInstance().bus.ofType(DistributionHolder.class)
                .subscribeOn(SchedulerProvider.background)
                .observeOn(Schedulers.mainThread());
        com.elvifen.module_add_device.view.ActivityCallbackDispatcher dispatcher = new com.elvifen.module_add_device.view.ActivityCallbackDispatcher(this, 2);
        EventSubscriber scanRequest = new EventSubscriber(dispatcher, ObjectHelper.ERROR_CONSUMER, ObjectHelper.EMPTY_ACTION);
        task.subscribe(scanRequest);
        disposables.add(scanRequest);
    }

    @Override
    public final void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The pool is released on every pause and not rebuilt in onResume; playSound builds it
        // again on the next unmute.
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            ApConnectPresenter presenter = this.presenter;
            if (presenter.soundPool != null) {
                presenter.soundPool.release();
                presenter.soundPool = null;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            ApConnectPresenter presenter = this.presenter;
            // Re-reads the session flag because another screen may have changed it while this one
            // was paused.
            presenter.soundEnabled = AppSession.getInstance().playEnabled;
            presenter.activity.setSoundIcon(presenter.soundEnabled);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reports the event on every start, including a return from another screen.
        EventReporter.submitEvent(EventReporter.EVENT_020901);
    }

    @OnClick
    public void playSound() {
        if (ConfigUtils.getAddDeviceVoicePrompt(this) == 1) {
            ApConnectPresenter presenter = this.presenter;
            ApConnectActivity activityView = presenter.activity;
            if (presenter.soundEnabled) {
                AppSession.getInstance().setPlayEnabled(false);
                presenter.soundEnabled = false;
                activityView.setSoundIcon(false);
                if (presenter.soundPool != null) {
                    // loadCount holds the stream ID returned by the last play call, and muting
                    // stops that stream.
                    presenter.soundPool.stop(presenter.loadCount);
                    return;
                }
            } else {
                AppSession.getInstance().setPlayEnabled(true);
                presenter.soundEnabled = true;
                activityView.setSoundIcon(true);
                // With no pool, such as after onPause, loadSound builds a new one; otherwise the
                // loaded sample plays at full volume, priority 0, no loop, normal rate.
                if (presenter.soundPool == null) {
                    presenter.loadSound();
                } else {
                    presenter.loadCount = presenter.soundPool.play(presenter.soundStreamId,
                            1.0F, 1.0F, DEFAULT_FLAG, DEFAULT_FLAG, 1.0F);
                }
            }
        }
    }

    @OnClick
    public void goHelp() {
    }
}
