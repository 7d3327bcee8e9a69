/*
 * Shows a just-added device's icon and name, lets the user pick one of their families and a room
 * in two two-column grids, and then sends the user on to the next screen. onCreate reads the
 * device and flags from the intent extras and calls runAfterLoad. runAfterLoad binds the views,
 * loads families from the session cache or the network, reports the add result and arms per-user
 * preference flags. setupFamilyList chooses the selected family and setupRoomList chooses that
 * family's first room. saveRoomThenGoBack hands that choice to DeviceManager.addDevicesToRoom, and
 * goBackHome routes by device type and extras to a guide, success, chime, video or main screen.
 */
package com.elvifen.module_add_device.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.camera2.internal.OooOOO0_2;
import androidx.core.provider.OooO0o_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.binioter.guideview.GuideBuilder;
import com.velrizo.smarteye.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.entity.add_device.ConnectFailToServerBean;
import com.fenrofen.base.view.widget.SpeechVolumeDialog;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.dormelin.weeye.view.adapter.MultiTypeListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.cache2.EventReporter;
import api.config.ApiConfig;
import app.util.CommonUtils;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.ConfigUtils;
import app.util.SettingsStore;
import app.device.ui.DeviceActionHandler;
import app.devicecontrol.MultiTypeHandler;
import app.callback11.DeviceManager2;
import app.callback11.DeviceManager;
import com.elvifen.module_add_device.utils.DeviceBleHelper;
import app.device.CameraInfoUtils;
import app.device.CloudTracker;
import app.device.PreferenceStore;
import app.device.Logger2;
import app.ui.dialog.QuabeNiaDialog;
import app.guide.NextPageComponent;
import app.util.CommandMessage;
import app.core.ScanCodeUtil;
import app.EventBus;
import app.AppSession;
import app.BooleanHolderA;
import app.flags.FlagValueProvider;
import app.text2.MiscUtils;
import app.devicesetup.adapter.CommonHelper;

public class AddDeviceSetRoomActivity extends BaseActivity {

    /**
     * The device being added, read from the "cameraInfo" extra in onCreate; runAfterLoad and
     * several later branches dereference it without a null check.
     */
    public CameraInfo cameraInfo;
    /**
     * Read from the "deviceTypeID" extra with default 2; only goBackHome reads it, through
     * ApiConfig.isSpecialDeviceType.
     */
    public int deviceTypeId;

    public LinearLayout familyRoomLayout;
    public LinearLayout roomLayout;

    /**
     * Read from the "hasConnected" extra; goToDeviceMain opens the video page when true and the
     * main page when false.
     */
    public boolean hasConnected;

    public ImageView deviceImageView;
    public TextView deviceNameView;

    public TextView backHomeView;

    //房间列表视图
    public RecyclerView roomRecyclerView;
    //家庭组列表视图
    public RecyclerView familyRecyclerView;
    /**
     * Raw family list taken from AppSession; entries are cast to FenrofenFamily wherever they are
     * read.
     */
    public List familyList;                //家庭组列表，数据源
    /**
     * Families shown in the family grid: the owned families, narrowed to a single family when the
     * device's relay is found in one.
     */
    public ArrayList ownerFamilyList;    //我拥有的家庭组
    //选中的家庭组
    public FenrofenFamily selectedFamily;
    /**
     * Stays null when the selected family has no rooms, which makes saveRoomThenGoBack skip
     * saving.
     */
    public FenrofenRoom selectedRoom;

    public SpeechVolumeDialog dialog;

    /**
     * Read from the "FLAG_CHIME" extra; makes goToDeviceMain open the chime page before its other
     * navigation.
     */
    public boolean chimeFlag;

    public String selectedFamilyId;
    public String selectedRoomId;

    public static final int DEFAULT_FLAG = 0;

    public final ArrayList deviceList = new ArrayList<>();
    public final Handler handler = new Handler(new SetRoomHandlerCallback(this, 0));
    public final RoomNameDialogListener roomNameListener = new RoomNameDialogListener(this, 1);

