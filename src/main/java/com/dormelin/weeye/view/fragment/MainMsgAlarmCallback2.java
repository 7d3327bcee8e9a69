/*
 * Observer that, on success, merges a server list of newest messages per device with the newest
 * messages cached in the local alert database. It keeps one message per device (and per channel),
 * sorts them, rewrites their display times, and loads them into the fragment's adapter list; on
 * failure it empties that list. The int mode picks the host: 0 casts the fragment to
 * MainMsgAlarmFragment and any other value casts it to MainMsgAlarmFragment_1. Both branches run
 * the same pipeline, differing only in device filtering, time formats and the UI update calls at
 * the end. Data goes from AppSession's device list into an ID-keyed map, through the host class's
 * static fillDeviceInfo and buildDeviceKey, and then into items, which is cleared and refilled in
 * place before the adapter is notified.
 */
package com.dormelin.weeye.view.fragment;

import android.text.TextUtils;

import com.velrizo.smarteye.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.BaseRecyclerViewFragment;
import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.dormelin.weeye.bean.DevicesWithNewestMsgForMultiSelect;

import app.devicesetup.adapter.CommonHelper;
import com.fenrofen.base.util.db.AlertMsgDb;
import app.AppSession;
import app.util.SettingsStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class MainMsgAlarmCallback2 extends com.fenrofen.base.common.SingleObserver {
    /**
     * Selects the branch in both onSuccess and onFailed: 0 expects a MainMsgAlarmFragment and
     * every other value expects a MainMsgAlarmFragment_1. A fragment of the other type makes the
     * casts throw ClassCastException.
     */
    public final int mode;
    public final BaseRecyclerViewFragment fragment;
    /**
     * Rows shown by adapter. Both callbacks mutate this list in place (clear, then addAll) rather
     * than replacing it, and then call notifyDataSetChanged, so the adapter must read this same
     * list object.
     */
    public final List items;
    public final BaseQuickAdapter adapter;

    /**
     * Stores the host fragment, the row list, its adapter and the branch selector. Nothing runs
     * until onSuccess or onFailed is called.
     */
    public MainMsgAlarmCallback2(BaseRecyclerViewFragment baseRecyclerViewFragment, List list, BaseQuickAdapter baseQuickAdapter, int i) {
        this.mode = i;
        this.fragment = baseRecyclerViewFragment;
        this.items = list;
        this.adapter = baseQuickAdapter;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                List list = (List) obj;
                MainMsgAlarmFragment mainMsgAlarmFragment = (MainMsgAlarmFragment) this.fragment;
                // A fragment without a context is detached, so all work, including stopping the
                // refresh indicator, is skipped and the result is dropped.
                if (mainMsgAlarmFragment.getContext() != null) {
                    MainMsgAlarmFragment.swipeRefreshLayoutOf(mainMsgAlarmFragment).setRefreshing(false);
                    // Builds a map from numeric device ID to device info so messages, whose
                    // deviceID is a long, can be matched to devices. IDs that are not valid longs
                    // are logged and left out; a later device with the same ID overwrites an
                    // earlier one.
                    ArrayList arrayList = AppSession.getInstance().deviceList;
                    HashMap map = new HashMap();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        BaseDeviceInfo baseDeviceInfo = (CameraInfo) it.next();
                        try {
                            map.put(Long.valueOf(Long.parseLong(baseDeviceInfo.getDeviceID())), baseDeviceInfo);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    // A server message whose device is in the map gets isShare set to the inverse
                    // of isMaster, so messages for devices the user does not own are flagged as
                    // shared. Messages for unknown devices keep whatever isShare they arrived
                    // with.
                    for (int i = 0; i < list.size(); i++) {
                        if (map.containsKey(Long.valueOf(((DevicesWithNewestMsg) list.get(i)).deviceID)) && map.get(Long.valueOf(((DevicesWithNewestMsg) list.get(i)).deviceID)) != null) {
                            ((DevicesWithNewestMsg) list.get(i)).isShare = !((CameraInfo) map.get(Long.valueOf(((DevicesWithNewestMsg) list.get(i)).deviceID))).isMaster();
                        }
                    }
                    // Loads the newest cached message per device for the current user. Its entries
                    // are mutated in place by the loop below before they are merged.
                    List<DevicesWithNewestMsg> cachedMsgList = AlertMsgDb.getInstance(FenrofenApplication.instance).getNewestMsgGroupByDevice("" + CommonHelper.getUserId());
                    if (cachedMsgList != null && cachedMsgList.size() > 0) {
                        for (DevicesWithNewestMsg devicesWithNewestMsg : cachedMsgList) {
                            // Worked example of the offset removal: a cached entry with deviceID
                            // 30012345 and channel "3" becomes 30012345 - 3 * 10000000 = 12345, so
                            // it can match the device map. A non-numeric channel is logged and
                            // leaves the ID unchanged.
                            if (!TextUtils.isEmpty(devicesWithNewestMsg.channel)) {
                                try {
                                    // cached channel messages carry the channel offset in the device id
                                    devicesWithNewestMsg.deviceID -= Integer.parseInt(devicesWithNewestMsg.channel) * 10000000L;
                                } catch (NumberFormatException e2) {
                                    e2.printStackTrace();
                                }
                            }
                        }
                    }
                    // list2 collects the merged messages and map2 indexes the accepted server
                    // messages by buildDeviceKey. Both stay null when the server list is empty,
                    // and both are filled together, so any entry found in map2 is also in list2.
                    List list2 = null;
                    HashMap map2 = null;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    if (!list.isEmpty()) {
                        map2 = new HashMap();
                        for (DevicesWithNewestMsg devicesWithNewestMsg2 : (List<DevicesWithNewestMsg>) list) {
                            // Server messages are accepted only when fillDeviceInfo returns true,
                            // and the two formats are passed in for it to use. Accepted messages
                            // go into both list2 and map2; a later message with the same key
                            // replaces the earlier one in map2 but both stay in list2.
                            if (MainMsgAlarmFragment.fillDeviceInfo(simpleDateFormat, dateTimeFormat, map, devicesWithNewestMsg2)) {
                                if (list2 == null) {
                                    list2 = new ArrayList();
                                }
                                list2.add(devicesWithNewestMsg2);
                                map2.put(MainMsgAlarmFragment.buildDeviceKey(devicesWithNewestMsg2), devicesWithNewestMsg2);
                            }
                        }
                    }
                    // Each cached message either replaces the server message with the same key, is
                    // dropped in its favour, or is added as new. z records whether the cached
                    // message should be kept.
                    if (cachedMsgList != null && !cachedMsgList.isEmpty()) {
                        for (DevicesWithNewestMsg devicesWithNewestMsg3 : cachedMsgList) {
                            String str = null;
                            boolean z = true;
                            // set when the cached message replaces a server message with the same key
                            boolean hasMatch = false;
                            // map2 is null when the server list was empty; every cached message
                            // then skips matching, keeps z true, and goes straight to
                            // fillDeviceInfo.
                            if (map2 != null) {
                                DevicesWithNewestMsg devicesWithNewestMsg4 = (DevicesWithNewestMsg) map2.get(MainMsgAlarmFragment.buildDeviceKey(devicesWithNewestMsg3));
                                if (devicesWithNewestMsg4 != null) {
                                    // When the matching server message has a time, the cached one
                                    // is kept only if it is not older. z is cleared before
                                    // parsing, so a parse failure on either time drops the cached
                                    // message and keeps the server one.
                                    if (!TextUtils.isEmpty(devicesWithNewestMsg4.devLocalTime)) {
                                        z = false;
                                        try {
                                            Date dateParse = dateTimeFormat.parse(devicesWithNewestMsg4.devLocalTime);
                                            Date dateParse2 = dateTimeFormat.parse(devicesWithNewestMsg3.devLocalTime);
                                            // Strictly newer server messages win. Equal times fall
                                            // through to the else branch, where the cached message
                                            // replaces the server one.
                                            if (dateParse.getTime() - dateParse2.getTime() > 0) {
                                                z = false;
                                            } else {
                                                // The cached message takes the server message's
                                                // place and inherits its hasMsgFlag. list2 is
                                                // non-null here because the match came from map2.
                                                list2.remove(devicesWithNewestMsg4);
                                                str = devicesWithNewestMsg4.hasMsgFlag;
                                                hasMatch = true;
                                                z = true;
                                            }
                                        } catch (Exception e3) {
                                            e3.printStackTrace();
                                        }
                                    } else {
                                        // A server message with an empty time always loses to the
                                        // cached one with the same key, and its hasMsgFlag is
                                        // carried over. z stays true.
                                        list2.remove(devicesWithNewestMsg4);
                                        str = devicesWithNewestMsg4.hasMsgFlag;
                                        hasMatch = true;
                                    }
                                }
                            }
                            if (z) {
                                // Cached messages are validated by the same fillDeviceInfo call
                                // but with null formats. A false result drops the message even
                                // after it has displaced a server entry.
                                z = MainMsgAlarmFragment.fillDeviceInfo(null, null, map, devicesWithNewestMsg3);
                            }
                            if (z) {
                                if (hasMatch) {
                                    devicesWithNewestMsg3.hasMsgFlag = str;
                                } else {
                                    // A cached message with no server counterpart is marked "N"; a
                                    // replacing one keeps the flag copied from the server entry it
                                    // displaced.
                                    devicesWithNewestMsg3.hasMsgFlag = "N";
                                }
                                if (list2 == null) {
                                    list2 = new ArrayList();
                                }
                                list2.add(devicesWithNewestMsg3);
                            }
                        }
                    }
                    // arrayList2 receives messages without a positive channel number; arrayList3
                    // receives per-channel messages. Messages with an empty devLocalTime go into
                    // neither list, so they never reach the screen.
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    if (list2 != null && list2.size() > 0) {
                        for (DevicesWithNewestMsg devicesWithNewestMsg5 : (List<DevicesWithNewestMsg>) list2) {
                            if (!TextUtils.isEmpty(devicesWithNewestMsg5.devLocalTime)) {
                                String str2 = devicesWithNewestMsg5.channel;
                                int i2 = 0;
                                if (!TextUtils.isEmpty(str2)) {
                                    try {
                                        i2 = Integer.parseInt(str2);
                                    } catch (NumberFormatException e4) {
                                        e4.printStackTrace();
                                    }
                                }
                                // A missing, zero, negative or unparsable channel counts as 0 and
                                // puts the message in the device-level list unchanged. Only
                                // channels above 0 go through the per-channel dedup below.
                                if (i2 > 0) {
                                    arrayList3.add(devicesWithNewestMsg5);
                                } else {
                                    arrayList2.add(devicesWithNewestMsg5);
                                }
                            }
                        }
                    }
                    // Keeps one message per key built by string concatenation of deviceID and
                    // channel, so device 12345 with channel "2" uses the key "123452".
                    HashMap map3 = new HashMap();
                    if (arrayList3.size() > 0) {
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        Iterator it2 = arrayList3.iterator();
                        while (it2.hasNext()) {
                            DevicesWithNewestMsg devicesWithNewestMsg6 = (DevicesWithNewestMsg) it2.next();
                            // The first message for a key is stored. Later messages for that key
                            // replace it only if their time parses and is strictly later.
                            if (map3.get(devicesWithNewestMsg6.deviceID + devicesWithNewestMsg6.channel) == null) {
                                map3.put(devicesWithNewestMsg6.deviceID + devicesWithNewestMsg6.channel, devicesWithNewestMsg6);
                            } else {
                                DevicesWithNewestMsg devicesWithNewestMsg7 = (DevicesWithNewestMsg) map3.get(devicesWithNewestMsg6.deviceID + devicesWithNewestMsg6.channel);
                                if (devicesWithNewestMsg7 != null) {
                                    try {
                                        Date dateParse3 = simpleDateFormat2.parse(devicesWithNewestMsg7.devLocalTime);
                                        Date dateParse4 = simpleDateFormat2.parse(devicesWithNewestMsg6.devLocalTime);
                                        if (dateParse3 != null && dateParse4 != null && dateParse4.getTime() > dateParse3.getTime()) {
                                            map3.put(devicesWithNewestMsg6.deviceID + devicesWithNewestMsg6.channel, devicesWithNewestMsg6);
                                        }
                                    } catch (ParseException e5) {
                                        // If either time fails to parse, the stored message is
                                        // kept and the new one is discarded.
                                        e5.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    // The per-channel winners are appended after the device-level messages.
                    // HashMap order is arbitrary, but the sort below sets the final order.
                    if (map3.size() > 0) {
                        arrayList2.addAll(map3.values());
                    }
                    // items is emptied before any new rows are computed, so an empty merge result
                    // leaves the list empty on screen.
                    this.items.clear();
                    ArrayList arrayList4 = null;
                    // Each message is wrapped in DevicesWithNewestMsgForMultiSelect, and the
                    // bean's data field holds the message, which the loops below read back by
                    // casting.
                    if (!arrayList2.isEmpty()) {
                        arrayList4 = new ArrayList();
                        for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                            arrayList4.add(new DevicesWithNewestMsgForMultiSelect((DevicesWithNewestMsg) arrayList2.get(i3)));
                        }
                        // The comparator class is constructed with the argument 5, and case 1
                        // passes 6 to the same class instead.
                        Collections.sort(arrayList4, new androidx.camera.camera2.internal.o000Oo0_2(5));
                        SettingsStore.getCacheInstance();
                        // z2 is true only when the stored setting equals 1. Even then, a message
                        // uses 12-hour text only if its device is in the map and that device's
                        // getTtp() is above 0.
                        boolean z2 = SettingsStore.get12HourFormat() == 1;
                        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                        SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault());
                        SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat("hh:mm:ss a", Locale.getDefault());
                        // Example for the day boundary below: with an offset of +8 h and a local
                        // time of 10:00, (now + offset) % 86400000 equals 36000000 ms, so
                        // todayStart = now - 36000000, the instant of local midnight. Messages
                        // after it count as today.
                        long currentTimeMillis = System.currentTimeMillis();
                        // start of the current day in local time
                        long todayStart = currentTimeMillis - (TimeZone.getDefault().getOffset(currentTimeMillis) + currentTimeMillis) % 86400000L;
                        if (arrayList4.size() > 0) {
                            Iterator it3 = arrayList4.iterator();
                            while (it3.hasNext()) {
                                BaseMultiSelectBean baseMultiSelectBean = (BaseMultiSelectBean) it3.next();
                                try {
                                    Date dateParse5 = simpleDateFormat3.parse(((DevicesWithNewestMsg) baseMultiSelectBean.data).devLocalTime);
                                    if (dateParse5 != null) {
                                        SimpleDateFormat simpleDateFormat7 = null;
                                        CameraInfo cameraInfo = (CameraInfo) map.get(Long.valueOf(((DevicesWithNewestMsg) baseMultiSelectBean.data).deviceID));
                                        // Today's messages get time-only text, either "14:05:09"
                                        // or in 12-hour style "02:05:09 PM". Older messages are
                                        // rewritten only to the full 12-hour format; otherwise
                                        // simpleDateFormat7 stays null and their stored string is
                                        // left as it was.
                                        if (dateParse5.getTime() > todayStart) {
                                            if (cameraInfo != null && z2 && cameraInfo.getTtp() > 0) {
                                                simpleDateFormat7 = simpleDateFormat6;
                                            } else {
                                                simpleDateFormat7 = simpleDateFormat4;
                                            }
                                        } else if (cameraInfo != null && z2 && cameraInfo.getTtp() > 0) {
                                            simpleDateFormat7 = simpleDateFormat5;
                                        }
                                        // devLocalTime is overwritten on the shared message
                                        // object, so the original full timestamp string is lost
                                        // after this. A time that fails to parse is logged, and
                                        // that message keeps its text.
                                        if (simpleDateFormat7 != null) {
                                            ((DevicesWithNewestMsg) baseMultiSelectBean.data).devLocalTime = simpleDateFormat7.format(dateParse5);
                                        }
                                    }
                                } catch (ParseException e6) {
                                    e6.printStackTrace();
                                }
                            }
                        }
                    }
                    // arrayList4 is null only when there was nothing to show, in which case items
                    // stays empty.
                    if (arrayList4 != null) {
                        this.items.addAll(arrayList4);
                    }
                    // After the adapter refresh, this branch updates the delete buttons and the
                    // edit control's visibility; the other branch only updates the delete buttons.
                    this.adapter.notifyDataSetChanged();
                    mainMsgAlarmFragment.updateDeleteButtons();
                    mainMsgAlarmFragment.updateEditVisibility();
                }
                return;
            // Same pipeline as case 0 for the MainMsgAlarmFragment_1 host. The differences are the
            // device filter, the sort argument, and time formats with a leading space plus a
            // prefix for today.
            default:
                List list3 = (List) obj;
                MainMsgAlarmFragment_1 mainMsgAlarmFragment_1 = (MainMsgAlarmFragment_1) this.fragment;
                if (mainMsgAlarmFragment_1.getContext() != null) {
                    MainMsgAlarmFragment_1.swipeRefreshLayoutOf(mainMsgAlarmFragment_1).setRefreshing(false);
                    ArrayList arrayList5 = AppSession.getInstance().deviceList;
                    HashMap map4 = new HashMap();
                    Iterator it4 = arrayList5.iterator();
                    while (it4.hasNext()) {
                        BaseDeviceInfo baseDeviceInfo2 = (CameraInfo) it4.next();
                        // Devices whose type ID is 22 are left out of map4. Their messages
                        // therefore find no device in the isShare, fillDeviceInfo and time-format
                        // steps.
                        if (baseDeviceInfo2.getDevTypeID() != 22) {
                            try {
                                map4.put(Long.valueOf(Long.parseLong(baseDeviceInfo2.getDeviceID())), baseDeviceInfo2);
                            } catch (NumberFormatException e7) {
                                e7.printStackTrace();
                            }
                        }
                    }
                    for (int i4 = 0; i4 < list3.size(); i4++) {
                        if (map4.containsKey(Long.valueOf(((DevicesWithNewestMsg) list3.get(i4)).deviceID)) && map4.get(Long.valueOf(((DevicesWithNewestMsg) list3.get(i4)).deviceID)) != null) {
                            ((DevicesWithNewestMsg) list3.get(i4)).isShare = !((CameraInfo) map4.get(Long.valueOf(((DevicesWithNewestMsg) list3.get(i4)).deviceID))).isMaster();
                        }
                    }
                    // The cached entries have the channel offset removed from their IDs exactly as
                    // in case 0, so they can match keys in map4 and map5.
                    List<DevicesWithNewestMsg> cachedMsgList2 = AlertMsgDb.getInstance(FenrofenApplication.instance).getNewestMsgGroupByDevice("" + CommonHelper.getUserId());
                    if (cachedMsgList2 != null && cachedMsgList2.size() > 0) {
                        for (DevicesWithNewestMsg devicesWithNewestMsg8 : cachedMsgList2) {
                            if (!TextUtils.isEmpty(devicesWithNewestMsg8.channel)) {
                                try {
                                    // cached channel messages carry the channel offset in the device id
                                    devicesWithNewestMsg8.deviceID -= Integer.parseInt(devicesWithNewestMsg8.channel) * 10000000L;
                                } catch (NumberFormatException e8) {
                                    e8.printStackTrace();
                                }
                            }
                        }
                    }
                    List list4 = null;
                    HashMap map5 = null;
                    SimpleDateFormat simpleDateFormat8 = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                    SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    // The server messages are accepted through
                    // MainMsgAlarmFragment_1.fillDeviceInfo and indexed by
                    // MainMsgAlarmFragment_1.buildDeviceKey. map5 holds only accepted entries, so
                    // list4 is non-null whenever map5 has a match.
                    if (!list3.isEmpty()) {
                        map5 = new HashMap();
                        for (DevicesWithNewestMsg devicesWithNewestMsg9 : (List<DevicesWithNewestMsg>) list3) {
                            if (MainMsgAlarmFragment_1.fillDeviceInfo(simpleDateFormat8, dateTimeFormat, map4, devicesWithNewestMsg9)) {
                                if (list4 == null) {
                                    list4 = new ArrayList();
                                }
                                list4.add(devicesWithNewestMsg9);
                                map5.put(MainMsgAlarmFragment_1.buildDeviceKey(devicesWithNewestMsg9), devicesWithNewestMsg9);
                            }
                        }
                    }
                    // The merge rules match case 0: a strictly newer server time keeps the server
                    // message, and a parse failure also keeps it. An equal or newer cached time,
                    // or an empty server time, lets the cached message replace the server one and
                    // take its hasMsgFlag. An unmatched cached message gets "N".
                    if (cachedMsgList2 != null && !cachedMsgList2.isEmpty()) {
                        for (DevicesWithNewestMsg devicesWithNewestMsg10 : cachedMsgList2) {
                            String str3 = null;
                            boolean z3 = true;
                            // set when the cached message replaces a server message with the same key
                            boolean hasMatch = false;
                            if (map5 != null) {
                                DevicesWithNewestMsg devicesWithNewestMsg11 = (DevicesWithNewestMsg) map5.get(MainMsgAlarmFragment_1.buildDeviceKey(devicesWithNewestMsg10));
                                if (devicesWithNewestMsg11 != null) {
                                    if (!TextUtils.isEmpty(devicesWithNewestMsg11.devLocalTime)) {
                                        z3 = false;
                                        try {
                                            Date dateParse6 = dateTimeFormat.parse(devicesWithNewestMsg11.devLocalTime);
                                            Date dateParse7 = dateTimeFormat.parse(devicesWithNewestMsg10.devLocalTime);
                                            if (dateParse6.getTime() - dateParse7.getTime() > 0) {
                                                z3 = false;
                                            } else {
                                                list4.remove(devicesWithNewestMsg11);
                                                str3 = devicesWithNewestMsg11.hasMsgFlag;
                                                hasMatch = true;
                                                z3 = true;
                                            }
                                        } catch (Exception e9) {
                                            e9.printStackTrace();
                                        }
                                    } else {
                                        list4.remove(devicesWithNewestMsg11);
                                        str3 = devicesWithNewestMsg11.hasMsgFlag;
                                        hasMatch = true;
                                    }
                                }
                            }
                            if (z3) {
                                z3 = MainMsgAlarmFragment_1.fillDeviceInfo(null, null, map4, devicesWithNewestMsg10);
                            }
                            if (z3) {
                                if (hasMatch) {
                                    devicesWithNewestMsg10.hasMsgFlag = str3;
                                } else {
                                    devicesWithNewestMsg10.hasMsgFlag = "N";
                                }
                                if (list4 == null) {
                                    list4 = new ArrayList();
                                }
                                list4.add(devicesWithNewestMsg10);
                            }
                        }
                    }
                    // Messages with an empty time are dropped here. Those with a channel above 0
                    // go to arrayList7 for dedup and the rest go to arrayList6.
                    ArrayList arrayList6 = new ArrayList();
                    ArrayList arrayList7 = new ArrayList();
                    if (list4 != null && list4.size() > 0) {
                        Iterator it5 = list4.iterator();
                        while (it5.hasNext()) {
                            DevicesWithNewestMsg devicesWithNewestMsg12 = (DevicesWithNewestMsg) it5.next();
                            if (!TextUtils.isEmpty(devicesWithNewestMsg12.devLocalTime)) {
                                String str4 = devicesWithNewestMsg12.channel;
                                int i5 = 0;
                                if (!TextUtils.isEmpty(str4)) {
                                    try {
                                        i5 = Integer.parseInt(str4);
                                    } catch (NumberFormatException e10) {
                                        e10.printStackTrace();
                                    }
                                }
                                if (i5 > 0) {
                                    arrayList7.add(devicesWithNewestMsg12);
                                } else {
                                    arrayList6.add(devicesWithNewestMsg12);
                                }
                            }
                        }
                    }
                    // The latest message per deviceID + channel string wins. On a tie or a parse
                    // failure, the first one seen is kept.
                    HashMap map6 = new HashMap();
                    if (arrayList7.size() > 0) {
                        SimpleDateFormat simpleDateFormat9 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        Iterator it6 = arrayList7.iterator();
                        while (it6.hasNext()) {
                            DevicesWithNewestMsg devicesWithNewestMsg13 = (DevicesWithNewestMsg) it6.next();
                            if (map6.get(devicesWithNewestMsg13.deviceID + devicesWithNewestMsg13.channel) == null) {
                                map6.put(devicesWithNewestMsg13.deviceID + devicesWithNewestMsg13.channel, devicesWithNewestMsg13);
                            } else {
                                DevicesWithNewestMsg devicesWithNewestMsg14 = (DevicesWithNewestMsg) map6.get(devicesWithNewestMsg13.deviceID + devicesWithNewestMsg13.channel);
                                if (devicesWithNewestMsg14 != null) {
                                    try {
                                        Date dateParse8 = simpleDateFormat9.parse(devicesWithNewestMsg14.devLocalTime);
                                        Date dateParse9 = simpleDateFormat9.parse(devicesWithNewestMsg13.devLocalTime);
                                        if (dateParse8 != null && dateParse9 != null && dateParse9.getTime() > dateParse8.getTime()) {
                                            map6.put(devicesWithNewestMsg13.deviceID + devicesWithNewestMsg13.channel, devicesWithNewestMsg13);
                                        }
                                    } catch (ParseException e11) {
                                        e11.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    if (map6.size() > 0) {
                        arrayList6.addAll(map6.values());
                    }
                    // items is cleared before rebuilding, so an empty result shows an empty list.
                    this.items.clear();
                    ArrayList arrayList8 = null;
                    if (!arrayList6.isEmpty()) {
                        arrayList8 = new ArrayList();
                        for (int i6 = 0; i6 < arrayList6.size(); i6++) {
                            arrayList8.add(new DevicesWithNewestMsgForMultiSelect((DevicesWithNewestMsg) arrayList6.get(i6)));
                        }
                        // The comparator argument here is 6, not the 5 used in case 0.
                        Collections.sort(arrayList8, new androidx.camera.camera2.internal.o000Oo0_2(6));
                        SettingsStore.getCacheInstance();
                        boolean z4 = SettingsStore.get12HourFormat() == 1;
                        SimpleDateFormat simpleDateFormat10 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        // These time-only patterns begin with a space, which separates the time
                        // from the today prefix added below.
                        SimpleDateFormat simpleDateFormat11 = new SimpleDateFormat(" HH:mm:ss", Locale.getDefault());
                        SimpleDateFormat simpleDateFormat12 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.getDefault());
                        SimpleDateFormat simpleDateFormat13 = new SimpleDateFormat(" hh:mm:ss a", Locale.getDefault());
                        // The day boundary is computed as in case 0: the current instant minus the
                        // milliseconds already elapsed since local midnight.
                        long currentTimeMillis2 = System.currentTimeMillis();
                        // start of the current day in local time
                        long todayStart2 = currentTimeMillis2 - (currentTimeMillis2 + TimeZone.getDefault().getOffset(currentTimeMillis2)) % 86400000L;
                        if (arrayList8.size() > 0) {
                            Iterator it7 = arrayList8.iterator();
                            while (it7.hasNext()) {
                                BaseMultiSelectBean baseMultiSelectBean2 = (BaseMultiSelectBean) it7.next();
                                try {
                                    Date dateParse10 = simpleDateFormat10.parse(((DevicesWithNewestMsg) baseMultiSelectBean2.data).devLocalTime);
                                    if (dateParse10 != null) {
                                        CameraInfo cameraInfo2 = (CameraInfo) map4.get(Long.valueOf(((DevicesWithNewestMsg) baseMultiSelectBean2.data).deviceID));
                                        SimpleDateFormat simpleDateFormat14 = null;
                                        boolean z5 = false;
                                        // z5 marks messages from today; those always get a
                                        // time-only format, 12-hour or 24-hour. Older messages are
                                        // rewritten only when the 12-hour conditions hold, and
                                        // otherwise keep their stored string.
                                        if (dateParse10.getTime() > todayStart2) {
                                            if (cameraInfo2 != null && z4 && cameraInfo2.getTtp() > 0) {
                                                simpleDateFormat14 = simpleDateFormat13;
                                                z5 = true;
                                            } else {
                                                simpleDateFormat14 = simpleDateFormat11;
                                                z5 = true;
                                            }
                                        } else if (cameraInfo2 != null && z4 && cameraInfo2.getTtp() > 0) {
                                            simpleDateFormat14 = simpleDateFormat12;
                                        }
                                        if (simpleDateFormat14 != null) {
                                            ((DevicesWithNewestMsg) baseMultiSelectBean2.data).devLocalTime = simpleDateFormat14.format(dateParse10);
                                            // Today's messages get the text of the
                                            // com_camera_setting_battery_management_today string
                                            // resource placed in front of the formatted time.
                                            // getString reads the resource through the fragment.
                                            if (z5) {
                                                ((DevicesWithNewestMsg) baseMultiSelectBean2.data).devLocalTime = mainMsgAlarmFragment_1.getString(R.string.com_camera_setting_battery_management_today) + ((DevicesWithNewestMsg) baseMultiSelectBean2.data).devLocalTime;
                                            }
                                        }
                                    }
                                } catch (ParseException e12) {
                                    e12.printStackTrace();
                                }
                            }
                        }
                    }
                    // Only the wrapped, sorted and reformatted rows are published to items.
                    if (arrayList8 != null) {
                        this.items.addAll(arrayList8);
                    }
                    this.adapter.notifyDataSetChanged();
                    // Unlike case 0, this branch does not update edit visibility after refreshing
                    // the list.
                    mainMsgAlarmFragment_1.updateDeleteButtons();
                }
                return;
        }
    }

    @Override
    public void onFailed(Throwable th) {
        switch (this.mode) {
            case 0:
                MainMsgAlarmFragment mainMsgAlarmFragment = (MainMsgAlarmFragment) this.fragment;
                if (mainMsgAlarmFragment.getContext() != null) {
                    // This branch stops the indicator reached through refreshLayoutOf, while
                    // onSuccess uses swipeRefreshLayoutOf.
                    MainMsgAlarmFragment.refreshLayoutOf(mainMsgAlarmFragment).setRefreshing(false);
                    this.items.clear();
                    this.adapter.notifyDataSetChanged();
                    mainMsgAlarmFragment.updateDeleteButtons();
                }
                return;
            // Every mode other than 0 clears the rows of the MainMsgAlarmFragment_1 host and
            // updates only its delete buttons.
            default:
                MainMsgAlarmFragment_1 mainMsgAlarmFragment_1 = (MainMsgAlarmFragment_1) this.fragment;
                if (mainMsgAlarmFragment_1.getContext() != null) {
                    MainMsgAlarmFragment_1.refreshLayoutOf(mainMsgAlarmFragment_1).setRefreshing(false);
                    this.items.clear();
                    this.adapter.notifyDataSetChanged();
                    mainMsgAlarmFragment_1.updateDeleteButtons();
                }
                return;
        }
    }
}
