/*
 * Holds the state of the device home screen: it loads the user's families, picks the current
 * family, groups that family's devices for the list and publishes each result through
 * MutableLiveData fields that the screen observes. onFamiliesLoaded is the central step. It fills
 * in missing family and room names, restores the current family, refills the shared AppSession
 * device caches, then posts either the keyword-filtered list or the grouped list built by
 * groupDevices. queryDeviceAbilities and loadExtraData start RxJava chains that run on the io
 * scheduler and deliver to ListUpdateHandler on the main thread. Their subscriptions are kept in
 * fields, so each new call disposes the previous one, and onCleared disposes them together with
 * the UserManager session subscriptions.
 */
package com.dormelin.weeye.view.fragment;

import io.reactivex.Observable;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.DeviceIdAndHistoryEnable;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.base.entity.app_bean.ListUpdateData2;
import com.fenrofen.sdk.bean.DeviceServiceStatusInfo;
import com.fenrofen.base.common.Preference;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.fenrofen.sdk.bean.NonCoreInfo;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.AppContext;
import app.core.GsonUtil;

import app.AppSession;

import app.device.CameraInfoUtils;
import app.device.DeviceJsonParser;
import app.device.JsonListParser;
import app.device.FileLogger;
import app.device.PreferenceStore;

import util.CacheUtils;
import app.util.ConfigUtils;
import com.fenrofen.base.util.CustomUiManager;
import app.util.PromotionHelper;
import app.util.SettingsStore;

import app.json.SafeJsonArray;
import app.json.SafeJsonObject;

import api.config.ApiConfig;
import app.callback11.IotCloudManager;
import app.callback11.ResultDispatchCallback;
import app.callback11.ResponseDispatcher2;
import sdkcore.UserManager;

import app.devicesetup.adapter.CommonHelper;

import helpers.ObjectHelper;

import tasks.ZipTask;

import subscribers.EventSubscriber;

import tools.DeviceUtils;


import schedulers.Schedulers;

import provider.SchedulerProvider;

import com.fenrofen.sdk.http.RequestParams;

import http.HttpRequest;

import httpcallback.HttpCallbackAdapter;

import com.alibaba.fastjson.JSON;

import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.SerializeConfig;

import app.text2.MiscUtils;

import app.encoding.StringFormatter;
import app.callback11.UserRequestManager;



import com.elvifen.module_add_device.view.ResultDispatcher;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * ViewModel scoped to the home screen, so its LiveData fields and subscriptions live until
 * onCleared.
 */
public class DeviceHomeViewModel extends ViewModel {

    public static boolean enabled = true;
    /**
     * Set by onFamiliesLoaded and refreshCurrentFamily. groupDevices, filterByKeyword and
     * refreshCurrentFamily dereference it without a null check, so it must be set before they run.
     */
    public FenrofenFamily currentFamily;

    // 设备能力查询订阅
    public EventSubscriber snSubscription;
    // 附加数据查询订阅
    public EventSubscriber extraDataSubscription;

    /**
     * Set by loadExtraData to true when the cached alarm-frequency data is more than 24 hours old
     * and a fresh request is being made.
     */
    public boolean alarmFrequently;

    public final MutableLiveData familyListData = new MutableLiveData();      // 家庭列表
    public final MutableLiveData currentFamilyData = new MutableLiveData();  // 当前家庭
    public final MutableLiveData deviceListData = new MutableLiveData();     // 设备列表
    public final MutableLiveData familyDetailData = new MutableLiveData();   // 当前家庭
    // 设备参数列表更新 / 单个设备参数变化
    public final MutableLiveData deviceParamsData = new MutableLiveData();
    public final MutableLiveData paramsChangedData = new MutableLiveData();

    public final MutableLiveData roomData;
    public final MutableLiveData alarmStatusData;
    public final MutableLiveData nonCoreData;
    public final MutableLiveData loadingData;
    public final MutableLiveData statusData;
    public final MutableLiveData sortedData;
    public final MutableLiveData onlineData;
    public final MutableLiveData deviceTypeData;
    public final MutableLiveData shareData;
    public final MutableLiveData friendData;
    public final MutableLiveData huntData;
    public final MutableLiveData abilityData;

    // 家庭列表
    public final ArrayList families;

    // deviceId → 音乐播放状态
    public HashMap musicMap;

    // 可控设备（devTypeID为3且允许控制）
    public final ArrayList controllableDevices;

    // mpf大于0的设备
    public final ArrayList mpfDevices;

    /**
     * Starts true. fromRefresh is set to true by refreshDevices and back to false by
     * refreshCurrentFamily.
     */
    public boolean firstLoad;
    public boolean fromRefresh;
    public boolean loading;
    /**
     * When true, onFamiliesLoaded posts the list filtered by searchKeyword instead of the full
     * grouped list.
     */
    public boolean filterPending;
    // 搜索中 / 仅显示运营卡片 (set by the home screen)
    public boolean searching;
    public boolean showOnlyOperation;
    // the home page is shown (set by the home screen in onResume / onPause)
    public boolean isPageVisible;
    // 首页正在播放 / 简洁模式 (read by the card popup and the home screen)
    public boolean isPlaying;
    public boolean simplifyMode;
    // 告警提示静音; 刷新待处理
    public boolean alarmMuted;
    public boolean pendingRefresh;
    // 告警检查: 开关, 前台已检查过一次
    public boolean alarmCheckEnabled;
    public boolean alarmChecked;
    // 告警检查的设备 / 其他设备
    public ArrayList deviceList;
    public ArrayList otherDeviceList;

    // 搜索关键词
    public String searchKeyword;
    /**
     * When true, updateDeviceCard only requests device info for cameras whose musicMap entry
     * exists and reports playing.
     */
    public boolean requirePlaying;
    public int checkedPosition;

    /**
     * Nulled by onCleared, and scheduleRefresh checks for null before posting, so no refresh is
     * queued after the ViewModel is cleared.
     */
    public Handler refreshHandler;

