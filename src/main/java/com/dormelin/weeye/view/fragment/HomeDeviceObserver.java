/*
 * Routes each LiveData emission from the home device screen into the fragment's two device-list
 * adapters, one for a single room and one for all devices, picking the handling by the eventType
 * given at construction. Most branches write new data into adapter fields and then ask the
 * RecyclerView to redraw, and the viewModel's loading flag decides whether the all-devices or the
 * room adapter is the one in use. The parameter-update branches read the latest ListUpdateData2
 * from viewModel.statusData, so that stream must hold a value before they run. The list branches
 * also swap the RecyclerView adapter after a refresh, zip per-device observables from a stored
 * hunting list, and may show a frequent-alarm dialog.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.ListUpdateData;
import com.fenrofen.base.entity.app_bean.ListUpdateData2;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudInfoBean;
import com.fenrofen.sdk.bean.Get4GStatusBean;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenMusic;
import com.fenrofen.sdk.bean.NonCoreInfo;

import com.dormelin.weeye.view.activity.setting.DialogAndFilterHandler;
import com.dormelin.weeye.view.adapter.DeviceParamsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.GsonUtil;

import app.device.DeviceJsonParser;
import app.device.JsonListParser;
import app.device.FileLogger;
import app.device.PreferenceStore;

import app.devicesetup.adapter.CommonHelper;
import app.json.SafeJsonArray;
import app.util.DialogButtonClickListener2;
import app.util.CommonUtils2;
import app.util.CommonUtils3;
import app.util.SettingsStore;

import tasks.ZipTask;

import provider.SchedulerProvider;

import io.reactivex.Observable;
import schedulers.Schedulers;

import org.json.JSONException;

import com.tencent.mm.opensdk.channel.OooO00o_2;

/**
 * Observer for the LiveData streams of HomeDeviceFragment; eventType selects which stream is handled.
 */
public final class HomeDeviceObserver implements Observer<Object> {

    /**
     * Selects which LiveData stream this instance handles, and so the runtime type onChanged casts
     * its argument to: 0 ListUpdateData, 1 and 9 CameraInfo, 2 and 4 Boolean, 3 Integer, 5 String,
     * 6 CameraInfo, 7 ListUpdateData2, 8 Map, 10 List of CameraInfo, anything else FenrofenFamily.
     * Registering an observer on a stream of another type throws ClassCastException.
     */
    public final int eventType;

    /**
     * Host fragment whose adapters, views and viewModel every branch reads and writes; the
     * observer keeps no other state beyond this and eventType.
     */
    public final HomeDeviceFragment fragment;

    /**
     * One instance is made per stream; eventType is stored unchecked, so any value outside 0 to 10
     * falls to the default branch.
     */
    public HomeDeviceObserver(HomeDeviceFragment fragment, int eventType) {
        this.eventType = eventType;
        this.fragment = fragment;
    }

