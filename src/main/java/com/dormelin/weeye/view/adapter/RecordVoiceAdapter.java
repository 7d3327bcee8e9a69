/*
 * Lists local voice recordings, one row per RecordVoice, and redraws each row from that item's
 * flags on every bind. A row can be expanded to show extra controls, and can swap its name label
 * for an edit field. It also shows a play or pause icon and a progress bar. Taps on the info row,
 * edit icon and play icon go to listeners that receive this adapter along with the item, holder or
 * position.
 */
package com.dormelin.weeye.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrizo.smarteye.R;
import com.fenrofen.base.entity.app_bean.RecordVoice;
import com.fenrofen.scene.view.activity.ItemClickListener;
import com.dormelin.weeye.view.activity.debug.DebugActionClickListener;
import com.dormelin.weeye.view.activity.setting.ixnelix.LocalRecordingActivity;

import java.util.ArrayList;

import touch.MultiTypeTouchListener;

public final class RecordVoiceAdapter extends RecyclerView.Adapter {

    public LocalRecordingActivity activity;
    public ArrayList<RecordVoice> voices;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_record_voice, parent, false);
        ExtendedSettingViewHolder holder = new ExtendedSettingViewHolder(itemView);

        holder.inputEdit = (EditText)itemView.findViewById(R.id.edt_name);
        holder.titleText = (TextView) itemView.findViewById(R.id.voice_name);
        holder.valueText = (TextView) itemView.findViewById(R.id.voice_week);
        holder.unitText = (TextView) itemView.findViewById(R.id.voice_time);
        holder.hintText = (TextView) itemView.findViewById(R.id.voice_time2);
        holder.seekBar = (SeekBar) itemView.findViewById(R.id.seek_bar);
        holder.sliderRow = (RelativeLayout) itemView.findViewById(R.id.layout_info);
        holder.editRow = (RelativeLayout) itemView.findViewById(R.id.layout_play);
        holder.container = (LinearLayout) itemView.findViewById(R.id.layout_set);
        holder.leftIcon = (ImageView) itemView.findViewById(R.id.iv_edit);
        ImageView ivShare = (ImageView) itemView.findViewById(R.id.iv_share);
        holder.rightIcon = (ImageView) itemView.findViewById(R.id.iv_play);
        ImageView ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        // The holder is also stored as the view's tag, so code that has only the view can get the
        // holder back.
        itemView.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExtendedSettingViewHolder holder = (ExtendedSettingViewHolder) viewHolder;
        RecordVoice item = voices.get(position);
        // Both states set visibility explicitly because holders are recycled. Dropping one branch
        // would let a row keep another item's expanded controls.
        if (item.isExpand()) {
            holder.editRow.setVisibility(View.VISIBLE);
            holder.container.setVisibility(View.VISIBLE);
        } else {
            holder.editRow.setVisibility(View.GONE);
            holder.container.setVisibility(View.GONE);
        }

        if (item.isPlaying()) {
            holder.rightIcon.setImageResource(R.drawable.icon_voice_pause);
        } else {
            holder.rightIcon.setImageResource(R.drawable.icon_voice_play);
        }

        ProgressBar seekBar = holder.seekBar;
        ImageView editIcon = holder.leftIcon;
        EditText edtName = holder.inputEdit;
        TextView txtName = holder.titleText;
        seekBar.setProgress(item.getProgress());
        // A new touch listener is attached on every bind, replacing the one set for the holder's
        // earlier item.
        seekBar.setOnTouchListener(new MultiTypeTouchListener(1));
        // Edit mode shows the input field in place of the label and switches the icon to the
        // edit-end image; the other branch restores both.
        if (item.isEdit()) {
            editIcon.setImageResource(R.drawable.icon_voice_edit_end);
            txtName.setVisibility(View.GONE);
            edtName.setVisibility(View.VISIBLE);
        } else {
            editIcon.setImageResource(R.drawable.icon_voice_edit);
            txtName.setVisibility(View.VISIBLE);
            edtName.setVisibility(View.GONE);
        }

        // A non-empty rename wins over the original name. The label and the field get the same
        // text, so switching modes shows the same name.
        if (TextUtils.isEmpty(item.getRename())) {
            txtName.setText(item.getName());
            edtName.setText(item.getName());
        } else {
            txtName.setText(item.getRename());
            edtName.setText(item.getRename());
        }
        holder.valueText.setText(item.getWeek());
        // getTime() fills both the time label and the second time label.
        holder.unitText.setText(item.getTime());
        holder.hintText.setText(item.getTime());

        // The listeners are rebuilt on every bind so they carry the current item, holder and
        // position. The two icon listeners share one class and differ only in their arguments and
        // last value.
        holder.sliderRow.setOnClickListener(new ItemClickListener(this, item, holder, position, 2));
        holder.leftIcon.setOnClickListener(new DebugActionClickListener(this, position, holder, 1));
        holder.rightIcon.setOnClickListener(new DebugActionClickListener(this, item, position, 2));
    }

    @Override
    public int getItemCount() {
        return voices.size();
    }
}
