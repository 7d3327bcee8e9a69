/*
 * Presents the add-device picker and, in parallel, a Bluetooth search for nearby devices. onCreate
 * sets bleMode and then calls onBeforeLoad before runAfterLoad. runAfterLoad builds one of three
 * pickers: a server-loaded product list in bleMode, a two-column grid for region group B, or a
 * main-type list whose detail grid populateDetailTypes fills. startAddGuide turns a numeric type
 * code into a DistributionType extra and starts the matching guide with request code 59, and
 * onActivityResult closes the page when a guide reports back_home. The Bluetooth search shares the
 * enableRequested, searchStarted and bluetoothReceiver state across requestBlePermissions,
 * permissionGranted and the permission dialog, and onPause, finish and onDestroy clear the scan.
 */
package com.elvifen.module_add_device.view;

import com.elvifen.module_add_device.presenter.AddSeriesTypePresenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velrizo.smarteye.R;
import com.elvifen.module_add_device.adapter.OldAddDeviceListAdapter;
import com.elvifen.module_add_device.view.chime.ChimeScanCodeActivity;
import com.elvifen.module_add_device.view.lock.LockAddGuideActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.add_device.DeviceDetailType;
import com.fenrofen.base.entity.add_device.DeviceMainType;
import com.fenrofen.base.entity.app_bean.SeriesTypeInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceData;
import com.fenrofen.sdk.bean.Devices;
import com.fenrofen.sdk.bean.ProductKinds;
import com.fenrofen.sdk.bean.TypeNameValue;
import com.dormelin.weeye.view.adapter.MultiTypeAdapter;
import com.dormelin.weeye.view.adapter.MultiTypeListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.adddevice.ConnectListener;
import app.cache2.EventReporter;
import app.callback11.AppConfig2;
import app.callback11.CallbackDispatcher3;
import app.callback11.DeviceManager2;
import bitmappool.ReleaseCallback;
import app.ble.BleSessionManager;
import app.ui.dialog.BluetoothDeviceSheet;
import app.core.DistributionTypeResolver;
import app.device.PreferenceStore;
import app.device.DeviceState;
import app.device.Logger2;
import app.devicesetup.adapter.BleDeviceAdapter2;
import app.devicesetup.adapter.CommonHelper;
import app.devicesetup.adapter.DeviceGroupAdapter;
import app.devicesetup.adapter.ProductAdapter;
import app.dialog2.DismissableDialog;
import tools.DeviceUtils;
import app.EmptyStateR;
import app.EventBus;
import helpers.ObjectHelper;
import http.HttpRequest;
import http.HttpRequestBase;
import app.json.SafeJsonObject;
import subscribers.EventSubscriber;
import app.zaldavo.ActionReceiver;
import app.fenrofen.http.StringResponseHandler;
import com.elvifen.module_add_device.utils.DeviceBleHelper;
import schedulers.Schedulers;
import io.reactivex.Observable;
import app.text2.MiscUtils;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;

import org.json.JSONException;
import org.json.JSONObject;
import com.dormelin.weeye.view.fragment.EmptyDismissListener;

/**
 * ivSubmit, ivMulti, showToast, setTitle2, subscribeAfterPermission and
 * startActivityForResultWithBundle are not declared here and come from BaseActivity.
 */
