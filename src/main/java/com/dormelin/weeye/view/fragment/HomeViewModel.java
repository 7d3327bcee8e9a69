/*
 * Loads the signed-in user's families and their devices into LiveData for the home screen. It
 * first uses an MMKV JSON cache when that cache belongs to the current account, then fetches from
 * the server through getFamilyList. dealFamilyData is the common sink: it fills in default names,
 * keeps the selected family by id, writes the Preference caches and posts family, device and room
 * data, and FormatDeviceList orders the device list for owners. After a successful fetch,
 * getExtraData zips three requests into one ListUpdateData. A Handler also polls device status
 * while the app is in the foreground. The remaining public methods each wrap one SDK call and
 * report the outcome through their own LiveData field.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.common.CommonData;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.entity.app_bean.DeviceIdAndHistoryEnable;
import com.fenrofen.base.entity.app_bean.ListUpdateData;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.sdk.FenrofenIotController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudInfoBean;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.Get4GStatusBean;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.fenrofen.sdk.callback.IBatchIotInfoCallback;
import com.fenrofen.sdk.callback.IFamilyListCallback;
import com.fenrofen.sdk.callback.IPushStatusCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.cloudconfig.GsonUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;

public class HomeViewModel extends ViewModel {

    public final MutableLiveData<List<FenrofenFamily>> allFamilies = new MutableLiveData<>();
    public final MutableLiveData<FenrofenFamily> currentFamily = new MutableLiveData<>();
    public final MutableLiveData<List<CameraInfo>> allDevices = new MutableLiveData<>();
    /**
     * Carries the whole family object, not a list, so observers read room data from the same
     * object that currentFamily holds.
     */
    public final MutableLiveData<FenrofenFamily> roomDevices = new MutableLiveData<>();
    public final MutableLiveData<CameraInfo> previewCameraInfo = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isDeleteDeviceSuccess = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isDeleteDeviceBatchSuccess = new MutableLiveData<>();
    public final MutableLiveData<CameraInfo> switchAlarmPushStatus = new MutableLiveData<>();
    public final MutableLiveData<CameraInfo> switchCameraStatus = new MutableLiveData<>();
    /**
     * Set by the getExtraData zip; switchCamera changes the held value in place and posts the same
     * instance again.
     */
    public final MutableLiveData<ListUpdateData> listUpdateData = new MutableLiveData<>();
    /**
     * Only getFamilyList's error path sets this, and always to true; nothing in this class sets it
     * back to false.
     */
    public final MutableLiveData<Boolean> requestFailedData = new MutableLiveData<>();

    /**
     * Plain-field copy of the selected family that the other methods read synchronously. It stays
     * null until dealFamilyData or updateCurrentFamily runs, and dealFamilyData matches it by
     * family id, not by object identity.
     */
    public FenrofenFamily currentFenrofenFamily;
    /**
     * This one instance is cleared and refilled by each dealFamilyData and is posted to
     * allFamilies each time, so observers that hold it see its contents change.
     */
    public final List<FenrofenFamily> allFenrofenFamilies = new ArrayList<>();

    /**
     * updateCurrentFamily and switchList only write these flags; nothing in this class reads them.
     */
    public boolean isSwitchFamily = true;
    public boolean isSwitchList = false;

    public boolean isSimpleList = false;

    /**
     * Stays -1 until an onError stores the SDK code, and a later success does not reset it.
     */
    public int getFamilyListErrorCode = -1;

    /**
     * The callback returns false, so posted Runnables run normally. The Handler is tied to the
     * looper of the thread that builds the ViewModel. onCleared sets it to null, which is why the
     * runnables check it before posting or publishing.
     */
    private Handler handler = new Handler(msg -> false);

    /**
     * Holds the last published status map and is also the baseline that isFenrofenDeviceChanged
     * compares new queries against.
     */
    public MutableLiveData<Map<String, Integer>> fenrofenDeviceStatus = new MutableLiveData<>();

    /**
     * Shows cached families at once, but only when the stored account matches the current one. It
     * then always calls getFamilyList, whose result goes through dealFamilyData again and replaces
     * the cached view.
     */
    public void getLocalData() {
        if (CommonUtils.isCurrentAccount(MMKVUtil.mmkv.decodeString("FALIDAU"))) {
            String mCurrentFamilyListJson = MMKVUtil.mmkv.decodeString("FALIDA");
            List<FenrofenFamily> familyList = null;
            // A parse failure is logged and treated as no cache, so only the server fetch below
            // fills the screen.
            try {
                familyList = JSON.parseArray(mCurrentFamilyListJson, FenrofenFamily.class);
            }catch (Exception e) {
                Logger.i("HomeViewModel", "本地数据解析异常");
            }
            // An empty or null cache skips dealFamilyData, which needs at least one family because
            // it falls back to index 0.
            if (familyList != null && familyList.size() > 0) {
                // This must run before the stream below, because dealFamilyData rewrites the
                // Preference device list that the stream reads. The stream has no scheduler, so it
                // runs synchronously on the calling thread.
                dealFamilyData(familyList);
                // 订阅美睿设备
                Observable.fromIterable(Preference.getPreference().getCacheDeviceList())
                        .filter(cameraInfo -> cameraInfo.getIotType() == 3)
                        .map(new Function<CameraInfo, String>() {
                            @Override
                            public String apply(CameraInfo cameraInfo) throws Exception {
                                return cameraInfo.getSnNum();
                            }
                        }).toList()
                        .subscribe(new Consumer<List<String>>() {
                            @Override
                            public void accept(List<String> snList) throws Exception {
                                // toList emits once even when no device has iotType 3, so
                                // subscribeDevice can get an empty list.
                                // startRefreshFenrofenDeviceStatus then decides on its own whether
                                // to poll.
                                FenrofenIotController.getInstance().subscribeDevice(snList);
                                startRefreshFenrofenDeviceStatus();
                            }
                        });
            }
        }

        // 更新家庭列表
        getFamilyList();
    }

    /**
     * Starts the self-reposting status poll 1 s from now, and only if a cached device has iotType
     * 3. Each call adds one more chain. getFamilyList clears the handler before it calls this, so
     * a refresh leaves just one chain running.
     */
    private void startRefreshFenrofenDeviceStatus() {
        if (hasFenrofenDevice()) {
            if (handler != null) {
                handler.postDelayed(deviceStatusRunnable, 1000);
            }
        }
    }

    /**
     * A null or empty list from the server changes nothing and posts nothing, not even
     * requestFailedData. Both callbacks use setValue here, which is only allowed on the main
     * thread, so they rely on the SDK delivering callbacks there.
     */
    public void getFamilyList() {
        FenrofenUser.getInstance().getFamilyList(new IFamilyListCallback() {
            @Override
            public void onSuccess(List<FenrofenFamily> list) {
                if (list != null && list.size() > 0) {
                    // This clears every pending message, including any status poll already
                    // scheduled. startRefreshFenrofenDeviceStatus below posts a new one, so repeated
                    // refreshes do not stack several polling loops.
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);

                        // The write is delayed 5 s. A newer success within that window removes
                        // this pending Runnable through removeCallbacksAndMessages, so only the
                        // latest list is saved. onCleared drops a pending write too.
                        handler.postDelayed(() -> {
                            String json = JSON.toJSONString(list);
                            // The account is stored next to the JSON so that getLocalData can
                            // reject a cache left by another user.
                            MMKVUtil.mmkv.encode("FALIDAU", CommonUtils.getUserAccount());
                            MMKVUtil.mmkv.encode("FALIDA", json);
                        }, 5000);
                    }

                    dealFamilyData(list);
                    // This is passed allFenrofenFamilies, not list, because dealFamilyData has filled
                    // in names and selection flags on it.
                    getExtraData(allFenrofenFamilies);
                    // This is called after dealFamilyData has rewritten the cached device list, so
                    // hasFenrofenDevice sees the fresh devices.
                    startRefreshFenrofenDeviceStatus();

                    // These events go out after the Preference caches have been updated.
                    RxBus.getInstance().post(new RxEvent.RefreshFamilyManager());
                    RxBus.getInstance().post(new RxEvent.RefreshFamilyMember(true));
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                getFamilyListErrorCode = errorCode;
                // Only the LiveData is cleared. currentFenrofenFamily keeps its old object, so the
                // next successful fetch still reselects that family by id.
                currentFamily.setValue(null);
                requestFailedData.setValue(true);
            }
        });
    }

    /**
     * Precondition: familyList is non-empty, because several branches fall back to
     * allFenrofenFamilies.get(0). This method rebuilds the family list and keeps the current family
     * selected by id. If the saved or current family is missing, it falls back to the first
     * family. It then writes all caches and posts the LiveData.
     */
    private void dealFamilyData(List<FenrofenFamily> familyList) {
        allFenrofenFamilies.clear();
        // checkName edits the given family objects and returns the same list, so
        // allFenrofenFamilies holds the caller's objects with names and room order filled in.
        allFenrofenFamilies.addAll(checkName(familyList));

        if (currentFenrofenFamily == null) {
            // The saved id is written by updateCurrentFamily. This branch runs when nothing is
            // selected yet, for example in a fresh ViewModel.
            String currentFamilyId = PreferenceUtils.getInstance().getCurrentFamilyId();
            if (TextUtils.isEmpty(currentFamilyId)) {
                allFenrofenFamilies.get(0).setCheck(true);
                currentFenrofenFamily = allFenrofenFamilies.get(0);
            } else {
                // The loop does not break, so if ids repeat, every match is checked and the last
                // one becomes current. Flags are only ever set to true here, and other families
                // keep whatever flag they arrived with.
                for (FenrofenFamily family : allFenrofenFamilies) {
                    if (family.getFamilyId().equals(currentFamilyId)) {
                        family.setCheck(true);
                        currentFenrofenFamily = family;
                    }
                }

                if (currentFenrofenFamily == null) {
                    allFenrofenFamilies.get(0).setCheck(true);
                    currentFenrofenFamily = allFenrofenFamilies.get(0);
                }
            }
        } else {
            //查询家庭是否已经退出或者被删除了
            boolean hasFamily = false;
            for (FenrofenFamily family : allFenrofenFamilies) {
                // This swaps in the new object with the same id, so currentFenrofenFamily points at
                // fresh device data and not at the old list entry.
                if (family.getFamilyId().equals(currentFenrofenFamily.getFamilyId())) {
                    family.setCheck(true);
                    currentFenrofenFamily = family;
                    hasFamily = true;
                }
            }

            if (!hasFamily) {
                allFenrofenFamilies.get(0).setCheck(true);
                currentFenrofenFamily = allFenrofenFamilies.get(0);
            }
        }

        // The caches are written in this order before the LiveData posts, so observers that read
        // Preference during their callbacks see the new data.
        Preference.getPreference().setCacheFamilyList(allFenrofenFamilies);

        // This swaps the stale operating-family object for its fresh copy with the same id.
        updateOperating(allFenrofenFamilies);

        // The device list and map cover every family, not just the current one. hasFenrofenDevice
        // and getLocalData read this list.
        Preference.getPreference().setCacheDeviceList(FenrofenDeviceUtil.getAllFamilyDeviceList(allFenrofenFamilies));
        Preference.getPreference().setCacheDeviceMap(FenrofenDeviceUtil.getAllFamilyDeviceMap(allFenrofenFamilies));
        Preference.getPreference().setCurrentFamily(currentFenrofenFamily);

        // postValue lets this run on any thread. If several posts happen before the main thread
        // runs, observers get only the last value of each field.
        currentFamily.postValue(currentFenrofenFamily);
        allFamilies.postValue(allFenrofenFamilies);
        // FormatDeviceList also rewrites the stored history-event data for these devices as a side
        // effect.
        allDevices.postValue(FormatDeviceList(currentFenrofenFamily.getFamilyDeviceList()));
        roomDevices.postValue(currentFenrofenFamily);
    }

    private void showNewCloudServiceTip(FenrofenFamily newFamily, FenrofenFamily oldFamily) {
        if (newFamily == null || !newFamily.getFamilyId().equals(oldFamily.getFamilyId())){
            return;
        }

        List<CameraInfo> listnew = newFamily.getFamilyDeviceList();
        List<CameraInfo> alllistnew = oldFamily.getFamilyDeviceList();
        if (alllistnew.size() > listnew.size()) {
            List<CameraInfo> addDevices = new ArrayList<>();
            for (int i = 0; i < alllistnew.size(); i++) {
                for (int j = 0; j < listnew.size(); j++) {
                    if (!alllistnew.get(i).getDeviceID().equals(listnew.get(j).getDeviceID()))
                        addDevices.add(alllistnew.get(i));
                }
            }

            for (int i = 0; i < addDevices.size(); i++) {
                if (addDevices.get(i).getEvt() >= 1) {
                    break;
                }
            }
        } else {
            for (int i = 0; i < alllistnew.size(); i++) {
                for (int j = 0; j < listnew.size(); j++) {
                    if (alllistnew.get(i).getDeviceID().equals(listnew.get(j).getDeviceID())) {
                        if (alllistnew.get(i).getEvt() >= 1 && listnew.get(j).getEvt() < 1) {
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-posts the current family's data without fetching anything, and does nothing before the
     * first family is known.
     */
    public void postData() {
        if (currentFenrofenFamily != null) {
            allDevices.postValue(FormatDeviceList(currentFenrofenFamily.getFamilyDeviceList()));
            roomDevices.postValue(currentFenrofenFamily);
        }
    }

    /**
     * Replaces Preference's operating family with the fresh object that has the same id. If no
     * family matches, the old object stays. With duplicate ids, the last match wins.
     */
    private void updateOperating(List<FenrofenFamily> allFenrofenFamilies) {
        if (Preference.getPreference().getOperatingFamily() != null) {
            for (FenrofenFamily family : allFenrofenFamilies) {
                if (Preference.getPreference().getOperatingFamily().getFamilyId().equals(family.getFamilyId())) {
                    Preference.getPreference().setOperatingFamily(family);
                }
            }
        }
    }

    /**
     * Selecting the family that is already current does nothing. A null fenrofenFamily would throw at
     * line 268.
     */
    public void updateCurrentFamily(FenrofenFamily fenrofenFamily) {
        // The early return only applies when both ids can be compared. A current family with a
        // null id is always replaced.
        if (currentFenrofenFamily != null && currentFenrofenFamily.getFamilyId() != null) {
            if (currentFenrofenFamily.getFamilyId().equals(fenrofenFamily.getFamilyId())) {
                return;
            }
        }
        isSwitchFamily = true;
        isSwitchList = false;
        currentFenrofenFamily = fenrofenFamily;

        Preference.getPreference().setCurrentFamily(currentFenrofenFamily);
        // Saving the id lets a later dealFamilyData, with no current family, reselect this one.
        // Check flags on the family objects are not changed here.
        PreferenceUtils.getInstance().setCurrentFamilyId(currentFenrofenFamily.getFamilyId());

        // These setValue calls must run on the main thread, and they reach observers at once,
        // unlike the postValue calls in dealFamilyData.
        currentFamily.setValue(currentFenrofenFamily);
        allDevices.setValue(FormatDeviceList(currentFenrofenFamily.getFamilyDeviceList()));
        roomDevices.setValue(currentFenrofenFamily);
    }

    /**
     * Used after the cached current family has been edited elsewhere. Unlike dealFamilyData, it
     * posts currentFamily and allDevices but not roomDevices.
     */
    public void updateFamilyDeviceList() {
        // This reloads from the shared cache, not from allFenrofenFamilies. A null cached family
        // would throw on the next line.
        currentFenrofenFamily = Preference.getPreference().getCurrentFamily();
        CommonUtils.getRoomListOrder(currentFenrofenFamily.getRoomList(), currentFenrofenFamily.getFamilyId());

        currentFamily.setValue(currentFenrofenFamily);
        allDevices.setValue(FormatDeviceList(currentFenrofenFamily.getFamilyDeviceList()));
    }

    /**
     * Scans the cached device list of all families, which dealFamilyData wrote. The size check
     * only skips the loop.
     */
    private boolean hasFenrofenDevice() {
        if (Preference.getPreference().getCacheDeviceList().size() > 0) {
            for (CameraInfo cameraInfo : Preference.getPreference().getCacheDeviceList()) {
                if (cameraInfo.getIotType() == 3) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each run queries status only in the foreground but reposts itself every 2 s either way, so
     * polling picks up again when the app returns. The chain stops only through
     * removeCallbacksAndMessages or a null handler.
     */
    private final Runnable deviceStatusRunnable = new Runnable() {
        @Override
        public void run() {
            if (!FenrofenApplication.getInstance().isRunBackground()) {
                Map<String, Integer> statusMap = FenrofenIotController.getInstance().queryDeviceStatus();
                if (isFenrofenDeviceChanged(statusMap)) {
                    // The null check stops publishing after onCleared. A changed map is set on the
                    // LiveData, which also becomes the new baseline.
                    if (handler != null) {
                        fenrofenDeviceStatus.setValue(statusMap);
                    }
                }
            }

            if (handler != null) {
                handler.postDelayed(deviceStatusRunnable, 2000);
            }
        }
    };

    @Override
    protected void onCleared() {
        super.onCleared();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void release() {

    }

    /**
     * Runs one immediate status query through the handler, using the same change test as the poll,
     * and does not schedule another.
     */
    public void refreshDeviceSt() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!FenrofenApplication.getInstance().isRunBackground()) {
                    Map stateMap = FenrofenIotController.getInstance().queryDeviceStatus();
                    Logger.i("tag", "HomeViewModel--refresh--queryDeviceStatus now: " + stateMap);

                    if (stateMap != null) {
                        if (isFenrofenDeviceChanged(stateMap)) {
                            if (handler != null) {
                                fenrofenDeviceStatus.setValue(stateMap);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Reports a change when there is no baseline yet, when the size differs, or when any key's
     * value differs. With a baseline of {a:1}: {a:1} gives false, {a:0} gives true and {a:1,b:1}
     * gives true. A null map gives false, so it never clears the stored status.
     */
    private boolean isFenrofenDeviceChanged(Map<String, Integer> newMap) {
        if (newMap == null) {
            return false;
        }
        if (fenrofenDeviceStatus.getValue() == null) {
            return true;
        }
        if (newMap.size() != fenrofenDeviceStatus.getValue().size()) {
            return true;
        }
        for (String key : newMap.keySet()) {
            if (!Objects.equals(newMap.get(key), fenrofenDeviceStatus.getValue().get(key))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Precondition: currentFenrofenFamily is non-null. Members who are not the owner get the raw
     * list. Owners get this order: room devices, then hunting devices, then a categ=1 header and
     * devices with no room, then a categ=2 header and shared devices. The header entries are empty
     * CameraInfo objects with only categ set.
     */
    private List<CameraInfo> FormatDeviceList(List<CameraInfo> deviceList) {
        // This history-event record is written for every device before the owner check, so
        // members' device lists are recorded too.
        MMKVUtil.setData("IS_PULL_HIOSTROY_INTERFACE", JSON.toJSON(dealHistoryEventEnable(deviceList)).toString());
        //若非个人成员才进入if
        if (!currentFenrofenFamily.isOwner()) {
            return deviceList;
        }

        List<CameraInfo> deviceInRoom = new ArrayList<>();
        List<CameraInfo> deviceShares = new ArrayList<>();
        List<CameraInfo> deviceNoRooms = new ArrayList<>();

        if (deviceList != null && deviceList.size() > 0) {
            for (CameraInfo cameraInfo : deviceList) {

                // A device with a room id counts as in a room even when it is shared. Only devices
                // without a room are split into shared and no-room.
                if (!TextUtils.isEmpty(cameraInfo.getRoomId())) {
                    deviceInRoom.add(cameraInfo);
                } else if (cameraInfo.isShare()) {
                    deviceShares.add(cameraInfo);
                } else {
                    deviceNoRooms.add(cameraInfo);
                }
            }
        }

        // Hunting devices come from MMKV JSON keyed by the user id plus MMKV_HUNTING and join the
        // room group. If the JSON fails to parse, the error is printed and the list is built
        // without them.
        String huntDevice = MMKVUtil.getData( FenrofenUser.getInstance().getUserInfo().getUserID() + MMKVUtil.MMKV_HUNTING);
        Logger.i("hhm66", "huntDevice=" + huntDevice);
        if(huntDevice != null) {
            try {
                BaseJSONArray array = new BaseJSONArray(huntDevice);
                List<CameraInfo> huntDevices = JsonUtil.getHuntCameraINfo(array);
                if (huntDevices != null  && huntDevices.size() > 0) {
                    deviceInRoom.addAll(huntDevices);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        Logger.i("hhm66", deviceInRoom.size() + "  deviceInRoom.size");
        // Each group is sorted on its own, tagged "0", "1" or "2", before the headers are
        // inserted, so the headers are never part of a sort.
        CommonUtils.getDeviceTypeListOrder(deviceInRoom, "0");
        CommonUtils.getDeviceTypeListOrder(deviceNoRooms, "1");
        CommonUtils.getDeviceTypeListOrder(deviceShares, "2");
        // Preference receives the no-room devices without the header entry.
        Preference.getPreference().setNoRoomDeviceList(deviceNoRooms);
        if (deviceNoRooms.size() > 0) {
            // Under the no-family UI the categ=1 header is left out, but the no-room devices are
            // still appended. For example, A in a room, B with no room and C shared become [A,
            // header1, B, header2, C].
            if (!CustomUiManager.isNoFamilyUI()) {
                CameraInfo addNoRoomCameraInfo = new CameraInfo();
                addNoRoomCameraInfo.setCateg(1);
                deviceInRoom.add(addNoRoomCameraInfo);
            }
            deviceInRoom.addAll(deviceNoRooms);
        }

        if (deviceShares.size() > 0) {
            CameraInfo add = new CameraInfo();
            add.setCateg(2);
            deviceInRoom.add(add);
            deviceInRoom.addAll(deviceShares);
        }

        return deviceInRoom;
    }

    /**
     * Builds one entry per device holding its id and its evt value, in list order, and returns
     * them as a JSON array string.
     */
    private String dealHistoryEventEnable(List<CameraInfo> deviceList) {
        List<DeviceIdAndHistoryEnable> dealDevices = new ArrayList<>();

        for (int i = 0; i < deviceList.size(); i++) {
            Logger.i("deviceAbility", deviceList.get(i).getDeviceID() + "   " + deviceList.get(i).getDeviceName() + "   " + deviceList.get(i).getEvt());

            DeviceIdAndHistoryEnable deviceIdAndHistoryEnable = new DeviceIdAndHistoryEnable();
            deviceIdAndHistoryEnable.setDeviceId(deviceList.get(i).getDeviceID());
            deviceIdAndHistoryEnable.setEvt(deviceList.get(i).getEvt());
            dealDevices.add(deviceIdAndHistoryEnable);
        }

        String jsonStr = JSON.toJSON(dealDevices).toString();
        return jsonStr;
    }

    /**
     * Edits each family in place and returns the same list. An empty family name becomes the
     * default format filled with the family's userName, or with the signed-in user's nickname when
     * userName is empty.
     */
    private List<FenrofenFamily> checkName(List<FenrofenFamily> familyList) {
        if (familyList != null && familyList.size() > 0) {
            for (FenrofenFamily fenrofenFamily : familyList) {
                String familyName = fenrofenFamily.getFamilyName();
                if (TextUtils.isEmpty(familyName)) {
                    if (TextUtils.isEmpty(fenrofenFamily.getUserName())) {
                        familyName = String.format(Locale.CHINA, CommonData.mNowContext.getString(R.string.device_home_default_name_android), FenrofenUser.getInstance().getUserInfo().getNickName());
                    } else {
                        familyName = String.format(Locale.CHINA, CommonData.mNowContext.getString(R.string.device_home_default_name_android), fenrofenFamily.getUserName());
                    }
                }
                fenrofenFamily.setFamilyName(familyName);

                if (fenrofenFamily.getRoomList() != null && fenrofenFamily.getRoomList().size() > 0) {
                    //如果房间名称等于空就需要用房间类型填入房间名称
                    for (FenrofenRoom room : fenrofenFamily.getRoomList()) {
                        String roomName = room.getRoomName();
                        // Only room targets 1 to 4 map to a resource name. Any other target leaves
                        // roomName empty, and that value is still written to the room and to its
                        // devices.
                        if (TextUtils.isEmpty(roomName)) {
                            int roomTarget = room.getRoomTarget();
                            switch (roomTarget) {
                                case 4:
                                    roomName = CommonData.mNowContext.getString(R.string.device_home_backyard);
                                    break;
                                case 3:
                                    roomName = CommonData.mNowContext.getString(R.string.device_home_door);
                                    break;
                                case 2:
                                    roomName = CommonData.mNowContext.getString(R.string.device_home_bedroom);
                                    break;
                                case 1:
                                    roomName = CommonData.mNowContext.getString(R.string.com_device_living_room);
                                    break;
                            }
                            room.setRoomName(roomName);
                            // Each device in the room gets the room name as well, so device lists
                            // built later show it without looking up the room.
                            for (CameraInfo info : room.getRoomDeviceList())
                                info.setRoomName(roomName);
                        }
                    }
                }

                // This runs for every family, including families with no rooms.
                CommonUtils.getRoomListOrder(fenrofenFamily.getRoomList(), fenrofenFamily.getFamilyId());
            }
        }
        return familyList;
    }

    /**
     * Holds the current getExtraData subscription. Each call replaces it, and onCleared disposes
     * it.
     */
    private Disposable disposable;

    /**
     * Collects three request lists across all families: SNs of iothub NVR or base devices, the tp
     * of every iothub device, and the ids of master devices with devTypeID 7. Iothub tp values are
     * added without dedupe, while hunting tp values are added only when non-empty and not already
     * present.
     */
    private void getExtraData(List<FenrofenFamily> allFamilies) {
        List<String> snList = new ArrayList<>();
        List<String> promotionSnList = new ArrayList<>();
        List<String> mastDeviceIdList = new ArrayList<>();
        if (allFamilies.size() > 0) {
            for (FenrofenFamily family : allFamilies) {
                List<CameraInfo> deviceList = family.getFamilyDeviceList();
                if (deviceList.size() > 0) {
                    for (CameraInfo camera : deviceList) {
                        if (FenrofenDeviceUtil.isIothub(camera)) {
                            if (FenrofenDeviceUtil.isNvrOrBase(camera)) {
                                snList.add(camera.getSnNum());
                            }
                            promotionSnList.add(camera.getTp());
                        }

                        if (camera.getDevTypeID() == 7 && camera.isMaster()) {
                            mastDeviceIdList.add(camera.getDeviceID());
                        }
                    }
                }
            }
        }

        String huntDevice = MMKVUtil.getData( FenrofenUser.getInstance().getUserInfo().getUserID() + MMKVUtil.MMKV_HUNTING);
        Logger.i("getExtraData", "huntDevice=" + huntDevice);
        if(huntDevice != null) {
            try {
                BaseJSONArray array = new BaseJSONArray(huntDevice);
                List<CameraInfo> huntDevices = JsonUtil.getHuntCameraINfo(array);
                if (huntDevices != null  && huntDevices.size() > 0) {
                    for (CameraInfo camera : huntDevices) {
                        if (!TextUtils.isEmpty(camera.getTp())) {
                            if (!promotionSnList.contains(camera.getTp())) {
                                promotionSnList.add(camera.getTp());
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // The previous request is disposed so that a slow older result cannot overwrite a newer
        // one in listUpdateData.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // zip waits for one item from each source and pairs them by index. Every source turns SDK
        // errors into an empty value instead of onError, so one failed request still lets the
        // others' data through.
        disposable = Observable.zip(
                getIotInfo(snList), getPromotion(promotionSnList), get4GStatus(mastDeviceIdList),
                        (Function3<List<DeviceParams>, String, String, ListUpdateData>) (deviceParamsList, s, s2) -> {
                    ListUpdateData data = new ListUpdateData();
                    data.setDeviceParamsList(deviceParamsList);

                    // An empty string means there were no tp values or the request failed. A
                    // non-empty result is saved to MMKV before it is parsed.
                    if (!TextUtils.isEmpty(s)) {
                        MMKVUtil.setData("AFTER_SALE_DATA", s);
                        List<CloudInfoBean> cloudInfoBeanList = GsonUtil.fromJson(s, new TypeToken<List<CloudInfoBean>>() {});
                        data.setCloudInfoBeanList(cloudInfoBeanList);
                    }
                    if (!TextUtils.isEmpty(s2)) {
                        Get4GStatusBean get4GStatusBean = GsonUtil.fromJson(s2, Get4GStatusBean.class);
                        data.setStatusListDTOS(get4GStatusBean.getStatusList());
                    }
                    return data;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> listUpdateData.postValue(result),
                        throwable -> Logger.i("HomeViewModel", "getExtraData error: " + throwable));

    }

    /**
     * With no ids, this emits "" at once and makes no network call, so the zip is not held up.
     */
    private Observable<String> getPromotion(List<String> snList) {
        if (snList != null && snList.size() > 0) {
            return Observable.create(emitter -> FenrofenUser.getInstance().getPromotion(snList, new IStringResultCallback() {
                @Override
                public void onSuccess(String result) {
                    emitter.onNext(result);
                }

                @Override
                public void onError(int errCode, String msg) {
                    emitter.onNext("");
                }
            }));
        }
        return Observable.create(emitter -> emitter.onNext(""));
    }

    /**
     * Follows the same pattern as getPromotion: with no master device ids it skips the request and
     * emits "" at once.
     */
    private Observable<String> get4GStatus(List<String> mastDeviceIdList) {
        if (mastDeviceIdList != null && mastDeviceIdList.size() > 0) {
            return Observable.create(emitter -> FenrofenUser.getInstance().get4GStatus(mastDeviceIdList, new IStringResultCallback() {
                @Override
                public void onSuccess(String status) {
                    emitter.onNext(status);
                }

                @Override
                public void onError(int i, String s) {
                    emitter.onNext("");
                }
            }));
        }
        return Observable.create(emitter -> emitter.onNext(""));
    }

    /**
     * Unlike the other two sources, this always calls the SDK, even with an empty snList, and asks
     * for a fixed set of property ids. An error becomes an empty list so the zip can still emit.
     */
    private Observable<List<DeviceParams>> getIotInfo(List<String> snList) {
        return Observable.create(emitter -> {
            List<String> properties = new ArrayList<>();
            properties.add("118");
            properties.add("154");
            properties.add("156");
            properties.add("1007");
            FenrofenUser.getInstance().getIotInfoBatch(snList, properties, new IBatchIotInfoCallback() {
                @Override
                public void onSuccess(List<DeviceParams> params) {
                    emitter.onNext(params);
                }

                @Override
                public void onError(int errCode, String msg) {
                    ArrayList list = new ArrayList();
                    emitter.onNext(list);
                }
            });
        });
    }

    /**
     * Rebuilds the formatted list for the current family and sets isSwitchList so observers can
     * tell this post apart from a family switch.
     */
    public void switchList(int size) {
        if (currentFenrofenFamily != null) {
            isSwitchList = true;

            allDevices.setValue(FormatDeviceList(currentFenrofenFamily.getFamilyDeviceList()));
            roomDevices.setValue(currentFenrofenFamily);
        }
    }

    public void onPreview(CameraInfo cameraInfo) {
        previewCameraInfo.setValue(cameraInfo);
    }

    /**
     * Set before the request is sent, so it keeps the id even when the delete fails.
     */
    public String deleteDeviceId = "";

    /**
     * On success the LiveData is set first, then this device's local entries are removed: the
     * videoType entry keyed by channel SN plus "extend", the sound info keyed by SN, the cloud
     * alert tip and the firmware version cache. Unlike deleteDeviceBatch, no RxBus refresh is
     * posted.
     */
    public void deleteDevice(CameraInfo cameraInfo) {
        deleteDeviceId = cameraInfo.getDeviceID();

        FenrofenUser.getInstance().deleteDevice(cameraInfo.getDeviceID(), cameraInfo.getDevTypeID(), new IResultCallback() {
            @Override
            public void onSuccess() {
                isDeleteDeviceSuccess.setValue(true);

                //清除SP本地的缓存
                CommonData.mNowContext.getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE).edit().remove(CommonUtils.getChannelSn(cameraInfo) + "extend").apply();
                CommonData.mNowContext.getSharedPreferences("SOUNDINFOS", Context.MODE_PRIVATE).edit().remove(cameraInfo.getSnNum()).apply();
                MMKVUtil.deleteData(MMKVUtil.CLOUD_ALERT_VIDEO_TIPS + cameraInfo.getDeviceID());
                CommonUtils.removeFirmwareVersionCache(cameraInfo.getSnNum());
            }

            @Override
            public void onError(int errorCode, String message) {
                isDeleteDeviceSuccess.setValue(false);
            }
        });
    }

    /**
     * Sends the device's current getClosePush value unchanged. Success echoes back the same
     * CameraInfo and ignores the returned status, and an error posts null.
     */
    public void switchAlarmPush(CameraInfo camerainfo) {
        FenrofenUser.getInstance().closeDeviceAlarmPush(camerainfo.getDeviceID(), camerainfo.getClosePush(), new IPushStatusCallback() {

            @Override
            public void onSuccess(int status) {
                switchAlarmPushStatus.setValue(camerainfo);
            }

            @Override
            public void onError(int errCode, String msg) {
                switchAlarmPushStatus.setValue(null);
            }
        });
    }

    /**
     * The camera is set on the SDK first because setSleepMode takes no device argument. Sleep mode
     * 0 becomes 1 and any other value becomes 0, so 2 also becomes 0.
     */
    public void switchCamera(CameraInfo cameraInfo, DeviceParams deviceParams) {
        if (deviceParams == null) {
            return;
        }

        FenrofenUser.getInstance().setCameraInfo(cameraInfo);

        int sleepMode;
        if (deviceParams.getSleepMode() == 0) {
            sleepMode = 1;
        } else {
            sleepMode = 0;
        }

        FenrofenUser.getInstance().setSleepMode(sleepMode, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                // On success, each cached DeviceParams with the same SN is updated in place and
                // the same ListUpdateData is posted again. If getExtraData has not produced data
                // yet, nothing is posted.
                ListUpdateData value = listUpdateData.getValue();
                if (value != null) {
                    for (DeviceParams params : value.getDeviceParamsList()) {
                        if (deviceParams.getSnNum().equals(params.getSnNum())) {
                            params.setSleepMode(sleepMode);
                        }
                    }
                    listUpdateData.postValue(value);
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
                switchCameraStatus.setValue(null);
            }
        });
    }

    /**
     * A null or empty input still sends the request, with an empty id list. On success the cleanup
     * matches deleteDevice, plus an RxBus device refresh.
     */
    public void deleteDeviceBatch(List<CameraInfo> deviceInfoList) {
        List<String> deviceIdList = new ArrayList<>();

        if (deviceInfoList != null && deviceInfoList.size() > 0) {
            for (CameraInfo cameraInfo : deviceInfoList) {
                deviceIdList.add(cameraInfo.getDeviceID());
            }
        }

        FenrofenUser.getInstance().deleteDeviceBatch(deviceIdList, new IResultCallback() {
            @Override
            public void onSuccess() {
                isDeleteDeviceBatchSuccess.setValue(true);
                RxBus.getInstance().post(new RxEvent.RefreshDevices(true));

                if (deviceInfoList != null) {
                    for (CameraInfo cameraInfo : deviceInfoList) {
                        // 清除SP本地的缓存
                        CommonData.mNowContext.getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE).edit().remove(CommonUtils.getChannelSn(cameraInfo) + "extend").apply();
                        CommonData.mNowContext.getSharedPreferences("SOUNDINFOS", Context.MODE_PRIVATE).edit().remove(cameraInfo.getSnNum()).apply();
                        MMKVUtil.deleteData(MMKVUtil.CLOUD_ALERT_VIDEO_TIPS + cameraInfo.getDeviceID());
                        CommonUtils.removeFirmwareVersionCache(cameraInfo.getSnNum());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                isDeleteDeviceBatchSuccess.setValue(false);
            }
        });
    }
}
