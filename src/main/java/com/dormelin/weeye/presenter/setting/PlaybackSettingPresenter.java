/*
 * Holds the state for an event recording setting screen: the selected SettingItemInfo, read from
 * the launch Bundle, and a list of choices built from two parallel resource arrays. Results reach
 * the view as Messages on the handler, which ignores everything once the view reports closed and
 * maps each code to a view callback or a follow-up request. A connection success chains into
 * getEventRecordingData, and a retry success replays the pending action chosen by arg1.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlaybackSettingPresenter extends SettingPresenter implements PlaybackSettingContract.Presenter {

    /**
     * The 100x codes cover connection, retry and data fetch outcomes, and the 200x codes cover
     * switch and time set outcomes; all must stay distinct because handleMessage switches on them.
     */
    private final int MSG_CONNECT_DEVICE_SUCCESS = 1001;
    private final int MSG_CONNECT_DEVICE_FAILED = 1002;

    private final int MSG_RETRY_CONNECT_DEVICE_SUCCESS = 1003;
    private final int MSG_RETRY_CONNECT_DEVICE_FAILED = 1004;

    private final int MSG_GET_EVENT_RECORDING_DATA_SUCCESS = 1005;
    private final int MSG_GET_EVENT_RECORDING_DATA_FAILED = 1006;

    private final int MSG_SWITCH_EVENT_RECORDING_SUCCESS = 2001;
    private final int MSG_SWITCH_EVENT_RECORDING_FAILED = 2002;

    private final int MSG_SET_EVENT_RECORDING_TIME_SUCCESS = 2003;
    private final int MSG_SET_EVENT_RECORDING_TIME_FAILED = 2004;

    private List<SettingItemInfo> settingItemInfoList;
    /**
     * Replaced by msg.obj on each successful switch or time set, so getSettingItemInfo returns the
     * last accepted result.
     */
    private SettingItemInfo settingItemInfo;

    PlaybackSettingContract.View view;
    /**
     * Built without a Looper argument, so messages are handled on the Looper of the thread that
     * constructs the presenter.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Once the view is closed every message is ignored; returning false only lets the
            // Handler fall through to its own empty handleMessage.
            if (view.isViewClose()) {
                return false;
            }
            switch (msg.what) {
                case MSG_CONNECT_DEVICE_SUCCESS:
                    getEventRecordingData();
                    break;
                case MSG_CONNECT_DEVICE_FAILED:
                    view.showGetEventRecordingData(false);
                    break;
                case MSG_RETRY_CONNECT_DEVICE_SUCCESS:
                    // arg1 selects the action to replay after reconnecting: 1 expects an Integer
                    // state in obj, unboxed for switchEventRecording, so a null obj throws; 2
                    // expects a SettingItemInfo. Any other arg1 is dropped.
                    if (msg.arg1 == 1) {
                        switchEventRecording((Integer) msg.obj);
                    } else if (msg.arg1 == 2) {
                        setEventRecordingTime((SettingItemInfo) msg.obj);
                    }
                    break;
                case MSG_RETRY_CONNECT_DEVICE_FAILED:
                    if (msg.arg1 == 1) {
                        view.showSwitchEventRecording(false);
                    } else if (msg.arg1 == 2) {
                        view.showSetEventRecordingTime(false);
                    }
                    break;
                case MSG_GET_EVENT_RECORDING_DATA_SUCCESS:
                    view.showGetEventRecordingData(true);
                    break;
                case MSG_GET_EVENT_RECORDING_DATA_FAILED:
                    view.showGetEventRecordingData(false);
                    break;
                case MSG_SWITCH_EVENT_RECORDING_SUCCESS:
                    settingItemInfo = ((SettingItemInfo) msg.obj);
                    view.showSwitchEventRecording(true);
                    break;
                case MSG_SWITCH_EVENT_RECORDING_FAILED:
                    view.showSwitchEventRecording(false);
                    break;
                case MSG_SET_EVENT_RECORDING_TIME_SUCCESS:
                    settingItemInfo = ((SettingItemInfo) msg.obj);
                    view.showSetEventRecordingTime(true);
                    break;
                case MSG_SET_EVENT_RECORDING_TIME_FAILED:
                    view.showSetEventRecordingTime(false);
                    break;
            }
            return false;
        }
    });


    @Inject
    public PlaybackSettingPresenter(PlaybackSettingContract.View view) {
        this.view = view;
    }

    public SettingItemInfo getSettingItemInfo() {
        return settingItemInfo;
    }

    /**
     * Null until initData has run.
     */
    public List<SettingItemInfo> getSettingItemInfoList() {
        return settingItemInfoList;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        // With no Bundle the selected item keeps its current value, which is null on a fresh
        // presenter; with a Bundle lacking the key, a default SettingItemInfo is used instead.
        if (bundle != null) {
            settingItemInfo = (SettingItemInfo) bundle.getSerializable("settingItemInfo");
            if (settingItemInfo == null) {
                settingItemInfo = new SettingItemInfo();
            }
        }
        // Rebuilt on every call, pairing entries by index: names A and B with values 10 and 20
        // give items (A, 10) and (B, 20). The value array must be at least as long as the name
        // array or the loop throws ArrayIndexOutOfBoundsException; extra values are ignored.
        settingItemInfoList = new ArrayList<>();
        String[] nameList = context.getResources().getStringArray(R.array.event_item_name);
        int[] valueList = context.getResources().getIntArray(R.array.event_item_value);
        for (int i = 0; i < nameList.length; i++) {
            SettingItemInfo itemInfo = new SettingItemInfo();
            itemInfo.setValue(valueList[i]);
            itemInfo.setName(nameList[i]);

            settingItemInfoList.add(itemInfo);
        }
    }

    @Override
    public void getEventRecordingData() {
    }

    @Override
    public void switchEventRecording(int state) {
    }

    @Override
    public void setEventRecordingTime(SettingItemInfo selectItem) {
    }
}
