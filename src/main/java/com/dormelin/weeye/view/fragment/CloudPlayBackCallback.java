/*
 * Turns events from the filter popup, the calendar dialogs, the time ruler, the scale popup and
 * the refresh widgets into changes on the playback fragment and its presenter. A calendar month
 * load merges the days that the presenter returns with the dialog's current dots. It then sends
 * that set to ViewDotCallback or DirectDotCallback, which add the server's dates and push the
 * result either to the dialog marks or to fragment.videoRecordList, which getMonthData reads.
 * Ruler callbacks turn milliseconds into hour, minute and second and look up a video record in the
 * player at play mode 2. They then either seek to it or post a message on the fragment's
 * playbackHandler.
 */
package com.dormelin.weeye.view.fragment;

import android.os.Handler;
import android.os.Message;

import com.binioter.guideview.GuideBuilder;
import com.velrizo.smarteye.R;
import com.fenrofen.base.view.widget.DateSelectionCallback;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.pop.ScaleRuleCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.callback.device.ResultCallback;
import app.zaldavo.CameraPlayPresenter;
import app.zaldavo.PlayerListener;
import app.alarm.ui.FilterConfirmCallback;
import app.guide.CalendarDataSource;
import app.guide.OnDateSelectListener;
import app.device.FileLogger;
import app.callback11.DeviceManager;
import app.playback.CloudPlaybackPresenter2;
import app.cache2.EventReporter;
import app.schedule.TimeTickListener;
import app.text2.MiscUtils;
import app.util.CommonUtils;
import com.fenrofen.base.util.ToastUtils;

/**
 * One listener object serves every dialog, timeline and popup of the fragment; each callback reads
 * and writes fragment state directly and never keeps state of its own. Its timeline and alert
 * listener roles (onClear, onPlaybackStarted, onRefreshRequested), for which nothing hands it over,
 * are in the second copy in src/main/java-extra.
 */
