/*
 * Expands or collapses an NVR row in the home list by editing the adapter's device list in place.
 * On expand, the NVR's online channels are stored in the adapter's nvrChannelMap under the row
 * position and inserted just below that row. On collapse, that many rows below it are removed. The
 * expand flag is kept on the CameraInfo and saved by serial number through SettingsStore, and the
 * map and list must stay in step for a collapse to remove the right rows.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.View;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.HashMap;
import java.util.List;

import app.util.SettingsStore;

public final class NvrExpandClickListener2 implements View.OnClickListener {

    /**
     * Selects a switch branch, though both branches run the same toggle.
     */
    public final int action;
    public final HomeSimplifyAdapter adapter;
    public final CameraInfo cameraInfo;
    /**
     * Adapter index of the NVR's own row; its channel rows occupy the indexes right after it.
     */
    public final int position;

    public NvrExpandClickListener2(HomeSimplifyAdapter adapter2, CameraInfo cameraInfo2, int position2, int i) {
        this.action = i;
        this.adapter = adapter2;
        this.cameraInfo = cameraInfo2;
        this.position = position2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        HomeSimplifyAdapter homeAdapter = this.adapter;
        switch (i) {
            case 0:
                Context context = homeAdapter.context;
                HashMap h = homeAdapter.nvrChannelMap;
                CameraInfo cameraInfo2 = this.cameraInfo;
                // An expanded NVR collapses, and a collapsed one expands.
                if ((cameraInfo2.isNvrExpand()) != false) {
                    cameraInfo2.setNvrExpand(false);
                    SettingsStore.getInstance();
                    // The store is initialised with the adapter context before each write.
                    SettingsStore.init(context);
                    SettingsStore.setNvrExpanded(cameraInfo2.getSnNum(), false);
                    // The removal count comes from the recorded channel list, not from the NVR's
                    // current channels. Example: at position 3 with two recorded channels, index 4
                    // is removed twice, and the second removal takes the row that shifted into
                    // index 4.
                    if ((h.get(this.position) != null) && ((List) h.get(this.position)).size() > 0) {
                        int size = ((List) h.get(this.position)).size();
                        for (int i2 = 0; i2 < size; i2++) {
                            // Stops removing once fewer rows follow the NVR than were recorded.
                            if (homeAdapter.devices.size() > this.position + 1) {
                                homeAdapter.devices.remove(this.position + 1);
                            }
                        }
                    }
                } else {
                    cameraInfo2.setNvrExpand(true);
                    SettingsStore.getInstance();
                    SettingsStore.init(context);
                    SettingsStore.setNvrExpanded(cameraInfo2.getSnNum(), true);
                    // The map entry for this position is overwritten on each expand and left in
                    // place on collapse.
                    h.put(this.position, DeviceParamsHelper.getOnlineNvrChannels(cameraInfo2.getNvrChannelList()));
                    homeAdapter.devices.addAll(this.position + 1, DeviceParamsHelper.getOnlineNvrChannels(cameraInfo2.getNvrChannelList()));
                }
                // Uses a full refresh because rows were inserted or removed and every later
                // position shifted.
                homeAdapter.notifyDataSetChanged();
                break;
            default:
                Context context2 = homeAdapter.context;
                HashMap h2 = homeAdapter.nvrChannelMap;
                CameraInfo cameraInfo3 = this.cameraInfo;
                if ((cameraInfo3.isNvrExpand()) != false) {
                    cameraInfo3.setNvrExpand(false);
                    SettingsStore.getInstance();
                    SettingsStore.init(context2);
                    SettingsStore.setNvrExpanded(cameraInfo3.getSnNum(), false);
                    if ((h2.get(this.position) != null) && ((List) h2.get(this.position)).size() > 0) {
                        int size2 = ((List) h2.get(this.position)).size();
                        for (int i3 = 0; i3 < size2; i3++) {
                            if (homeAdapter.devices.size() > this.position + 1) {
                                homeAdapter.devices.remove(this.position + 1);
                            }
                        }
                    }
                } else {
                    cameraInfo3.setNvrExpand(true);
                    SettingsStore.getInstance();
                    SettingsStore.init(context2);
                    SettingsStore.setNvrExpanded(cameraInfo3.getSnNum(), true);
                    h2.put(this.position, DeviceParamsHelper.getOnlineNvrChannels(cameraInfo3.getNvrChannelList()));
                    homeAdapter.devices.addAll(this.position + 1, DeviceParamsHelper.getOnlineNvrChannels(cameraInfo3.getNvrChannelList()));
                }
                homeAdapter.notifyDataSetChanged();
                break;
        }
    }
}