    @Override
    public final void runAfterLoad() {
        setTitle2(getString(R.string.add_device));
        LinearLayout ll_top = findViewById(R.id.ll_top);
        familyRoomLayout = findViewById(R.id.ll_family_room);
        roomLayout = findViewById(R.id.ll_room);
        deviceImageView = findViewById(R.id.iv_device_img);
        deviceNameView = findViewById(R.id.tv_device_name);
        roomRecyclerView = findViewById(R.id.ry_room);
        familyRecyclerView = findViewById(R.id.ry_family);

        backHomeView = findViewById(R.id.pps_back_home);

        CommonUtils3.loadImageWithRound(deviceImageView, cameraInfo.getDeviceIcon(), R.drawable.ic_default_ipc);
        deviceNameView.setText(cameraInfo.getDeviceName());

        // In region group B the whole family and room section is hidden.
        if(ConfigUtils.isRegionGroupB()){
            familyRoomLayout.setVisibility(View.GONE);
        }

        roomLayout.setVisibility(View.GONE);

        deviceNameView.setOnClickListener(new RoomClickListener(this, 2));

        backHomeView.setOnClickListener(new RoomClickListener(this, 3));

        // A non-empty cached list is shown at once. Otherwise families are fetched with the
        // loading indicator on when there is a network, and a no-data dialog is shown when there
        // is none.
        familyList = AppSession.getInstance().familyList;
        if (familyList != null && familyList.size() > 0) {
            setupFamilyList();
        } else {
            if (CommonUtils.isNetworkConnected(this)) {
                setLoadingVisible(true);
                DeviceManager2.getInstance().getFamilyList(new AddDeviceCallback(this, 1));
            } else {
                showNoData();
            }
        }

        String snNum = cameraInfo.getSnNum();
        // Records a success entry with the serial, status "200", a message, the current time and
        // the inverted "DistributionType" extra (default 1), serialised to JSON. The deviceName
        // variable holds this JSON, not a name.
        String deviceName = CommonUtils.toJsonOrNull(new ConnectFailToServerBean(snNum, "200", "添加成功", System.currentTimeMillis(), ScanCodeUtil.invertStatusCode(getIntent().getExtras().getInt("DistributionType", 1))));
        DeviceManager2.getInstance().setAddResult(deviceName, new DeviceSettingCallback(0));

        // Devices for which isSdNotNeeded is false get their JSON stored under
        // DEVICE_CONNECT_NO_SD_CARD. A logged-in user then has the cloud-free dialog queued,
        // unless its "showed" flag is already true.
        if (!CameraInfoUtils.isSdNotNeeded(cameraInfo)) {
            Logger2.logWarn("tag", "--->cloudFree--setStr: " + CommonUtils.toJsonOrNull(cameraInfo));
            CloudTracker.putString("DEVICE_CONNECT_NO_SD_CARD", CommonUtils.toJsonOrNull(cameraInfo));

            //保存SP数据
            SettingsStore.getInstance();
            if (DeviceManager2.getInstance().getUserInfo() != null) {
            // Per-user keys are built by MiscUtils.concat from the user ID and a fixed suffix, so
            // each account keeps its own flags.
            String key1 = MiscUtils.concat(String.valueOf(DeviceManager2.getInstance().getUserInfo().getUserID()), "sp_cloud_free_dialog_showed");
            boolean isShow = SettingsStore.preferences.getBoolean(key1, false);
            if (!isShow) {
                SettingsStore.getInstance();
                String key = MiscUtils.concat(String.valueOf(DeviceManager2.getInstance().getUserInfo().getUserID()), "sp_show_cloud_free_dialog");
                OooO0o_2.OooOo(SettingsStore.preferences, key, true);
            }
            }
        }

        // Written for every added device, logged in or not.
        CloudTracker.putString("DEVICE_CONNECT_SUCCESS", CommonUtils.toJsonOrNull(cameraInfo));

        // For a logged-in user the device JSON is also stored under the bare user ID. Three
        // promotions follow: the promotion dialog, the ad card and the promotion card. Each one
        // whose "showed" flag is false gets its "show" flag set to true, so each is queued until
        // its "showed" flag becomes true.
        if (DeviceManager2.getInstance().getUserInfo() != null) {
        String key1 = String.valueOf(DeviceManager2.getInstance().getUserInfo().getUserID());
        CloudTracker.putString(key1, CommonUtils.toJsonOrNull(cameraInfo));

        //保存SP数据
        SettingsStore.getInstance();
        String key2 = MiscUtils.concat(String.valueOf(DeviceManager2.getInstance().getUserInfo().getUserID()), "sp_cloud_promotion_dialog_showed");
        boolean isShowCloudPromotionDialog = SettingsStore.preferences.getBoolean(key2, false);
        if (!isShowCloudPromotionDialog) {
            SettingsStore.getInstance();
            String key = MiscUtils.concat(String.valueOf(DeviceManager2.getInstance().getUserInfo().getUserID()), "sp_show_cloud_promotion_dialog");
            OooO0o_2.OooOo(SettingsStore.preferences, key, true);
        }

        SettingsStore.getInstance();
        String key3 = MiscUtils.concat(String.valueOf(DeviceManager2.getInstance().getUserInfo().getUserID()), "sp_cloud_ad_card_showed");
        boolean isShowCloudAd = SettingsStore.preferences.getBoolean(key3, false);
        if (!isShowCloudAd) {
            SettingsStore.getInstance();
            SettingsStore.setShowCloudAdCard(String.valueOf(DeviceManager2.getInstance().getUserInfo().getUserID()), true);
        }

        SettingsStore.getInstance();
        String key5 = MiscUtils.concat(String.valueOf(DeviceManager2.getInstance().getUserInfo().getUserID()), "SP_CLOUD_PROMOTION_CARD_SHOWED");
        boolean isShowPromotionCloudAdCard = SettingsStore.preferences.getBoolean(key5, false);
        if (!isShowPromotionCloudAdCard) {
            SettingsStore.getInstance();
            SettingsStore.setShowCloudPromotionCard(String.valueOf(DeviceManager2.getInstance().getUserInfo().getUserID()), true);
        }
        }
        //设置房间新手引导
        deviceNameView.postDelayed(() -> showRoomGuide(this), 500L);
    }

