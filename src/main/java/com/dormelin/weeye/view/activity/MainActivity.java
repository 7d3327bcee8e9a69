package com.dormelin.weeye.view.activity;

import app.main.callback.FreeFlowCallback;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.Get4GStatusBean;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IStringResultCallback;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.next.easynavigation.view.EasyNavigationBar;
import com.dormelin.weeye.view.adapter.ActionClickListener2;
import com.dormelin.weeye.view.activity.message.CommonMsgWrapperActivity;
import com.dormelin.weeye.view.fragment.AccountFragment;
import com.dormelin.weeye.view.fragment.HomeDeviceFragment;
import com.dormelin.weeye.view.fragment.HomeFragment;
import com.dormelin.weeye.view.fragment.MainMsgAlarmFragment;
import com.fenrofen.scene.view.fragment.SceneFragment;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.entity.app_bean.MainSearchNewBean;
import com.fenrofen.base.entity.app_bean.MqttAlarmFrequentlyPirBean;
import com.fenrofen.base.entity.app_bean.MqttCustomMessageBean;
import com.fenrofen.base.entity.app_bean.TrafficAlarmBean;
import com.velrizo.smarteye.R;

import app.EmptyStateP;
import app.EmptyStateQ;
import app.FreeFlowInfo;
import app.LongHolder;
import app.callback.device.MessageCallback;
import app.callback11.FenrofenIotManager;
import app.callback11.IotCloudManager;
import app.devicesetup.adapter.CommonHelper;
import app.home.LoadCallback;
import app.device.PreferenceStore;
import app.state.MsgFlagFetcher;
import app.main.callback.ActivityFinishReceiver;
import app.main.callback.ActivityStateListener;
import app.main.callback.CustomerNotifyHandler;
import app.main.callback.MainDialogHandler;
import app.main.callback.MqttMessageConsumer;
import app.main.callback.TrafficAlarmConsumer;
import app.util.AppConfigManager;
import app.util.CloudConfigCallback;
import app.util.CommonUtils2;
import app.util.GuestDialogClickListener;

/**
 * The main screen after sign-in: the home tab (HomeFragment, the device list), the message tab
 * (MainMsgAlarmFragment), the account tab (AccountFragment) and the scene tab (SceneFragment).
 * The helpers of app/main/callback keep its dialogs and flags here; a guest who reaches a
 * signed-in action is asked to sign in.
 */
@Route(path = "/app/main/activity")
public class MainActivity extends BaseActivity {
    /** The main screen while it is open; cleared in onDestroy. */
    public static MainActivity instance;

    public EasyNavigationBar navigationBar;
    public ImageView blurView;
    public ImageView maskImage;

    // dialogs kept so that one of a kind shows at a time
    public Dialog secondaryDialog;
    public Dialog promoDialog;
    public Dialog trafficDialog;
    public DialogFragment bottomDialog;
    public DialogFragment bottomDialogNew;
    public boolean bottomDialogNewPending;
    private Dialog loginDialog;

    /** Opens the e-mail binding screen; a successful bind closes the binding prompt. */
    public ActivityResultLauncher<Intent> avatarLauncher;
    public MainSearchNewBean searchBean;
    public int[] normalIconRes = new int[0];
    public boolean useNormalIcons;
    /**
     * Double-back-press flag: ActivityMessageHandler type 0, message 0 clears it. Nothing in this
     * class sets it yet (there is no onBackPressed override and no handler on that callback).
     */
    public boolean backPressedOnce;

    /** The bus subscriptions of this screen, disposed in onDestroy. */
    private final CompositeDisposable busSubscriptions = new CompositeDisposable();
    /** Customer service notices as notifications, registered while this screen lives. */
    private final CustomerNotifyHandler customerNotifyHandler = new CustomerNotifyHandler(this);

    private final Fragment[] tabs = new Fragment[4];
    private int currentTab = -1;

