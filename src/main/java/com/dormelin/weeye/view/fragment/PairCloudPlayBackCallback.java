/*
 * Loads alarm messages for a chosen day into a paired-device cloud playback fragment's alarm
 * adapter, and handles device parameters, popup options and pull-to-refresh. Date picks and
 * refreshes call the alarm presenter's refresh with the adapter's own data list. onListResult
 * fills that list from a result and onDeviceResult handles a failure message; both stop the two
 * refresh spinners and set the adapter's load-more state. The cloud playback controller's
 * isCloudVersionValid flag decides both the requested mode and whether results are filtered and
 * trimmed.
 */
package com.dormelin.weeye.view.fragment;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.pop.PopupOptionListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.AppSession;
import app.callback.device.DeviceParamsCallback;
import app.devicesetup.adapter.CommonHelper;
import app.comparators.PresetComparator;
import app.device.CameraInfoUtils;
import app.util.DialogUtils;
import app.util.function.ValueConsumer;
import app.playback.CloudPlaybackPresenter;

public final class PairCloudPlayBackCallback implements DeviceParamsCallback, ValueConsumer, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, PopupOptionListener, SdFileCallback {
    public final int kind;
    public final PairCloudPlayBackFragment fragment;

    public PairCloudPlayBackCallback(PairCloudPlayBackFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public void onError2(int i, String str) {
    }

    @Override
    public void onOptionSelected(int i) {
        // Only option 1 has an effect: it opens a tip dialog that is given a
        // PairCloudPlaybackListener of kind 11.
        if (i == 1) {
            PairCloudPlayBackFragment fragment = this.fragment;
            DialogUtils.showFragmentTipDialog(fragment.getActivity(), fragment.getString(R.string.privacy_policy_kind_tips), fragment.getString(R.string.playback_delete_tips), new PairCloudPlaybackListener(fragment, 11));
        }
    }

    @Override
    public void onDeviceResult(boolean z, AlarmQueryParams alarmQueryParams, int i, String str) {
        // Failure path: both swipe layouts stop refreshing, the adapter's load-more is marked
        // failed, and str is shown as a toast.
        PairCloudPlayBackFragment pairCloudPlayBackFragment = this.fragment;
        pairCloudPlayBackFragment.swipeRefreshLayout.setRefreshing(false);
        pairCloudPlayBackFragment.swipeRefreshLayoutFour.setRefreshing(false);
        pairCloudPlayBackFragment.alarmAdapter.loadMoreFail();
        pairCloudPlayBackFragment.showToast(str);
    }

    @Override
    public void onDeviceParams(DeviceParams deviceParams) {
        // The activation banner stays hidden when the upload value is 1 or isCloudExpired is
        // false. It appears only for an expired camera with any other upload value.
        if (deviceParams.getUploadVideo() == 1 || !CameraInfoUtils.isCloudExpired(this.fragment.playBackState.cameraInfo)) {
            this.fragment.layoutActivateCloud.setVisibility(8);
            return;
        }
        // hasStarted is set on the shared playback state before the banner shows, and the click
        // listener is attached again on every such call.
        this.fragment.playBackState.hasStarted = true;
        this.fragment.layoutActivateCloud.setVisibility(0);
        this.fragment.tvActivateCloud.setOnClickListener(new ToolFragmentClickListener(this, 8));
    }

    @Override
    public void onListResult(boolean z, boolean z2, AlarmQueryParams alarmQueryParams, List list) {
        PairCloudPlayBackFragment pairCloudPlayBackFragment = this.fragment;
        pairCloudPlayBackFragment.swipeRefreshLayout.setRefreshing(false);
        pairCloudPlayBackFragment.swipeRefreshLayoutFour.setRefreshing(false);
        // Controller 1 of the shared playback state is cast to CloudPlaybackPresenter. Its
        // isCloudVersionValid flag chooses between showing the list as is and filtering and
        // trimming it.
        CloudPlaybackPresenter cloudPlaybackPresenter = (CloudPlaybackPresenter) pairCloudPlayBackFragment.playBackState.getController(1);
        // data is the adapter's backing list, so it is cleared and refilled in place before
        // notifyDataSetChanged.
        List data = pairCloudPlayBackFragment.alarmAdapter.getData();
        CommonHelper.appendBoolAndSend(new StringBuilder().append(list.size()).append(" ").append(z).append(" ").append(z2).append(" "), cloudPlaybackPresenter.isCloudVersionValid, "alarmMsgLoader onSuccess:");
        if (cloudPlaybackPresenter.isCloudVersionValid) {
            data.clear();
            if (list.size() > list.size()) {
                z = true;
                z2 = true;
            }
            data.addAll(list);
        } else {
            data.clear();
            // Messages with image alert type 6 are dropped only when getNvrDiskNumber returns less
            // than 1; an empty list skips the filter.
            if (!list.isEmpty() && CameraInfoUtils.getNvrDiskNumber(pairCloudPlayBackFragment.playBackState.cameraInfo, AppSession.getInstance().roomList) < 1) {
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < list.size(); i++) {
                    DeviceAlarmMessage deviceAlarmMessage = (DeviceAlarmMessage) list.get(i);
                    if (deviceAlarmMessage.getImageAlertType() != 6) {
                        arrayList.add(deviceAlarmMessage);
                    }
                }
                list = arrayList;
            }
            // size is counted after filtering, so the comparison below detects only trimming by
            // the selected records, not the type 6 filter.
            int size = list.size();
            // Stays empty when no record is selected or no message remains. Then nothing is shown,
            // and if messages were present the flags below force load-more to end.
            List<DeviceAlarmMessage> emptyList = Collections.emptyList();
            ArrayList records = ((CloudPlaybackPresenter) pairCloudPlayBackFragment.playBackState.getController(1)).selectedRecords;
            if (!records.isEmpty() && !list.isEmpty()) {
                ArrayList arrayList2 = new ArrayList(records);
                // A copy is sorted by VideoTimeRecord's natural order and its first element is
                // used, so the presenter's selectedRecords keeps its own order.
                Collections.sort(arrayList2);
                VideoTimeRecord videoTimeRecord = (VideoTimeRecord) arrayList2.get(0);
                int i2 = videoTimeRecord.StartHour;
                int i3 = videoTimeRecord.StartMinute;
                int i4 = videoTimeRecord.StartSecond;
                DeviceAlarmMessage deviceAlarmMessage2 = new DeviceAlarmMessage();
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                try {
                    // The search key keeps the day of the first message's create date but takes
                    // the record's start hour, minute and second. A first message at 18:40:00 and
                    // a record starting 09:15:30 give a key at 09:15:30 on that day.
                    Date parse = simpleDateFormat.parse(((DeviceAlarmMessage) list.get(0)).getCreateDate());
                    if (parse != null) {
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(parse);
                        instance.set(Calendar.HOUR_OF_DAY, i2);
                        instance.set(Calendar.MINUTE, i3);
                        instance.set(Calendar.SECOND, i4);
                        deviceAlarmMessage2.setCreateDate(simpleDateFormat.format(instance.getTime()));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // cut the list at the position of the earliest selected record's start time
                int abs = Math.abs(Collections.binarySearch(list, deviceAlarmMessage2, new PresetComparator(19)));
                emptyList = abs < list.size() ? list.subList(0, abs) : list;
            }
            // Trimming removed messages, so both flags become true and load-more ends; for
            // example, 10 messages cut to 4 end paging.
            if (size > emptyList.size()) {
                z = true;
                z2 = true;
            }
            data.addAll(emptyList);
        }
        pairCloudPlayBackFragment.alarmAdapter.notifyDataSetChanged();
        // When z and z2 are both true, load-more ends. z alone completes the current page, and a
        // false z resets load-more.
        if (z) {
            if (z2) {
                pairCloudPlayBackFragment.alarmAdapter.loadMoreEnd();
            } else {
                pairCloudPlayBackFragment.alarmAdapter.loadMoreComplete();
            }
        } else {
            pairCloudPlayBackFragment.alarmAdapter.resetLoadMore();
        }
    }

    @Override
    public void accept(Object obj) {
        EmptyPlaceholder refreshEvent = (EmptyPlaceholder) obj;
        PairCloudPlayBackFragment pairCloudPlayBackFragment = this.fragment;
        // With no picked date, one is built from the playback state's year, month and day.
        // Calendar months are zero-based, hence month - 1, and the time of day is the current
        // time.
        if (pairCloudPlayBackFragment.pickedDate == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(1, pairCloudPlayBackFragment.playBackState.year);
            calendar.set(2, pairCloudPlayBackFragment.playBackState.month - 1);
            calendar.set(5, pairCloudPlayBackFragment.playBackState.day);
            pairCloudPlayBackFragment.pickedDate = calendar.getTime();
        }
        Date date = pairCloudPlayBackFragment.pickedDate;
        // This is a reference comparison: only a Date object other than currentDate triggers a
        // reload, so repeated events for the same object do nothing.
        if (date != null && date != pairCloudPlayBackFragment.currentDate) {
            pairCloudPlayBackFragment.swipeRefreshLayout.setRefreshing(true);
            pairCloudPlayBackFragment.swipeRefreshLayoutFour.setRefreshing(true);
            // currentDate is set before the request, so another event with this same object is
            // ignored while the request loads.
            pairCloudPlayBackFragment.currentDate = date;
            new SimpleDateFormat(pairCloudPlayBackFragment.getString(R.string.com_format_time), Locale.getDefault()).format(date);
            pairCloudPlayBackFragment.alarmPresenter.selectedDate = date;
            CloudPlaybackPresenter cloudPlaybackPresenter = (CloudPlaybackPresenter) pairCloudPlayBackFragment.playBackState.getController(1);
            // Mode 2 is requested when isCloudVersionValid holds and 1 otherwise, and the
            // adapter's own list is passed in.
            pairCloudPlayBackFragment.alarmPresenter.refresh(cloudPlaybackPresenter.isCloudVersionValid ? 2 : 1, pairCloudPlayBackFragment.alarmAdapter.getData());
        }
    }

    @Override
    public void onRefresh() {
        PairCloudPlayBackFragment pairCloudPlayBackFragment;
        int i = this.kind;
        // Kind 4 and every other kind issue the same refresh.
        switch (i) {
            case 4:
                pairCloudPlayBackFragment = this.fragment;
                CloudPlaybackPresenter cloudPlaybackPresenter = (CloudPlaybackPresenter) pairCloudPlayBackFragment.playBackState.getController(1);
                pairCloudPlayBackFragment.alarmPresenter.refresh(cloudPlaybackPresenter.isCloudVersionValid ? 2 : 1, pairCloudPlayBackFragment.alarmAdapter.getData());
                return;
            default:
                pairCloudPlayBackFragment = this.fragment;
                CloudPlaybackPresenter cloudPlaybackPresenter2 = (CloudPlaybackPresenter) pairCloudPlayBackFragment.playBackState.getController(1);
                pairCloudPlayBackFragment.alarmPresenter.refresh(cloudPlaybackPresenter2.isCloudVersionValid ? 2 : 1, pairCloudPlayBackFragment.alarmAdapter.getData());
                return;
        }
    }
}
