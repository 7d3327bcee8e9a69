/*
 * Shows recorded alarm or video time entries in a RecyclerView, one row per VideoTimeRecord, and
 * tracks a single selected record. The row layout comes from eventMode. bindItem labels each row
 * with the record's label and start time. It then sets colors and backgrounds from eventMode,
 * orientation, CommonUtils2.pageCount and whether the row is selected. Taps anywhere on a row
 * reach the OnRecordClickListener. selectClosest picks the record nearest a target time and
 * redraws on change, and indexOfSelected finds that record's position.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.o00O0O_2;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.tencent.mm.opensdk.channel.OooO00o_2;

import java.util.ArrayList;
import java.util.Locale;

import app.callback11.DeviceManager;
import app.core.AlarmRecordLabel;
import app.util.CommonUtils2;
import app.util.SettingsStore;

import org.joda.time.DateTime;

public class TimeRecordAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final boolean enabled;
    /**
     * Matched with equals, so an equal record counts as selected even when it is a different
     * object.
     */
    public VideoTimeRecord selectedRecord;
    public final boolean eventMode;
    public final LayoutInflater mInflater;
    /**
     * Starts empty; entries are cast to VideoTimeRecord wherever they are read.
     */
    public final ArrayList records;
    /**
     * Overwritten on each bind with that row's label, so it holds the last bound row's label, not
     * a per-row value.
     */
    public String timeLabel;
    public final OnRecordClickListener listener;

    public TimeRecordAdapter(Context context, OnRecordClickListener listener, boolean enabled, boolean eventMode) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.records = new ArrayList();
        this.listener = listener;
        this.enabled = enabled;
        this.eventMode = eventMode;
        this.timeLabel = context.getString(R.string.device_setting_motion_detection);
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored: every row uses the one layout chosen by eventMode.
        return createItemView(viewGroup);
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because every holder is built by createItemView.
        bindItem((RecordViewHolder) viewHolder, i);
    }


    @Override
    public final int getItemCount() {
        return this.records.size();
    }

    public RecordViewHolder createItemView(ViewGroup viewGroup) {
        View inflate;
        if (eventMode) {
            inflate = mInflater.inflate(R.layout.item_alarm_event, viewGroup, false);
        } else {
            inflate = mInflater.inflate(R.layout.item_alarm, viewGroup, false);
        }
        RecordViewHolder recordViewHolder = new RecordViewHolder(inflate);
        recordViewHolder.timeText = inflate.findViewById(R.id.id_index_gallery_item_image);
        recordViewHolder.playIcon = inflate.findViewById(R.id.iv_play);
        recordViewHolder.container = inflate.findViewById(R.id.rl_event);
        return recordViewHolder;
    }

    public void bindItem(RecordViewHolder viewHolder, int i) {
        VideoTimeRecord record = (VideoTimeRecord) this.records.get(i);
        OooO00o_2.OooOo0o(new StringBuilder(" convert: ---"), "tag", record.recordType);
        // pageCount 1 gives this row a dark background and white text; several later branches
        // apply the same pair again.
        int pageCount = CommonUtils2.pageCount;
        Context context = this.context;
        if (pageCount == 1) {
            viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_dark_radius16));
            OooO00o_2.OooOOo0(context, R.color.white, viewHolder.timeText);
        }
        // AlarmRecordLabel receives the play icon along with the record and returns the label text
        // for this row.
        this.timeLabel = AlarmRecordLabel.bindRecordLabel(context, record, viewHolder.playIcon);
        // Start time as 24-hour zero-padded text, e.g. hour 9, minute 5, second 3 gives 09:05:03.
        String format = String.format(Locale.CHINA, "%02d:%02d:%02d", new Object[]{Integer.valueOf(record.StartHour), Integer.valueOf(record.StartMinute), Integer.valueOf(record.StartSecond)});
        // 12-hour text is used only when the camera's ttp is above 0 and the stored setting is 1;
        // the date given to DateTime is ignored by the pattern, e.g. 21:05:03 becomes 09:05:03 PM.
        if (DeviceManager.getInstance().cameraInfo.getTtp() > 0) {
            SettingsStore.getCacheInstance();
            if (SettingsStore.get12HourFormat() == 1) {
                format = new DateTime(2020, 1, 1, record.StartHour, record.StartMinute, record.StartSecond, 0).toString("hh:mm:ss a", Locale.ENGLISH);
            }
        }
        String labelText = o00O0O_2.OooO0oO(new StringBuilder(), timeLabel, "  ", format);
        viewHolder.timeText.setText(labelText);
        // Each clickable view carries the record as its tag because RecordClickListener reads the
        // record from the tapped view; modes 0, 1 and 2 mark text, icon and container.
        viewHolder.timeText.setTag(record);
        viewHolder.timeText.setOnClickListener(new RecordClickListener(this, 0));
        viewHolder.playIcon.setTag(record);
        viewHolder.playIcon.setOnClickListener(new RecordClickListener(this, 1));
        viewHolder.container.setTag(record);
        viewHolder.container.setOnClickListener(new RecordClickListener(this, 2));
        // First a base text color, then selected or unselected styling, which may override it.
        boolean eventModeObj = eventMode;
        if (eventModeObj) {
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE.
            if (context.getResources().getConfiguration().orientation == 2) {
                OooO00o_2.OooOOo0(context, R.color.white, viewHolder.timeText);
            } else {
                OooO00o_2.OooOOo0(context, R.color.font_new_dark_2, viewHolder.timeText);
                if (CommonUtils2.pageCount == 1) {
                    OooO00o_2.OooOOo0(context, R.color.white, viewHolder.timeText);
                }
            }
        } else {
            OooO00o_2.OooOOo0(context, R.color.text_alarm_event, viewHolder.timeText);
        }

        VideoTimeRecord selectedRecord = this.selectedRecord;
        // Selected row: orange text outside event mode, else the main-color outline background,
        // white text when pageCount is 1; the returns skip the unselected styling below.
        if (selectedRecord != null && selectedRecord.equals(record)) {
            if (!eventModeObj) {
                OooO00o_2.OooOOo0(context, R.color.text_orange, viewHolder.timeText);
                return;
            }
            viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_line_main_color_radius16));
            if (CommonUtils2.pageCount == 1) {
                OooO00o_2.OooOOo0(context, R.color.white, viewHolder.timeText);
                return;
            }
            return;
        }
        // Unselected outside event mode: only the text color changes, font_white when pageCount is
        // 1, else text_alarm_event.
        if (!eventModeObj) {
            if (CommonUtils2.pageCount == 1) {
                OooO00o_2.OooOOo0(context, R.color.font_white, viewHolder.timeText);
                return;
            } else {
                OooO00o_2.OooOOo0(context, R.color.text_alarm_event, viewHolder.timeText);
                return;
            }
        } else if (context.getResources().getConfiguration().orientation == 2) {
            viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_white10_radius16));
            if (CommonUtils2.pageCount == 1) {
                viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_dark_radius16));
                OooO00o_2.OooOOo0(context, R.color.white, viewHolder.timeText);
                return;
            }
            return;
        } else {
            viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_white_radius16));
            if (CommonUtils2.pageCount == 1) {
                viewHolder.container.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_dark_radius16));
                OooO00o_2.OooOOo0(context, R.color.white, viewHolder.timeText);
                return;
            }
            return;
        }
    }

    /**
     * Linear search by equals; returns -1 for an empty list, no selection, or a selection not
     * found in the list.
     */
    public final int indexOfSelected() {
        if (records.size() == 0 || selectedRecord == null) {
            return -1;
        }
        int i = 0;
        while (true) {
            if (i >= records.size()) {
                break;
            } else if (selectedRecord.equals((VideoTimeRecord) records.get(i))) {
                return i;
            } else {
                i++;
            }
        }
        return -1;
    }

    /**
     * Picks the record whose start time in seconds is nearest target; only a strictly smaller
     * distance replaces the best, so ties keep the earlier record. E.g. records at 10:00:00 and
     * 10:02:00 with target 10:01:30 give distances 90 and 30, so the second is chosen. Redraws and
     * returns true only when the selection changes; an empty list leaves it as is and returns
     * false.
     */
    public final boolean selectClosest(VideoTimeRecord target) {
        if (records == null) {
            return false;
        }
        VideoTimeRecord currentBest = null;
        for (int i = 0; i < records.size(); i++) {
            // The first record seeds the best without its distance being computed.
            if (i == 0) {
                currentBest = (VideoTimeRecord) records.get(0);
            } else {
                VideoTimeRecord candidate = (VideoTimeRecord) records.get(i);
                int candidateDistance = Math.abs(toSeconds(candidate) - toSeconds(target));
                int bestDistance = Math.abs(toSeconds(currentBest) - toSeconds(target));
                if (candidateDistance < bestDistance) {
                    currentBest = candidate;
                }
            }
        }
        boolean changed = false;
        if (currentBest != null) {
            if (selectedRecord == null) {
                selectedRecord = currentBest;
                changed = true;
            } else if (!selectedRecord.equals(currentBest)) {
                selectedRecord = currentBest;
                changed = true;
            }
        }
        if (changed) {
            notifyDataSetChanged();
        }
        return changed;
    }

    /**
     * Seconds since midnight from hour, minute and second only, e.g. 01:02:03 gives 3723.
     */
    public static int toSeconds(VideoTimeRecord record) {
        return 0 + record.StartHour * 3600 + record.StartMinute * 60 + record.StartSecond;
    }
}