    /**
     * Shows a one-time overlay that highlights the device name, only for device type 20 and only
     * while "show_lock_add_device_room_guide" is false. If the name view has zero width because it
     * is not laid out yet, it retries every 200 ms. The retries end once the activity is finishing
     * or destroyed, or if the view is null.
     */
    public static void showRoomGuide(AddDeviceSetRoomActivity activity) {
        if(activity.isFinishing() || activity.isDestroyed())return;
        SettingsStore.getInstance();
        SettingsStore.init(activity);
        if(!SettingsStore.preferences.getBoolean("show_lock_add_device_room_guide", false)){
            if(activity.cameraInfo != null && activity.cameraInfo.getDevTypeID() == 20){
                if(activity.deviceNameView != null && activity.deviceNameView.getWidth() > 0){
                    //已经显示过后，不再显示
                    SettingsStore.getInstance();
                    SettingsStore.init(activity);
                    // The flag is saved before the guide is built, so the guide is not offered
                    // again even if showing it does not complete.
                    SettingsStore.preferences.edit().putBoolean("show_lock_add_device_room_guide", true).apply();
                    GuideBuilder builder = new GuideBuilder();
                    builder.setTargetView(activity.deviceNameView);
                    builder.setAlpha(200);
                    builder.setHighTargetPadding(10);
                    builder.setHighTargetGraphStyle(0);
                    builder.setHighTargetCorner(20);
                    NextPageComponent component = new NextPageComponent(R.layout.layout_guide_add_device_set_room,
                            4,
                            32, 0);
                    builder.addComponent(component);
                    builder.setOnVisibilityChangedListener(new CommandMessage(3));
                    (component.guideView = builder.createGuide()).show(activity);
                }else{
                    if(activity.deviceNameView != null){
                        activity.deviceNameView.postDelayed(() -> showRoomGuide(activity), 200L);
                    }
                }
            }
        }
    }