    /** The account's message flags (new alarm, system and share messages), shown on the tab menuOption. */
    public boolean menuPrimary;
    public boolean menuSecondary;
    public boolean menuTertiary;
    public int menuOption = 1;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useDefaultToolbar = false;
        setContentView(R.layout.activity_main);
        instance = this;
        navigationBar = findViewById(R.id.navigation_bar);
        blurView = findViewById(R.id.iv_blur);
        maskImage = findViewById(R.id.iv_mask);
        avatarLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && promoDialog != null && promoDialog.isShowing()) {
                promoDialog.dismiss();
            }
        });
        // The tabs of the bottom bar: a tap goes through the bar's tab click (ActionClickListener2)
        // to selectTab.
        navigationBar.o00ooo = new EasyNavigationBar.OnTabClickListener(this, this::selectTab);
        int[] titles = {R.string.main_tab_home, R.string.msg_tab_title, R.string.main_tab_account, R.string.main_tab_scene};
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new ActionClickListener2(navigationBar, i, i, 2));
            navigationBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            navigationBar.Ooooo0o.add(tab);
        }
        if (savedInstanceState != null) {
            androidx.fragment.app.FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < tabs.length; i++) {
                tabs[i] = getSupportFragmentManager().findFragmentByTag("main_tab_" + i);
                if (tabs[i] != null) {
                    restored.hide(tabs[i]);
                }
            }
            restored.commitNow();
        }
        navigationBar.OooO0O0(0, false, false);
        subscribeBusEvents();
        loadAppConfig();
        MsgFlagFetcher.addListener(new ActivityStateListener(this));
        FenrofenIotManager.getInstance().responseListeners.add(customerNotifyHandler);
    }

    /**
     * The events this screen answers on the bus: the MQTT custom message tip and the frequent-PIR
     * and data-plan alarms (DoorbellMessageHandler), the free flow package and free data offers
     * (the 4G status and non-core info parses), the operation point request once an owned device
     * is listed (DeviceListCallback) and the closing of the bottom dialogs.
     */
    private void subscribeBusEvents() {
        TrafficAlarmConsumer mqttError = new TrafficAlarmConsumer(this, 0);
        busSubscriptions.add(RxBus.getInstance().toObservable(MqttCustomMessageBean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MqttMessageConsumer(this, 0), mqttError));
        busSubscriptions.add(RxBus.getInstance().toObservable(MqttAlarmFrequentlyPirBean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MqttMessageConsumer(this, 1), mqttError));
        busSubscriptions.add(RxBus.getInstance().toObservable(TrafficAlarmBean.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new TrafficAlarmConsumer(this, 1), mqttError));
        busSubscriptions.add(RxBus.getInstance().toObservable(FreeFlowInfo.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MainDialogHandler(this, 0)));
        busSubscriptions.add(RxBus.getInstance().toObservable(LongHolder.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MainDialogHandler(this, 1)));
        busSubscriptions.add(RxBus.getInstance().toObservable(EmptyStateP.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MainDialogHandler(this, 2)));
        busSubscriptions.add(RxBus.getInstance().toObservable(EmptyStateQ.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MainDialogHandler(this, 3)));
    }

    /**
     * The app's config: the cloud config (CloudConfigCallback asks it) zipped with the IoT user
     * config (its object under "1000"; "" when there is none or the request fails), both taken by
     * CloudConfigCallback.accept, which runs the update check, starts push and ends this screen's
     * loading (AppConfigManager.loadCallback).
     */
    private void loadAppConfig() {
        AppConfigManager manager = AppConfigManager.getInstance();
        manager.loadCallback = new LoadCallback(this);
        Observable<Object> iotConfig = Observable.create(emitter -> {
            UserInfo user = CommonHelper.getUserInfo();
            // a guest has no user config
            if (user == null) {
                emitter.onNext("");
                return;
            }
            IotCloudManager.getInstance().getUserConfig(String.valueOf(user.getUserID()), new MessageCallback() {
                @Override
                public void onError(int code, String message) {
                    emitter.onNext("");
                }

                @Override
                public void onSuccess(String config) {
                    try {
                        org.json.JSONObject userConfig = new org.json.JSONObject(config).optJSONObject("1000");
                        emitter.onNext(userConfig == null ? "" : userConfig.toString());
                    } catch (org.json.JSONException e) {
                        emitter.onNext("");
                    }
                }
            });
        });
        busSubscriptions.add(Observable.zip(Observable.create(new CloudConfigCallback(manager)), iotConfig,
                        (cloudConfig, userConfig) -> new String[]{(String) cloudConfig, (String) userConfig})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CloudConfigCallback(manager)));
    }

    /**
     * Shows tab 0 (home), 1 (messages), 2 (account) or 3 (scenes), creating its fragment the first
     * time.
     */
    public void selectTab(int index) {
        if (index == currentTab) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && tabs[currentTab] != null) {
            transaction.hide(tabs[currentTab]);
        }
        if (tabs[index] == null) {
            tabs[index] = index == 0 ? new HomeFragment() : index == 1 ? new MainMsgAlarmFragment()
                    : index == 2 ? new AccountFragment() : new SceneFragment();
            transaction.add(R.id.container, tabs[index], "main_tab_" + index);
        } else {
            transaction.show(tabs[index]);
        }
        // The tab learns that it shows, as a pager's page does, once its views are laid out (the
        // scene tab's pages load their lists then).
        Fragment shown = tabs[index];
        transaction.runOnCommit(() -> shown.requireView().post(() -> shown.setUserVisibleHint(true)));
        transaction.commitAllowingStateLoss();
        currentTab = index;
    }

    /**
     * The operation points list of the server (ServerResponseCallback type 3; "" after an error):
     * kept under the user's "OperationPointList" key, where OperationPointHelper reads it, and the
     * home tab's device pages show their operation cards again.
     */
    public void showOperationPoints(String json) {
        PreferenceStore.putString(CommonUtils2.prefixWithUserId("OperationPointList"), json);
        if (tabs[0] instanceof HomeFragment) {
            for (Fragment page : ((HomeFragment) tabs[0]).deviceFragments.values()) {
                if (page instanceof HomeDeviceFragment && page.isAdded()) {
                    ((HomeDeviceFragment) page).loadOperationCards(((HomeDeviceFragment) page).isAllDevices);
                }
            }
        }
    }

    /** The message flags' red dot: on the tab menuOption while any flag is set. */
    public void updateMenuState(boolean alarm, boolean system, boolean share, int tab) {
        navigationBar.OooO0OO(tab, alarm || system || share);
    }

    /** The tab fragments by tab index; a tab not shown yet is null. */
    public Fragment[] getFragments() {
        return tabs;
    }

    public void showMessageTab() {
        navigationBar.OooO0O0(1, false, false);
    }

    /** Opens one message list: 0 alarms, 1 shares, 2 system messages, 3 customer service. */
    public void openMessageActivity(int page) {
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_key_page", page);
        startActivityWithBundle(CommonMsgWrapperActivity.class, bundle);
    }

    /**
     * A guest reached something that needs an account: the prompt offers to leave guest mode and
     * sign in (GuestDialogClickListener).
     */
    public void showLoginDialog() {
        if (isFinishing() || (loginDialog != null && loginDialog.isShowing())) {
            return;
        }
        loginDialog = CommonUtils2.createMessageDialog(this, getString(R.string.alert_tips),
                getString(R.string.privacy_policy_guest), getString(R.string.com_ok),
                new GuestDialogClickListener(this), getString(R.string.com_cancel),
                (dialog, which) -> dialog.dismiss(), true);
    }

    public void showLoginPrompt() {
        showLoginDialog();
    }

    public void showPrivacyDialog() {
        showLoginDialog();
    }

    public void onActionBlocked() {
        showLoginDialog();
    }

    /**
     * The exit action closes this screen only for msgId 0 or none (ActivityFinishReceiver); the
     * msgId 1 exits (a removed device, the cloud and NVR flows) close the other screens and leave
     * this one.
     */
    @Override
    public BroadcastReceiver createExitAppReceiver() {
        return new ActivityFinishReceiver(this);
    }

    @Override
    protected void onDestroy() {
        busSubscriptions.dispose();
        FenrofenIotManager.getInstance().responseListeners.remove(customerNotifyHandler);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Receives the device's free data package (the free-flow dialog's button, CallbackDispatcher4):
     * the device's traffic trial package, whose answer FreeFlowCallback shows.
     */
    public final void buyFreeFlowPackage(String deviceId, Get4GStatusBean.StatusListDTO.FreeFlowPackage freeFlowPackage) {
        showLoading();
        final FreeFlowCallback callback = new FreeFlowCallback(this, freeFlowPackage);
        FenrofenUser.getInstance().getTrafficTrial(null, deviceId, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }
}
