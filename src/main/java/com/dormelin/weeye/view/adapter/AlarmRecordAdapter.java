/*
 * Builds the alarm-record rows of a RecyclerView. createItemView inflates the alarm list layout
 * into a RecordViewHolder. bindItem lets the superclass bind the common fields, then picks an icon
 * from the record's type and styles the time label by whether the record equals the selected one.
 * The RecyclerView entry points only delegate to these two methods, so all row logic lives there.
 * records, selectedRecord, enabled, mInflater and context come from TimeRecordAdapter.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.tencent.mm.opensdk.channel.OooO00o_2;

public final class AlarmRecordAdapter extends TimeRecordAdapter {
    /**
     * Every argument goes unchanged to TimeRecordAdapter; the enabled flag later picks the
     * fallback icon in bindItem.
     */
    public AlarmRecordAdapter(Context context, OnRecordClickListener onRecordClickListener, boolean enabled, boolean flag) {
        super(context, onRecordClickListener, enabled, flag);
    }

    @Override
    public final RecordViewHolder createItemView(ViewGroup parent) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself; the
        // three views looked up below are the only holder fields this subclass fills.
        View view = this.mInflater.inflate(R.layout.item_alarm_hunt, parent, false);
        RecordViewHolder viewHolder = new RecordViewHolder(view);
        viewHolder.timeText = view.findViewById(R.id.id_index_gallery_item_image);
        viewHolder.playIcon = view.findViewById(R.id.iv_play);
        viewHolder.container = view.findViewById(R.id.rl_event);
        return viewHolder;
    }

    @Override
    public final void bindItem(RecordViewHolder viewHolder, int position) {
        // Superclass binding runs first, so the icon and label styling set below replace anything
        // it put on the same views.
        super.bindItem(viewHolder, position);
        VideoTimeRecord timeRecord = (VideoTimeRecord) this.records.get(position);
        int recordType = timeRecord.recordType;
        // The branches are checked in order and the first match wins. Visit and call share one
        // icon, and each of the bare numeric types 20, 19, 17, 18, 28, 29 and 38 gets its own
        // drawable.
        if (recordType == VideoTimeRecord.TYPE_VISIT || recordType == VideoTimeRecord.TYPE_CALL) {
            viewHolder.playIcon.setImageResource(R.mipmap.ic_message_event_filter_guest);
        } else if (recordType == VideoTimeRecord.TYPE_TEAR) {
            viewHolder.playIcon.setImageResource(R.drawable.ic_alarm_playback_tear_n);
        } else if (recordType == VideoTimeRecord.TYPE_NOISE) {
            viewHolder.playIcon.setImageResource(R.mipmap.ic_message_event_filter_noise);
        } else if (recordType == VideoTimeRecord.TYPE_FACE) {
            viewHolder.playIcon.setImageResource(R.mipmap.ic_message_event_filter_face);
        } else if (recordType == 20) {
            viewHolder.playIcon.setImageResource(R.drawable.ic_alarm_playback_person_n);
        } else if (recordType == 19) {
            viewHolder.playIcon.setImageResource(R.drawable.ic_alarm_playback_package_n);
        } else if (recordType == 17) {
            viewHolder.playIcon.setImageResource(R.drawable.ic_alarm_playback_car_n);
        } else if (recordType == 18) {
            viewHolder.playIcon.setImageResource(R.drawable.ic_alarm_playback_pet_n);
        } else if (recordType == VideoTimeRecord.TYPE_PET_BARK) {
            viewHolder.playIcon.setImageResource(R.mipmap.ic_message_event_pet_bark_destroy);
        } else if (recordType == 28) {
            viewHolder.playIcon.setImageResource(R.mipmap.ic_message_event_cover_face);
        } else if (recordType == 29) {
            viewHolder.playIcon.setImageResource(R.mipmap.ic_message_event_lie_down);
        } else if (recordType == 38) {
            viewHolder.playIcon.setImageResource(R.mipmap.ic_message_event_cover_face2);
        } else if (recordType == VideoTimeRecord.TYPE_CRY) {
            viewHolder.playIcon.setImageResource(R.mipmap.ic_message_event_filter_cry);
        } else {
            // Any type not listed above lands here, and the constructor's enabled flag chooses
            // between two icons.
            if (this.enabled) {
                viewHolder.playIcon.setImageResource(R.drawable.ic_alarm_playback_pir_n);
            } else {
                viewHolder.playIcon.setImageResource(R.mipmap.ic_message_event_filter_motion_hunt);
            }
        }
        // Selection is decided by equals, not identity, so an equal record from another instance
        // is still highlighted; a null selectedRecord leaves every row in the plain style with a
        // white label.
        if (this.selectedRecord != null && this.selectedRecord.equals(timeRecord)) {
            OooO00o_2.OooOOo0(this.context, R.color.color_main, viewHolder.timeText);
            viewHolder.timeText.setBackgroundResource(R.drawable.shape_bg_alarm_list_color_main_radius20);
        } else {
            OooO00o_2.OooOOo0(this.context, R.color.white, viewHolder.timeText);
            viewHolder.timeText.setBackgroundResource(R.drawable.shape_bg_alarm_list_dark_radius20);
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on every holder having been made by createItemView through
        // onCreateViewHolder.
        bindItem((RecordViewHolder) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent);
    }
}