public final class CloudPlayBackCallback implements GuideBuilder.OnVisibilityChangedListener,
        FilterConfirmCallback,
        DateSelectionCallback, CalendarDataSource, OnDateSelectListener, ResultCallback, TimeTickListener, ScaleRuleCallback,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener,
        com.fenrofen.base.view.pullToRefresh.PullToRefreshBase.OnRefreshListener {
    /**
     * Every callback reads and writes through this reference, and the dot callbacks reach it
     * through their owner field to store their results.
     */
    public final ControlPlayBackCloudFragmentNew fragment;

    public CloudPlayBackCallback(ControlPlayBackCloudFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterConfirmed(int eventType, ArrayList aiTypeList, ArrayList filterTypeList, List filterTagList) {
        FileLogger.logWarn("MessageFilter received", "curEventType=" + eventType + " curAiTypeList=" + aiTypeList);
        ControlPlayBackCloudFragmentNew fragment = CloudPlayBackCallback.this.fragment;
        CameraPlayPresenter presenter = fragment.presenter;
        // The four filter choices are stored on the presenter before the tags are refreshed and
        // the messages reloaded, so the reload sees the new filter.
        presenter.selectedFilter = eventType;
        presenter.objectList = aiTypeList;
        presenter.filterTypeList = filterTypeList;
        presenter.selectedAiTypes = filterTagList;
        fragment.refreshFilterTags();
        // Edit mode is ended only when it is active; the reload then runs in both cases.
        if (fragment.isEditing) {
            fragment.exitEditMode(false);
        }

        fragment.reloadMessages();
    }

    @Override
    public void onRangeSelected(Calendar calendar, List currentDotList) {
        ControlPlayBackCloudFragmentNew fragment = CloudPlayBackCallback.this.fragment;
        fragment.filterView.setCanceledOnTouchOutside(true);
        // The yyyyMM key is six digits and is parsed to an int, and the presenter is queried with
        // that int plus one: a key ending in 03 queries a value ending in 04, and one ending in 12
        // queries a value ending in 13.
        String monthKey = new SimpleDateFormat("yyyyMM", Locale.CHINA).format(calendar.getTime());
        int monthValue = Integer.parseInt(monthKey);
        ArrayList cacheList = new ArrayList();
        ArrayList cachedDays = fragment.presenter.fetchAlarmMessages(monthValue + 1);
        for (int index = 0; index < cachedDays.size(); ++index) {
            // Calendar.get(1) is YEAR and get(2) is the zero-based MONTH, hence the +1. Each
            // cached day becomes a year-month-day string, with the month and day parts each built
            // by one of two helpers, chosen by whether the value is below 10.
            int year = calendar.get(1);
            int month = calendar.get(2) + 1;
            int day = (Integer) cachedDays.get(index);
            String cacheDate = year + (month < 10 ? MiscUtils.concatIntToString(month, "0") : com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oo(month, "")) + (day < 10 ? MiscUtils.concatIntToString(day, "0") : com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oo(day, ""));
            cacheList.add(cacheDate);
        }

        // The set drops duplicates between the cached days and the dialog's current dots before
        // ViewDotCallback adds the server's dates.
        HashSet dateSet = new HashSet(cacheList);
        FileLogger.logWarn("CalendarDialogNew", "onMonthChanged fromCacheList=" + cacheList);
        FileLogger.logWarn("CalendarDialogNew", "onMonthChanged currentDotList=" + currentDotList);
        dateSet.addAll(currentDotList);
        // An evt of 1 or more requests the warn-event list for this month key, parsed in mode 0.
        // Otherwise the cloud status for the device is requested, and its List result is merged in
        // mode 1.
        if (fragment.presenter.deviceMessageStatus.getEvt() >= 1) {
            DeviceManager.getInstance().getWarnEventList(String.valueOf(fragment.presenter.deviceMessageStatus.getDeviceID()), monthKey, new ViewDotCallback(this, dateSet, 0));
        } else {
            DeviceManager.getInstance().getCloudStatus(fragment.presenter.deviceMessageStatus.getDeviceID(), new ViewDotCallback(this, dateSet, 1));
        }
    }

    @Override
    public void onDateConfirmed(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        ControlPlayBackCloudFragmentNew fragment = CloudPlayBackCallback.this.fragment;
        if (calendar.equals(fragment.calendar)) {
            fragment.filterView.dismiss();
        } else {
            fragment.calendar.setTime(date);
            ControlPlayBackCloudFragmentNew.syncPlaybackDate(fragment);
            fragment.updateDateTitle(fragment.calendar);
            // The day summary is reloaded only while isLoadingMore is set.
            if (fragment.isLoadingMore) {
                fragment.loadDaySummary(fragment.calendar);
            }

            fragment.exitEditMode(false);
            fragment.onRefresh();
        }
    }


    @Override
    public void onStart() {
        ControlPlayBackCloudFragmentNew fragment = CloudPlayBackCallback.this.fragment;
        Handler handler = fragment.playbackHandler;
        fragment.rulerView.setCurrentTimeMillis(86398000L);
        fragment.updateTimeDisplay(0, 0, 0);
        if (fragment.isSeekEnabled) {
            CloudPlaybackPresenter2 presenter = (CloudPlaybackPresenter2) fragment.presenter.getPlayModeAt(2);
            if (presenter != null) {
                VideoTimeRecord record = presenter.getTimeRecord(23, 59, 58);
                // The record's start fields are read here, so getTimeRecord must return a non-null
                // record whenever isTimeAvailable is true. The player seeks to the record's start,
                // not to 23:59:58.
                if (presenter.isTimeAvailable(23, 59, 58)) {
                    int startHour = record.StartHour;
                    int startMinute = record.StartMinute;
                    int startSecond = record.StartSecond;
                    CloudPlaybackPresenter2 player = (CloudPlaybackPresenter2) fragment.presenter.getPlayModeAt(2);
                    if (player != null) {
                        fragment.updatePlaybackControls(0, 2);
                        // Ruler sync is switched off before the seek, as it is on each other
                        // outcome below.
                        fragment.isRulerSyncEnabled = false;
                        fragment.playerListener.onStreamChanged(0);
                        player.seek(startHour, startMinute, startSecond);
                    }
                } else if (record == null) {
                    ToastUtils.showToastRes(R.string.toast_no_video);
                    fragment.isRulerSyncEnabled = false;
                    Message message = Message.obtain();
                    message.what = 4096;
                    message.obj = true;
                    handler.removeMessages(4096);
                    handler.sendMessageDelayed(message, 2000L);
                } else {
                    fragment.isRulerSyncEnabled = false;
                    Message recordMessage = Message.obtain(handler, 4098, 2000);
                    recordMessage.obj = record;
                    recordMessage.sendToTarget();
                }
            }
        }

    }

    @Override
    public void onTimeSet(long timeSetMillis) {
        ControlPlayBackCloudFragmentNew fragment = CloudPlayBackCallback.this.fragment;
        fragment.isRulerSyncEnabled = false;
        fragment.playbackHandler.removeMessages(4096);
        long seconds = timeSetMillis % 86400000L / 1000L;
        int hour = (int) (seconds / 3600L);
        int minute = (int) (seconds % 3600L / 60L);
        int second = (int) seconds % 60;
        fragment.updateTimeDisplay(hour, minute, second);
    }

    @Override
    public void onDateSelected(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        ControlPlayBackCloudFragmentNew fragment = CloudPlayBackCallback.this.fragment;
        if (calendar.equals(fragment.calendar)) {
            fragment.playbackDeleteHelper.dismiss();
        } else {
            fragment.calendar.setTime(date);
            ControlPlayBackCloudFragmentNew.syncPlaybackDate(fragment);
            fragment.updateDateTitle(fragment.calendar);
            if (fragment.isLoadingMore) {
                fragment.loadDaySummary(fragment.calendar);
            }

            fragment.exitEditMode(false);
            fragment.onRefresh();
            fragment.playbackDeleteHelper.dismiss();
        }
    }

    @Override
    public void onTimeSelected(long selectTimeMillis) {
        FileLogger.logError("wwk", "Fragment selectTime = " + selectTimeMillis);
        ControlPlayBackCloudFragmentNew fragment = CloudPlayBackCallback.this.fragment;
        fragment.presenter.selectTime = selectTimeMillis;
        fragment.updateDateTitle(fragment.calendar);
    }

    @Override
    public void onStop() {
        ControlPlayBackCloudFragmentNew fragment = CloudPlayBackCallback.this.fragment;
        Handler handler = fragment.playbackHandler;
        fragment.rulerView.setCurrentTimeMillis(1000L);
        fragment.updateTimeDisplay(0, 0, 0);
        CloudPlaybackPresenter2 presenter = (CloudPlaybackPresenter2) fragment.presenter.getPlayModeAt(2);
        if (presenter != null) {
            VideoTimeRecord record = presenter.getTimeRecord(0, 0, 1);
            if (presenter.isTimeAvailable(0, 0, 1)) {
                int startHour = record.StartHour;
                int startMinute = record.StartMinute;
                int startSecond = record.StartSecond;
                CloudPlaybackPresenter2 player = (CloudPlaybackPresenter2) fragment.presenter.getPlayModeAt(2);
                if (player != null) {
                    fragment.updatePlaybackControls(0, 2);
                    fragment.isRulerSyncEnabled = false;
                    fragment.playerListener.onStreamChanged(0);
                    player.seek(startHour, startMinute, startSecond);
                }
            } else if (record == null) {
                fragment.isRulerSyncEnabled = false;
                Message message = Message.obtain();
                message.what = 4096;
                message.obj = true;
                handler.removeMessages(4096);
                handler.sendMessageDelayed(message, 2000L);
            } else {
                fragment.isRulerSyncEnabled = false;
                Message recordMessage = Message.obtain(handler, 4098, 2000);
                recordMessage.obj = record;
                recordMessage.sendToTarget();
            }
        }

    }

    @Override
    public void onTimeChanged(long timeMillis) {
        long seconds = (timeMillis - 86400000L) / 1000L;
        int hour = (int) (seconds / 3600L);
        int minute = (int) (seconds % 3600L / 60L);
        int second = (int) seconds % 60;
        ControlPlayBackCloudFragmentNew fragment = CloudPlayBackCallback.this.fragment;
        Handler handler = fragment.playbackHandler;
        CloudPlaybackPresenter2 presenter = (CloudPlaybackPresenter2) fragment.presenter.getPlayModeAt(2);
        VideoTimeRecord record = presenter != null ? presenter.getTimeRecord(hour, minute, second) : null;
        // When the player position is not 2, the controls switch to it only if a record exists.
        // Without one, the display shows -1 for all three fields, a toast appears and the method
        // returns before the network check.
        if (fragment.playerListener.getCurrentPosition() != 2) {
            if (record == null) {
                fragment.updateTimeDisplay(-1, -1, -1);
                ToastUtils.showToastRes(R.string.toast_no_video);
                return;
            }

            fragment.updatePlaybackControls(0, 2);
            fragment.callback.fragment.onPageSwitched(0, 2);
            PlayerListener listener = fragment.playerListener;
            if (listener != null) {
                listener.onAlarmSwitchChanged(true);
            }
        }

        // Without a network, only a toast is shown; the display and the player keep their state.
        if (!CommonUtils.isNetworkConnected(fragment.getContext())) {
            ToastUtils.showToastRes(R.string.toast_server_error);
            return;
        }

        fragment.updateTimeDisplay(hour, minute, second);
        if (presenter != null) {
            if (presenter.isTimeAvailable(hour, minute, second)) {
                CloudPlaybackPresenter2 player = (CloudPlaybackPresenter2) fragment.presenter.getPlayModeAt(2);
                if (player != null) {
                    fragment.updatePlaybackControls(0, 2);
                    fragment.isRulerSyncEnabled = false;
                    fragment.playerListener.onStreamChanged(0);
                    player.seek(hour, minute, second);
                }
            } else if (record == null) {
                ToastUtils.showToastRes(R.string.toast_no_video);
                fragment.isRulerSyncEnabled = false;
                Message message = Message.obtain();
                message.what = 4096;
                message.obj = true;
                handler.sendMessageDelayed(message, 2000L);
            } else {
                fragment.isRulerSyncEnabled = false;
                Message recordMessage = Message.obtain(handler, 4098, 2000);
                recordMessage.obj = record;
                recordMessage.sendToTarget();
            }
        }

        // Reached on every path past the network check, whether or not a presenter or a record
        // exists.
        String deviceId = fragment.presenter.cameraInfo.getDeviceID();
        com.google.android.gms.common.internal.OooOo00.OooOo00(EventReporter.playbackEvent, "devid", deviceId);
    }

    @Override
    public void onPopDismissed() {
        ControlPlayBackCloudFragmentNew fragment = CloudPlayBackCallback.this.fragment;
        fragment.scaleImage.setVisibility(0);
    }

    @Override
    public void loadMonth(int year, int month) {
        ControlPlayBackCloudFragmentNew fragment = CloudPlayBackCallback.this.fragment;
        fragment.playbackDeleteHelper.setCanceledOnTouchOutside(true);
        String monthKey = String.format(Locale.CHINA, "%d%02d", year, month);
        ArrayList matchedDays = fragment.presenter.fetchAlarmMessages(Integer.parseInt(monthKey) + 1);
        ArrayList dateCacheList = new ArrayList();
        int index = 0;

        String cacheDate;
        for (int length = matchedDays.size(); index < length; ++index) {
            int day = (Integer) matchedDays.get(index);
            StringBuilder monthBuilder = new StringBuilder();
            // month is used as given here, whereas onRangeSelected adds one to Calendar.MONTH.
            if (month < 10) {
                monthBuilder.append(MiscUtils.concatIntToString(month, "0"));
            } else {
                monthBuilder.append(com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oo(month, ""));
            }

            String monthStr = monthBuilder.toString();
            StringBuilder dayBuilder = new StringBuilder();
            if (day < 10) {
                dayBuilder.append(MiscUtils.concatIntToString(day, "0"));
            } else {
                dayBuilder.append(com.tencent.mm.opensdk.channel.OooO00o_2.OooO0oo(day, ""));
            }

            String dayStr = dayBuilder.toString();
            cacheDate = year + monthStr + dayStr;
            dateCacheList.add(cacheDate);
        }

        HashSet dateCacheSet = new HashSet(dateCacheList);
        FileLogger.logWarn("CalendarDialogNew", "onMonthChanged fromCacheList=" + dateCacheList);
        FileLogger.logWarn("CalendarDialogNew", "onMonthChanged dateDotList=" + fragment.videoRecordList);
        dateCacheSet.addAll(fragment.videoRecordList);
        // The same evt test as in onRangeSelected picks between the warn-event list in mode 0 and
        // the cloud-status list in mode 1.
        if (fragment.presenter.deviceMessageStatus.getEvt() >= 1) {
            DeviceManager.getInstance().getWarnEventList(String.valueOf(fragment.presenter.deviceMessageStatus.getDeviceID()), monthKey, new DirectDotCallback(this, dateCacheSet, 0));
        } else {
            DeviceManager.getInstance().getCloudStatus(fragment.presenter.deviceMessageStatus.getDeviceID(), new DirectDotCallback(this, dateCacheSet, 1));
        }
    }

    @Override
    public void onScaleChanged(int scale) {
        ControlPlayBackCloudFragmentNew fragment = CloudPlayBackCallback.this.fragment;
        fragment.rulerView.setZoom(scale);
    }

    @Override
    public ArrayList getMonthData(int year, int month) {
        String yearMonth = String.format(Locale.CHINA, "%d%02d", year, month);
        ArrayList result = new ArrayList();
        Iterator iterator = this.fragment.videoRecordList.iterator();

        // records are year-month-day strings; keep the day part of those in this month
        while (iterator.hasNext()) {
            String record = (String) iterator.next();
            if (record.startsWith(yearMonth)) {
                int day = Integer.parseInt(record.replace(yearMonth, ""));
                result.add(day);
            }
        }

        return result;
    }

    @Override
    public void onDismiss() {
        fragment.isAutoRefreshEnabled = false;
    }

    @Override
    public void onRefresh() {
        fragment.onRefresh();
    }

    @Override
    public void onRefresh(com.fenrofen.base.view.pullToRefresh.PullToRefreshBase refreshView) {
        fragment.onRefresh();
    }

    @Override
    public void onSuccess() {
        FileLogger.logWarn("tag", "--->Optimization: 优化时长成功");
        fragment.setPlaybackLoading(true);
    }

    @Override
    public void onError2(int error, String message) {
        FileLogger.logWarn("tag", "--->Optimization: 优化时长失败");
        fragment.setPlaybackLoading(false);
    }
}
