/*
 * Presents the sleep-time list screen: it holds the list and a size value that callers set, and
 * sends the whole list to the device as one string. The SDK callback posts the outcome to a
 * Handler, which updates the view's list and shows success, or shows failure. The result is
 * dropped if the view has closed, which is checked both before posting and when the message is
 * handled.
 */
package com.fenrofen.device.hunting.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;

import java.util.ArrayList;

import javax.inject.Inject;

public class HuntSleepTimeListPresenter implements HuntSleepTimeListContract.Presenter {
    HuntSleepTimeListContract.View view;
    private final int MSG_SET_SLEEP_TIME_SUCCESS = 2001;
    private final int MSG_SET_SLEEP_TIME_FAILED = 2002;
    private int maxSize;
    private ArrayList<SleepTimeInfo> timeInfoList;
    public static final String FLAG_CHIME_PLAN = "chimeplan";
    private boolean bundleXX = false;
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Checked again because the view may close between the post and the delivery on the
            // handler's thread.
            if (view.isViewClose()) return false;
            switch (msg.what) {
                case MSG_SET_SLEEP_TIME_SUCCESS:
                    view.updateList();
                    view.showSetTimeList(true);
                    break;
                case MSG_SET_SLEEP_TIME_FAILED:
                    view.showSetTimeList(false);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public ArrayList<SleepTimeInfo> getTimeInfoList() {
        return timeInfoList;
    }

    /**
     * Keeps the caller's list reference itself, so later changes made by either side are shared.
     */
    public void setTimeInfoList(ArrayList<SleepTimeInfo> timeInfoList) {
        this.timeInfoList = timeInfoList;
    }

    /**
     * Injected with the screen that implements the contract View.
     */
    @Inject
    public HuntSleepTimeListPresenter(HuntSleepTimeListContract.View activity) {
        this.view = activity;
    }

    /**
     * Restores a flag from the bundle under key "xxx", false if absent, and makes sure
     * timeInfoList is non-null; no device read happens here.
     */
    public void initData(Context mContext, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            bundleXX = savedInstanceState.getBoolean("xxx", false);
        }
        if (null == timeInfoList) {
            timeInfoList = new ArrayList<SleepTimeInfo>();
        }
    }

    /**
     * Writes through setMonitorTime with the same 0 argument as
     * HuntSleepTimeAddPresenter.setSleepTimeList. On success the view updates its list before
     * showing the success notice.
     */
    @Override
    public void setSleepModeTimes(final String timeList) {
        FenrofenUser.getInstance().setMonitorTime(timeList, 0, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (!view.isViewClose() && null != handler) {
                    Message msg = Message.obtain();
                    msg.what = MSG_SET_SLEEP_TIME_SUCCESS;
                    msg.obj = timeList;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (!view.isViewClose() && null != handler) {
                    handler.sendEmptyMessage(MSG_SET_SLEEP_TIME_FAILED);
                }
            }
        });
    }

}