    /**
     * Both grids use two columns. Example: families A (owned), B (owned) and C (not owned) give
     * ownerFamilyList [A, B], and A is selected.
     */
    public final void setupFamilyList() {
        //房间列表
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 2);
        //家庭组列表
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 2);
        roomRecyclerView.setLayoutManager(layoutManager1);
        familyRecyclerView.setLayoutManager(layoutManager2);
        familyList = AppSession.getInstance().familyList;

        ownerFamilyList = new ArrayList<>();

        for(int i = 0; i < familyList.size(); i++){
            if(((FenrofenFamily)familyList.get(i)).isOwner()){
                ownerFamilyList.add((FenrofenFamily)familyList.get(i));
            }
        }
        Logger2.logError(className, "before currentFamilyList size = " + ownerFamilyList.size());

        // For a device with a relay license ID, the cached device whose serial equals that ID is
        // looked up. When several match, the last one wins.
        if(!TextUtils.isEmpty(cameraInfo.getRelayLicenseID())){
            BaseDeviceInfo BaseDeviceInfo = null;
            for (CameraInfo cameraInfo : DeviceManager2.getInstance().fenrofenDevice.getAllList()) {
                Logger2.logError(className, "cashCameraInfo SnNum = " + cameraInfo.getSnNum() +  "  RelayLicenseID = " + this.cameraInfo.getRelayLicenseID());
                if (cameraInfo.getSnNum().equals(this.cameraInfo.getRelayLicenseID())) {
                    BaseDeviceInfo = cameraInfo;
                }
            }

            FenrofenFamily fenrofenFamily = null;

            // Every room of every family is searched for the relay's device ID. The break leaves
            // only the innermost loop, so a later family holding the same device replaces an
            // earlier one.
            if (BaseDeviceInfo != null) {
                for(FenrofenFamily family : (ArrayList<FenrofenFamily>) AppSession.getInstance().familyList){
                    List<FenrofenRoom> fenrofenRoomList = family.getRoomList();
                    for (FenrofenRoom mearroom : fenrofenRoomList) {
                        List<CameraInfo> cameraList = mearroom.getRoomDeviceList();
                        for(CameraInfo camera : cameraList){
                            if(camera.getDeviceID().equals(BaseDeviceInfo.getDeviceID())){
                                fenrofenFamily = family;
                                break;
                            }
                        }
                    }
                }
            }
            // The list is narrowed to the relay's family whether or not the user owns it. In the
            // example, a relay in B gives [B].
            if(fenrofenFamily != null){
                ownerFamilyList.clear();
                ownerFamilyList.add(fenrofenFamily);
            }
        }

        Logger2.logError(className, "after currentFamilyList size = " + ownerFamilyList.size());
        // With no families, no adapter is set and selectedFamily stays null.
        if (ownerFamilyList != null && ownerFamilyList.size() > 0) {
            selectedFamily = (FenrofenFamily) ownerFamilyList.get(0);     //默认选第一个
            //家庭组列表适配器
            MultiTypeListAdapter adapter = new MultiTypeListAdapter(R.layout.add_camera_room_select_item, 8, ownerFamilyList);
            adapter.selectedPosition = 0;
            familyRecyclerView.setAdapter(adapter);
            adapter.clickListener = new MultiTypeHandler(9, this, adapter, false);
            //房间列表
            setupRoomList();
        }
    }

    public final void setupRoomList() {
        // Requires selectedFamily to be set, which setupFamilyList does before calling this.
        List<FenrofenRoom> list = selectedFamily.getRoomList();
        // A null or empty room list clears selectedRoom and leaves the room grid's adapter as it
        // was.
        if (list != null && list.size() > 0) {
            selectedRoom = list.get(0);     //默认选第一个
            //房间列表适配器
            MultiTypeListAdapter adapter = new MultiTypeListAdapter(R.layout.add_camera_room_select_item, 9, list);
            adapter.selectedPosition = 0;
            roomRecyclerView.setAdapter(adapter);
            adapter.clickListener = new DeviceActionHandler(this, list, adapter, 4);
        } else {
            selectedRoom = null;
        }
    }

    public final void showNoData() {
        CommonUtils2.showSimpleDialog(this, getString(R.string.com_list_no_data), new RoomNameDialogListener(this, 0), false);
    }

    @Override
    public final boolean isCloudPaySuccessPage() {
        goToDeviceMain();
        return true;
    }

    public final DismissDialogListener listener = new DismissDialogListener(5);

    public final void goBackHome() {
        // Branches are tested in order and the first match wins. Type 12 with rly 1 or 2 posts a
        // BooleanHolderA(true) event and shows a dialog with two click handlers.
        if(cameraInfo != null && cameraInfo.getDevTypeID() == 12
                && ((cameraInfo.getRly() == 1) ||(cameraInfo.getRly() == 2))){
            EventBus.getDefault().post(new BooleanHolderA(true));
            QuabeNiaDialog dialog = new QuabeNiaDialog(this, new RoomClickListener(this, 0), new RoomClickListener(this, 1));
            dialog.show();
        }else if(cameraInfo != null && cameraInfo.getDevTypeID() == 20){
            new Handler().postDelayed(new OooOOO0_2(2), 500L);
            setLoadingVisible(true);
            DeviceManager2.getInstance().cameraInfo = cameraInfo;
            DeviceManager2.getInstance().subscribeStatus(new AddDeviceSetRoomCallback(this));
        }else if(cameraInfo != null && cameraInfo.getDevTypeID() == 22){
            goToGuide();
        }else if (ApiConfig.isSpecialDeviceType(deviceTypeId) && DeviceManager2.isChinaUser()) {
            Bundle bundle = getIntent().getExtras();
            String scanCodeResult = bundle.getString("SCAN_CODE_RESULT", "");
            if (!CommonUtils.isEmptyOrNullString(scanCodeResult)) {
                startActivityWithBundle(AddCameraSuccessActivity.class, bundle);
            }else {
                goToDeviceMain();
            }
        } else if (ConfigUtils.isRegionTest() || getIntent().getExtras().getInt("deviceTypeID", 2) == 9 ||
                getIntent().getExtras().getInt("DistributionType", 1) == 5 || cameraInfo.getDevTypeID() == 11 ||
                cameraInfo.getDevTypeID() == 17 || getIntent().getExtras().getInt("deviceTypeID", 2) == 13 ||
                getIntent().getExtras().getInt("deviceTypeID", 2) == 17) {
            Bundle bundle = getIntent().getExtras();
            String scanCodeResult = bundle.getString("SCAN_CODE_RESULT", "");
            if (!CommonUtils.isEmptyOrNullString(scanCodeResult)) {
                startActivityWithBundle(AddCameraSuccessActivity.class, bundle);
            }else {
                goToDeviceMain();
            }
        } else {
            goToGuide();
        }
    }

    public final void goToGuide(){
        // Modifies the intent's own extras bundle in place, adding "isSetRoom" and the device,
        // before routing with it.
        new Handler().postDelayed(new OooOOO0_2(2), 500L);
        Bundle bundle = getIntent().getExtras();
        bundle.putString("isSetRoom", "isSetRoom");
        bundle.putSerializable("cameraInfo", cameraInfo);
        // Type 22 is checked first, so a type-22 device with pet greater than 1 still gets the
        // plain guide route.
        if(cameraInfo != null && cameraInfo.getDevTypeID() == 22){
            CommonUtils3.navigateWithBundle(bundle, "/app/device/guide/right/activity");
        }else if (ConfigUtils.isRegionTest() || cameraInfo.getPet() > 1){
            CommonUtils3.navigateWithBundle(bundle, "/app/device/guide/right/a/activity");
        } else {
            CommonUtils3.navigateWithBundle(bundle, "/app/device/guide/right/activity");
        }
    }

    public final void goToDeviceMain() {
        // Clears CLOUD_CHANNEL_DISMISS_DIALOG before any navigation.
        CloudTracker.putBoolean("CLOUD_CHANNEL_DISMISS_DIALOG", false);
        // Type 9 makes the device DeviceManager2's current device and opens only the chime page.
        if(cameraInfo != null && cameraInfo.getDevTypeID() == 9){
            DeviceManager2.getInstance().cameraInfo = cameraInfo;

            CommonUtils3.navigate("/app/chime/main/activity");
        } else {
            // Unlike the type-9 case, this does not return, so with chimeFlag set the video or
            // main navigation below still follows.
            if(chimeFlag){
                CommonUtils3.navigate("/app/chime/main/activity");
            }

            new Handler().postDelayed(new OooOOO0_2(2), 500L);

            if (cameraInfo == null) return;
            if (hasConnected) {
                // Device types 4 and 6 get a remote wake-up before the video page opens.
                if(cameraInfo.getDevTypeID() == 4 || cameraInfo.getDevTypeID() == 6){
                    DeviceManager2.getInstance().remoteWakeUp(cameraInfo.getDeviceID(), new FlagValueProvider(2));
                }
                Bundle str = new Bundle();
                str.putSerializable("cameraInfo", cameraInfo);
                str.putInt("type", 0);
                str.putBoolean("hasConnected", hasConnected);
                // The video page is opened for a result with request code 10, passing the device,
                // type 0 and the connection flag.
                CommonUtils3.navigateForResult("/app/device/single/video/activity",
                        str, this, 10);
            } else {
                CommonUtils3.navigate("/app/main/activity");
            }
        }
    }

    /**
     * 把设备加入选中的房间
     */
    public final void saveRoomThenGoBack() {
        // Without a selected room that has an ID, nothing is saved and routing continues through
        // goBackHome.
        if (selectedRoom == null || CommonUtils.isEmptyOrNullString(selectedRoom.getRoomId())) {
            goBackHome();
            return;
        }
        setLoadingVisible(true);
        ArrayList<CameraInfo> list = new ArrayList<>();
        list.add(cameraInfo);
        // The family and room IDs are also handed to the callback. With no selected family, a wait
        // toast is shown instead and the loading indicator stays on.
        if(selectedFamily != null){
            String familyId = selectedFamily.getFamilyId();
            String roomId = selectedRoom.getRoomId();
            DeviceManager.getInstance().addDevicesToRoom(familyId, roomId, list, new ChimeSongCallback(this, familyId, roomId, 0));
        }else{
            showToastMessage(getResources().getString(R.string.toast_wait));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_set_room);
        useDefaultToolbar = false;
        setWindowBackground(R.color.bg_color_white);
        setToolbarBackground(R.color.bg_color_white);
        setTitle2(getString(R.string.add_device));
        // userId stays 0 when no user is logged in; the non-core cache and the per-user
        // "deviceValueStatus" timestamp are both reset to 0.
        long userId = 0;
        if (DeviceManager2.getInstance().getUserInfo() != null) {
            userId = CommonHelper.getUserId();
        }
        SettingsStore.getInstance();
        SettingsStore.setNonCoreCache(userId, 0L);
        String key = CommonUtils2.getUserKey("deviceValueStatus");
        PreferenceStore.saveTimestamp(0L, key);
        Bundle bundle = getIntent().getExtras();
        cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        deviceTypeId = bundle.getInt("deviceTypeID", 2);
        chimeFlag = bundle.getBoolean("FLAG_CHIME", false);

        hasConnected = bundle.getBoolean("hasConnected", false);
        runAfterLoad();

        // Saved service bind info and the bind-needed value are cleared only after runAfterLoad
        // has run.
        CommonUtils2.saveServiceBindInfo("");
        CommonUtils2.setNeedBindToService(0L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The shared BLE scanner (DeviceBleHelper) is turned off and released when this page goes away.
        DeviceBleHelper.getInstance().getScanner().setAutoConnect(false);
        DeviceBleHelper.getInstance().getScanner().release();
    }

    @Override
    public final void onStart() {
        // Runs on every start, so the event is reported again each time the user returns to this
        // screen.
        super.onStart();
        EventReporter.submitEvent(EventReporter.EVENT_021101);
    }
}