    public final MutableLiveData alarmInfoData;
    /** The enjoy (service) order info of the user, posted by the order info request (ResponseHandler3 kind 19); EnjoyInfoObserver reads it. */
    public final MutableLiveData enjoyInfoState = new MutableLiveData();
    /**
     * Runnable bound to this ViewModel with kind 0; scheduleRefresh posts it with a delay.
     * alarmTask uses the same class with kind 1.
     */
    public final HomeRefreshRunnable2 refreshTask;
    public boolean deleting;
    public final HomeRefreshRunnable2 alarmTask;

    public int loadState;

    public String currentTag;
    /**
     * Bound explicitly to the main looper, so messages sent to it run on the UI thread whatever
     * thread sends them.
     */
    public final Handler mainHandler;
    /**
     * Recorded by sendDeviceCommand before the command is sent.
     */
    public String selectedDeviceId;

    /**
     * Only creates the LiveData holders, lists and handlers; no data is loaded until loadFamilies
     * or the other loaders are called.
     */
    public DeviceHomeViewModel() {
        roomData = new MutableLiveData();
        alarmStatusData = new MutableLiveData();
        nonCoreData = new MutableLiveData();
        loadingData = new MutableLiveData();
        statusData = new MutableLiveData();
        sortedData = new MutableLiveData();
        onlineData = new MutableLiveData();
        deviceTypeData = new MutableLiveData();
        shareData = new MutableLiveData();
        friendData = new MutableLiveData();
        huntData = new MutableLiveData();
        abilityData = new MutableLiveData();
        families = new ArrayList<>();
        musicMap = new HashMap<>();
        controllableDevices = new ArrayList<>();
        mpfDevices = new ArrayList<>();
        firstLoad = true;
        fromRefresh = false;
        loading = false;
        filterPending = false;
        searchKeyword = "";
        requirePlaying = false;
        // Starts at -1 and is not changed anywhere in this class.
        checkedPosition = -1;
        // Handler(Callback) binds to the looper of the constructing thread, so the ViewModel must
        // be created on a thread that has a looper, normally the main thread.
        refreshHandler = new Handler(new HomeMessageHandler(0));
        alarmInfoData = new MutableLiveData();
        refreshTask = new HomeRefreshRunnable2(this, 0);
        deleting = false;
        alarmTask = new HomeRefreshRunnable2(this, 1);
        loadState = 0;
        currentTag = "";
        // Callback kind 5 of MessageHandlerCallback receives this ViewModel so it can handle the
        // messages posted to mainHandler.
        mainHandler = new Handler(Looper.getMainLooper(), new MessageHandlerCallback(this, 5));
        selectedDeviceId = "";
    }