public class AddSeriesTypeActivity extends BaseActivity {
    // Set by AddSeriesTypeActivity_MembersInjector.
    public AddSeriesTypePresenter presenter;
    @BindView(R.id.gridView)
    RecyclerView gridView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_searching)
    ImageView iv_searching;

    @BindView(R.id.ll_bt)
    LinearLayout ll_bt;

    @BindView(R.id.ll_no_bt)
    LinearLayout ll_no_bt;
    public OldAddDeviceListAdapter oldAdapter;

    @BindView(R.id.rv_devices)
    RecyclerView rv_devices;

    @BindView(R.id.tv_search)
    TextView tv_search;
    /**
     * Position in mainTypes that is selected when the list is built; with 0 the first entry,
     * battery camera with main type 1, fills the detail grid at start.
     */
    public int selectedIndex = 0;
    public final Handler handler = new Handler(new ActivityMessageHandler(this, 3));
    /**
     * Left-hand list for the default layout only; it stays null in bleMode and in region group B.
     */
    public ArrayList<DeviceMainType> mainTypes;
    /**
     * Grid entries for region group B; onBeforeLoad builds them and runAfterLoad hands them to
     * oldAdapter, so the two methods must run in that order.
     */
    public ArrayList<DeviceDetailType> oldDeviceTypes;
    /**
     * Rebuilt as a new list on every populateDetailTypes call, so the adapter must be given the
     * new reference after each call.
     */
    public ArrayList<DeviceDetailType> detailTypes;
    public MultiTypeAdapter detailAdapter;
    public MultiTypeListAdapter mainAdapter;
    public ProductAdapter productAdapter;
    public DeviceGroupAdapter groupAdapter;
    public BleDeviceAdapter2 bleDeviceAdapter;
    public TextView lowBatteryWarningView;
    public TextView permissionStatus1;
    public TextView permissionStatus2;
    public TextView permissionStatusAllow2;
    public DismissableDialog permissionDialog;
    public boolean initialFlag = true;

    @BindView(R.id.rl_open_bt)
    RelativeLayout rl_open_bt;
    @BindView(R.id.tv_add_manual_add)
    TextView tv_add_manual_add;

    @BindView(R.id.tv_be_sure_status)
    TextView tv_be_sure_status;

    @BindView(R.id.tv_open_bt)
    TextView tv_open_bt;

    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Cancelled and cleared in onDestroy so the sheet does not outlive the activity.
     */
    public BluetoothDeviceSheet bluetoothSheet;
    public ProductKinds productKinds;
    /**
     * Subscription to EmptyStateR events made in onBeforeLoad; onDestroy disposes it to stop
     * delivery to a destroyed activity.
     */
    public EventSubscriber scanRequest;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    /**
     * Copy of the launch extras, kept only when the intent carried any.
     */
    public Bundle savedExtras;

    public boolean pendingStart;
    public boolean pendingFlag;
    /**
     * Registered at most once by permissionGranted for adapter state changes; startAddGuide
     * unregisters it and sets it to null, so onDestroy does not unregister it a second time.
     */
    public ActionReceiver bluetoothReceiver;
    /**
     * When true, the next permissionGranted call asks the system to turn Bluetooth on and then
     * clears the flag, so each request leads to one prompt.
     */
    public boolean enableRequested;
    /**
     * Set true by runAfterLoad when the search starts and false by goToBleGuide when the page
     * falls back to the no-Bluetooth guide.
     */
    public boolean searchStarted;
    /**
     * Checked in onResume: when true and a user is logged in, the permission request runs again
     * once and the flag is cleared.
     */
    public boolean resumeRefresh;
    public boolean isPendingRefresh;
    /**
     * Set in onCreate only for the test region, before onBeforeLoad and runAfterLoad read it to
     * choose the product-list layout and to skip the region group B list.
     */
    public boolean bleMode;
    /** Cleared when a BLE scan starts or a device connects, set again when the scan ends (DeviceScanDispatcher kind 0). */
    public boolean allowStatus;

    @BindView(R.id.rightRecyclerView)
    RecyclerView rightRecyclerView;

    @BindView(R.id.leftRecyclerView)
    RecyclerView leftRecyclerView;

    /**
     * Maps a type string to a rank, where entries earlier in the list below get larger numbers.
     */
    public static final HashMap typeRank = new HashMap();

    static {
        ArrayList<String> whats = new ArrayList<>();
        whats.add("batterycamera");
        whats.add("bell");
        whats.add("camera");
        whats.add("baby");
        whats.add("NVR");
        whats.add("NVR");
        whats.add("4g_camera");
        whats.add("flightcamera");
        // With eight entries, the ranks run from 8 for "batterycamera" down to 1 for
        // "flightcamera".
        int size = whats.size();
        for (int i = 0; i < size; i++) {
            // "NVR" occurs twice, so its second put replaces the first and it ends with rank 3 (i
            // = 5, 8 - 5), while rank 4 is left to no key.
            typeRank.put(whats.get(i), Integer.valueOf(size - i));
        }
    }

    // Opens the add guide that matches the selected device type.
    public static void startAddGuide(AddSeriesTypeActivity activity, int type) {
        // The Bluetooth receiver is dropped before a guide opens and set to null, so onDestroy
        // does not unregister it again.
        ActionReceiver receiver = activity.bluetoothReceiver;
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
            activity.bluetoothReceiver = null;
        }
        // The launch extras are reused when present, so the guide also gets whatever this page was
        // started with, plus the type-specific keys added below.
        Bundle extras;
        if (activity.getIntent().getExtras() != null) {
            extras = activity.getIntent().getExtras();
        } else {
            extras = new Bundle();
        }
        DistributionTypeResolver.putDeviceTypeExtras(type, extras);
        switch (type) {
            // Type 5 falls through to no launch at all: no guide opens and no toast is shown.
            case 5:
                break;
            // Every launch uses request code 59, which onActivityResult checks for the back_home
            // result.
            case 8:
                activity.startActivityForResultWithBundle(ChimeScanCodeActivity.class, extras, 59);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 14:
            case 17:
            case 20:
            case 22:
            case 24:
            case 25:
            case 28:
            case 32:
            case 35:
                // The cases are grouped by the DistributionType value they pass: for example type
                // 20 or 32 opens PowerOnActivity with 1, and type 13 opens it with 2.
                extras.putInt("DistributionType", 1);
                activity.startActivityForResultWithBundle(PowerOnActivity.class, extras, 59);
                break;
            case 13:
            case 15:
            case 16:
                extras.putInt("DistributionType", 2);
                activity.startActivityForResultWithBundle(PowerOnActivity.class, extras, 59);
                break;
            case 9:
            case 11:
            case 19:
            case 21:
            case 27:
                extras.putInt("DistributionType", 5);
                activity.startActivityForResultWithBundle(PowerOnActivity.class, extras, 59);
                break;
            case 12:
            case 18:
            case 23:
            case 33:
            case 34:
            case 37:
            case 40:
                extras.putInt("DistributionType", 6);
                activity.startActivityForResultWithBundle(PowerOnActivity.class, extras, 59);
                break;
            case 29:
            case 30:
                // Types 29 and 30 match the 4G entries built with an extra argument of 1 in
                // populateDetailTypes, and they add SCAN_CODE 0 on top of DistributionType 6.
                extras.putInt("SCAN_CODE", 0);
                extras.putInt("DistributionType", 6);
                activity.startActivityForResultWithBundle(PowerOnActivity.class, extras, 59);
                break;
            // 10 and 101 are the two 4G codes in populateDetailTypes (battery and power plug);
            // they go to the scan-code screen with DistributionType 3.
            case 10:
            case 101:
                extras.putInt("DistributionType", 3);
                activity.startActivityForResultWithBundle(ScanAddDeviceActivity.class, extras, 59);
                break;
            case 39:
                extras.putInt("DistributionType", 6);
                activity.startActivityForResultWithBundle(LockAddGuideActivity.class, extras, 59);
                break;
            // Any code not listed, such as 6 or 7, only shows the unsupported toast.
            default:
                activity.showToast(R.string.toast_add_device_unsupport);
                break;
        }
    }

    @Override
    public final void finish() {
        // In the South Asia region, closing this page opens ScanAndBleAddDeviceActivity with
        // series 1, device type 2 and distribution type 1. This applies on every finish path,
        // including the early exit from onCreate and the back_home result.
        if (ConfigUtils.isSouthAsiaRegion()) {
            Intent intent = new Intent();
            intent.setClass(this, ScanAndBleAddDeviceActivity.class);
            Bundle bundle = new Bundle();
            SeriesTypeInfo seriesTypeInfo = new SeriesTypeInfo(); // 创建 SeriesTypeInfo 对象
            seriesTypeInfo.setSeriesId(1); // 设置系列 ID
            seriesTypeInfo.setSeriesName(getString(R.string.com_camera)); // 设置系列名称
            bundle.putSerializable("seriesTypeID", seriesTypeInfo); // 将对象放入 Bundle
            bundle.putInt("deviceTypeID", 2); // 设置设备类型 ID
            bundle.putInt("DistributionType", 1); // 设置配网类型
            intent.putExtras(bundle); // 使用 Bundle 传递数据
            startActivity(intent);
        }
        super.finish();
        // The scan is cleared after super.finish; the null check covers a scanner that was never
        // created.
        if (DeviceBleHelper.getInstance().getScanner() != null) {
            DeviceBleHelper.getInstance().getScanner().clearScan();
        }
    }

    @Override
    public final void onBeforeLoad() {
        if (getIntent().getExtras() != null) {
            this.savedExtras = getIntent().getExtras();
        }
        // Stores the serial numbers of every item in DeviceState's pending list under
        // DEVICE_LIST_FIRST_KEY, so this list is saved again on each creation.
        ArrayList newStrings = new ArrayList();
        for (CameraInfo cameraInfo : (List<CameraInfo>) DeviceState.INSTANCE.pendingItems) {
            newStrings.add(cameraInfo.getSnNum());
        }
        PreferenceStore.saveStringList(PreferenceStore.DEVICE_LIST_FIRST_KEY, newStrings);
        // Uses the same condition as the region group B branch in runAfterLoad, which reads this
        // list. The entries give a main type, a label, an icon and a final code; codes such as 8,
        // 10 and 11 are the ones startAddGuide switches on.
        if (!this.bleMode && ConfigUtils.isRegionGroupB()) {
            this.oldDeviceTypes = new ArrayList<>();
            this.oldDeviceTypes.add(new DeviceDetailType(0, getString(R.string.device_type_1_smart_camera), R.drawable.ic_device_type_0_0, 1));
            this.oldDeviceTypes.add(new DeviceDetailType(1, getString(R.string.com_battery_camera), R.drawable.ic_device_type_1_0, 3));
            this.oldDeviceTypes.add(new DeviceDetailType(2, getString(R.string.com_smart_video_doorbell), R.drawable.ic_device_type_2_0, 2));
            this.oldDeviceTypes.add(new DeviceDetailType(3, getString(R.string.com_flight_camera), R.drawable.ic_device_type_3_0, 4));
            this.oldDeviceTypes.add(new DeviceDetailType(4, getString(R.string.add_4g), R.drawable.ic_device_type_4_0, 10));
            this.oldDeviceTypes.add(new DeviceDetailType(5, getString(R.string.device_setting_chime_add_kits_bell), R.drawable.ic_device_type_5_0, 8));
            this.oldDeviceTypes.add(new DeviceDetailType(5, getString(R.string.device_type_1_nvr_suit), R.drawable.ic_device_type_5_1, 11));
            this.oldDeviceTypes.add(new DeviceDetailType(0, getString(R.string.device_baby_camera), R.drawable.ic_device_baby_camera, 14));
            this.oldDeviceTypes.add(new DeviceDetailType(8, getString(R.string.device_pet_feeder), R.drawable.ic_add_pet_camera, 17));
        }
        DeviceManager2.getInstance().getTokenRelay(new ReleaseCallback(3), 2);
        // Events are observed on the main thread so the dispatcher can touch views; errors and
        // completion go to the shared no-op consumers from ObjectHelper.
        Observable stream = EventBus.getInstance().bus.ofType(EmptyStateR.class).observeOn(Schedulers.mainThread());
        EventSubscriber subscriber = new EventSubscriber(new ActivityCallbackDispatcher(this, 0), ObjectHelper.errorConsumer, ObjectHelper.emptyAction);
        stream.subscribe(subscriber);
        this.scanRequest = subscriber;
    }

    @Override
    public final void runAfterLoad() {
        // bleMode layout: both panes are plain lists, and the products come from the server
        // through listener kind 4.
        if (this.bleMode) {
            this.leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.productAdapter = new ProductAdapter(this, new AddSeriesTypeListener(this, 8));
            this.leftRecyclerView.setAdapter(this.productAdapter);
            this.rightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.groupAdapter = new DeviceGroupAdapter(this);
            this.groupAdapter.listener = new AddSeriesTypeListener(this, 0);
            this.rightRecyclerView.setAdapter(this.groupAdapter);
            DeviceManager2.getInstance().getMainAddProductList(new AddSeriesTypeListener(this, 4));
        } else if (ConfigUtils.isRegionGroupB()) {
            this.gridView.setVisibility(View.VISIBLE);
            this.gridView.setLayoutManager(new GridLayoutManager(this, 2));
            this.oldAdapter = new OldAddDeviceListAdapter(R.layout.item_old_add_device, this.oldDeviceTypes);
            DividerItemDecoration dividerGrid = new DividerItemDecoration(this, 0);
            dividerGrid.setDrawable(getDrawable(R.drawable.shape_divider_horizontal));
            DividerItemDecoration dividerGrid2 = new DividerItemDecoration(this, 1);
            dividerGrid2.setDrawable(getDrawable(R.drawable.shape_divider_vertical));
            this.gridView.addItemDecoration(dividerGrid);
            this.gridView.addItemDecoration(dividerGrid2);
            this.oldAdapter.bindToRecyclerView(this.gridView);
            this.oldAdapter.setOnItemClickListener(new BindCheckListener(this));
            findViewById(R.id.iv_bg).setVisibility(View.VISIBLE);
        } else {
            // Default layout: ten main types on the left. The first number is the key that
            // populateDetailTypes switches on, so the list order and the keys are independent, for
            // example the first row has key 1.
            this.mainTypes = new ArrayList<>();
            this.mainTypes.add(new DeviceMainType(1, getString(R.string.com_battery_camera)));
            this.mainTypes.add(new DeviceMainType(2, getString(R.string.device_type_0_i_bell)));
            this.mainTypes.add(new DeviceMainType(0, getString(R.string.device_power_plug_camera)));
            this.mainTypes.add(new DeviceMainType(7, getString(R.string.device_baby_camera)));
            this.mainTypes.add(new DeviceMainType(3, getString(R.string.com_flight_camera)));
            this.mainTypes.add(new DeviceMainType(8, getString(R.string.device_pet_camera)));
            this.mainTypes.add(new DeviceMainType(4, getString(R.string.add_4g)));
            this.mainTypes.add(new DeviceMainType(5, getString(R.string.device_setting_chime_add_kits_bell)));
            this.mainTypes.add(new DeviceMainType(9, getString(R.string.device_hunting_camera)));
            this.mainTypes.add(new DeviceMainType(10, getString(R.string.device_lock_smart)));
            this.leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.mainAdapter = new MultiTypeListAdapter(R.layout.item_device_main_type, 10, this.mainTypes);
            this.mainAdapter.selectedPosition = this.selectedIndex;
            this.leftRecyclerView.setAdapter(this.mainAdapter);
            this.rightRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            // The detail adapter starts empty; its items are replaced with detailTypes right after
            // populateDetailTypes builds them.
            this.detailAdapter = new MultiTypeAdapter(R.layout.item_device_detail_type, 6, new ArrayList());
            this.rightRecyclerView.setAdapter(this.detailAdapter);
            // With selectedIndex 0 this looks up key 1 and fills two battery-camera entries, codes
            // 3 and 33.
            populateDetailTypes(this.mainTypes.get(this.selectedIndex).getType());
            this.detailAdapter.items = this.detailTypes;
            this.detailAdapter.notifyDataSetChanged();
            this.detailAdapter.notifyDataSetChanged();
            this.detailAdapter.clickListener = new AddSeriesTypeListener(this, 1);
            this.mainAdapter.clickListener = new AddSeriesTypeListener(this, 7);
        }
        // BLE is set up for every layout, and the permission request follows so the search can
        // start as soon as access is granted.
        BleSessionManager.initBle(getApplication());
        requestBlePermissions();
        this.searchStarted = true;
        showBtSearching();
        CommonUtils3.loadResourceNoOptions(this.iv_searching, R.drawable.ic_search_bt_loading);
        this.tv_open_bt.setOnClickListener(new AiAnalyzeCategoryDataCallback(this, 7));
        this.tv_add_manual_add.setOnClickListener(new AiAnalyzeCategoryDataCallback(this, 1));
        this.ivSubmit.setVisibility(View.VISIBLE);
        this.ivSubmit.setImageResource(R.drawable.ic_add_scan);
        this.ivSubmit.setOnClickListener(new AddDeviceClickListener(this, 0));
        // The second toolbar button is resized to 80 by 80 pixels and given the search icon, but
        // it stays hidden until something else makes it visible.
        ViewGroup.LayoutParams layoutParams = this.ivMulti.getLayoutParams();
        layoutParams.width = 80;
        layoutParams.height = 80;
        this.ivMulti.setLayoutParams(layoutParams);
        this.ivMulti.setImageResource(R.drawable.ic_add_bt_search);
        this.ivMulti.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.ivMulti.setVisibility(View.GONE);
        // Builds "searching in" followed by the status text, then makes only the status part
        // clickable and tinted with the main color.
        String string = getResources().getString(R.string.add_bt_searching_in_status);
        String str = getResources().getString(R.string.add_bt_searching_in) + string;
        SpanClickHandler clickSpan = new SpanClickHandler(this, 0);
        // indexOf finds the first occurrence, so the span starts wherever the status text first
        // appears in the joined string; for example a 10-character prefix and a 5-character status
        // give a span from 10 to 15.
        String substring = str.substring(0, str.indexOf(string));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(substring).append(str.substring(str.indexOf(string)));
        spannableStringBuilder.setSpan(clickSpan, substring.length(), substring.length() + string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_main)), substring.length(), substring.length() + string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps inside the TextView.
        this.tv_be_sure_status.setMovementMethod(LinkMovementMethod.getInstance());
        this.tv_be_sure_status.setText(spannableStringBuilder);

        this.ivMulti.setOnClickListener(new AiAnalyzeCategoryDataCallback(this, 0));
        this.app_bar.addOnOffsetChangedListener(new CameraActionListener(this));
    }

    /**
     * Handles the state after the Bluetooth permission was granted: it may prompt to turn
     * Bluetooth on, then either starts a scan or shows the guide and the permission dialog.
     */
    public final void permissionGranted() {
        if (this.enableRequested) {
            if (this.bluetoothReceiver == null) {
                this.bluetoothReceiver = new ActionReceiver(this, 2);
                registerReceiver(this.bluetoothReceiver, MiscUtils.intentFilterForAction("android.bluetooth.adapter.action.STATE_CHANGED"));
            }
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            intent.putExtra("android.intent.extra.PACKAGE_NAME", getPackageName());
            startActivity(intent);
            this.enableRequested = false;
        }
        // The scan path runs when the coarse-location permission is not held or location services
        // are on. Only the case with the permission held and location off goes to the not-found
        // state below.
        if (!AppUtils.createGuestLoginHelper(this).hasPermission("android.permission.ACCESS_COARSE_LOCATION") || isLocationEnabled()) {
            // When Bluetooth is off, the page shows the guide and the dialog instead of scanning.
            if (!BleSessionManager.isBluetoothEnabled()) {
                showBtNotFound();
                showPermissionDialog();
                return;
            }
            showBtSearching();
            // The scan timeout is 130000 ms, about 130 seconds. Results go to listener 0.
            DeviceBleHelper.getInstance().getScanner().setScanTimeout(130000);
            DeviceBleHelper.getInstance().getScanner().startScan(new DeviceScanDispatcher(this, 0));
            return;
        }
        // Reached only with the location permission held and location off; the setting is read
        // again, so the dialog opens unless location was turned on in between.
        showBtNotFound();
        if (!isLocationEnabled()) {
            showPermissionDialog();
        }
    }

    /**
     * Fills detailTypes for one main-type key. Each entry carries its key, label, connection text,
     * icon and type code, and one with code 10 is the one startAddGuide sends to the scan screen.
     */
    public final void populateDetailTypes(int type) {
        this.detailTypes = new ArrayList<>();
        String string = getString(R.string.device_type_wire);
        String string2 = getString(R.string.device_type_battery);
        String string3 = getString(R.string.device_type_wireless);
        String string4 = getString(R.string.device_type_wifi_bt);
        String string5 = getString(R.string.device_type_ble);
        // Power-plug label wrapped in brackets, for example "(Power plug)", used for the plug-in
        // 4G variants.
        String str = "(" + getString(R.string.device_power_plug) + ")";

        // Keys not handled here, such as 6, leave detailTypes empty, so the grid shows nothing.
        switch (type) {
            case 0:
                this.detailTypes.add(new DeviceDetailType(0, getString(R.string.device_type_1_smart_camera), "(2.4G Wi-Fi)", R.drawable.ic_device_type_0_0, 1));
                this.detailTypes.add(new DeviceDetailType(0, getString(R.string.device_type_1_smart_camera), "(2.4G&5G Wi-Fi)", R.drawable.ic_device_type_0_0, 20));
                this.detailTypes.add(new DeviceDetailType(0, getString(R.string.device_type_1_smart_camera), string4, R.drawable.ic_device_type_0_0, 23));
                this.detailTypes.add(new DeviceDetailType(0, getString(R.string.device_type_1_smart_camera), string, R.drawable.ic_device_type_0_2, 19));
                this.detailTypes.add(new DeviceDetailType(0, getString(R.string.com_device_bulb_camera), "(2.4G Wi-Fi)", R.drawable.ic_device_bulb_camera, 22));
                this.detailTypes.add(new DeviceDetailType(0, getString(R.string.com_device_bulb_camera), "(2.4G&5G Wi-Fi)", R.drawable.ic_device_bulb_camera, 24));
                break;
            case 1:
                this.detailTypes.add(new DeviceDetailType(1, getString(R.string.com_battery_camera), "(2.4G Wi-Fi)", R.drawable.ic_device_type_1_0, 3));
                this.detailTypes.add(new DeviceDetailType(1, getString(R.string.com_battery_camera), string4, R.drawable.ic_device_type_1_0, 33));
                break;
            case 2:
                this.detailTypes.add(new DeviceDetailType(2, getString(R.string.com_smart_video_doorbell), "(2.4G Wi-Fi)", R.drawable.ic_device_type_2_0, 2));
                this.detailTypes.add(new DeviceDetailType(2, getString(R.string.com_smart_video_doorbell), string4, R.drawable.ic_device_type_2_0, 34));
                this.detailTypes.add(new DeviceDetailType(2, getString(R.string.com_wireless_bell), string4, R.drawable.ic_device_type_jingle, 12));
                this.detailTypes.add(new DeviceDetailType(2, getString(R.string.com_relay_jingle), string4, R.drawable.ic_relay_jingle, 37));
                break;
            case 3:
                this.detailTypes.add(new DeviceDetailType(3, getString(R.string.com_flight_camera), "(2.4G Wi-Fi)", R.drawable.ic_device_type_3_0, 4));
                this.detailTypes.add(new DeviceDetailType(3, getString(R.string.com_flight_camera), "(2.4G&5G Wi-Fi)", R.drawable.ic_device_type_3_0, 32));
                break;
            case 4:
                this.detailTypes.add(new DeviceDetailType(4, getString(R.string.add_4g), string2, R.drawable.ic_device_type_4_0, 10));
                this.detailTypes.add(new DeviceDetailType(4, getString(R.string.add_4g), str, R.drawable.ic_device_type_4_1, 101));
                this.detailTypes.add(new DeviceDetailType(4, getString(R.string.add_4g), string2, R.drawable.ic_device_type_4_0, 29, 1));
                this.detailTypes.add(new DeviceDetailType(4, getString(R.string.add_4g), str, R.drawable.ic_device_type_4_1, 30, 1));
                break;
            case 5:
                this.detailTypes.add(new DeviceDetailType(5, "BASE", string, R.drawable.ic_device_type_5_4, 21));
                this.detailTypes.add(new DeviceDetailType(5, getString(R.string.device_type_1_nvr_suit), string, R.drawable.ic_device_type_5_1, 11));
                break;
            // Baby-camera entries are filed under main type 0 even though the left list uses key 7
            // to select them.
            case 7:
                this.detailTypes.add(new DeviceDetailType(0, getString(R.string.device_baby_camera), "(2.4G Wi-Fi)", R.drawable.ic_device_baby_camera, 14));
                this.detailTypes.add(new DeviceDetailType(0, getString(R.string.device_baby_camera), "(2.4G&5G Wi-Fi)", R.drawable.ic_device_baby_camera, 25));
                break;
            case 8:
                this.detailTypes.add(new DeviceDetailType(8, getString(R.string.device_pet_feeder), "(2.4G&5G Wi-Fi)", R.drawable.ic_add_pet_camera, 17));
                this.detailTypes.add(new DeviceDetailType(8, getString(R.string.device_pet_feeder2), "(2.4G&5G Wi-Fi)", R.drawable.ic_add_pet_camera2, 28));
                this.detailTypes.add(new DeviceDetailType(8, getString(R.string.device_pet_laser), "(2.4G&5G Wi-Fi)", R.drawable.ic_add_pet_laser, 35));
                break;
            case 9:
                this.detailTypes.add(new DeviceDetailType(9, getString(R.string.device_hunting_camera), string5, R.drawable.ic_device_type_hunting, 18));
                break;
            case 10:
                this.detailTypes.add(new DeviceDetailType(10, getString(R.string.device_lock_smart), string5, R.drawable.ic_device_type_lock, 39));
                break;
        }
    }

    /**
     * Removes, in place, product kinds without details, details without devices, and devices whose
     * app protocol version parses to more than 17, then stores the result in productKinds.
     */
    public final void filterProductKinds(ProductKinds kinds) {
        if (!(kinds == null || kinds.getProductKind().size() <= 0)) {
            // Records whether this pass removed anything, because removing devices can empty a
            // detail and removing details can empty a kind.
            boolean removeAll = false;
            Iterator<TypeNameValue> it2 = kinds.getProductKind().iterator();
            while (it2.hasNext()) {
                if (it2.next().getDetail().size() == 0) {
                    it2.remove();
                    removeAll = true;
                }
            }
            int i = 0;
            while (i < kinds.getProductKind().size()) {
                TypeNameValue productKindType = (TypeNameValue) kinds.getProductKind().get(i);
                Iterator<DeviceData> it3 = productKindType.getDetail().iterator();
                while (it3.hasNext()) {
                    if (it3.next().getDevices().size() == 0) {
                        it3.remove();
                        removeAll = true;
                    }
                }
                for (int i2 = 0; i2 < productKindType.getDetail().size(); i2++) {
                    DeviceData deviceData = (DeviceData) productKindType.getDetail().get(i2);
                    Iterator<Devices> it4 = deviceData.getDevices().iterator();
                    while (it4.hasNext()) {
                        // The version is parsed with parseIntOrMinusOne, and only values above 17
                        // remove the device; for example "18" is removed and "17" is kept.
                        if (CommonUtils.parseIntOrMinusOne(it4.next().getAppProtocolVersion()) > 17) {
                            it4.remove();
                            removeAll = true;
                        }
                    }
                }
                i++;
            }
            // productKinds is set on every pass that reaches this point; null or empty input
            // leaves the previous value unchanged.
            this.productKinds = kinds;
            // Another pass runs on the same object until one removes nothing. Example: a kind with
            // one detail holding one version-18 device loses the device in pass 1, the detail in
            // pass 2 and the kind in pass 3, and pass 4 sees an empty list and stops.
            if (removeAll) {
                filterProductKinds(this.productKinds);
            }
        }
    }

    /**
     * Search state: the spinner is shown, the guide and the device list are hidden, and the
     * toolbar icon turns into the round searching image.
     */
    public final void showBtSearching() {
        this.iv_searching.setVisibility(View.VISIBLE);
        this.ll_no_bt.setVisibility(View.GONE);
        this.rv_devices.setVisibility(View.GONE);
        CommonUtils3.loadCircleResource(this.ivMulti, R.drawable.ic_add_bt_searching);
    }

    /**
     * No-Bluetooth state: the guide is shown in place of the spinner, and the device list stays
     * hidden in both states.
     */
    public final void showBtNotFound() {
        this.iv_searching.setVisibility(View.GONE);
        this.ll_no_bt.setVisibility(View.VISIBLE);
        this.rv_devices.setVisibility(View.GONE);
        CommonUtils3.loadResourceNoOptions(this.ivMulti, R.drawable.ic_add_bt_search);
    }

    /**
     * The first permission check is over: later refusals of the Bluetooth permission no longer
     * show the explanation that initialFlag allows once.
     */
    public final void finishPermissionCheck() {
        this.initialFlag = false;
    }

    /**
     * Without the Bluetooth permission no search runs: the page shows its no-Bluetooth section,
     * the guide with "open Bluetooth" and "add manually".
     */
    public final void goToBleGuide() {
        this.searchStarted = false;
        showBtNotFound();
    }

    /**
     * Builds the bottom permission dialog once and reuses it. Every call refreshes the rows and
     * shows the dialog if it is not already visible.
     */
    public final void showPermissionDialog() {
        if (this.permissionDialog == null) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_permissons, null);
            this.permissionDialog = new DismissableDialog(this, inflate, true);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_x);
            this.permissionStatus1 = (TextView) inflate.findViewById(R.id.tv_permisssons_status_1);
            this.permissionStatus2 = (TextView) inflate.findViewById(R.id.tv_permisssons_status_2);
            // Bound to the "allowed" label of the location row, and refreshPermissionDialog
            // toggles it against permissionStatus1. Both allowed labels get a check mark after the
            // localized text.
            this.lowBatteryWarningView = (TextView) inflate.findViewById(R.id.tv_permisssons_status_allow);
            this.permissionStatusAllow2 = (TextView) inflate.findViewById(R.id.tv_permisssons_status_allow2);
            this.lowBatteryWarningView.setText(getString(R.string.com_permissons_allow) + "√");
            this.permissionStatusAllow2.setText(getString(R.string.com_permissons_allow) + "√");
            inflate.findViewById(R.id.v_tran).setOnClickListener(new AiAnalyzeCategoryDataCallback(this, 2));
            imageView.setOnClickListener(new AiAnalyzeCategoryDataCallback(this, 3));
            this.permissionStatus1.setOnClickListener(new AiAnalyzeCategoryDataCallback(this, 4));
            this.permissionStatus2.setOnClickListener(new AiAnalyzeCategoryDataCallback(this, 5));
            this.permissionDialog.setOnDismissListener(new EmptyDismissListener());
            // The open-Bluetooth row on the page gets its listener here, so it only responds after
            // the dialog has been created once.
            this.rl_open_bt.setOnClickListener(new AiAnalyzeCategoryDataCallback(this, 6));
        }
        // Refreshing before showing means the dialog never opens with stale rows; if both rows are
        // already satisfied, it is dismissed at once.
        refreshPermissionDialog();
        Dialog dialog = this.permissionDialog;
        if (dialog == null || !dialog.isShowing()) {
            this.permissionDialog.show();
        }
    }

    /**
     * Does nothing until the dialog exists. Each row shows either its action text or its "allowed"
     * label, and the dialog closes itself once Bluetooth is on and location is both permitted and
     * enabled.
     */
    public final void refreshPermissionDialog() {
        if (this.permissionDialog != null) {
            boolean btEnabled = BleSessionManager.isBluetoothEnabled();
            boolean allGranted = false;
            if (btEnabled) {
                this.permissionStatusAllow2.setVisibility(View.VISIBLE);
                this.permissionStatus2.setVisibility(View.GONE);
            } else {
                this.permissionStatusAllow2.setVisibility(View.GONE);
                this.permissionStatus2.setVisibility(View.VISIBLE);
            }
            // Location counts as granted only with the coarse-location permission and the location
            // setting on; for example permission held with location off keeps the action row
            // visible.
            if (!AppUtils.createGuestLoginHelper(this).hasPermission("android.permission.ACCESS_COARSE_LOCATION") || !isLocationEnabled()) {
                this.lowBatteryWarningView.setVisibility(View.GONE);
                this.permissionStatus1.setVisibility(View.VISIBLE);
            } else {
                this.lowBatteryWarningView.setVisibility(View.VISIBLE);
                this.permissionStatus1.setVisibility(View.GONE);
                // allGranted becomes true only here and only when Bluetooth is on too, so
                // Bluetooth off with location fine keeps the dialog open.
                allGranted = btEnabled;
            }
            if (allGranted) {
                Dialog dialog = this.permissionDialog;
                if (dialog != null && dialog.isShowing()) {
                    this.permissionDialog.dismiss();
                }
            }
        }
    }

    /**
     * Reads the secure location_mode setting, where 0 means off and any other value counts as on;
     * a missing setting is logged and treated as off.
     */
    public final boolean isLocationEnabled() {
        try {
            if (Settings.Secure.getInt(getContentResolver(), "location_mode") != 0) {
                return true;
            }
            return false;
        } catch (Settings.SettingNotFoundException e) {
            Logger2.logError(getClass().getName(), e.getMessage());
            return false;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Guide results (code 59) and any other request code are handled alike: a RESULT_OK (-1)
        // whose extras carry back_home 1 is passed on to the caller and closes this page through
        // the finish override.
        if (requestCode != 59) {
            if (resultCode == -1 && intent != null && intent.getExtras() != null && intent.getExtras().getInt("back_home") == 1) {
                setResult(-1, intent);
                finish();
            }
        } else if (resultCode == -1 && intent != null && intent.getExtras() != null && intent.getExtras().getInt("back_home") == 1) {
            setResult(-1, intent);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_series_type_1);
        ConfigUtils.setDefaultStatusBar(this);
        Map addDeviceSupportMap;
        String json;
        // Without saved state the intent extras are read instead, so FLAG_CHIME can come from
        // either source.
        if (savedInstanceState == null) {
            savedInstanceState = getIntent().getExtras();
        }
        boolean isAddChime = savedInstanceState != null ? savedInstanceState.getBoolean("FLAG_CHIME", false) : false;
        // Prefers the newer support map, then the older one, and only then parses a bundled raw
        // file. The chime file is used when FLAG_CHIME is set.
        if (ConfigUtils.getAddNewDeviceSupportMap(this) != null) {
            addDeviceSupportMap = ConfigUtils.getAddNewDeviceSupportMap(this);
        } else if (ConfigUtils.getAddDeviceSupportMap(this) != null) {
            addDeviceSupportMap = ConfigUtils.getAddDeviceSupportMap(this);
        } else {
            addDeviceSupportMap = new HashMap();
            if (isAddChime) {
                json = CommonUtils2.readRawText(R.raw.chime_child_devices, this);
            } else {
                json = CommonUtils2.readRawText(R.raw.device, this);
            }
            JSONObject deviceList = null;
            try {
                deviceList = new SafeJsonObject(json, 0).optSafeJSONObject("devicelist");
            } catch (JSONException e) {
                Logger2.logError(ConnectListener.class.getName(), e.getMessage());
            }
            Iterator<String> it = deviceList.keys();
            while (it.hasNext()) {
                String keyStr = it.next();
                // Each key under devicelist is mapped to its integer value, with 0 for values that
                // are not integers.
                addDeviceSupportMap.put(keyStr, deviceList.optInt(keyStr, 0));
            }
        }
        // Fetches the distribution-network texts only if any of the four cached strings is still
        // empty and a network is available, so a filled cache makes no request.
        if ((ConnectListener.textA.isEmpty() || ConnectListener.textB.isEmpty() || ConnectListener.textC.isEmpty() || ConnectListener.textD.isEmpty()) && CommonUtils.isNetworkConnected(this)) {
            DeviceManager2 deviceManager = DeviceManager2.getInstance();
            DeviceSettingCallback settingCallback = new DeviceSettingCallback(8);
            HttpRequestBase request = new HttpRequest(AppConfig2.userId + "/acmecam/distribute/network");
            request.tag = deviceManager;
            request.execute(new StringResponseHandler(new CallbackDispatcher3(settingCallback, 0)));
        }
        // bleMode must be decided here, before onBeforeLoad and runAfterLoad read it.
        if (ConfigUtils.isRegionTest()) {
            this.bleMode = true;
        }
        // Without a logged-in user the page closes before any lists, receivers or subscriptions
        // are set up.
        if (CommonHelper.getUserInfo() == null) {
            finish();
            return;
        }
        // onBeforeLoad has to run first because runAfterLoad's region group B grid uses the
        // oldDeviceTypes it builds.
        onBeforeLoad();
        setTitle2(getString(R.string.add_select_device));
        runAfterLoad();
    }

    @Override
    public final void onDestroy() {
        if (this.bluetoothSheet != null) {
            this.bluetoothSheet.cancel();
            this.bluetoothSheet = null;
        }
        // Non-null only if permissionGranted registered it after the last startAddGuide call, so
        // this does not unregister twice.
        if (this.bluetoothReceiver != null) {
            unregisterReceiver(this.bluetoothReceiver);
        }
        if (DeviceBleHelper.getInstance().getScanner() != null) {
            DeviceBleHelper.getInstance().getScanner().clearScan();
        }
        super.onDestroy();
        // Not set when onCreate finished early without a logged-in user
        if (this.scanRequest != null) {
            DeviceUtils.dispose(this.scanRequest);
        }
    }

    @Override
    public final void onPause() {
        // The scan stops whenever the page leaves the foreground; it is not restarted on resume
        // unless resumeRefresh is set.
        super.onPause();
        if (DeviceBleHelper.getInstance().getScanner() != null) {
            DeviceBleHelper.getInstance().getScanner().clearScan();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The user check matches onCreate's early exit, and resumeRefresh is cleared before the
        // request so one flag gives one retry.
        if (CommonHelper.getUserInfo() != null && this.resumeRefresh) {
            this.resumeRefresh = false;
            requestBlePermissions();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reports the page view on every start, so returning from a guide reports it again.
        EventReporter.submitEvent(EventReporter.EVENT_020101);
    }

    /**
     * Refreshes the dialog rows first, then asks for the Bluetooth permissions that fit the OS
     * level, and listener kind 2 receives the outcome.
     */
    public final void requestBlePermissions() {
        String[] permissions;
        refreshPermissionDialog();
        // API 31 and later treat scanning and connecting as separate runtime permissions, while
        // older releases use the single BLUETOOTH permission.
        if (Build.VERSION.SDK_INT >= 31) {
            permissions = new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"};
        } else {
            permissions = new String[]{"android.permission.BLUETOOTH"};
        }
        subscribeAfterPermission(new AddSeriesTypeListener(this, 2), permissions);
    }

}
