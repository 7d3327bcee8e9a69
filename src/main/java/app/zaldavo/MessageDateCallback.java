/*
 * Handles the reply to a request for the days on which a device has messages. It takes the later
 * of two dates: the newest locally stored message time for the device and the newest server day.
 * It passes that date to the presenter's view through onDateSelected. On failure it resets the
 * presenter's calendar to now and asks the view to refresh.
 */
package app.zaldavo;

import com.fenrofen.base.common.SingleObserver;

import android.text.TextUtils;
import android.util.Log;

import com.fenrofen.sdk.bean.CameraInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.devicesetup.adapter.CommonHelper;

import com.fenrofen.base.util.db.AlertMsgDb;

public final class MessageDateCallback extends SingleObserver {

    // 0: the lock-log path, 1: the merged path of AlertMessagePresenter.loadNewestMsgDate; both sort the
    // server day list the same way.
    public final int type;
    public final AlertMessagePresenter presenter;

    /**
     * Newest yyyyMMdd day first, compared as numbers; a pair that is not numeric compares equal
     * (the comparator of twin MessageDevicePresenter.getNewestMsgDate).
     */
    static final Comparator<String> NEWEST_DAY_FIRST = (lhs, rhs) -> {
        int leftTime, rightTime;
        try {
            leftTime = Integer.parseInt(lhs);
            rightTime = Integer.parseInt(rhs);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
        // For eight-digit day values the subtraction fits in an int; with lhs 3 and rhs 1 it
        // returns -2, so 3 sorts first.
        return -leftTime + rightTime;
    };

    public MessageDateCallback(AlertMessagePresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    // 获取设备有消息的日期信息
    @Override
    public final void onSuccess(Object result) {
        List<String> dates = (List<String>) result;
        AlertMsgDb dbHelper = AlertMsgDb.getInstance(presenter.context);
        long userId = CommonHelper.getUserId();
        long shareUserId = -1L;
        HashMap<String, CameraInfo> deviceMap = AlertMessagePresenter.buildDeviceMap(presenter);
        if (deviceMap.containsKey(presenter.deviceStatus.getDeviceID())) {
            CameraInfo cameraInfo = deviceMap.get(presenter.deviceStatus.getDeviceID());
            if (cameraInfo != null) {
                // shareUserId is taken from the current user's id before userId is overwritten
                // with the camera's owner id. The map lookup is skipped when the device is absent,
                // which leaves shareUserId at -1.
                shareUserId = cameraInfo.isMaster() ? 0L : userId;
                userId = cameraInfo.getUserID();
            }
        }
        // 获取数据库中最新消息的日期
        String newestMsgDate = dbHelper.getNewestMsgTimeByDevice(userId, shareUserId, presenter.deviceStatus.getDeviceID());

        Date newestDate = null;
        // An empty or unparsable stored time leaves newestDate null.
        if (!TextUtils.isEmpty(newestMsgDate)) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                newestDate = sdf1.parse(newestMsgDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Date mostRecentDate = null;
        if (dates != null && !dates.isEmpty()) {
            if (dates.size() > 1) {
                // The sort reorders the server list in place, so index 0 holds the newest day.
                Collections.sort(dates, NEWEST_DAY_FIRST);
            }
            String mostRecentDateStr = dates.get(0);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
            if (!TextUtils.isEmpty(mostRecentDateStr)) {
                try {
                    mostRecentDate = sdf1.parse(mostRecentDateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        Date newerDate;
        if (newestDate != null) {
            if (mostRecentDate != null) {
                // A server day parses to midnight, so a same-day local message with any later time
                // wins. An exact tie picks the server day.
                long diff = newestDate.getTime() - mostRecentDate.getTime();
                newerDate = diff > 0 ? newestDate : mostRecentDate;
            } else {
                newerDate = newestDate;
            }
        } else {
            if (mostRecentDate == null) {
                // The current time is used only when neither source yields a date.
                newerDate = new Date();
            } else {
                newerDate = mostRecentDate;
            }
        }
        Log.e("ffff", "onSuccess: newestMsgDate=" + newestMsgDate + "\nserver=" + dates +
                "\nnewer=" + newerDate);
        ((HuntingPreviewView) presenter.fragment).onDateSelected(newerDate);
    }

    @Override
    public final void onFailed(Throwable error) {
        // The presenter gets a fresh calendar at the current time before the view reloads.
        presenter.calendar = Calendar.getInstance();// 初始化本地日历实例
        ((HuntingPreviewView) presenter.fragment).onRefresh();
    }

}
