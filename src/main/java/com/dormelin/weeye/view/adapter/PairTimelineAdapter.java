/*
 * Shows the recorded events of a playback day as rows, highlights the selected record and routes
 * taps to the playback fragment. getItemViewType picks a time-record or alarm layout from the
 * current camera and mode. onCreateViewHolder builds the matching holder, and onBindViewHolder
 * fills time text, label, tags and selection styling. records, fragment, context and inflater must
 * be set before the list is shown. selectedRecord is read on every bind, so changing it needs a
 * rebind to move the highlight.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.view.fragment.PairSdPlayBackFragment;

import java.util.ArrayList;
import java.util.Locale;

import app.core.AlarmRecordLabel;
import app.device.CameraInfoUtils;
import app.callback11.DeviceManager;
import app.dispatch3.ThreadLocalHolder;
import app.util.SettingsStore;

import org.joda.time.DateTime;

public final class PairTimelineAdapter extends RecyclerView.Adapter {
    private static final int TYPE_ALARM_RECORD = 2;

    private static final int TYPE_TIME_RECORD = 1;

    /**
     * VideoTimeRecord items in display order; item count and binding read this list directly.
     */
    public ArrayList records;

    public PairSdPlayBackFragment fragment;

    /**
     * Compared with equals against each record, both for highlighting and in findSelectedPosition;
     * null means nothing is selected.
     */
    public VideoTimeRecord selectedRecord;

    /**
     * Only consulted for cameras that pass hasFourMscEntries, where 2 selects alarm rows.
     */
    public int mode;

    public FragmentActivity context;

    public LayoutInflater inflater;

    /**
     * Converts the record's start time to seconds, e.g. 01:02:03 gives 3600 + 120 + 3 = 3723.
     */
    public static int toSeconds(VideoTimeRecord dayRecord) {
        int seconds = dayRecord.StartHour * 3600;
        return dayRecord.StartMinute * 60 + seconds + dayRecord.StartSecond;
    }

    /**
     * Returns the index of the first record equal to selectedRecord, or -1 when the list is empty,
     * nothing is selected or no record matches.
     */
    public final int findSelectedPosition() {
        if (this.records.size() != 0 && this.selectedRecord != null) {
            for (int i = 0; i < this.records.size(); i++) {
                VideoTimeRecord record = (VideoTimeRecord) this.records.get(i);
                if (this.selectedRecord.equals(record)) {
                    return i;
                }
            }
        }

        return -1;
    }

    @Override
    public final int getItemCount() {
        return this.records.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Only cameras passing hasFourMscEntries can show time-record rows, and only while mode is
        // not 2; every other camera gets alarm rows.
        if (CameraInfoUtils.hasFourMscEntries(DeviceManager.getInstance().cameraInfo)) {
            return this.mode == 2 ? TYPE_ALARM_RECORD : TYPE_TIME_RECORD;
        }
        return TYPE_ALARM_RECORD;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PairSdPlayBackFragment playbackFragment = this.fragment;
        Context ctx = this.context;
        VideoTimeRecord record = (VideoTimeRecord) this.records.get(position);
        VideoTimeRecord videoTimeRecord;
        TextView timeView;
        TextView eventView;
        ImageView playView;
        String label;
        String timeText;

        // Time-record rows: the selected record gets main-colour text and a bordered background,
        // the others grey text on a rounded grey background; both branches set every property, so
        // recycled rows lose earlier styling.
        if (holder instanceof PairEventHolder) {
            PairEventHolder eventHolder = (PairEventHolder) holder;
            videoTimeRecord = this.selectedRecord;
            timeView = eventHolder.timeText;
            eventView = eventHolder.eventText;
            playView = eventHolder.playIcon;
            // The label text comes from AlarmRecordLabel, which is also handed this row's play
            // icon.
            label = AlarmRecordLabel.bindRecordLabel(ctx, record, playView);
            // Fixed two-digit 24-hour text, e.g. 9, 5, 7 gives 09:05:07; the explicit Locale.CHINA
            // keeps ASCII digits whatever the device language.
            timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", Integer.valueOf(record.StartHour),
                    Integer.valueOf(record.StartMinute), Integer.valueOf(record.StartSecond));

            // Switches to 12-hour text only when the camera's ttp is positive and the stored
            // setting equals 1; the pattern reads only the time part of the DateTime, so 13:05:07
            // becomes 01:05:07 PM.
            if (DeviceManager.getInstance().cameraInfo.getTtp() > 0) {
                SettingsStore.getCacheInstance();
                if (SettingsStore.get12HourFormat() == 1) {
                    timeText = new DateTime(2020, 1, 1, record.StartHour, record.StartMinute, record.StartSecond, 0)
                            .toString("hh:mm:ss a", Locale.ENGLISH);
                }
            }

            eventView.setText(label);
            timeView.setText(timeText);
            eventView.setTag(record);
            // Each clickable view carries the record as its tag and gets its own listener code: 0
            // for the label, 1 for the play icon, 2 for the whole row.
            eventView.setOnClickListener(new TimeRecordClickListener(playbackFragment, 0));
            playView.setTag(record);
            playView.setOnClickListener(new TimeRecordClickListener(playbackFragment, 1));
            eventHolder.itemView.setTag(record);
            eventHolder.itemView.setOnClickListener(new TimeRecordClickListener(playbackFragment, 2));
            eventView.setTextColor(ctx.getResources().getColor(R.color.text_alarm_event));

            // With a null selection no row is highlighted.
            if (videoTimeRecord != null && videoTimeRecord.equals(record)) {
                eventView.setTextColor(ctx.getResources().getColor(R.color.color_main));
                timeView.setTextColor(ctx.getResources().getColor(R.color.color_main));

                View itemView = eventHolder.itemView;
                Resources resources = ctx.getResources();
                ThreadLocal local = ThreadLocalHolder.tempValue;
                // Passing a null theme loads the drawable without theme attributes.
                itemView.setBackground(resources.getDrawable(R.drawable.border_alarm_selected, null));
            } else {
                eventView.setTextColor(ctx.getResources().getColor(R.color.font_new_medium));
                timeView.setTextColor(ctx.getResources().getColor(R.color.font_new_medium));

                View itemView = eventHolder.itemView;
                Resources resources = ctx.getResources();
                ThreadLocal local = ThreadLocalHolder.tempValue;
                itemView.setBackground(resources.getDrawable(R.drawable.btn_grey_color_radius12, null));
            }
        } else if (holder instanceof AlarmPairHolder) {
            // Alarm rows: same text, tags and listeners as above with codes 3, 4 and 5, but
            // selection also decides how many lines the label may use.
            AlarmPairHolder alarmHolder = (AlarmPairHolder) holder;
            videoTimeRecord = this.selectedRecord;
            View alarmLayout = alarmHolder.alarmLayout;
            timeView = alarmHolder.timeText;
            eventView = alarmHolder.eventText;
            playView = alarmHolder.playIcon;
            label = AlarmRecordLabel.bindRecordLabel(ctx, record, playView);
            timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", Integer.valueOf(record.StartHour),
                    Integer.valueOf(record.StartMinute), Integer.valueOf(record.StartSecond));

            if (DeviceManager.getInstance().cameraInfo.getTtp() > 0) {
                SettingsStore.getCacheInstance();
                if (SettingsStore.get12HourFormat() == 1) {
                    timeText = new DateTime(2020, 1, 1, record.StartHour, record.StartMinute, record.StartSecond, 0)
                            .toString("hh:mm:ss a", Locale.ENGLISH);
                }
            }

            eventView.setText(label);
            timeView.setText(timeText);
            eventView.setTag(record);
            eventView.setOnClickListener(new TimeRecordClickListener(playbackFragment, 3));
            playView.setTag(record);
            playView.setOnClickListener(new TimeRecordClickListener(playbackFragment, 4));
            alarmHolder.itemView.setTag(record);
            alarmHolder.itemView.setOnClickListener(new TimeRecordClickListener(playbackFragment, 5));
            eventView.setTextColor(ctx.getResources().getColor(R.color.text_alarm_event));

            // The selected alarm row shows its label in full on the main-colour background by
            // lifting the line limit and the ellipsis.
            if (videoTimeRecord != null && videoTimeRecord.equals(record)) {
                eventView.setTextColor(ctx.getResources().getColor(R.color.color_main));
                timeView.setTextColor(ctx.getResources().getColor(R.color.color_main));
                Resources resources = ctx.getResources();
                ThreadLocal local = ThreadLocalHolder.tempValue;
                alarmLayout.setBackground(resources.getDrawable(R.drawable.bg_btn_main_color_radius167, null));
                eventView.setMaxLines(Integer.MAX_VALUE);
                eventView.setEllipsize((TextUtils.TruncateAt) null);
            } else {
                eventView.setTextColor(ctx.getResources().getColor(R.color.color_cloud_free_text_alpha_60));
                // Unselected rows use the white background and white60 text in landscape, and the
                // grey background with alpha-60 text otherwise; orientation is read at bind time.
                if (ctx.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Resources resources = ctx.getResources();
                    ThreadLocal local = ThreadLocalHolder.tempValue;
                    alarmLayout.setBackground(resources.getDrawable(R.drawable.bg_btn_white_color_radius167, null));
                    eventView.setTextColor(ctx.getResources().getColor(R.color.white60));
                    timeView.setTextColor(ctx.getResources().getColor(R.color.white60));
                } else {
                    Resources resources = ctx.getResources();
                    ThreadLocal local = ThreadLocalHolder.tempValue;
                    alarmLayout.setBackground(resources.getDrawable(R.drawable.bg_btn_gray_color_radius167, null));
                    eventView.setTextColor(ctx.getResources().getColor(R.color.color_cloud_free_text_alpha_60));
                    timeView.setTextColor(ctx.getResources().getColor(R.color.color_cloud_free_text_alpha_60));
                }

                // Unselected labels collapse to one line ending in an ellipsis, undoing the
                // expansion a recycled selected row may carry.
                eventView.setMaxLines(1);
                eventView.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        LayoutInflater inflater = this.inflater;
        View view;
        if (type == TYPE_TIME_RECORD) {
            view = inflater.inflate(R.layout.item_alarm_pair_horizontal, viewGroup, false);
            PairEventHolder pairEventHolder = new PairEventHolder(view);
            pairEventHolder.eventText = (TextView) view.findViewById(R.id.tv_event);
            pairEventHolder.timeText = (TextView) view.findViewById(R.id.tv_event_time);
            TextView eventTime = (TextView) view.findViewById(R.id.tv_event_time);
            pairEventHolder.bgTop = view.findViewById(R.id.bg_top);
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.rl_alarm_bg);
            pairEventHolder.playIcon = (ImageView) view.findViewById(R.id.iv_play);
            return pairEventHolder;
        } else {
            view = inflater.inflate(R.layout.item_alarm_pair, viewGroup, false);
            AlarmPairHolder alarmPairHolder = new AlarmPairHolder(view);
            alarmPairHolder.eventText = (TextView) view.findViewById(R.id.tv_event);
            alarmPairHolder.timeText = (TextView) view.findViewById(R.id.tv_event_time);
            TextView eventTime = (TextView) view.findViewById(R.id.tv_event_time);
            alarmPairHolder.bgTop = view.findViewById(R.id.bg_top);
            alarmPairHolder.alarmLayout = (ConstraintLayout) view.findViewById(R.id.rl_alarm_bg);
            alarmPairHolder.playIcon = (ImageView) view.findViewById(R.id.iv_play);
            return alarmPairHolder;
        }
    }

}
