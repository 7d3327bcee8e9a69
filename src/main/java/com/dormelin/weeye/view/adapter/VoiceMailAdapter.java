/*
 * Binds voice-mail entries into rows with a check mark, a play icon, a title and a delete button.
 * Two row indexes drive the icons: checkedPosition marks the selected row and playingPosition the
 * one playing, and each setter rebinds the whole list. Titles come from the entry name, with the
 * built-in names global0 to global2 replaced by localized text depending on listType and
 * globalNamesEnabled. Each bind attaches new play and delete listeners that carry the row
 * position.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.SparseViewHolder;

import com.velrizo.smarteye.R;
import com.fenrofen.sdk.bean.VoicePetMailInfo;
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmHolder;

import java.util.List;

public final class VoiceMailAdapter extends BaseListAdapter {
    public SoundLightAlarmHolder settingA;
    public SoundLightAlarmHolder settingB;
    /**
     * -1 means none, as setData documents. The checked row also hides its delete button in
     * bindItem.
     */
    public int checkedPosition;
    /**
     * Set to -1 by setPlaying(pos, false). Compared with each row's position to choose the playing
     * or idle play icon.
     */
    public int playingPosition;
    // 21: built-in "globalN" names are always shown as numbered audio titles
   public int listType;

    // Maps built-in names to readable titles and shows the play button
    public boolean globalNamesEnabled;
    /**
     * When true, this shows the play icon after the globalNamesEnabled check has run, so it
     * overrides that hiding.
     */
    public boolean playButtonVisible;

    public void setCheckedPosition(int pos) {
        this.checkedPosition = pos;
        notifyDataSetChanged();
    }

    /** Marks the playing row (the pet sound list); not playing clears the mark. */
    public void setPlaying(int pos, boolean playing) {
        this.playingPosition = playing ? pos : -1;
        notifyDataSetChanged();
    }

    /** Replaces the rows and the checked position (-1: none checked). */
    public void setData(int checkedPos, List list) {
        // items is the base adapter's list, which bindItem reads by position.
        this.items = list;
        this.checkedPosition = checkedPos;
        notifyDataSetChanged();
    }
    public VoiceMailAdapter(int n, List list) {
        super(n, list);
    }

    @Override
    public final void bindItem(SparseViewHolder helper, Object item, final int position) {
        VoicePetMailInfo.VoiceMailsDTO itemBean = (VoicePetMailInfo.VoiceMailsDTO) item;
        ImageView imCheck  = helper.getView(R.id.iv_check);
        ImageView  imDelete  = helper.getView(R.id.iv_delete);
        ImageView  imPlay  = helper.getView(R.id.iv_play);
        TextView  textTitle  = helper.getView(R.id.tv_sound_title);

        // The check and play icons are set on every bind because row views are recycled.
        if (position == checkedPosition) {
            imCheck.setImageResource(R.drawable.ic_mode_selected);
        } else {
            imCheck.setImageResource(R.drawable.ic_mode_select);
        }
        if (position == playingPosition) {
            imPlay.setImageResource(R.drawable.ic_play_sound_play);
        } else {
            imPlay.setImageResource(R.drawable.ic_play_sound);
        }
        String title;

        Context context = helper.itemView.getContext();
        // Type 21 reads items.get(position) directly. Other types check the size first and use an
        // empty title past the end: with three items, position 3 gives "".
        if (listType == 21) {
            title = ((VoicePetMailInfo.VoiceMailsDTO) items.get(position)).getName();
            if ("global0".equals(title)) {
                title = context.getString(R.string.com_audio) +"1";
            } else if ("global1".equals(title)) {
                title = context.getString(R.string.com_audio) + "2";
            } else if ("global2".equals(title)) {
                title = context.getString(R.string.com_audio) +"3";
            }
        } else if (items != null && items.size() >= position + 1) {
            title = ((VoicePetMailInfo.VoiceMailsDTO) items.get(position)).getName();
            // Outside type 21, names are mapped only when this flag is set, and global2 maps to
            // the alarm-area string instead of a third audio title.
            if (globalNamesEnabled) {
                if ("global0".equals(title)) {
                    title = context.getString(R.string.com_audio) + "1";
                } else if ("global1".equals(title)) {
                    title = context.getString(R.string.com_audio) +"2";
                } else if ("global2".equals(title)) {
                    title = context.getString(R.string.device_setting_alarm_area);
                }
            } else {
                title = ((VoicePetMailInfo.VoiceMailsDTO) items.get(position)).getName();
            }
        } else {
            title = "";
        }
        textTitle.setText(title);


        // A canNotDelete value of "1" always hides delete. Otherwise only the checked row hides
        // it, so the active entry has no delete button on its own row.
        if (!TextUtils.isEmpty(itemBean.getCanNotDelete())&&itemBean.getCanNotDelete().equals("1")) {
            imDelete.setVisibility(View.GONE);
        } else {
            if (position == checkedPosition) {
                imDelete.setVisibility(View.GONE);
            } else {
                imDelete.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are recreated on each bind with the current position, so they stay correct as
        // views are recycled.
        imPlay.setOnClickListener(new PlayVoiceClickListener(this, position));
        imDelete.setOnClickListener(new DeleteVoiceMailClickListener(this, position));

        // Order matters: hiding for disabled names runs first, then playButtonVisible can show the
        // icon again. When neither applies, the icon keeps the visibility it had from an earlier
        // bind.
        if (!globalNamesEnabled) {
            imPlay.setVisibility(View.GONE);
        }
        if (playButtonVisible) {
            imPlay.setVisibility(View.VISIBLE);
        }

    }

}
