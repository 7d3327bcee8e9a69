/*
 * Shows the result page after a device has been paired and drives the pairing run through a
 * SearchDevicePresenter. onCreate fills the presenter from the launch or saved extras, builds the
 * camera list and adapter, and subscribes to NameHolder and DistributionHolder events; it then
 * calls onBeforeLoad, which may start pairing, and runAfterLoad, which sets up the list UI and
 * per-user preference flags. goBackHome picks the next page from the device type, distribution
 * type and region, then finishes. finish stops the pairing helper and clears the presenter's
 * subscriptions.
 */
package com.elvifen.module_add_device.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.adapter.SearchResultAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

import app.callback11.DeviceManager;
import app.adddevice.DeviceAddConsumer;
import app.adddevice.PresenterCallback;
import app.adddevice.SearchDevicePresenter;
import app.cache2.EventReporter;
import androidx.core.provider.OooO0o_2;
import app.callback16.CallbackAdapter;
import app.util.CommonUtils;
import app.util.ConfigUtils;
import app.util.SettingsStore;
import api.config.ApiConfig;
import app.devicecontrol.ConnectHelper;
import app.ui.dialog.QuabeNiaDialog;
import app.dispatch.ActionDispatcher2;
import app.DistributionHolder;
import app.EventBus;
import app.BooleanHolderA;
import app.NameHolder;
import app.zaldavo.EmptyActionCallback;
import app.zaldavo.ErrorConsumer;
import helpers.ObjectHelper;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import subscribers.EventSubscriber;
import schedulers.Schedulers;
import io.reactivex.Observable;
import pulltorefresh.PullMode;
import io.reactivex.disposables.CompositeDisposable;
import app.text2.MiscUtils;
import app.device.CameraInfoUtils;
import app.device.FileLogger;
import app.device.PreferenceStore;
import com.tencent.mm.opensdk.channel.OooO00o_2;

public class SearchDeviceActivity extends BaseActivity {
    /**
     * Copied from the presenter in onBeforeLoad; runAfterLoad attaches it to the list, so it must
     * be set before that call.
     */
    public SearchResultAdapter adapter;
    public View bottomView;
    public SearchDevicePresenter presenter;
    @BindView(R.id.pps_back_home)
    public TextView pps_back_home;
    @BindView(R.id.rv_device_list)
    public PullToRefreshRecyclerView pullToRefreshRecyclerView;
    @BindView(R.id.search_progress)
    public RoundProgressBar searchProgress;
    /**
     * Set to true in onCreate when a selected camera was passed in; goBackHome uses it to route
     * through the room setup page instead of the presenter's next page.
     */
    public boolean hasCameraInfo = false;

    /**
     * Overridden to advance the presenter to its next page as a side effect before reporting true.
     */
    @Override
    public final boolean isCloudPaySuccessPage() {
        this.presenter.openNextPage();
        return true;
    }