    // 判断传入的map与alarmInfoData中的map是否不一致
    public static boolean isMapChanged(DeviceHomeViewModel registry, HashMap group) {
        LiveData liveData = registry.alarmInfoData;
        // The size check comes first. With equal sizes, a key of group that is missing from the
        // stored map reads as null there and counts as a change unless group also maps it to null.
        if (liveData.getValue() != null && group.size() == ((Map) liveData.getValue()).size()) {
            Iterator iterator = group.keySet().iterator();
            String key;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                key = (String) iterator.next();
            } while (Objects.equals(group.get(key), ((Map) liveData.getValue()).get(key)));
        }
        return true;
    }

    /**
     * Requests fresh device info for one card only when a user is logged in, the playing
     * requirement is met and the card's saved state string contains "0". The result goes to
     * DeviceMusicCallback kind 5.
     */
    public static void updateDeviceCard(DeviceHomeViewModel registry, CameraInfo camera) {
        FenrofenMusic music = (FenrofenMusic) registry.musicMap.get(camera.getDeviceID());
        if ((!registry.requirePlaying || music != null && music.isPlaying()) && CommonHelper.getUserInfo() != null) {
            // Per-user, per-device key: the prefix, then the current user's ID, then the device
            // ID, all run together.
            String cardItem = "HOME_DEVICE_CARD_ITEM" + UserManager.getInstance().getCurrentUser().getUserID()
                    + camera.getDeviceID();
            String cardStatus = PreferenceStore.defaultStore.decodeString(cardItem);
            // An empty or missing saved string skips the request.
            if (!TextUtils.isEmpty(cardStatus) && cardStatus.contains("0")) {
                app.callback11.DeviceManager.getInstance().sendDeviceInfoRequest(camera, new DeviceMusicCallback(registry, camera, 5));
            }
        }
    }

    // 存在iotType为3的设备时，1秒后执行刷新任务
    public static void scheduleRefresh(DeviceHomeViewModel registry) {
        HomeRefreshRunnable2 refreshTask = registry.refreshTask;
        if (AppSession.getInstance().roomList.size() > 0) {
            boolean found = false;
            for (CameraInfo item : (ArrayList<CameraInfo>) AppSession.getInstance().roomList) {
                if (item.getIotType() == 3) {
                    found = true;
                    break;
                }
            }
            if (!found) return;
            if (null != registry.refreshHandler) {
                // Removing the pending runnable first means repeated calls collapse into one run,
                // 1000 ms after the last call.
                registry.refreshHandler.removeCallbacks(refreshTask);
                registry.refreshHandler.postDelayed(refreshTask, 1000);
            }
        }
    }

    /**
     * Collects the serial numbers of the current family's devices that support SPP and are not
     * NVRs, then fetches a fixed set of ability codes for them. Nothing is requested when no user
     * is logged in, when group is empty, or when no family in group has the current family's ID.
     */
    public final void queryDeviceAbilities(List group) {
        if (CommonHelper.getUserInfo() != null) {
            ArrayList result = new ArrayList<>();
            ArrayList getAll = new ArrayList<>();
            FenrofenFamily current = AppSession.getInstance().currentFamily;
            // The labelled block lets the search loop leave early, with result left empty, when no
            // family in group matches the session's current family.
            outer: {
                if (group.size() > 0) {
                    Iterator familyIterator = group.iterator();
                    FenrofenFamily family;
                    do {
                        if (!familyIterator.hasNext()) {
                            break outer;
                        }
                        family = (FenrofenFamily) familyIterator.next();
                    } while (current == null || !current.getFamilyId().equals(family.getFamilyId()));
                    // 只处理当前家庭的设备
                    List<CameraInfo> bindList = family.getFamilyDeviceList();
                    if (bindList.size() > 0) {
                        for (CameraInfo info : bindList) {
                            if (CameraInfoUtils.supportsSpp(info) && !CameraInfoUtils.isNvrDevice(info)) {
                                result.add(info.getSnNum());
                                getAll.add(info);
                            }
                        }
                    }
                }
            }
            // Only one ability query runs at a time: the subscription from the previous call is
            // disposed before the new one starts.
            if (!result.isEmpty()) {
                EventSubscriber subscription = snSubscription;
                if (subscription != null && !subscription.isDisposed()) {
                    DeviceUtils.dispose(snSubscription);
                }
                // The same fixed list of ability codes is given to both request paths below.
                ArrayList abilityList = new ArrayList<>();
                abilityList.add("118");
                abilityList.add("154");
                abilityList.add("156");
                abilityList.add("1007");
                abilityList.add("1040");
                abilityList.add("287");
                abilityList.add("286");
                abilityList.add("111");
                abilityList.add("150");
                abilityList.add("106");
                abilityList.add("112");
                abilityList.add("109");
                abilityList.add("237");
                abilityList.add("277");
                abilityList.add("276");
                abilityList.add("385");
                abilityList.add("339");
                abilityList.add("197");
                abilityList.add("1014");
                abilityList.add("338");
                Observable task;
                // With more than five devices, a single FragmentActionHandler (kind 10) is given
                // all serial numbers at once. With five or fewer, each device gets its own inner
                // observable, all run concurrently (maxConcurrency Integer.MAX_VALUE), and toList
                // gathers them into one emission. Example: 3 devices give 3 parallel requests and
                // one list of 3 results.
                if (result.size() > 5) {
                    FragmentActionHandler handler = new FragmentActionHandler(this, result, abilityList, 10);
                    task = Observable.create(handler);
                } else {
                    task = Observable.fromIterable(getAll).flatMap(new FragmentActionHandler(11, this, abilityList), Integer.MAX_VALUE)
                            .toList().toObservable();
                }
                DeviceActionHandler fallback = new DeviceActionHandler(4);
                // DeviceActionHandler kind 4 maps the raw result. Work runs on the io scheduler
                // and the result is delivered on the main thread.
                Observable scheduled = task.map(fallback).subscribeOn(SchedulerProvider.io)
                        .observeOn(Schedulers.mainThread());
                // ListUpdateHandler kind 1 consumes the mapped result. Errors go to the shared
                // ObjectHelper error handler.
                ListUpdateHandler consumer = new ListUpdateHandler(this, 1);
                EventSubscriber subscriber = new EventSubscriber(consumer, ObjectHelper.ERROR_HANDLER, ObjectHelper.EMPTY_ACTION);
                scheduled.subscribe(subscriber);
                snSubscription = subscriber;
            }
        }
    }

    // 保存历史开关信息，并按房间/未分配/分享对设备分组
    public final ArrayList groupDevices(List list) {
        ArrayList histories = new ArrayList<>();
        int i = 0;
        // Each device's ID and evt flag are logged and copied into a DeviceIdAndHistoryEnable
        // entry.
        for (int index = 0; index < list.size(); index++) {
            FileLogger.log("deviceAbility",
                    ((CameraInfo) list.get(index)).getDeviceID() + "   " + ((CameraInfo) list.get(index)).getDeviceName()
                    + "   " + ((CameraInfo) list.get(index)).getEvt());
            DeviceIdAndHistoryEnable enable = new DeviceIdAndHistoryEnable();
            enable.setDeviceId(((CameraInfo) list.get(index)).getDeviceID());
            enable.setEvt(((CameraInfo) list.get(index)).getEvt());
            histories.add(enable);
        }
        TimeZone timeZone = JSON.defaultTimeZone;
        SerializeConfig settings = SerializeConfig.globalInstance;
        // The entries are serialized with fastjson's global SerializeConfig and stored as one
        // string under this preference key, so the history settings are replaced on every
        // grouping.
        PreferenceStore.putString("IS_PULL_HIOSTROY_INTERFACE",
                JSON.toJSON(JSON.toJSON(histories, settings).toString(), settings).toString());
        // A member who is not the owner gets a flat list with no headers: every device that is
        // neither an ad type nor an alarm type. It is cached as group "0" and returned.
        if (!currentFamily.isOwner()) {
            ArrayList visible = new ArrayList<>();
            if (list.size() > 0) {
                for (; i < list.size(); i++) {
                    if (!((CameraInfo) list.get(i)).isAdType() && !((CameraInfo) list.get(i)).isAlarmType()) {
                        visible.add((CameraInfo) list.get(i));
                    }
                }
            }
            CacheUtils.saveDeviceGroup("0", visible);
            return visible;
        }
        ArrayList inRoom = new ArrayList<>();
        ArrayList shared = new ArrayList<>();
        ArrayList unassigned = new ArrayList<>();
        if (list.size() > 0) {
            // Owner path: a device with a non-empty room ID goes to inRoom; otherwise a shared
            // device goes to shared, and the rest go to unassigned. Each device lands in exactly
            // one list.
            for (CameraInfo info : (List<CameraInfo>) list) {
                if (!TextUtils.isEmpty(info.getRoomId())) {
                    inRoom.add(info);
                    continue;
                }
                if (info.isShare()) {
                    shared.add(info);
                    continue;
                }
                unassigned.add(info);
            }
        }
        StringBuilder builder = new StringBuilder();
        CommonHelper.appendUserId(builder);
        // The hunting-device cache key is the user ID followed by PreferenceStore.HUNTING_KEY.
        String huntKey = builder.append(PreferenceStore.HUNTING_KEY).toString();
        String huntJson = PreferenceStore.defaultStore.decodeString(huntKey);
        CommonHelper.logConcat("huntDevice=", huntJson, "dev42");
        if (huntJson != null) {
            try {
                // Cached hunting devices are appended to the room group. If the JSON cannot be
                // parsed, the stack trace is printed and grouping continues without them.
                ArrayList huntDevices = JsonListParser.parseCameraInfoList2(new SafeJsonArray(huntJson, 0));
                if (huntDevices.size() > 0) {
                    inRoom.addAll(huntDevices);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        FileLogger.log("dev42", inRoom.size() + "  deviceInRoom.size");
        // The three groups are cached before the header items are added below, so the cached lists
        // hold only real devices.
        CacheUtils.saveDeviceGroup("0", inRoom);
        CacheUtils.saveDeviceGroup("1", unassigned);
        CacheUtils.saveDeviceGroup("2", shared);
        ArrayList sessionUnassigned = AppSession.getInstance().itemList;
        // AppSession.itemList is cleared and refilled in place, so any code holding that list
        // object sees the new unassigned devices.
        sessionUnassigned.clear();
        sessionUnassigned.addAll(unassigned);
        if (unassigned.size() > 0) {
            // With the no-family UI the unassigned devices follow the room devices with no
            // category-1 header item.
            if (!CustomUiManager.isNoFamilyUI()) {
                // 分组标题项
                CameraInfo info = new CameraInfo();
                info.setCateg(1);
                inRoom.add(info);
            }
            inRoom.addAll(unassigned);
        }
        // The shared section gets its own categ 2 header. Example: A in a room, C with no room,
        // shared B gives [A, header 1, C, header 2, B]; without the no-family UI check A would
        // still come first.
        if (shared.size() > 0) {
            CameraInfo info = new CameraInfo();
            info.setCateg(2);
            inRoom.add(info);
            inRoom.addAll(shared);
        }
        return inRoom;
    }

    /**
     * Records the target device ID, then passes command code i to UserManager. The reply goes to
     * DeviceMusicCallback kind 6, which receives this ViewModel and the device.
     */
    public final void sendDeviceCommand(int i, CameraInfo info) {
        selectedDeviceId = info.getDeviceID();
        UserManager.getInstance().sendCommand(info, i, new DeviceMusicCallback(this, info, 6));
    }

    /**
     * Handles a loaded family list. The families field is emptied and refilled, so earlier
     * references to it see the new content. After that, every family has a name, unnamed rooms get
     * localized names and each family's rooms are cached by family ID.
     */
    public final void onFamiliesLoaded(List list) {
        ArrayList familyList = families;
        familyList.clear();
        if (list != null && list.size() > 0) {
            for (FenrofenFamily family : (List<FenrofenFamily>) list) {
                String familyName = family.getFamilyName();
                // An unnamed family is named with the default-name format string and its owner's
                // user name. If that is also empty, the current user's nickname is used.
                if (TextUtils.isEmpty(familyName)) {
                    if (TextUtils.isEmpty(family.getUserName())) {
                        Locale locale = Locale.CHINA;
                        String string = AppContext.application.getString(R.string.device_home_default_name_android);
                        familyName = String.format(locale, string, UserManager.getInstance().getCurrentUser().getNickName());
                    } else {
                        familyName = String.format(Locale.CHINA,
                                AppContext.application.getString(R.string.device_home_default_name_android), family.getUserName());
                    }
                }
                family.setFamilyName(familyName);
                if (family.getRoomList() != null && family.getRoomList().size() > 0) {
                    for (FenrofenRoom room : family.getRoomList()) {
                        String roomName = room.getRoomName();
                        if (TextUtils.isEmpty(roomName)) {
                            // Room target 1 becomes living room, 2 bedroom, 3 door and 4 backyard.
                            // Any other target leaves the name empty. The chosen name is also
                            // copied to every device in the room.
                            int roomTarget = room.getRoomTarget();
                            if (roomTarget != 1) {
                                if (roomTarget != 2) {
                                    if (roomTarget != 3) {
                                        if (roomTarget == 4) {
                                            roomName = AppContext.application.getString(R.string.device_home_backyard);
                                        }
                                    } else {
                                        roomName = AppContext.application.getString(R.string.device_home_door);
                                    }
                                } else {
                                    roomName = AppContext.application.getString(R.string.device_home_bedroom);
                                }
                            } else {
                                roomName = AppContext.application.getString(R.string.com_device_living_room);
                            }
                            room.setRoomName(roomName);
                            for (CameraInfo info : room.getRoomDeviceList()) {
                                info.setRoomName(roomName);
                            }
                        }
                    }
                }
                List<FenrofenRoom> roomList = family.getRoomList();
                CacheUtils.saveRooms(family.getFamilyId(), roomList);
            }
        }
        // The incoming list is used as non-null and non-empty from here on: addAll and the get(0)
        // fallbacks below depend on it.
        familyList.addAll(list);
        // With no current family yet, the saved choice is restored. If there is none, or it
        // matches no family, the first family becomes current.
        if (currentFamily == null) {
            SettingsStore.getCacheInstance();
            UserInfo userInfo = UserManager.getInstance().getCurrentUser();
            String familyId = "";
            String userId;
            if (userInfo != null) {
                userId = String.valueOf(UserManager.getInstance().getCurrentUser().getUserID());
            } else {
                userId = "";
            }
            // 保存格式：用户ID_家庭ID
            String saved = SettingsStore.preferences.getString("current_family_id", "");
            if (saved.contains(userId)) {
                String[] parts = saved.split("_");
                if (parts.length == 2) {
                    familyId = parts[1];
                }
            }
            if (TextUtils.isEmpty(familyId)) {
                ((FenrofenFamily) familyList.get(0)).setCheck(true);
                currentFamily = (FenrofenFamily) familyList.get(0);
            } else {
                // There is no break, so every family with the saved ID is marked checked and the
                // last match becomes current.
                for (FenrofenFamily family : (ArrayList<FenrofenFamily>) familyList) {
                    if (family.getFamilyId().equals(familyId)) {
                        family.setCheck(true);
                        currentFamily = family;
                    }
                }
                if (currentFamily == null) {
                    ((FenrofenFamily) familyList.get(0)).setCheck(true);
                    currentFamily = (FenrofenFamily) familyList.get(0);
                }
            }
        } else {
            // With a current family already set, it is swapped for the freshly loaded object with
            // the same ID, so later code works on the new data. If no family matches, the first
            // one is used.
            int matched = 0;
            for (FenrofenFamily family : (ArrayList<FenrofenFamily>) familyList) {
                if (family.getFamilyId().equals(currentFamily.getFamilyId())) {
                    family.setCheck(true);
                    currentFamily = family;
                    matched = 1;
                }
            }
            if (matched == 0) {
                ((FenrofenFamily) familyList.get(0)).setCheck(true);
                currentFamily = (FenrofenFamily) familyList.get(0);
            }
        }
        // AppSession.familyList now refers to the same list object as the families field, not a
        // copy.
        AppSession.getInstance().familyList = familyList;
        // The family screens (com/fenrofen/family) read the homes from the preference's cache.
        Preference.getPreference().setCacheFamilyList(familyList);
        if (AppSession.getInstance().currentFamily != null) {
            for (FenrofenFamily family : (ArrayList<FenrofenFamily>) familyList) {
                if (family.getFamilyId().equals(AppSession.getInstance().currentFamily.getFamilyId())) {
                    AppSession.getInstance().currentFamily = family;
                }
            }
        }
        AppSession session = AppSession.getInstance();
        // The device map is built from all loaded families. Its values fill both roomList and
        // deviceList in place, and a second map fills deviceMap, so the three session caches stay
        // consistent. HashMap values have no defined order.
        HashMap deviceMap = CameraInfoUtils.buildDeviceMap(familyList);
        ArrayList devices = new ArrayList<>(deviceMap.values());
        ArrayList roomList = session.roomList;
        roomList.clear();
        roomList.addAll(devices);
        // The same devices under the name that the message tab and the device pickers read.
        session.deviceList.clear();
        session.deviceList.addAll(devices);
        AppSession session1 = AppSession.getInstance();
        HashMap deviceMap1 = CameraInfoUtils.buildDeviceMap(familyList);
        HashMap sessionDeviceMap = session1.deviceMap;
        sessionDeviceMap.clear();
        sessionDeviceMap.putAll(deviceMap1);
        // The session's current family is set to the one chosen above, overriding the lookup just
        // before.
        AppSession.getInstance().currentFamily = currentFamily;
        // The session device list is stored as JSON under "ALLFLD". Circular reference detection
        // is disabled, so an object that appears twice is written in full rather than as a
        // fastjson $ref.
        String json = JSON.toJSONString(AppSession.getInstance().roomList,
                SerializerFeature.DisableCircularReferenceDetect);
        PreferenceStore.putString("ALLFLD", json);
        // postValue may be called off the main thread. currentFamilyData and familyDetailData both
        // receive the same family object.
        currentFamilyData.postValue(currentFamily);
        familyListData.postValue(familyList);
        // While a search is pending, the list posted is the filtered one. Otherwise the full
        // grouped list of the current family is posted.
        if (filterPending) {
            filterByKeyword();
        } else {
            ArrayList deviceList = groupDevices(currentFamily.getFamilyDeviceList());
            deviceListData.postValue(deviceList);
        }
        familyDetailData.postValue(currentFamily);
    }

    /**
     * Sends one batch request that deletes every device in list. ActionCallback kind 11 keeps the
     * original list for the result, and ResponseDispatcher2 code 29 dispatches the reply.
     */
    public final void deleteDevices(ArrayList list) {
        ArrayList ids = new ArrayList<>();
        if (list.size() > 0) {
            for (CameraInfo info : (ArrayList<CameraInfo>) list) {
                ids.add(info.getDeviceID());
            }
        }
        UserManager manager = UserManager.getInstance();
        ActionCallback callback = new ActionCallback(11, this, list);
        RequestParams params = CommonHelper.createParams(5);
        JSONArray array = new SafeJsonArray();
        // Example: devices d1 and d2 are sent as deviceIDList=["d1","d2"], a JSON array written as
        // a string parameter.
        if (ids.size() > 0) {
            for (String s : (ArrayList<String>) ids) {
                array.put(s);
            }
        }
        params.put("deviceIDList", array.toString());
        FileLogger.log("tag",
                "--->deleteDeviceBatch--start:" + ApiConfig.baseUrl
                + "/v2/app/device/delete/batch; deviceIDList-" + array.toString());
        StringBuilder builder = new StringBuilder();
        String url = MiscUtils.appendTwo(ApiConfig.baseUrl, "/v2/app/device/delete/batch", builder);
        HttpRequest request = new HttpRequest(url);
        request.setParams(androidx.core.provider.OooO0o_2.OooOo00("/v2/app/device/delete/batch", request, params));
        // The UserManager instance is set as the request tag.
        request.tag = manager;
        request.execute(new HttpCallbackAdapter(new ResponseDispatcher2(callback, 29)));
    }

    // 并行获取附加数据，结果合并后返回主线程
    public final void loadExtraData(List list) {
        if (CommonHelper.getUserInfo() != null) {
            ArrayList mpfList = mpfDevices;
            // mpfDevices and controllableDevices are cleared on each load, so repeated loads
            // do not add the same device again.
            mpfList.clear();
            controllableDevices.clear();
            ArrayList tpList = new ArrayList<>();
            ArrayList masterIds = new ArrayList<>();
            ArrayList friendIds = new ArrayList<>();
            ArrayList huntIds = new ArrayList<>();
            boolean hasControllable;
            boolean hasMpf;
            if (list.size() > 0) {
                hasControllable = false;
                hasMpf = false;
                for (FenrofenFamily family : (List<FenrofenFamily>) list) {
                    List<CameraInfo> familyDeviceList = family.getFamilyDeviceList();
                    if (familyDeviceList.size() > 0) {
                        for (CameraInfo info : familyDeviceList) {
                            if (CameraInfoUtils.supportsSpp(info)) {
                                tpList.add(info.getTp());
                            }
                            if (info.getDevTypeID() == 7 && info.isMaster()) {
                                masterIds.add(info.getDeviceID());
                            }
                            // A device with mpf above zero is only handled as an mpf device. The
                            // controllable list takes only devices with devTypeID 3 that allow
                            // control and have no mpf, so no device is in both lists.
                            if (info.getMpf() > 0) {
                                mpfList.add(info);
                                hasMpf = true;
                            } else if (info.getDevTypeID() == 3 && info.isAllowControl()) {
                                controllableDevices.add(info);
                                hasControllable = true;
                            }
                            // Friend-shared devices and devices with hnt 2 are collected
                            // independently of the checks above, so one device can appear in
                            // several ID lists.
                            if (info.isAsFriend()) {
                                friendIds.add(info.getDeviceID());
                            }
                            if (info.getHnt() == 2) {
                                huntIds.add(info.getDeviceID());
                            }
                        }
                    }
                }
            } else {
                hasControllable = false;
                hasMpf = false;
            }
            StringBuilder builder = new StringBuilder();
            CommonHelper.appendUserId(builder);
            String huntKey = builder.append(PreferenceStore.HUNTING_KEY).toString();
            String huntJson = PreferenceStore.defaultStore.decodeString(huntKey);
            CommonHelper.logConcat("huntDevice=", huntJson, "getExtraData");
            if (huntJson != null) {
                try {
                    ArrayList huntDevices = JsonListParser.parseCameraInfoList2(new SafeJsonArray(huntJson, 0));
                    if (huntDevices.size() > 0) {
                        Iterator iterator = huntDevices.iterator();
                        while (iterator.hasNext()) {
                            BaseDeviceInfo info = (CameraInfo) iterator.next();
                            // Types of cached hunting devices are added only when non-empty and
                            // not already present. Types from the family scan are added without
                            // that check and may repeat.
                            if (!TextUtils.isEmpty(info.getTp()) && !tpList.contains(info.getTp())) {
                                tpList.add(info.getTp());
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The previous extra-data chain is disposed before a new one is built, so only the
            // latest result reaches ListUpdateHandler.
            if (!tpList.isEmpty()) {
                EventSubscriber subscription = extraDataSubscription;
                if (subscription != null && !subscription.isDisposed()) {
                    DeviceUtils.dispose(extraDataSubscription);
                }
                Observable tpTask;
                if (tpList.size() > 0) {
                    RequestTask source = new RequestTask(this, tpList, 0);
                    tpTask = Observable.create(source);
                } else {
                    DeviceActionHandler callable = new DeviceActionHandler(6);
                    tpTask = Observable.create(callable);
                }
                Observable masterTask;
                // Sources with nothing to request use DeviceActionHandler with a kind number of
                // its own (5 to 11). That way each of the eight zip slots still emits exactly one
                // value.
                if (masterIds.size() > 0) {
                    RequestTask source = new RequestTask(this, masterIds, 1);
                    masterTask = Observable.create(source);
                } else {
                    DeviceActionHandler callable = new DeviceActionHandler(5);
                    masterTask = Observable.create(callable);
                }
                // With no user info the ID is 0, and the cache keys below are built from it.
                long userId;
                if (CommonHelper.getUserInfo() != null) {
                    userId = CommonHelper.getUserId();
                } else {
                    userId = 0L;
                }
                SettingsStore.getCacheInstance();
                long cacheTime = SettingsStore.preferences.getLong(userId + "non_core_cache", 0L);
                Observable nonCoreTask;
                // The non-core info is requested when the stored timestamp is earlier than now.
                // Otherwise the cached JSON is parsed, and a failed or empty parse is replaced by
                // an empty NonCoreInfo.
                if (System.currentTimeMillis() - cacheTime > 0L) {
                    androidx.camera.camera2.internal.NonCoreInfoRequest request = new androidx.camera.camera2.internal.NonCoreInfoRequest(this, userId);
                    nonCoreTask = Observable.create(request);
                } else {
                    SettingsStore.getCacheInstance();
                    String cached = SettingsStore.getNonCoreInfo(userId);
                    FileLogger.log("tag", "NonCore--data: " + cached);
                    NonCoreInfo info = (NonCoreInfo) GsonUtil.fromJson(NonCoreInfo.class, cached);
                    NonCoreInfo nonCoreInfo = info == null ? new NonCoreInfo() : info;
                    ValueSource source = new ValueSource(nonCoreInfo, 11);
                    nonCoreTask = Observable.create(source);
                }
                long alarmTime = PreferenceStore.getLong("SN_ALARM_FREQUENTLY_TIME");
                boolean expired;
                // 超过一天重新请求
                if (System.currentTimeMillis() - alarmTime > 86400000L) {
                    expired = true;
                } else {
                    expired = false;
                }
                alarmFrequently = expired;
                Observable alarmStatusTask;
                if (expired) {
                    DeviceActionHandler callable = new DeviceActionHandler(this, 13);
                    alarmStatusTask = Observable.create(callable);
                } else {
                    String cached = PreferenceStore.defaultStore.decodeString("SN_ALARM_FREQUENTLY_DATA");
                    FileLogger.log("tag", "getAlarmStatus--data: " + cached);
                    StringSource source = new StringSource(cached);
                    alarmStatusTask = Observable.create(source);
                }
                Observable friendTask;
                if (friendIds.size() > 0) {
                    StringBuilder idBuilder = new StringBuilder();
                    // Friend device IDs are joined with commas and no trailing comma: [a, b, c]
                    // becomes "a,b,c".
                    for (int i = 0; i < friendIds.size(); i++) {
                        idBuilder.append((String) friendIds.get(i));
                        if (i < friendIds.size() - 1) {
                            idBuilder.append(",");
                        }
                    }
                    String joinedIds = idBuilder.toString();
                    SharePermissionRequest source = new SharePermissionRequest(this, joinedIds);
                    friendTask = Observable.create(source);
                } else {
                    DeviceActionHandler callable = new DeviceActionHandler(7);
                    friendTask = Observable.create(callable);
                }
                Observable controlTask;
                if (hasControllable) {
                    DeviceActionHandler callable = new DeviceActionHandler(this, 9);
                    controlTask = Observable.create(callable);
                } else {
                    DeviceActionHandler callable = new DeviceActionHandler(10);
                    controlTask = Observable.create(callable);
                }
                Observable mpfTask;
                if (hasMpf) {
                    // Each mpf device gets its own observable. ZipTask combines them with
                    // ListUpdateHandler kind 0, so the mpf slot emits once all of them have
                    // emitted.
                    ArrayList mpfTasks = new ArrayList<>();
                    for (CameraInfo info : (ArrayList<CameraInfo>) mpfList) {
                        FragmentActionHandler handler = new FragmentActionHandler(12, this, info);
                        mpfTasks.add(Observable.create(handler));
                    }
                    ListUpdateHandler consumer = new ListUpdateHandler(this, 0);
                    mpfTask = new ZipTask(null, mpfTasks, consumer, Observable.bufferSize());
                } else {
                    DeviceActionHandler callable = new DeviceActionHandler(8);
                    mpfTask = Observable.create(callable);
                }
                String statusKey = CacheUtils.buildKey("deviceValueStatus");
                // statusFlag marks the stored status as past its daily expiry. The refresh flag is
                // stored under the status key followed by "refresh".
                boolean statusFlag = PreferenceStore.isDayExpired(statusKey);
                String statusJson = PreferenceStore.defaultStore.decodeString(statusKey);
                List statusList = PromotionHelper.parseDeviceStatusList(statusJson);
                boolean serviceExpired;
                // 是否存在已过期的增值服务
                found: {
                    scan: {
                        if (statusList != null && !statusList.isEmpty()) {
                            Iterator iterator = statusList.iterator();
                            DeviceServiceStatusInfo info;
                            do {
                                if (!iterator.hasNext()) {
                                    break scan;
                                }
                                info = (DeviceServiceStatusInfo) iterator.next();
                            } while (info == null || info.getValueAddedServer() == null || info.getValueAddedServer()
                                    .getCapsServerExpireTime() >= System.currentTimeMillis());
                            serviceExpired = true;
                            break found;
                        }
                    }
                    serviceExpired = false;
                }
                String refreshKey = MiscUtils.concat(statusKey, "refresh");
                boolean needRefresh = PreferenceStore.defaultStore.getBoolean(refreshKey, false);
                FileLogger.log("tag", "--->DeviceServiceStatusInfo: " + serviceExpired + "; " + needRefresh + "; " + statusJson);
                Observable serviceStatusTask;
                // The service status is requested again only when there are hunting devices (hnt
                // 2) and the daily expiry, an expired service or the refresh flag calls for it.
                // Otherwise the cached list is used, or DeviceActionHandler kind 11 when nothing
                // is cached.
                if (!huntIds.isEmpty() && (statusFlag || serviceExpired || needRefresh)) {
                    FragmentActionHandler handler = new FragmentActionHandler(this, huntIds, statusKey, 13);
                    serviceStatusTask = Observable.create(handler);
                } else {
                    List cachedStatus = PromotionHelper.parseDeviceStatusList(statusJson);
                    if (cachedStatus != null) {
                        ListSource source = new ListSource(cachedStatus);
                        serviceStatusTask = Observable.create(source);
                    } else {
                        DeviceActionHandler callable = new DeviceActionHandler(11);
                        serviceStatusTask = Observable.create(callable);
                    }
                }
                // ResponseParser is given the control and mpf flags and the family list, so
                // buildUpdateData can tell which zip values come from real requests.
                ResponseParser zipper = new ResponseParser(this, hasControllable, hasMpf, list);
                // The zip emits once, after every source has produced a value. Argument order must
                // match what ResponseParser.buildUpdateData expects.
                Observable merged = Observable.zip(tpTask,
                        masterTask, nonCoreTask, alarmStatusTask, friendTask, controlTask, mpfTask, serviceStatusTask, zipper::buildUpdateData)
                        .subscribeOn(SchedulerProvider.io).observeOn(Schedulers.mainThread());
                // The zipped update is consumed by ListUpdateHandler kind 2. The subscriber is
                // stored so the next call or onCleared can dispose it.
                ListUpdateHandler consumer = new ListUpdateHandler(this, 2);
                EventSubscriber subscriber = new EventSubscriber(consumer, ObjectHelper.ERROR_HANDLER, ObjectHelper.EMPTY_ACTION);
                merged.subscribe(subscriber);
                extraDataSubscription = subscriber;
            }
        }
    }

    /**
     * A guest gets one local family, named from a string resource, which goes through
     * onFamiliesLoaded at once. Other users get the list from UserManager, and DeviceListCallback
     * kind 2 handles the result.
     */
    public final void loadFamilies() {
        SettingsStore.getCacheInstance();
        SettingsStore.init(AppContext.application);
        if (SettingsStore.isGuest()) {
            FenrofenFamily family = new FenrofenFamily(AppContext.application.getString(R.string.privacy_policy_guest));
            ArrayList list = new ArrayList<>();
            list.add(family);
            onFamiliesLoaded(list);
            return;
        }
        UserManager.getInstance().loadFamilyList(new DeviceListCallback(this, 2));
    }

    /**
     * Sends a play command with music reference s for the camera, but only when s is non-empty and
     * the UserManager session is valid. The reply goes through ResultDispatchCallback to
     * DeviceMusicCallback kind 0.
     */
    public final void publishPlay(CameraInfo info, String s) {
        if (s != null && !s.isEmpty()) {
            UserManager manager = UserManager.getInstance();
            DeviceMusicCallback callback = new DeviceMusicCallback(this, info, 0);
            if (UserManager.isValid(manager.session)) {
                UserRequestManager iotManager = UserRequestManager.getInstance();
                int iotType = info.getIotType();
                info.getAwsThingName();
                String snNum = info.getSnNum();
                ResultDispatchCallback publishCallback = new ResultDispatchCallback(1, s, callback);
                iotManager.playMusicControl(iotType, snNum, s, "play", app.callback11.DeviceManager.getInstance(), publishCallback);
            }
        }
    }

    /**
     * Only cameras with iotType 3 are sent anything: a device config payload built from value i
     * and code "276". For other types, and without a valid session, the call does nothing.
     */
    public final void sendIotCommand(int i, CameraInfo info) {
        UserManager manager = UserManager.getInstance();
        // DeviceParamUpdateCallback keeps the camera and value i so that the reply can be matched
        // to them.
        DeviceParamUpdateCallback callback = new DeviceParamUpdateCallback(this, info, i, 1);
        if (UserManager.isValid(manager.session)) {
            UserRequestManager.getInstance();
            int iotType = info.getIotType();
            info.getAwsThingName();
            String snNum = info.getSnNum();
            ResultDispatcher dispatcher = new ResultDispatcher(manager, i, callback, 28);
            if (iotType == 3) {
                SafeJsonObject payload = StringFormatter.mapOf(i, "276");
                IotCloudManager.getInstance().setDeviceConfigChecked(info, snNum, dispatcher, payload);
            }
        }
    }

    /**
     * Keeps the music play time (seconds, 0 = keep playing) of the camera whose duration list
     * is shown in the cached params of the status list, matched by serial number.
     */
    public final void saveMusicDuration(int seconds, CameraInfo info) {
        // Before statusData has been posted, its value is null and nothing is saved. Every params
        // entry with the same serial number is updated in place, with no new postValue.
        ListUpdateData2 listUpdateData2 = (ListUpdateData2) statusData.getValue();
        if (listUpdateData2 != null) {
            for (DeviceParams deviceParams : (List<DeviceParams>) listUpdateData2.getDeviceParamsList()) {
                if (info.getSnNum().equals(deviceParams.getSnNum())) {
                    deviceParams.setMusicTime(seconds);
                }
            }
        }
    }

    /**
     * Reloads the current family from AppSession, which must be non-null, caches its rooms and
     * posts it together with its grouped device list. fromRefresh is cleared first.
     */
    public final void refreshCurrentFamily() {
        fromRefresh = false;
        List<FenrofenRoom> roomList = (currentFamily = AppSession.getInstance().currentFamily).getRoomList();
        CacheUtils.saveRooms(currentFamily.getFamilyId(), roomList);
        currentFamilyData.postValue(currentFamily);
        ArrayList list = groupDevices(currentFamily.getFamilyDeviceList());
        deviceListData.postValue(list);
    }

    /**
     * Does nothing until a current family exists. Otherwise it marks the update as a refresh and
     * posts the regrouped devices and the family again.
     */
    public final void refreshDevices() {
        FenrofenFamily family = currentFamily;
        if (family != null) {
            fromRefresh = true;
            ArrayList list = groupDevices(family.getFamilyDeviceList());
            deviceListData.postValue(list);
            familyDetailData.postValue(currentFamily);
        }
    }

    /**
     * On return to the home list: the current family's devices take the copies of the last device
     * list (AppSession's cache) with the same device ID, and the grouped list is posted again.
     */
    public final void updateDevices(ArrayList list) {
        FenrofenFamily family = currentFamily;
        if (family != null && family.getFamilyDeviceList() != null) {
            // The device list is changed in place before regrouping, so the family object keeps
            // the replaced copies.
            replaceById(family.getFamilyDeviceList(), list);
            deviceListData.postValue(groupDevices(family.getFamilyDeviceList()));
        }
    }

    /**
     * The same for the devices of each room of the current family; the family is posted again for
     * the shown room's list.
     */
    public final void updateRooms(ArrayList list) {
        FenrofenFamily family = currentFamily;
        if (family != null && family.getRoomList() != null) {
            for (FenrofenRoom room : family.getRoomList()) {
                if (room.getRoomDeviceList() != null) {
                    // Rooms with a null device list are skipped.
                    replaceById(room.getRoomDeviceList(), list);
                }
            }
            familyDetailData.postValue(family);
        }
    }

    /**
     * Each entry of devices is replaced by the first cached item with the same device ID. Entries
     * that are null or have no ID stay as they are. Example: [A1, B1] with cached [B2, C2] becomes
     * [A1, B2].
     */
    private static void replaceById(List<CameraInfo> devices, List cached) {
        for (int i = 0; i < devices.size(); i++) {
            CameraInfo device = devices.get(i);
            for (Object item : cached) {
                CameraInfo copy = (CameraInfo) item;
                if (device != null && device.getDeviceID() != null && device.getDeviceID().equals(copy.getDeviceID())) {
                    devices.set(i, copy);
                    break;
                }
            }
        }
    }

    // 按设备名称过滤当前家庭的设备
    public final void filterByKeyword() {
        ArrayList list = new ArrayList<>();
        Iterator iterator = groupDevices(currentFamily.getFamilyDeviceList()).iterator();
        while (iterator.hasNext()) {
            BaseDeviceInfo info = (CameraInfo) iterator.next();
            if (info != null && info.getDeviceName() != null && info.getDeviceName().contains(searchKeyword)) {
                list.add(info);
            }
        }
        deviceListData.postValue(list);
    }

    /**
     * Runs once when the screen's owner is destroyed.
     */
    @Override
    public final void onCleared() {
        Handler handler = refreshHandler;
        if (handler != null) {
            // Passing null removes every pending runnable and message. Nulling the field then
            // stops scheduleRefresh from posting again.
            handler.removeCallbacksAndMessages(null);
            refreshHandler = null;
        }
        EventSubscriber extraSubscriber = extraDataSubscription;
        if (extraSubscriber != null && !extraSubscriber.isDisposed()) {
            DeviceUtils.dispose(extraDataSubscription);
        }
        EventSubscriber snSubscriber = snSubscription;
        if (snSubscriber != null && !snSubscriber.isDisposed()) {
            DeviceUtils.dispose(snSubscription);
        }
        // The UserManager session's user, IoT and device subscriptions are disposed and nulled
        // too. That session object is shared, so this also ends those streams for any other code
        // that relies on them.
        UserRequestManager iotManager = UserManager.getInstance().session;
        EventSubscriber statusSubscriber = iotManager.userSubscription;
        if (statusSubscriber != null) {
            DeviceUtils.dispose(statusSubscriber);
            iotManager.userSubscription = null;
        }
        EventSubscriber commandSubscriber = iotManager.iotSubscription;
        if (commandSubscriber != null) {
            DeviceUtils.dispose(commandSubscriber);
            iotManager.iotSubscription = null;
        }
        EventSubscriber refreshSubscriber = iotManager.deviceSubscription;
        if (refreshSubscriber != null) {
            DeviceUtils.dispose(refreshSubscriber);
            iotManager.deviceSubscription = null;
        }
    }
}
