/*
 * Drives the SD card settings screen by calling the Fenrofen SDK singleton and turning each
 * callback into a message code. Every callback first checks that the handler exists and the view
 * is still open, then sends a message. The handler's callback maps each code to one view method,
 * so view updates run on the thread whose Looper the handler was built on. initData builds the
 * event duration list and reads the cached record type and duration, so the getters are empty
 * until it runs. Formatting starts with formatSdCard and is followed by polling getFormatPercent;
 * removeMsg cancels every pending poll, retry and timeout.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.fenrofen.sdk.callback.ISDCardFormatCallback;
import com.fenrofen.sdk.callback.ISDCardFormatPercentCallback;
import com.fenrofen.sdk.callback.ISDCardInfoCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SdCardPresenter extends SettingPresenter implements SdCardContract.Presenter {

    /**
     * Message codes for the handler. Each request has a success and failure pair, except the
     * format timeout, and the values only need to be distinct within this handler.
     */
    private final int MSG_SWITCH_EVENT_RECORDING_SUCCESS = 1007;
    private final int MSG_SWITCH_EVENT_RECORDING_FAILED = 1008;
    private final int MSG_SET_EVENT_RECORDING_TIME_SUCCESS = 1009;
    private final int MSG_SET_EVENT_RECORDING_TIME_FAILED = 1010;
    private final int MSG_SET_RECORDING_ENABLE_SUCCESS = 1013;
    private final int MSG_SET_RECORDING_ENABLE_FAILED = 1014;
    private final int MSG_GET_SD_CARD_INFO_SUCCESS = 2001;
    private final int MSG_GET_SD_CARD_INFO_FAILED = 2002;
    private final int MSG_FORMAT_SD_CARD_SUCCESS = 2003;
    private final int MSG_FORMAT_SD_CARD_FAILED = 2004;
    private final int MSG_GET_UPDATE_PERCENT_SUCCESS = 2005;
    private final int MSG_GET_UPDATE_PERCENT_FAILED = 2006;
    private final int MSG_FORMAT_SD_CARD_TIMEOUT = 2007;

    /**
     * Receives every result, and is also queried through isViewClose before any message is sent.
     */
    SdCardContract.View view;
    /**
     * Event duration choices built by initData from the camera's esd mask; entries are appended,
     * and the list object is kept across calls.
     */
    private List<SettingItemInfo> settingItemInfoList;
    /**
     * Current event recording setting: enable holds the cached record type and value holds the
     * cached duration; replaced by the chosen item when setEventRecordingTime succeeds.
     */
    private SettingItemInfo settingItemInfo;
    /**
     * Last card info from a successful getSdCardData; null until then.
     */
    private SDCardInfo sdCardInfo;
    private Handler handler;
    /**
     * Consecutive getFormatPercent failures; reset by formatSdCard and by any successful percent
     * read.
     */
    private int maxFailedCount = 0;
    /**
     * Read from the bundle key fromPreview in initData; false when absent.
     */
    private boolean fromPreview = false;

    public SettingItemInfo getSettingItemInfo() {
        return settingItemInfo;
    }

    public List<SettingItemInfo> getSettingItemInfoList() {
        return settingItemInfoList;
    }

    @Inject
    public SdCardPresenter(SdCardContract.View view){
        this.view = view;
        // Built without an explicit Looper, so it binds to the Looper of the constructing thread,
        // which must have one; all view calls below run there.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_FORMAT_SD_CARD_SUCCESS:
                        view.showFormatSdCard(true);
                        break;
                    case MSG_FORMAT_SD_CARD_FAILED:
                        view.showFormatSdCard(false);
                        break;
                    case MSG_SWITCH_EVENT_RECORDING_SUCCESS:
                        view.showSwitchSdRecordType(true);
                        break;
                    case MSG_SWITCH_EVENT_RECORDING_FAILED:
                        view.showSwitchSdRecordType(false);
                        break;
                    case MSG_SET_EVENT_RECORDING_TIME_SUCCESS:
                        view.showSetEventRecordingTime(true);
                        break;
                    case MSG_SET_EVENT_RECORDING_TIME_FAILED:
                        view.showSetEventRecordingTime(false);
                        break;
                    case MSG_SET_RECORDING_ENABLE_SUCCESS:
                        view.showSetSdRecordVideoEnable(true);
                        break;
                    case MSG_SET_RECORDING_ENABLE_FAILED:
                        view.showSetSdRecordVideoEnable(false);
                        break;
                    case MSG_GET_SD_CARD_INFO_SUCCESS:
                        view.showGetSdCardData(true);
                        break;
                    case MSG_GET_SD_CARD_INFO_FAILED:
                        view.showGetSdCardData(false);
                        break;
                    case MSG_GET_UPDATE_PERCENT_SUCCESS:
                        // getFormatPercent boxes the percent into msg.obj, so this cast unboxes
                        // it.
                        int p = (Integer) msg.obj;
                        view.showFormatPercent(p);
                        break;
                    case MSG_GET_UPDATE_PERCENT_FAILED:
                        // -1 tells the view that progress could not be read within the retry
                        // limit.
                        view.showFormatPercent(-1);
                        break;
                    case MSG_FORMAT_SD_CARD_TIMEOUT:
                        view.showFormatTimeout();
                        break;
                }
                return false;
            }
        });
    }

    public SDCardInfo getSdCardInfo() {
        return sdCardInfo;
    }

    public boolean isFromPreview() {
        return fromPreview;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        if (bundle != null) {
            fromPreview = bundle.getBoolean("fromPreview",false);
        }
        // Both fields are created lazily, so repeated initData calls reuse the same objects.
        if (settingItemInfo == null) {
            settingItemInfo = new SettingItemInfo();
        }

        if (settingItemInfoList == null) {
            settingItemInfoList = new ArrayList<>();
        }

        // Names and values are read by matching index, so both resources need at least seven
        // entries in the same order.
        String[] str_event_item = context.getResources().getStringArray(R.array.event_item_low_power_name);
        int[] int_event_item = context.getResources().getIntArray(R.array.event_item_low_power_value);
        List<String> listName = new ArrayList<>();
        List<Integer> listValue = new ArrayList<>();
        // Without camera info nothing is added and the cached params are not read, leaving
        // settingItemInfo empty.
        if (cameraInfo == null) return;
        // esd is a bit mask of the supported event recording durations
        int esd = cameraInfo.getEsd();
        // Each set bit selects one array index, in this output order: 0x40 gives 0, 0x10 gives 1,
        // 0x01 gives 2, 0x20 gives 3, 0x02 gives 4, 0x04 gives 5, 0x08 gives 6. For example, esd
        // 0x12 yields index 1, then index 4.
        if (esd > 0) {
            if (0x40 == (esd & 0x40)) {
                listName.add(str_event_item[0]);
                listValue.add(int_event_item[0]);
            }
            if (0x10 == (esd & 0x10)) {
                listName.add(str_event_item[1]);
                listValue.add(int_event_item[1]);
            }
            if (1 == (esd & 1)) {
                listName.add(str_event_item[2]);
                listValue.add(int_event_item[2]);
            }
            if (0x20 == (esd & 0x20)) {
                listName.add(str_event_item[3]);
                listValue.add(int_event_item[3]);
            }
            if (2 == (esd & 2)) {
                listName.add(str_event_item[4]);
                listValue.add(int_event_item[4]);
            }
            if (4 == (esd & 4)) {
                listName.add(str_event_item[5]);
                listValue.add(int_event_item[5]);
            }
            if (8 == (esd & 8)) {
                listName.add(str_event_item[6]);
                listValue.add(int_event_item[6]);
            }
        } else {
            // An esd of zero or below falls back to indices 4, 5 and 6.
            listName.add(str_event_item[4]);
            listValue.add(int_event_item[4]);
            listName.add(str_event_item[5]);
            listValue.add(int_event_item[5]);
            listName.add(str_event_item[6]);
            listValue.add(int_event_item[6]);
        }

        // listName and listValue always grow together, so their sizes match and each row pairs a
        // name with its value.
        for (int i = 0; i < listName.size(); i++) {
            SettingItemInfo itemInfo = new SettingItemInfo();
            itemInfo.setName(listName.get(i));
            itemInfo.setValue(listValue.get(i));
            settingItemInfoList.add(itemInfo);
        }

        // This runs after the list is built, so a missing cached copy still leaves the duration
        // choices available.
        DeviceParams deviceParams = getCacheDeviceParams();
        if (deviceParams == null) {
            return;
        }
        // The record type is stored in the enable slot and the duration in the value slot.
        settingItemInfo.setEnable(deviceParams.getSdRecordType());
        settingItemInfo.setValue(deviceParams.getSdRecordDuration());
    }

    @Override
    public void setSdRecordVideoEnable(int enable) {
        // enable is not checked locally; the outcome arrives only through the SDK callback and the
        // handler.
        FenrofenUser.getInstance().setSdRecordVideoEnable(enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if(handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_RECORDING_ENABLE_SUCCESS);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if(handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_RECORDING_ENABLE_FAILED);
                }
            }
        });
    }

    @Override
    public void switchSdRecordType(int sdRecordType) {
        // Returns without any view call when no cached params exist, so the view gets neither
        // success nor failure.
        DeviceParams deviceParams = getCacheDeviceParams();
        if (deviceParams == null) {
            return;
        }
        // setPlaybackRecordVideo takes both type and duration, so the cached duration is passed to
        // keep it unchanged while the type switches.
        FenrofenUser.getInstance().setPlaybackRecordVideo(sdRecordType, deviceParams.getSdRecordDuration(), new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if(handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SWITCH_EVENT_RECORDING_SUCCESS);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if(handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SWITCH_EVENT_RECORDING_FAILED);
                }
            }
        });
    }

    @Override
    public void setEventRecordingTime(final SettingItemInfo info) {
        DeviceParams deviceParams = getCacheDeviceParams();
        if (deviceParams == null) {
            return;
        }
        // Mirror of switchSdRecordType: the cached record type is resent with the new duration.
        FenrofenUser.getInstance().setPlaybackRecordVideo(deviceParams.getSdRecordType(), info.getValue(), new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if(handler != null && !view.isViewClose()) {
                    // Updated only on success and only while the view is open, so a failed or late
                    // result leaves the previous selection in place.
                    settingItemInfo = info;
                    handler.sendEmptyMessage(MSG_SET_EVENT_RECORDING_TIME_SUCCESS);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if(handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_SET_EVENT_RECORDING_TIME_FAILED);
                }
            }
        });
    }

    /**
     * Schedules getSdCardData after time milliseconds. The runnable rechecks the view when it
     * fires, and removeMsg cancels it while it is still pending.
     */
    public void getSdCardDataDelay(int time){
        handler.postDelayed(() -> {
            if(handler != null && !view.isViewClose()) {
                getSdCardData();
            }
        },time);
    }

    @Override
    public void getSdCardData() {
        FenrofenUser.getInstance().getSDCardInfo(new ISDCardInfoCallback() {
            @Override
            public void onSuccess(SDCardInfo sdCardInfo) {
                if(handler != null && !view.isViewClose()) {
                    // Qualified with SdCardPresenter.this because the parameter has the same name;
                    // it is stored before the message, so the view sees the new value when
                    // notified.
                    SdCardPresenter.this.sdCardInfo = sdCardInfo;
                    handler.sendEmptyMessage(MSG_GET_SD_CARD_INFO_SUCCESS);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if(handler != null && !view.isViewClose()) {
                    Logger.d("sd--","9"+errorMessage);
                    handler.sendEmptyMessage(MSG_GET_SD_CARD_INFO_FAILED);
                }
            }
        });
    }

    @Override
    public void formatSdCard() {
        // A new format starts with a fresh failure budget for progress polling.
        maxFailedCount = 0;
        FenrofenUser.getInstance().startSDCardFormat(new ISDCardFormatCallback() {
            @Override
            public void onSuccess() {
                if(handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_FORMAT_SD_CARD_SUCCESS);
                    // On success a 180000 ms (three minute) timeout is armed; it fires
                    // showFormatTimeout unless removeMsg clears it first.
                    handler.postDelayed(() -> handler.sendEmptyMessage(MSG_FORMAT_SD_CARD_TIMEOUT),3 * 60 * 1000);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if(handler != null && !view.isViewClose()) {
                    handler.sendEmptyMessage(MSG_FORMAT_SD_CARD_FAILED);
                }
            }
        });
    }

    /**
     * Passing null removes every pending message and runnable on this handler, including delayed
     * polls, retries and the format timeout.
     */
    public void removeMsg(){
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Delayed form of getFormatPercent; the view is checked when it fires.
     */
    public void getFormatPercentDelay(int time){
        handler.postDelayed(() -> {
            if(handler != null && !view.isViewClose()) {
                getFormatPercent();
            }
        },time);
    }

    @Override
    public void getFormatPercent() {
        FenrofenUser.getInstance().getSDCardFormatPercent(new ISDCardFormatPercentCallback() {
            @Override
            public void onSuccess(int percent) {
                Logger.i("tag","--->格式化进度成功："+percent);
                if(handler != null && !view.isViewClose()) {
                    maxFailedCount = 0;
                    Message msg = Message.obtain();
                    msg.what = MSG_GET_UPDATE_PERCENT_SUCCESS;
                    msg.obj = percent;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                Logger.i("tag","--->格式化进度失败："+errorMessage);
                if(handler != null && !view.isViewClose()) {
                    // The counter goes 0 to 4 through four retries one second apart; the fifth
                    // consecutive failure reports -1. A success resets the counter.
                    if (maxFailedCount > 3) {
                        handler.sendEmptyMessage(MSG_GET_UPDATE_PERCENT_FAILED);
                    }else {
                        // The retry runnable itself skips the view check, but the callbacks of the
                        // call it makes still perform it.
                        handler.postDelayed(() -> getFormatPercent(),1000);
                        maxFailedCount ++;
                    }
                }
            }
        });
    }
}