    @Override
    public final void onBeforeLoad() {
        SearchDevicePresenter searchDevicePresenter = this.presenter;
        this.adapter = searchDevicePresenter.adapter;
        // Pairing starts only when the "DistributionType" extra is not 5 and ApiConfig does not
        // treat the device type as special; with DistributionType 5 no helper is built, apiClient
        // stays null and finish skips stopPlayback.
        if (searchDevicePresenter.retryCount != 5 && !ApiConfig.isSpecialDeviceType(searchDevicePresenter.deviceTypeId)) {
            // The helper is stored on the presenter so finish can stop it later; its callback is a
            // PresenterCallback with index 1.
            ConnectHelper connectHelper = searchDevicePresenter.apiClient = new ConnectHelper(searchDevicePresenter.wifiName, searchDevicePresenter.wifiPassword, searchDevicePresenter.searchMode, new PresenterCallback(searchDevicePresenter, 1));
            // Device type 1 starts pairing with argument 26, an empty token starts it with 35, and
            // any other case resumes with the passed token.
            if (searchDevicePresenter.deviceTypeId == 1) {
                connectHelper.startPairing(26);
                return;
            }
            if (TextUtils.isEmpty(searchDevicePresenter.token)) {
                searchDevicePresenter.apiClient.startPairing(35);
                return;
            }
            searchDevicePresenter.apiClient.startWithToken(searchDevicePresenter.token);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_device);
        ConfigUtils.setDefaultStatusBar(this);
        if (ConfigUtils.isRegionTest()) {
            setWhiteToolbar();
        }
        SearchDevicePresenter searchDevicePresenter = new SearchDevicePresenter(this);
        this.presenter = searchDevicePresenter;
        // On a first launch the saved state is null, so the intent extras are read; after
        // recreation the bundle carries the same extras, which onSaveInstanceState copies in.
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }
        searchDevicePresenter.activity = this;
        searchDevicePresenter.wifiName = bundle.getString("wifi_name");
        searchDevicePresenter.wifiPassword = bundle.getString("wifi_pwd");
        searchDevicePresenter.searchMode = bundle.getInt("wifi_mode");
        // The presenter's retryCount is taken from the "DistributionType" extra; onBeforeLoad
        // compares it with 5.
        searchDevicePresenter.retryCount = bundle.getInt("DistributionType");
        searchDevicePresenter.token = bundle.getString("token", "");
        bundle.getBoolean("hasConnected", false);
        searchDevicePresenter.selectedCamera = (CameraInfo) bundle.getSerializable("cameraInfo");
        searchDevicePresenter.chimeMode = bundle.getBoolean("FLAG_CHIME", false);
        // list aliases the presenter's own cameraList, so every add below changes the presenter's
        // data.
        ArrayList list = searchDevicePresenter.cameraList;
        if (bundle.containsKey("cameraList")) {
            ArrayList<CameraInfo> arrayList = (ArrayList) bundle.getSerializable("cameraList");
            if (list != null) {
                list.addAll(arrayList);
            }
            BaseDeviceInfo baseDeviceInfo = searchDevicePresenter.selectedCamera;
            if (baseDeviceInfo != null) {
                // Put the selected camera at the head of the list unless it is already there.
                int i = 0;
                // For a list [A, B] and selected camera B the loop breaks at i = 1 and nothing is
                // added; for selected camera C, i reaches 2 and C is inserted, giving [C, A, B];
                // cameras are matched by serial number.
                while (true) {
                    if (i < list.size()) {
                        if (baseDeviceInfo.getSnNum().equals(((CameraInfo) list.get(i)).getSnNum())) {
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        list.add(0, searchDevicePresenter.selectedCamera);
                        break;
                    }
                }
            }
        } else {
            // Without a "cameraList" extra the list holds only the selected camera, if one was
            // passed.
            CameraInfo cameraInfo = searchDevicePresenter.selectedCamera;
            if (cameraInfo != null) {
                list.add(cameraInfo);
            }
        }
        // With a selected camera the bottom button reads the next-step text and hasCameraInfo is
        // set, which changes goBackHome's routing.
        if (searchDevicePresenter.selectedCamera != null) {
            SearchDeviceActivity searchDeviceActivity = searchDevicePresenter.context;
            searchDeviceActivity.hasCameraInfo = true;
            searchDeviceActivity.pps_back_home.setText(searchDeviceActivity.getResources().getString(R.string.com_next));
        }
        FileLogger.logWarn("=====SearchDevicePresenter", "传递的设备列表：" + list);
        // Defaults to 2 when the extra is absent; read here, before onBeforeLoad checks it.
        searchDevicePresenter.deviceTypeId = bundle.getInt("deviceTypeID", 2);
        if (bundle.containsKey("searchInfos")) {
            ArrayList searchInfos = (ArrayList) bundle.getSerializable("searchInfos");
        }
        SearchDeviceActivity searchDeviceActivity2 = searchDevicePresenter.activity;
        ActionDispatcher2 actionDispatcher = new ActionDispatcher2(searchDevicePresenter, 19);
        // The adapter gets the activity and an ActionDispatcher2 with index 19 as its dialog; it
        // receives data only when the list is non-empty.
        SearchResultAdapter searchResultAdapter = new SearchResultAdapter(R.layout.itemn_scan_camera);
        searchResultAdapter.context = searchDeviceActivity2;
        searchResultAdapter.dialog = actionDispatcher;
        searchDevicePresenter.adapter = searchResultAdapter;
        if (list != null && list.size() > 0) {
            searchDevicePresenter.adapter.setNewData(list);
        }
        // NameHolder events go to DeviceAddConsumer 0 with the shared error consumer; the
        // subscriber joins searchSession so finish's clear disposes it.
        Observable nameEvents = EventBus.getInstance().observe(NameHolder.class);
        DeviceAddConsumer consumer = new DeviceAddConsumer(searchDevicePresenter, 0);
        io.reactivex.functions.Consumer<Throwable> errorConsumer = ObjectHelper.ERROR_CONSUMER;
        io.reactivex.functions.Action emptyActionCallback = ObjectHelper.EMPTY_ACTION;
        EventSubscriber nameSubscriber = new EventSubscriber(consumer, errorConsumer, emptyActionCallback);
        nameEvents.subscribe(nameSubscriber);
        CompositeDisposable searchSession = searchDevicePresenter.searchSession;
        searchSession.add(nameSubscriber);
        Observable distributionEvents = EventBus.getInstance().observe(DistributionHolder.class);
        DeviceAddConsumer consumer2 = new DeviceAddConsumer(searchDevicePresenter, 1);
        EventSubscriber distributionSubscriber = new EventSubscriber(consumer2, errorConsumer, emptyActionCallback);
        // The distribution result is handled on the main thread, as the AP and wired pages do.
        distributionEvents.observeOn(Schedulers.mainThread()).subscribe(distributionSubscriber);
        searchSession.add(distributionSubscriber);
        if (searchDevicePresenter.selectedCamera != null) {
            // Only when a camera was selected: device info is fetched through CallbackAdapter 22,
            // and its serial is appended to the "show_setup_hint" string.
            DeviceManager.getInstance().fetchDeviceInfo(new CallbackAdapter(searchDevicePresenter, 22));
            SettingsStore.getInstance();
            String string = SettingsStore.preferences.getString("show_setup_hint", "");
            SettingsStore.getInstance();
            // Each serial is wrapped in commas, so an empty stored value plus serial X1 gives
            // ",X1,", and a later X2 gives ",X1,,X2,"; the result is passed back with the same
            // key.
            String str = string + "," + searchDevicePresenter.selectedCamera.getSnNum() + ",";
            OooO00o_2.OooOOo(SettingsStore.preferences, "show_setup_hint", str);
        }
        // Order matters: onBeforeLoad copies the adapter that runAfterLoad attaches, and both need
        // the presenter fields filled above.
        onBeforeLoad();
        runAfterLoad();
    }