    /**
     * LiveData calls this on the main thread with each new value; the switch casts the value and
     * runs one branch, and the early returns in some branches skip nothing because no code follows
     * the switch.
     */
    @Override
    public final void onChanged(Object it) {
        switch (this.eventType) {
            case 0: {
                // Bulk side-data update: cloud info, 4G status, non-core info, music lists and the
                // alarm-frequency bean are copied into both adapters, then the alarm card or
                // dialog is handled.
                ListUpdateData it1 = (ListUpdateData) it;
                List<CloudInfoBean> cloudInfoBeanList = it1.getCloudInfoBeanList();
                // Cloud info is replaced only when the new list is non-empty, so a null or empty
                // list leaves the previous entries in place.
                if (cloudInfoBeanList != null && cloudInfoBeanList.size() > 0) {
                    fragment.roomDevicesAdapter.cloudInfoList.clear();
                    fragment.roomDevicesAdapter.cloudInfoList.addAll(cloudInfoBeanList);
                }
                // The status list is copied whenever it is non-null, so an empty list does clear
                // both adapters, unlike the cloud and non-core lists.
                List<Get4GStatusBean.StatusListDTO> roomStatusList = it1.getStatusListDTOS();
                if (roomStatusList != null && roomStatusList.size() >= 0) {
                    fragment.roomDevicesAdapter.statusList.clear();
                    fragment.roomDevicesAdapter.statusList.addAll(roomStatusList);
                }
                List<Get4GStatusBean.StatusListDTO> allStatusList = it1.getStatusListDTOS();
                if (allStatusList != null && allStatusList.size() >= 0) {
                    fragment.allDevicesAdapter.getStatusList().clear();
                    fragment.allDevicesAdapter.getStatusList().addAll(allStatusList);
                }
                List<NonCoreInfo.NonCoreBean> roomNonCoreList = it1.getNonCoreInfoList();
                if (roomNonCoreList != null && roomNonCoreList.size() > 0) {
                    fragment.roomDevicesAdapter.nonCoreList.clear();
                    fragment.roomDevicesAdapter.nonCoreList.addAll(roomNonCoreList);
                }
                List<NonCoreInfo.NonCoreBean> allNonCoreList = it1.getNonCoreInfoList();
                if (allNonCoreList != null && allNonCoreList.size() > 0) {
                    fragment.allDevicesAdapter.getNonCoreBeans().clear();
                    fragment.allDevicesAdapter.getNonCoreBeans().addAll(allNonCoreList);
                }
                // The bean is kept on the fragment because the check below decides from its device
                // list whether an alarm card belongs in the list.
                fragment.alarmFrequentlyBean = it1.getAlarmFrequentlyBean();
                List<FenrofenMusic> musicList = it1.getMusicList();
                // The fragment's allCameras field and both room-adapter fields point to this one
                // list object, so changes to it show through all three.
                fragment.allCameras = musicList;
                fragment.roomDevicesAdapter.musicList = musicList;
                fragment.roomDevicesAdapter.allMusicList = musicList;
                fragment.allDevicesAdapter.setDefaultMusics(musicList);
                fragment.allDevicesAdapter.setDefaultMusics(musicList);
                // The same map object is stored on the fragment and the room adapter, and also
                // handed to the all-devices adapter.
                fragment.deviceMap = it1.getBabyMusicMap();
                fragment.roomDevicesAdapter.babyMusicMap = fragment.deviceMap;
                fragment.allDevicesAdapter.setMusicListMap(fragment.deviceMap);
                // A null bean, a null device list or an empty one means no card is wanted, so it
                // is removed from the adapter in use: loading true picks the all-devices adapter,
                // false the room adapter.
                if (fragment.alarmFrequentlyBean == null || fragment.alarmFrequentlyBean.getDeviceList() == null || fragment.alarmFrequentlyBean.getDeviceList().size() <= 0) {
                    if (fragment.viewModel.loading) {
                        fragment.allDevicesAdapter.removeAlarmItem();
                    } else {
                        fragment.roomDevicesAdapter.removeAlarmItem();
                    }
                } else {
                    // The devices to show come not from the bean but from JSON stored under
                    // SN_ALARM_FREQUENTLY_CAMERA_DATA, parsed by Gson into a CameraInfo list
                    // through the CameraListCallback2 type token.
                    String waitDeviceJson = PreferenceStore.defaultStore.decodeString("SN_ALARM_FREQUENTLY_CAMERA_DATA");
                    List<CameraInfo> list2 = (List<CameraInfo>) GsonUtil.fromJsonWithType(waitDeviceJson, new CameraListCallback2());
                    // A missing or empty stored list shows nothing, even though the bean reported
                    // devices.
                    if (list2 != null && list2.size() > 0) {
                        // Exactly one stored device with viewModel.alarmFrequently set shows a
                        // modal dialog for it; otherwise a card is inserted. For example, a stored
                        // list of 3 cameras takes the card path whatever the flag holds.
                        if (list2.size() == 1 && fragment.viewModel.alarmFrequently) {
                            CameraInfo cameraInfo = list2.get(0);
                            Context context = fragment.getContext();
                            String deviceName = cameraInfo.getDeviceName();
                            String deviceIcon = cameraInfo.getDeviceIcon();
                            // Both actions keep the camera, so whichever button is pressed can act
                            // on that device.
                            HomeDeviceCameraCallback confirmAction = new HomeDeviceCameraCallback(fragment, cameraInfo);
                            FrequentAlarmCancelAction cancelAction = new FrequentAlarmCancelAction(fragment, cameraInfo);
                            Dialog dialog = new Dialog(context, R.style.PPSDialog);
                            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_alarm_frequent2, null);
                            TextView titleView = (TextView) dialogView.findViewById(R.id.tvDialogTitle);
                            TextView snView = (TextView) dialogView.findViewById(R.id.tv_sn);
                            ImageView picView = (ImageView) dialogView.findViewById(R.id.iv_pic);
                            TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                            TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                            CommonUtils3.loadImageSimple(picView, deviceIcon);
                            // An empty or null name leaves the layout's default text in the field.
                            if (!TextUtils.isEmpty(deviceName)) {
                                snView.setText(deviceName);
                            }
                            // Each button's listener wraps its action with the dialog and its own
                            // code, 17 for confirm and 18 for cancel.
                            positiveButton.setOnClickListener(new DialogButtonClickListener2(confirmAction, dialog, 17));
                            negativeButton.setOnClickListener(new DialogButtonClickListener2(cancelAction, dialog, 18));
                            // With cancel turned off, back presses and outside taps do not close
                            // the dialog, so the user must use one of the two buttons.
                            dialog.setCancelable(false);
                            dialog.setContentView(dialogView);
                            dialog.show();
                        } else {
                            // placeholder card that stands for the frequently alarming devices
                            CameraInfo cameraInfo = new CameraInfo();
                            // The placeholder carries only the alarm flag and device type 600; no
                            // device ID or name is set on it.
                            cameraInfo.setAlarmType(true);
                            cameraInfo.setDevTypeID(600);
                            if (fragment.viewModel.loading) {
                                // alarmPosition must lie between 0 and cameraList.size(), or add
                                // throws IndexOutOfBoundsException. Any existing card is removed
                                // first, so repeated updates keep a single card.
                                fragment.allDevicesAdapter.removeAlarmItem();
                                // Inserting at the alarm position and then notifying the range
                                // from there to the end rebinds every row that moved down by one.
                                fragment.allDevicesAdapter.devices.add(fragment.allDevicesAdapter.getAlarmPosition(), cameraInfo);
                                fragment.allDevicesAdapter.notifyItemInserted(fragment.allDevicesAdapter.getAlarmPosition());
                                fragment.allDevicesAdapter.notifyItemRangeChanged(fragment.allDevicesAdapter.getAlarmPosition(), fragment.allDevicesAdapter.devices.size());
                            } else {
                                fragment.roomDevicesAdapter.removeAlarmItem();
                                // The room adapter reads its alarmPosition field directly, under
                                // the same bounds rule as the all-devices path.
                                fragment.roomDevicesAdapter.cameraList.add(fragment.roomDevicesAdapter.alarmPosition, cameraInfo);
                                fragment.roomDevicesAdapter.notifyItemInserted(fragment.roomDevicesAdapter.alarmPosition);
                                fragment.roomDevicesAdapter.notifyItemRangeChanged(fragment.roomDevicesAdapter.alarmPosition, fragment.roomDevicesAdapter.cameraList.size());
                            }
                        }
                    }
                }
                // Both adapters are fully redrawn at the end of every update on this stream,
                // whichever branch ran, so new cloud, status and music data show even when no card
                // changed.
                fragment.roomDevicesAdapter.notifyDataSetChanged();
                fragment.allDevicesAdapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                // Sleep-mode result for one device: null shows the failure toast, otherwise the
                // matching camera in the room list takes the new sleep value.
                CameraInfo cameraInfo = (CameraInfo) it;
                if (cameraInfo != null) {
                    List<CameraInfo> wdd = fragment.roomDevicesAdapter.cameraList;
                    // Only the first camera with an equal device ID is updated before the loop
                    // stops; no match means no change and no redraw, and the all-devices adapter
                    // is not touched. The incoming device ID must be non-null, since equals is
                    // called on it.
                    for (CameraInfo c : wdd) {
                        if (cameraInfo.getDeviceID().equals(c.getDeviceID())) {
                            c.setSleep(cameraInfo.getSleep());
                            fragment.roomDevicesAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    CommonUtils2.showToastRes(R.string.toast_fail);
                }
                break;
                //SleepMode
            }
            case 2: {
                Boolean result = (Boolean) it;
                // The pull-to-refresh animation is ended whatever value arrives.
                fragment.refreshLayout.finishRefresh();
                break;
            }
            case 3: {
                // Play-mode result: -1 shows the failure toast; any other value copies current
                // device parameters from statusData into both adapters and then names the mode in
                // a toast.
                Integer result = (Integer) it;
                if (result != -1) {
                    if (fragment.roomDevicesAdapter != null) {
                        // statusData must already hold a ListUpdateData2, since its value is cast
                        // and dereferenced with no null check.
                        fragment.roomDevicesAdapter.setDeviceParamsList(((ListUpdateData2) fragment.viewModel.statusData.getValue()).getDeviceParamsList());
                        fragment.roomDevicesAdapter.notifyDataSetChanged();
                        fragment.allDevicesAdapter.setDeviceParamList(((ListUpdateData2) fragment.viewModel.statusData.getValue()).getDeviceParamsList());
                        fragment.allDevicesAdapter.notifyDataSetChanged();
                        // 0, 1 and 2 give the sequential, single and shuffle toasts; another
                        // non-negative value still refreshes both lists but shows no toast. A null
                        // room adapter skips both the refresh and the toast.
                        switch (result) {
                            case 0:
                                CommonUtils2.showToastRes(R.string.com_player_mode_sequential);
                                break;
                            case 1:
                                CommonUtils2.showToastRes(R.string.com_player_mode_single);
                                break;
                            case 2:
                                CommonUtils2.showToastRes(R.string.com_player_mode_shuffle);
                                break;
                        }
                    }

                } else {
                    CommonUtils2.showToastRes(R.string.toast_fail);
                }
                break;
                //背景音乐播放模式设置
            }
            case 4: {
                // The Boolean is unboxed, so a null emission would throw NullPointerException;
                // true refreshes parameters as in case 3, false shows the failure toast.
                Boolean result = (Boolean) it;

                if (result) {
                    if (fragment.roomDevicesAdapter != null) {
                        fragment.roomDevicesAdapter.setDeviceParamsList(((ListUpdateData2) fragment.viewModel.statusData.getValue()).getDeviceParamsList());
                        fragment.roomDevicesAdapter.notifyDataSetChanged();
                        fragment.allDevicesAdapter.setDeviceParamList(((ListUpdateData2) fragment.viewModel.statusData.getValue()).getDeviceParamsList());
                        fragment.allDevicesAdapter.notifyDataSetChanged();
                    }

                } else {
                    CommonUtils2.showToastRes(R.string.toast_fail);
                }
                break;
            }
            case 5: {
                // The emitted string is compared with device IDs to find the row to redraw.
                String song = (String) it;
                if (fragment.roomDevicesAdapter == null) {
                    return;
                }
                List<CameraInfo> cameraList = fragment.roomDevicesAdapter.cameraList;
                int position = -1;
                // Linear search for the first camera whose ID equals the string; position stays -1
                // when none does. For example, IDs [A, B, C] and value B give position 1.
                for (int i = 0; i < cameraList.size(); i++) {
                    if (song.equals(cameraList.get(i).getDeviceID())) {
                        position = i;
                        break;
                    }
                }
                // The viewModel's music map is handed to each adapter before it redraws, so the
                // rows bind against the new selection.
                fragment.roomDevicesAdapter.familyById = fragment.viewModel.musicMap;
                OooO00o_2.OooOOOo(position, "--->song--：4---position----", "tag");

                // No match falls back to redrawing the whole room list instead of one row.
                if (position < 0) {
                    fragment.roomDevicesAdapter.notifyDataSetChanged();
                } else {
                    fragment.roomDevicesAdapter.notifyItemChanged(position);
                }
                fragment.allDevicesAdapter.setSelectedMusicMap(fragment.viewModel.musicMap);
                OooO00o_2.OooOOOo(position, "--->song--：4---position----", "tag");

                // The index used for the all-devices adapter is the one found in the room
                // adapter's list.
                if (position < 0) {
                    fragment.allDevicesAdapter.notifyDataSetChanged();
                } else {
                    fragment.allDevicesAdapter.notifyItemChanged(position);
                }
                break;
                //音乐列表
            }
            case 6: {
                // One-camera reply: the loading dialog is dismissed first, then device parameters
                // are re-read from statusData when loadingData holds a value.
                CameraInfo cameraInfo = (CameraInfo) it;
                fragment.dismissLoading();
                if (fragment.roomDevicesAdapter != null && fragment.viewModel.loadingData != null && fragment.viewModel.loadingData.getValue() != null) {
                    fragment.roomDevicesAdapter.setDeviceParamsList(((ListUpdateData2) fragment.viewModel.statusData.getValue()).getDeviceParamsList());
                    fragment.allDevicesAdapter.setDeviceParamList(((ListUpdateData2) fragment.viewModel.statusData.getValue()).getDeviceParamsList());
                    fragment.roomDevicesAdapter.notifyDataSetChanged();
                    fragment.allDevicesAdapter.notifyDataSetChanged();
                }
                // An open baby-card dialog is rebuilt for the camera just emitted.
                if (fragment.babyDialog != null && fragment.babyDialog.isShowing() && fragment.babyCardAdapter != null) {
                    fragment.showBabyCardDialog(cameraInfo);
                }
                break;
            }
            case 7: {
                ListUpdateData2 listUpdateData = (ListUpdateData2) it;
                // The device parameter list is stored on the fragment and given to both adapters;
                // it must be non-null, since its size is logged before use.
                fragment.deviceParamsList = listUpdateData.getDeviceParamsList();
                FileLogger.logInfo("refresh----", "3---" + fragment.deviceParamsList.size());

                fragment.roomDevicesAdapter.setDeviceParamsList(fragment.deviceParamsList);
                fragment.allDevicesAdapter.setDeviceParamList(fragment.deviceParamsList);
                fragment.roomDevicesAdapter.notifyDataSetChanged();
                fragment.allDevicesAdapter.notifyDataSetChanged();
                // Unlike case 6, babyCamera is checked as well, because the dialog is redrawn
                // for the camera it last showed.
                if (fragment.babyDialog != null && fragment.babyCamera != null && fragment.babyDialog.isShowing() && fragment.babyCardAdapter != null) {
                    fragment.showBabyCardDialog(fragment.babyCamera);
                }
                break;
            }
            case 8: {
                // Status map keyed by device ID, as the containsKey check below relies on; a null
                // or empty map, or a missing room adapter, ends the call with no redraw.
                Map it2 = (Map) it;
                if (it2 == null || it2.isEmpty() || fragment.roomDevicesAdapter == null)
                    return;

                List<CameraInfo> cameras = fragment.roomDevicesAdapter.cameraList;
                fragment.roomDevicesAdapter.statusMap = it2;
                fragment.allDevicesAdapter.setDeviceStatusMap(it2);

                // Up to 10 cameras redraw both adapters fully; longer lists redraw only visible
                // rows whose device ID is a key of the map. For example, 30 cameras with rows 4 to
                // 11 visible and a map holding the IDs of rows 5 and 9 redraw just those two rows.
                if (cameras.size() <= 10) {
                    fragment.roomDevicesAdapter.notifyDataSetChanged();
                    fragment.allDevicesAdapter.notifyDataSetChanged();
                } else {
                    RecyclerView.LayoutManager layoutManager = fragment.deviceRecyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                        int first = llm.findFirstVisibleItemPosition();
                        int last = llm.findLastVisibleItemPosition();

                        // NO_POSITION means no row is laid out, so nothing is redrawn; the bounds
                        // check keeps each index inside the room list, which supplies the IDs even
                        // when the all-devices adapter gets the update.
                        if (first != RecyclerView.NO_POSITION) {
                            for (int p = first; p <= last; p++) {
                                if (p >= 0 && p < cameras.size()) {
                                    CameraInfo camera = cameras.get(p);
                                    if (it2.containsKey(camera.getDeviceID())) {
                                        // loading decides which adapter receives the single-row
                                        // update, as in the other branches.
                                        if (fragment.viewModel.loading) {
                                            fragment.allDevicesAdapter.notifyItemChanged(p);
                                        } else {
                                            fragment.roomDevicesAdapter.notifyItemChanged(p);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // 如果不是 LinearLayoutManager，则执行常规的全量刷新
                        fragment.roomDevicesAdapter.notifyDataSetChanged();
                        fragment.allDevicesAdapter.notifyDataSetChanged();
                    }
                }
                break;
                //状态
            }
            case 9: {
                // Push-setting result: works like case 1 but copies closePush instead of sleep,
                // again only into the room adapter.
                CameraInfo cameraInfo = (CameraInfo) it;
                if (cameraInfo != null) {
                    List<CameraInfo> wdd = fragment.roomDevicesAdapter.cameraList;
                    for (CameraInfo c : wdd) {
                        if (cameraInfo.getDeviceID().equals(c.getDeviceID())) {
                            c.setClosePush(cameraInfo.getClosePush());
                            fragment.roomDevicesAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    CommonUtils2.showToastRes(R.string.toast_fail);
                }
                break;
            }
            case 10: {
                // Full device list: ends the refresh, may pick a starting selection, sets up
                // hunting data on the first load, expands NVR channels and installs the list in
                // the adapter in use.
                List<CameraInfo> cameraList = (List<CameraInfo>) it;
                FileLogger.logWarn("tag", "HomeDeviceFragment--allDevices--" + "position: " + fragment.devicePosition + "--size" + cameraList.size() + "--object: " + fragment);
                fragment.refreshLayout.finishRefresh();

                boolean needsRefresh = false;
                if (cameraList.size() > 0) {
                    // SettingsStore is set up with the activity before its preferences are read.
                    SettingsStore.getCacheInstance();
                    SettingsStore.init(fragment.getActivity());
                    boolean showHomeGuide = SettingsStore.preferences.getBoolean("show_home_guide", false);
                    // A selection is made only in all-devices mode, with show_home_guide false and
                    // fragment.needsRefresh not yet set, when the first entry has a positive type
                    // or there is more than one entry.
                    if (fragment.isAllDevices
                            && (cameraList.get(0).getDevTypeID() > 0 || cameraList.size() > 1)
                            && !showHomeGuide
                            && !fragment.needsRefresh) {
                        // Setting fragment.needsRefresh makes this a one-time step for the
                        // fragment, while the local flag records whether this particular call did
                        // it.
                        fragment.needsRefresh = true;
                        // The first entry is chosen when its type is positive, otherwise the
                        // second; for example types [0, 5] give 1.
                        fragment.selectedPosition = cameraList.get(0).getDevTypeID() > 0 ? 0 : 1;
                        needsRefresh = true;
                    }
                }
                // isAllMode is true only on the emission that made the selection and false on
                // every other one.
                fragment.isAllMode = needsRefresh;

                // Empty state shows exactly when the list has no entries.
                fragment.showEmptyState(cameraList.size() < 1);

                // 猎食功能初始化
                if (!fragment.hasLoaded && CommonHelper.getUserInfo() != null) {
                    StringBuilder huntKey = new StringBuilder();
                    CommonHelper.appendUserId(huntKey);
                    huntKey.append(PreferenceStore.HUNTING_KEY);
                    String huntJson = PreferenceStore.defaultStore.decodeString(huntKey.toString());
                    CommonHelper.sendConcat("huntDevice=", huntJson, "dealHuntingUpdate");
                    if (huntJson != null) {
                        // Malformed stored JSON skips the hunting setup without notice; the device
                        // list below is still installed.
                        try {
                            SafeJsonArray ja = new SafeJsonArray(huntJson, 0);
                            ArrayList<CameraInfo> cis = JsonListParser.parseCameraInfoList2(ja);
                            int length = cis.size();
                            if (length != 0) {
                                List huntZipSources = new ArrayList<>();
                                for (int i = 0; i < length; i++) {
                                    CameraInfo c2 = cis.get(i);
                                    // Each stored camera becomes an Observable built from a
                                    // DeviceCardActionListener and subscribed on the io scheduler.
                                    huntZipSources.add(Observable.create(new DeviceCardActionListener(fragment, c2)).subscribeOn(SchedulerProvider.io));
                                }
                                if (!huntZipSources.isEmpty()) {
                                    // ZipTask combines all the per-camera observables, results are
                                    // observed on the main thread, and the subscription is kept in
                                    // fragment.adSubscription.
                                    fragment.adSubscription = new ZipTask(null, huntZipSources, new DialogAndFilterHandler(27), Observable.bufferSize())
                                            .observeOn(Schedulers.mainThread())
                                            .subscribe(new DialogAndFilterHandler(28), new DialogAndFilterHandler(29));
                                }
                            }
                        } catch (JSONException ignored) {
                        }
                    }
                }

                // NVR channels are expanded in the list before it reaches an adapter.
                DeviceParamsHelper.expandNvrChannels(cameraList, fragment.getContext());

                // After a refresh the adapter is set on the RecyclerView again, which rebinds
                // every row; otherwise only the list is swapped and redrawn. Only the room path
                // updates privacy status first.
                if (fragment.viewModel.fromRefresh) {
                    if (fragment.viewModel.loading) {
                        fragment.allDevicesAdapter.devices = cameraList;
                        fragment.deviceRecyclerView.setAdapter(fragment.allDevicesAdapter);
                    } else {
                        fragment.updatePrivacyStatus(cameraList);
                        fragment.roomDevicesAdapter.cameraList = cameraList;
                        fragment.deviceRecyclerView.setAdapter(fragment.roomDevicesAdapter);
                    }
                } else {
                    if (fragment.viewModel.loading) {
                        fragment.allDevicesAdapter.devices = cameraList;
                        fragment.allDevicesAdapter.notifyDataSetChanged();
                    } else {
                        fragment.updatePrivacyStatus(cameraList);
                        fragment.roomDevicesAdapter.cameraList = cameraList;
                        fragment.roomDevicesAdapter.notifyDataSetChanged();
                    }
                }
                // Operation cards load for the mode loading selects, after the list is in place.
                fragment.loadOperationCards(fragment.viewModel.loading);
                break;
            }
            default: {
                // Family data for room mode: after the refresh ends, a null family or too few
                // rooms returns; for example devicePosition 2 needs at least 3 rooms.
                FenrofenFamily fenrofenFamily = (FenrofenFamily) it;
                fragment.refreshLayout.finishRefresh();

                if (fenrofenFamily == null) {
                    return;
                }
                if (fenrofenFamily.getRoomList() == null || fenrofenFamily.getRoomList().size() < 1 || fenrofenFamily.getRoomList().size() <= fragment.devicePosition) {
                    return;
                }
                // The list shown is the device list of the room at devicePosition.
                List<CameraInfo> cameraList = fenrofenFamily.getRoomList().get(fragment.devicePosition).getRoomDeviceList();
                FileLogger.logWarn("tag", "HomeDeviceFragment--roomDevices--" + "position: " + fragment.devicePosition + "--size" + cameraList.size() + "--object: " + fragment);
                // 空状态处理
                if (cameraList.size() < 1) {
                    fragment.showEmptyState(true);
                } else {
                    fragment.showEmptyState(false);
                    // 房间内排序
                    CommonUtils2.sortDevices("3" + fenrofenFamily.getRoomList().get(fragment.devicePosition).getRoomId(), cameraList);
                }
                DeviceParamsHelper.expandNvrChannels(cameraList, fragment.getContext());

                // Installs the list exactly as the all-devices branch does, with the same refresh
                // and loading choices.
                if (fragment.viewModel.fromRefresh) {
                    if (fragment.viewModel.loading) {
                        fragment.allDevicesAdapter.devices = cameraList;
                        fragment.deviceRecyclerView.setAdapter(fragment.allDevicesAdapter);
                    } else {
                        fragment.updatePrivacyStatus(cameraList);
                        fragment.roomDevicesAdapter.cameraList = cameraList;
                        fragment.deviceRecyclerView.setAdapter(fragment.roomDevicesAdapter);
                    }
                } else {
                    if (fragment.viewModel.loading) {
                        fragment.allDevicesAdapter.devices = cameraList;
                        fragment.allDevicesAdapter.notifyDataSetChanged();
                    } else {
                        fragment.updatePrivacyStatus(cameraList);
                        fragment.roomDevicesAdapter.cameraList = cameraList;
                        fragment.roomDevicesAdapter.notifyDataSetChanged();
                    }
                }
                fragment.loadOperationCards(fragment.viewModel.loading);
                break;
            }
        }
    }
}
