/*
 * Expands or collapses the online NVR channels shown under an NVR row in the home device list.
 * Collapsing removes the channel rows that follow the NVR in adapter.cameraList, and expanding
 * inserts them right after it. Both save the new state by serial number and keep
 * adapter.channelListMap, which is keyed by list position, in step with the shifted rows. The
 * whole adapter is then refreshed. The two switch branches run identical code, so type does not
 * change the result.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.SettingsStore;

/**
 * NVR 展开/收起 分类点击监听器
 *
 */
public final class NvrExpandClickListener implements View.OnClickListener {
    /**
     * Every value runs the same code.
     */
    public final int type;
    public final HomeDeviceAdapter adapter;
    public final CameraInfo cameraInfo;
    /**
     * The NVR row's index in adapter.cameraList and also its key in channelListMap. It is captured
     * when the listener is made, so it must still match the row at click time.
     */
    public final int position;

    public NvrExpandClickListener(HomeDeviceAdapter adapter, CameraInfo cameraInfo, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.cameraInfo = cameraInfo;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                Context context = adapter.context;
                HashMap<Integer, List<com.fenrofen.sdk.bean.CameraInfo>> nvrChannelListMap = adapter.channelListMap;
                CameraInfo camera = cameraInfo;
                int pos = position;
                // The flag is flipped and saved under the serial number before the list is edited.
                if (camera.isNvrExpand()) {
                    camera.setNvrExpand(false);
                    SettingsStore.getCacheInstance();
                    // Each time, init(context) follows getCacheInstance before setNvrExpanded is
                    // called.
                    SettingsStore.init(context);
                    SettingsStore.setNvrExpanded(camera.getSnNum(), false);
                    // When no channels were recorded for this position, nothing is removed, so the
                    // collapse only clears the flag.
                    if (nvrChannelListMap.get(pos) != null && nvrChannelListMap.get(pos).size() > 0) {
                        // The count comes from the map, not from the current list. Each pass
                        // removes the element just after the NVR row, and the size guard stops at
                        // the end of the list. For example, an NVR at 2 with 3 channels removes
                        // index 3 three times, dropping the old rows 3, 4 and 5.
                        int count = nvrChannelListMap.get(pos).size();
                        for (int i2 = 0; i2 < count; i2++) {
                            if (adapter.cameraList.size() > pos + 1) {
                                adapter.cameraList.remove(pos + 1);
                            }
                        }
                        // This entry is removed before the shift, so the remaining keys above pos
                        // move up by count; with pos 2 and count 3, a key of 8 becomes 5.
                        nvrChannelListMap.remove(pos);
                        shiftKeys(nvrChannelListMap, pos, -count);
                    }
                } else {
                    camera.setNvrExpand(true);
                    SettingsStore.getCacheInstance();
                    SettingsStore.init(context);
                    SettingsStore.setNvrExpanded(camera.getSnNum(), true);
                    // The online channels are fetched twice: once to store in the map and once to
                    // insert into the list. The inserted count drives the key shift.
                    nvrChannelListMap.put(pos, DeviceParamsHelper.getOnlineNvrChannels(camera.getNvrChannelList()));
                    List<CameraInfo> added = DeviceParamsHelper.getOnlineNvrChannels(camera.getNvrChannelList());
                    // Inserted at pos + 1 so the channels sit directly below their NVR, and every
                    // later row moves down by added.size().
                    adapter.cameraList.addAll(pos + 1, added);
                    // Keys above pos move by the number inserted, and pos keeps its own key; with
                    // pos 2 and 4 channels, a key of 5 becomes 9.
                    shiftKeys(nvrChannelListMap, pos, added.size());
                }
                // The whole list is redrawn because rows were inserted or removed at arbitrary
                // indexes.
                adapter.notifyDataSetChanged();
                break;
            default:
                Context context2 = adapter.context;
                HashMap<Integer, List<com.fenrofen.sdk.bean.CameraInfo>> nvrChannelListMap2 = adapter.channelListMap;
                CameraInfo camera2 = cameraInfo;
                int pos2 = position;
                if (camera2.isNvrExpand()) {
                    camera2.setNvrExpand(false);
                    SettingsStore.getCacheInstance();
                    SettingsStore.init(context2);
                    SettingsStore.setNvrExpanded(camera2.getSnNum(), false);
                    if (nvrChannelListMap2.get(pos2) != null && nvrChannelListMap2.get(pos2).size() > 0) {
                        int count2 = nvrChannelListMap2.get(pos2).size();
                        for (int i3 = 0; i3 < count2; i3++) {
                            if (adapter.cameraList.size() > pos2 + 1) {
                                adapter.cameraList.remove(pos2 + 1);
                            }
                        }
                        nvrChannelListMap2.remove(pos2);
                        shiftKeys(nvrChannelListMap2, pos2, -count2);
                    }
                } else {
                    camera2.setNvrExpand(true);
                    SettingsStore.getCacheInstance();
                    SettingsStore.init(context2);
                    SettingsStore.setNvrExpanded(camera2.getSnNum(), true);
                    nvrChannelListMap2.put(pos2, DeviceParamsHelper.getOnlineNvrChannels(camera2.getNvrChannelList()));
                    List<CameraInfo> added2 = DeviceParamsHelper.getOnlineNvrChannels(camera2.getNvrChannelList());
                    adapter.cameraList.addAll(pos2 + 1, added2);
                    shiftKeys(nvrChannelListMap2, pos2, added2.size());
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Rebuilds the map with every key greater than pos moved by delta, leaving keys at or below
     * pos unchanged. Filling a new map first stops a moved key from overwriting one not yet read.
     * For example, keys {2, 5, 7} with pos 2 and delta 3 become {2, 8, 10}.
     */
    private static void shiftKeys(HashMap<Integer, List<CameraInfo>> map, int pos, int delta) {
        HashMap<Integer, List<CameraInfo>> shifted = new HashMap<>();
        for (Map.Entry<Integer, List<CameraInfo>> e : map.entrySet()) {
            int key = e.getKey();
            shifted.put(key > pos ? key + delta : key, e.getValue());
        }
        map.clear();
        map.putAll(shifted);
    }
}