    @OnClick
    public void goBackHome() {
        // Without a selected camera the presenter's next page is always used.
        if (this.hasCameraInfo) {
            Bundle extras = getIntent().getExtras();
            // The selected camera is added to the extras that are forwarded to the room setup
            // page.
            extras.putSerializable("cameraInfo", this.presenter.selectedCamera);
            // The room page is chosen directly when not a region test, the device type is not 9,
            // 11 or 13 and DistributionType is not 5; for example type 9 fails this test and,
            // outside region group B, still ends at the room page through the last branch.
            if (!ConfigUtils.isRegionTest() && getIntent().getExtras().getInt("deviceTypeID", 2) != 9 && getIntent().getExtras().getInt("DistributionType", 1) != 5 && getIntent().getExtras().getInt("deviceTypeID", 2) != 11 && getIntent().getExtras().getInt("deviceTypeID", 2) != 13) {
                Intent intent = new Intent(this, AddDeviceSetRoomActivity.class);
                intent.putExtras(extras);
                startActivity(intent);
            } else if (ConfigUtils.isRegionGroupB()) {
                // In region group B only type 12 posts BooleanHolderA(true) and shows the dialog
                // with two SearchDeviceClickListener callbacks; other types open the presenter's
                // next page.
                if (getIntent().getExtras().getInt("deviceTypeID", 2) == 12) {
                    EventBus.getInstance().post(new BooleanHolderA(true));
                    QuabeNiaDialog quabeNiaDialog = new QuabeNiaDialog(this, new SearchDeviceClickListener(this, 0), new SearchDeviceClickListener(this, 1));
                    quabeNiaDialog.show();
                } else {
                    this.presenter.openNextPage();
                }
            } else {
                Intent intent2 = new Intent(this, AddDeviceSetRoomActivity.class);
                intent2.putExtras(extras);
                startActivity(intent2);
            }
        } else {
            this.presenter.openNextPage();
        }
        // Reached on every branch, including right after the dialog is shown, so the helper is
        // stopped and the subscriptions are cleared each time.
        finish();
    }

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.com_device_connect_success));
        // 8 is View.GONE, which hides the back arrow so the page is left only through the bottom
        // button.
        this.ivBack.setVisibility(8);
        this.pullToRefreshRecyclerView.setMode(PullMode.DISABLED);
        OooO0o_2.OooOoO0(this.pullToRefreshRecyclerView.getRefreshableView());
        this.pullToRefreshRecyclerView.getRefreshableView().setAdapter(this.adapter);
        // The footer is inflated with no parent and added to the adapter, so it scrolls as the
        // list's last item.
        this.bottomView = LayoutInflater.from(this).inflate(R.layout.layout_add_bottom, null);
        this.adapter.addFooterView(this.bottomView);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) this.bottomView.findViewById(R.id.bg_loading);
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder.setAutoPlayAnimations(true);
        controllerBuilder.setUri(Uri.parse("res://" + getPackageName() + "/2131233195"));
        simpleDraweeView.setController(controllerBuilder.build());
        // Cameras that isSdNotNeeded does not exempt are stored as JSON under
        // "DEVICE_CONNECT_NO_SD_CARD", and the per-user free-dialog flag is set unless that dialog
        // was already marked shown.
        if (!CameraInfoUtils.isSdNotNeeded(this.presenter.selectedCamera)) {
            FileLogger.logWarn("tag", "--->cloudFree--setStr: " + CommonUtils.toJsonOrNull(this.presenter.selectedCamera));
            PreferenceStore.putString("DEVICE_CONNECT_NO_SD_CARD", CommonUtils.toJsonOrNull(this.presenter.selectedCamera));
            SettingsStore.getInstance();
            DeviceManager.getInstance();
            String freeDialogShowedKey = MiscUtils.concat(String.valueOf(DeviceManager.getUserInfo().getUserID()), "sp_cloud_free_dialog_showed");
            if (!SettingsStore.preferences.getBoolean(freeDialogShowedKey, false)) {
                SettingsStore.getInstance();
                DeviceManager.getInstance();
                String freeDialogKey = MiscUtils.concat(String.valueOf(DeviceManager.getUserInfo().getUserID()), "sp_show_cloud_free_dialog");
                OooO0o_2.OooOo(SettingsStore.preferences, freeDialogKey, true);
            }
        }
        // Stored on every call, also under a key that is just the user ID as text, built by
        // appending an empty string.
        PreferenceStore.putString("DEVICE_CONNECT_SUCCESS", CommonUtils.toJsonOrNull(this.presenter.selectedCamera));
        StringBuilder sb = new StringBuilder();
        DeviceManager.getInstance();
        sb.append(DeviceManager.getUserInfo().getUserID());
        sb.append("");
        PreferenceStore.putString(sb.toString(), CommonUtils.toJsonOrNull(this.presenter.selectedCamera));
        SettingsStore.getInstance();
        DeviceManager.getInstance();
        // Each of the next three blocks sets its show flag only while the matching per-user
        // "showed" flag is false, so a dialog or card already marked shown is not requested again.
        String promotionDialogShowedKey = MiscUtils.concat(String.valueOf(DeviceManager.getUserInfo().getUserID()), "sp_cloud_promotion_dialog_showed");
        if (!SettingsStore.preferences.getBoolean(promotionDialogShowedKey, false)) {
            SettingsStore.getInstance();
            DeviceManager.getInstance();
            String promotionDialogKey = MiscUtils.concat(String.valueOf(DeviceManager.getUserInfo().getUserID()), "sp_show_cloud_promotion_dialog");
            OooO0o_2.OooOo(SettingsStore.preferences, promotionDialogKey, true);
        }
        SettingsStore.getInstance();
        DeviceManager.getInstance();
        String adCardShowedKey = MiscUtils.concat(String.valueOf(DeviceManager.getUserInfo().getUserID()), "sp_cloud_ad_card_showed");
        if (!SettingsStore.preferences.getBoolean(adCardShowedKey, false)) {
            SettingsStore.getInstance();
            DeviceManager.getInstance();
            SettingsStore.setShowCloudAdCard(String.valueOf(DeviceManager.getUserInfo().getUserID()), true);
        }
        SettingsStore.getInstance();
        DeviceManager.getInstance();
        // This key is upper case, unlike the other showed keys, so it has to be matched exactly
        // where it is read.
        String promotionCardShowedKey = MiscUtils.concat(String.valueOf(DeviceManager.getUserInfo().getUserID()), "SP_CLOUD_PROMOTION_CARD_SHOWED");
        if (!SettingsStore.preferences.getBoolean(promotionCardShowedKey, false)) {
            SettingsStore.getInstance();
            DeviceManager.getInstance();
            SettingsStore.setShowCloudPromotionCard(String.valueOf(DeviceManager.getUserInfo().getUserID()), true);
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // apiClient is null when onBeforeLoad skipped pairing, hence the check; clear disposes the
        // subscriptions but leaves the CompositeDisposable usable.
        SearchDevicePresenter searchDevicePresenter = this.presenter;
        ConnectHelper connectHelper = searchDevicePresenter.apiClient;
        if (connectHelper != null) {
            connectHelper.stopPlayback();
        }
        CompositeDisposable searchSession = searchDevicePresenter.searchSession;
        if (searchSession != null) {
            searchSession.clear();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The launch extras are saved whole, so a recreated page reads the same values in onCreate.
        outState.putAll(getIntent().getExtras());
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reports EVENT_020801 on each start, so returning to the page reports it again.
        EventReporter.submitEvent(EventReporter.EVENT_020801);
    }
}
