/*
 * Handles device calls for the SD card screen through FenrofenUser: it reads card status and
 * capacity, starts a format, and polls format progress. Each SDK callback first returns early if
 * the view is closed, then posts a message code to a Handler whose callback turns codes into calls
 * on HuntSdCardContract.View. That Handler uses the Looper of the thread that builds the
 * presenter. initData separately builds three SettingItemInfo choices from resource arrays.
 * removeMsg clears the Handler's pending work, including delayed reads, progress retries and the
 * format timeout.
 */
package com.fenrofen.device.hunting.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.device.R;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SDCardInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.cloudconfig.GsonUtil;
import com.fenrofen.sdk.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HuntSdCardPresenter implements HuntSdCardContract.Presenter {
    HuntSdCardContract.View view;

    private SettingItemInfo settingItemInfo;
    private List<SettingItemInfo> settingItemInfoList;

    @Inject
    public HuntSdCardPresenter(HuntSdCardContract.View view) {
        this.view = view;
    }

    public SettingItemInfo getSettingItemInfo() {
        return settingItemInfo;
    }

    public List<SettingItemInfo> getSettingItemInfoList() {
        return settingItemInfoList;
    }

    private boolean fromPreview = false;

    public boolean isFromPreview() {
        return fromPreview;
    }

    /**
     * Reuses the existing list, so each call appends three more items.
     */
    public void initData(Context mContext, Bundle bundle) {
        if (bundle != null) {
            fromPreview = bundle.getBoolean("fromPreview", false);
        }

        if (settingItemInfo == null) {
            settingItemInfo = new SettingItemInfo();
        }

        if (settingItemInfoList == null) {
            settingItemInfoList = new ArrayList<>();
        }

        String[] eventModeNameItems = mContext.getResources().getStringArray(R.array.event_item_low_power_name);
        int[] eventModeValueItems = mContext.getResources().getIntArray(R.array.event_item_low_power_value);

        List<String> nameList = new ArrayList<>();
        List<Integer> eventValueList = new ArrayList<>();

        // Takes the entries at indexes 4, 5 and 6 from both resource arrays and pairs each name
        // with its value by index. Both arrays need at least seven entries.
        int x4 = 4;
        int x5 = 5;
        int x6 = 6;


        nameList.add(eventModeNameItems[x4]);
        eventValueList.add(eventModeValueItems[x4]);

        nameList.add(eventModeNameItems[x5]);
        eventValueList.add(eventModeValueItems[x5]);

        nameList.add(eventModeNameItems[x6]);
        eventValueList.add(eventModeValueItems[x6]);

        for (int i = 0; i < nameList.size(); i++) {
            SettingItemInfo settingItemInfoTemp = new SettingItemInfo();
            settingItemInfoTemp.setName(nameList.get(i));
            settingItemInfoTemp.setValue(eventValueList.get(i));
            settingItemInfoList.add(settingItemInfoTemp);
        }
    }

    private SDCardInfo sdCardInfo;
    private DeviceParams deviceParams;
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

    public SDCardInfo getSdCardInfo() {
        return sdCardInfo;
    }

    public DeviceParams getDeviceParams() {
        return deviceParams;
    }

    /**
     * Checks the view again when the delay ends, because the screen may have closed while the read
     * was waiting.
     */
    public void getSdCardDataDelay(int delay) {
        handler.postDelayed(() -> {
            if (handler == null || view.isViewClose()) return;
            getSdCardData();
        }, delay);
    }

    @Override
    public void getSdCardData() {
        FenrofenUser.getInstance().getPrtpDeviceController().getDpImpl("0", new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams dev) {
                if (dev == null) return;
                if (handler == null || view.isViewClose()) return;
                Logger.i("PrtpDeviceController", GsonUtil.toJson(dev));
                // Keeps only status, capacity and remaining capacity in a new SDCardInfo, and also
                // stores the full DeviceParams for getDeviceParams.
                SDCardInfo sdCardInfoTemp = new SDCardInfo();
                sdCardInfoTemp.setSdStatus(dev.getSdStatus());
                sdCardInfoTemp.setSdCapacity(dev.getSdCapacity());
                sdCardInfoTemp.setSdRemainingCapacity(dev.getSdRemainingCapacity());
                sdCardInfo = sdCardInfoTemp;
                deviceParams = dev;
                handler.sendEmptyMessage(MSG_GET_SD_CARD_INFO_SUCCESS);
            }

            @Override
            public void onFailed(int error, String msg) {
                if (handler == null || view.isViewClose()) return;
                ToastUtils.getInstance().showToast(msg);
                handler.sendEmptyMessage(MSG_GET_SD_CARD_INFO_FAILED);
            }
        });
    }

    @Override
    public void formatSdCard() {
        // Resets the progress-poll failure counter for this format run.
        maxFailedCount = 0;
        FenrofenUser.getInstance().setFormatSdCard(1, 0, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (handler == null || view.isViewClose()) return;
                handler.sendEmptyMessage(MSG_FORMAT_SD_CARD_SUCCESS);
                // Queues a timeout message 180000 ms (3 × 60 × 1000) after the format starts. It
                // fires unless removeMsg clears it first.
                handler.postDelayed(() -> handler.sendEmptyMessage(MSG_FORMAT_SD_CARD_TIMEOUT), 1000 * 60 * 3);
            }

            @Override
            public void onFailed(int error, String msg) {
                if (handler == null || view.isViewClose()) return;
                handler.sendEmptyMessage(MSG_FORMAT_SD_CARD_FAILED);
            }
        });
    }

    /**
     * Passing null removes every pending callback and message on this Handler.
     */
    public void removeMsg() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    public void getFormatPercentDelay(int delay) {
        handler.postDelayed(() -> {
            if (handler == null || view.isViewClose()) return;
            getFormatPercent();
        }, delay);
    }

    /**
     * Counts progress-poll failures. Only formatSdCard resets it; a successful poll does not.
     */
    private int maxFailedCount = 0;

    @Override
    public void getFormatPercent() {
        FenrofenUser.getInstance().getPrtpDeviceController().getDpImpl("0", new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                if (deviceParams == null) return;
                if (handler == null || view.isViewClose()) return;
                Logger.i("PrtpDeviceController", "get format progress success=" + deviceParams.getSdFormatProgress() + " status=" + deviceParams.getSdStatus());
                // Assumes getSdCardData has already succeeded; until then sdCardInfo is null.
                sdCardInfo.setSdStatus(deviceParams.getSdStatus());
                Message msg = Message.obtain();
                msg.what = MSG_GET_UPDATE_PERCENT_SUCCESS;
                // The progress is boxed into msg.obj, and the handler unboxes it with an (int)
                // cast.
                msg.obj = deviceParams.getSdFormatProgress();
                handler.sendMessage(msg);
            }

            @Override
            public void onFailed(int error, String msg) {
                if (handler == null || view.isViewClose()) return;
                Logger.i("PrtpDeviceController", "get format progress error=" + msg);
                // Worked count: failures seen at counts 0, 1, 2 and 3 each schedule a retry one
                // second later, raising the count to 4. The fifth failure then reports -1 through
                // MSG_GET_UPDATE_PERCENT_FAILED.
                if (maxFailedCount > 3) {
                    handler.sendEmptyMessage(MSG_GET_UPDATE_PERCENT_FAILED);
                } else {
                    handler.postDelayed(() -> getFormatPercent(), 1000);
                    maxFailedCount++;
                }
            }
        });
    }

    /**
     * Maps message codes to view calls. The callback returns false, so the Handler's own
     * handleMessage runs after it.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_GET_SD_CARD_INFO_SUCCESS: {
                    view.showGetSdCardData(true);
                }
                break;
                case MSG_GET_SD_CARD_INFO_FAILED: {
                    view.showGetSdCardData(false);
                }
                break;
                case MSG_FORMAT_SD_CARD_SUCCESS:
                    view.showFormatSdCard(true);
                    break;
                case MSG_FORMAT_SD_CARD_FAILED:
                    view.showFormatSdCard(false);
                    break;
                case MSG_GET_UPDATE_PERCENT_SUCCESS:
                    view.showFormatPercent((int) msg.obj);
                    break;
                case MSG_GET_UPDATE_PERCENT_FAILED:
                    // A progress of -1 tells the view that polling gave up.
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
