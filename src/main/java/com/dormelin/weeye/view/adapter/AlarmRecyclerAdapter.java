/*
 * RecyclerView adapter that lists alarm events (VideoTimeRecord) for playback. Each row shows a
 * label and icon chosen by record type, plus the start time. Tapping the text or the icon calls
 * back seekAlarmVideo with that record. One record is kept as the selection. Rows whose start
 * hour, minute and second match it get a highlighted icon and colour. refreshSelectVideoRec moves
 * the selection to the record nearest a given time and redraws only on change. getCurPosition
 * gives its index. clearData and addData change the list without notifying, so the caller must
 * refresh the view afterwards.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class AlarmRecyclerAdapter extends RecyclerView.Adapter<AlarmRecyclerAdapter.ViewHolder> {

    /**
     * Created in the constructor and never reassigned, so it is never null in this code; rows
     * appear in the order they were added.
     */
    private ArrayList<VideoTimeRecord> videoTimeRecords;

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Scratch label, overwritten in onBindViewHolder for every row before it is used; the
     * constructor value is only a starting default.
     */
    private String mContent;

    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Current selection; onBindViewHolder and getCurPosition match it by start hour, minute and
     * second, while refreshSelectVideoRec compares it with equals.
     */
    private VideoTimeRecord mSelectInfo;
    private VideoEventImplement callback;
    /**
     * Chooses the PIR icon over the motion icon for records that match none of the listed types.
     */
    private final boolean isLowPowerDevice;

    /**
     * The host passes itself as callback; every tap in any row goes to it.
     */
    public AlarmRecyclerAdapter(Context context, VideoEventImplement callback, boolean isLowPowerDevice) {
        this.mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.videoTimeRecords = new ArrayList<>();
        this.callback = callback;
        this.isLowPowerDevice = isLowPowerDevice;
        mContent = mContext.getString(R.string.device_setting_motion_detection);
    }

    public void setTime(int year, int month, int day) {
        mYear = year;
        mDay = day;
        mMonth = month;
    }

    /**
     * Both views are found and stored in onCreateViewHolder, not in this constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;    // 时间
        ImageView ivPlay;     // 播放
        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Does not notify the RecyclerView; call notifyDataSetChanged afterwards or the view and the
     * list fall out of step.
     */
    public void clearData(){
        videoTimeRecords.clear();
    }

    /**
     * Appends after existing rows, keeps duplicates and does not notify; a null list throws
     * NullPointerException from addAll.
     */
    public void addData(List<VideoTimeRecord> data) {
        videoTimeRecords.addAll(data);
    }

    /**
     * Sets the selection without redrawing; the highlight shows on the next bind.
     */
    public void setSelectVideoRec(VideoTimeRecord info) {
        mSelectInfo = info;
    }

    /**
     * 刷新选中项
     */
    public boolean refreshSelectVideoRec(VideoTimeRecord record) {
        // Returns true and redraws all rows only when the nearest record differs from the current
        // selection. An empty list gives no candidate, so the selection stays and the method
        // returns false.
        if (videoTimeRecords == null) {
            return false;
        }

        boolean isCallback = false;
        VideoTimeRecord newSelectInfo = findNearbyRecord(record);
        if (newSelectInfo != null) {
            if (mSelectInfo == null) {
                mSelectInfo = newSelectInfo;
                isCallback = true;
            } else if (!mSelectInfo.equals(newSelectInfo)) {
                mSelectInfo = newSelectInfo;
                isCallback = true;
            }
        }
        if (isCallback) {
            notifyDataSetChanged();
        }

        return isCallback;
    }

    // 找到最相关的
    private VideoTimeRecord findNearbyRecord(VideoTimeRecord record) {
        if (videoTimeRecords == null) {
            return null;
        }
        // Linear scan seeded with the first element. Because the comparison uses a strict "<", a
        // tie keeps the earlier row. For a target at 10:00:30 (36030 s), rows at 10:00:00 (36000)
        // and 10:01:00 (36060) are both 30 s away, so the first row wins. Distance is measured
        // within one day: 23:59:59 and 00:00:01 are 86398 s apart.
        VideoTimeRecord recordReturn = null;
        for (int i = 0; i < videoTimeRecords.size(); i++) {
            if (i == 0) {
                recordReturn = videoTimeRecords.get(0);
            } else {
                VideoTimeRecord r = videoTimeRecords.get(i);
                if (Math.abs(getTotalSec(r) - getTotalSec(record)) < Math.abs(getTotalSec(recordReturn) - getTotalSec(record))) {
                    recordReturn = r;
                }
            }
        }
        return recordReturn;
    }

    /**
     * Seconds since midnight, e.g. 01:02:03 gives 3600 + 120 + 3 = 3723.
     */
    private int getTotalSec(VideoTimeRecord record) {
        return record.StartHour * 3600 + record.StartMinute * 60 + record.StartSecond;
    }

    @Override
    public int getItemCount() {
        return videoTimeRecords.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The time TextView is looked up under id id_index_gallery_item_image and the icon under
        // iv_play; bind relies on both being present in item_alarm.
        View view = inflater.inflate(R.layout.item_alarm, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.timeText = view.findViewById(R.id.id_index_gallery_item_image);
        viewHolder.ivPlay = view.findViewById(R.id.iv_play);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // First pass sets the label and the unselected icon by type; later checks cover types
        // tested earlier. Visit and call share one icon but get different labels.
        VideoTimeRecord vtr = videoTimeRecords.get(i);
        if (vtr.recordType == VideoTimeRecord.TYPE_VISIT || vtr.recordType == VideoTimeRecord.TYPE_CALL) {
            if (vtr.recordType == VideoTimeRecord.TYPE_CALL) {
                mContent = mContext.getString(R.string.device_call_message);
            } else {
                mContent = mContext.getString(R.string.device_visitor_message);
            }
            viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_visiter_n);
        } else if (vtr.recordType == VideoTimeRecord.TYPE_TEAR) {
            mContent = mContext.getString(R.string.device_setting_tear_detection);
            viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_tear_n);
        } else if (vtr.recordType == VideoTimeRecord.TYPE_NOISE) {
            mContent = mContext.getString(R.string.device_setting_noise_detection);
            viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_noise_n);
        } else if (vtr.recordType == VideoTimeRecord.TYPE_FACE) {
            mContent = mContext.getString(R.string.alarm_face);
            viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_face_n);
        } else if (vtr.recordType == 20) {
            mContent = mContext.getString(R.string.com_smart_humanoid_detection);
            viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_person_n);
        } else if (vtr.recordType == 19) {
            mContent = mContext.getString(R.string.com_smart_package_detection);
            viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_package_n);
        } else if (vtr.recordType == 17) {
            mContent = mContext.getString(R.string.com_smart_vehicle_detection);
            viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_car_n);
        } else if (vtr.recordType == 18) {
            mContent = mContext.getString(R.string.com_smart_pet_detection);
            viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_pet_n);
        } else if (vtr.recordType == VideoTimeRecord.TYPE_CRY) {
            mContent = mContext.getString(R.string.device_setting_cry_detection);
            viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_cry_n);
        } else if (isLowPowerDevice) {
            mContent = mContext.getString(R.string.device_setting_motion_detection);
            viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_pir_n);
        } else {
            mContent = mContext.getString(R.string.device_setting_motion_detection);
            viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_motion_n);
        }

        // 12小时制
        String startTime = String.format(Locale.CHINA, "%02d:%02d:%02d", vtr.StartHour,
                vtr.StartMinute, vtr.StartSecond);
        // Switches to 12-hour text only when the camera info's ttp is above zero and the 12-hour
        // preference equals 1. Otherwise a start of 9:5:3 shows as "09:05:03". The fixed calendar
        // date only serves to build a DateTime; only the time of day is formatted, so 13:05:09
        // becomes "01:05:09 PM".
        if(FenrofenUser.getInstance().getCameraInfo().getTtp() > 0 && PreferenceUtils.getInstance().getOpen12HourFormat() == 1){
            DateTime dateTime = new DateTime(2020, 1,1,
                    vtr.StartHour, vtr.StartMinute, vtr.StartSecond,
                    0);
            startTime = dateTime.toString("hh:mm:ss a", Locale.ENGLISH);
        }
        // Label and time are joined by two spaces into one TextView.
        String alarmTime = mContent + "  " + startTime;
        viewHolder.timeText.setText(alarmTime);
        // The record is stored as the view tag, so the click handler reads whichever record the
        // recycled view is currently bound to.
        viewHolder.timeText.setTag(vtr);

        viewHolder.timeText.setOnClickListener(v -> {
            VideoTimeRecord videoTime = (VideoTimeRecord) v.getTag();
            // Both the text and the icon seek the same record and always pass true for ifFreshUI.
            callback.seekAlarmVideo(videoTime, true);
        });

        viewHolder.ivPlay.setTag(vtr);
        viewHolder.ivPlay.setOnClickListener(v -> {
            VideoTimeRecord videoTime = (VideoTimeRecord) v.getTag();
            callback.seekAlarmVideo(videoTime, true);
        });
        viewHolder.timeText.setTextColor(mContext.getResources().getColor(R.color.text_alarm_event));

        // Matched on start time rather than identity, so every row sharing the selected second is
        // highlighted. Selected rows get the "_p" icon, with yellow text for visit or call and
        // orange text for every other type.
        if (mSelectInfo != null && mSelectInfo.StartHour == vtr.StartHour && mSelectInfo.StartMinute == vtr.StartMinute
                && mSelectInfo.StartSecond == vtr.StartSecond) {
            if (vtr.recordType == VideoTimeRecord.TYPE_VISIT || vtr.recordType == VideoTimeRecord.TYPE_CALL) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_visiter_p);
                viewHolder.timeText.setTextColor(mContext.getResources().getColor(R.color.text_yellow));
            } else if (vtr.recordType == VideoTimeRecord.TYPE_TEAR) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_tear_p);
                viewHolder.timeText.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            } else if (vtr.recordType == VideoTimeRecord.TYPE_NOISE) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_noise_p);
                viewHolder.timeText.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            } else if (vtr.recordType == VideoTimeRecord.TYPE_FACE) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_face_p);
                viewHolder.timeText.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            } else if (vtr.recordType == 20) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_person_p);
                viewHolder.timeText.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            } else if (vtr.recordType == 19) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_package_p);
                viewHolder.timeText.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            } else if (vtr.recordType == 17) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_car_p);
                viewHolder.timeText.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            } else if (vtr.recordType == 18) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_pet_p);
                viewHolder.timeText.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            } else if (vtr.recordType == VideoTimeRecord.TYPE_CRY) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_cry_p);
                viewHolder.timeText.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            } else if (isLowPowerDevice) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_pir_p);
                viewHolder.timeText.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            } else {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_motion_p);
                viewHolder.timeText.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            }
        } else {
            // Holders are recycled, so an unselected row must restore the "_n" icon and event
            // colour a previously selected row may still show.
            if (vtr.recordType == VideoTimeRecord.TYPE_VISIT || vtr.recordType == VideoTimeRecord.TYPE_CALL) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_visiter_n);
            } else if (vtr.recordType == VideoTimeRecord.TYPE_TEAR) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_tear_n);
            } else if (vtr.recordType == VideoTimeRecord.TYPE_NOISE) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_noise_n);
            } else if (vtr.recordType == VideoTimeRecord.TYPE_FACE) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_face_n);
            } else if (vtr.recordType == 20) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_person_n);
            } else if (vtr.recordType == 19) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_package_n);
            } else if (vtr.recordType == 17) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_car_n);
            } else if (vtr.recordType == 18) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_pet_n);
            } else if (vtr.recordType == VideoTimeRecord.TYPE_CRY) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_cry_n);
            } else if (isLowPowerDevice) {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_pir_n);
            } else {
                viewHolder.ivPlay.setImageResource(R.drawable.ic_alarm_playback_motion_n);
            }
            viewHolder.timeText.setTextColor(mContext.getResources().getColor(R.color.text_alarm_event));
        }
    }

    /**
     * 返回当前时间线在List中的位置
     */
    public int getCurPosition() {
        // Returns -1 when the list is empty, nothing is selected or no row matches; otherwise
        // returns the first row whose start hour, minute and second equal the selection's.
        int position = -1;
        if (videoTimeRecords.size() == 0 || mSelectInfo == null) {
            return position;
        }

        for (int i = 0; i < videoTimeRecords.size(); i++) {
            VideoTimeRecord r = videoTimeRecords.get(i);
            if (mSelectInfo.StartHour == r.StartHour
                    && mSelectInfo.StartMinute == r.StartMinute
                    && mSelectInfo.StartSecond == r.StartSecond) {

                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Implemented by the host to move playback to a record; ifFreshUI is always true when this
     * adapter calls it.
     */
    public interface VideoEventImplement {
        void seekAlarmVideo(VideoTimeRecord record, boolean ifFreshUI);
    }
}
